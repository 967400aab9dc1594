/*
 * Abstract binding for a status item made of an icon, container, text view and divider, carrying
 * two values: a loading flag and a title. Subclasses pass the views through the constructor and
 * must implement setIsLoading and setTitle; the protected isLoading and title fields give those
 * setters a place to hold the values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  /**
   * isLoading starts false and title starts null until a subclass setter assigns them.
   */
  protected boolean isLoading;

  protected String  title;

  protected ItemStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ConstraintLayout containerLayout, TextView textView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.textView = textView;
    this.divider = divider;
  }

  public abstract void setIsLoading(boolean isLoading);

  public abstract void setTitle(@Nullable String title);
}
