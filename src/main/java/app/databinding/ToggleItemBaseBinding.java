package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base holder for a two-state row, with a separate icon and text view for the on and off states.
 */
public abstract class ToggleItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView onIcon;

  @NonNull
  public final AppCompatImageView offIcon;

  @NonNull
  public final MaterialTextView onText;

  @NonNull
  public final MaterialTextView offText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Boxed, so it can be null. ToggleItemBinding reads null as false through safeUnbox.
   */
  protected Boolean enabled;

  protected ToggleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView onIcon, AppCompatImageView offIcon, MaterialTextView onText,
      MaterialTextView offText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onIcon = onIcon;
    this.offIcon = offIcon;
    this.onText = onText;
    this.offText = offText;
    this.rootLayout = rootLayout;
  }
}
