/*
 * Subclasses locate the five views and pass them through the protected constructor, which forwards
 * the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base holder for a course type row: its picture, running dot, title and tag, and whether the row
 * stands in a grid.
 */
public abstract class ToggleItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView pictureImage;

  @NonNull
  public final AppCompatImageView runningIcon;

  @NonNull
  public final MaterialTextView tagText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A boxed Boolean, so it can be null; ToggleItemBinding unboxes it with safeUnbox, which reads
   * null as false.
   */
  protected Boolean grid;

  /**
   * Each view lands in the field of the same position, so callers must keep this argument order.
   */
  protected ToggleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView pictureImage, AppCompatImageView runningIcon, MaterialTextView tagText,
      MaterialTextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureImage = pictureImage;
    this.runningIcon = runningIcon;
    this.tagText = tagText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
