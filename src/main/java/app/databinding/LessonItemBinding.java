/*
 * Abstract data-binding base for a lesson row: a root ConstraintLayout with an icon and three text
 * views, plus a bindable LessonType. The protected constructor only stores the views handed over
 * by a concrete subclass, each in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.LessonType;
import com.google.android.material.textview.MaterialTextView;

public abstract class LessonItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  @Bindable
  protected LessonType lessonType;

  protected LessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconView, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
