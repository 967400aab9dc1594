/*
 * Abstract binding base for a toolbar layout. It keeps the toolbar, a back icon, a divider and
 * three text views as public final fields, plus a protected Notice variable for subclasses.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.melnovia.tanim.melnovia.common.Notice;

public abstract class ToolbarNoticeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Starts null, and only subclasses can assign it.
   */
  protected Notice notice;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backIcon;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;
  @NonNull
  public final com.google.android.material.textview.MaterialTextView actionText;

  protected ToolbarNoticeBinding(Object bindingComponent, android.view.View view,
      int localFieldCount, android.view.View divider,
      androidx.appcompat.widget.AppCompatImageView backIcon,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      com.google.android.material.textview.MaterialTextView titleText,
      com.google.android.material.textview.MaterialTextView subtitleText,
      com.google.android.material.textview.MaterialTextView actionText) {
    // Passes localFieldCount to ViewDataBinding, then stores the six views as given.
    super(bindingComponent, view, localFieldCount);
    this.divider = divider;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
