/*
 * Holds the non-null views of a lesson row: a root constraint layout, an icon, three text views
 * and a divider. It also has a protected lesson field that subclasses can use to store the bound
 * item. The constructor only stores the views it is given and forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.LessonType;
import com.google.android.material.textview.MaterialTextView;

public abstract class LessonItemBase extends ViewDataBinding {
  
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  
  @NonNull
  public final AppCompatImageView iconImage;
  
  
  @NonNull
  public final MaterialTextView titleText;
  
  
  @NonNull
  public final MaterialTextView creatorText;
  
  
  @NonNull
  public final MaterialTextView dateText;
  
  
  @NonNull
  public final View divider;

  /**
   * Stays null until a subclass assigns it; nothing in this class reads it.
   */
  protected LessonType lesson;
  
  
  protected LessonItemBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatImageView iconImage, MaterialTextView titleText,
        MaterialTextView creatorText, MaterialTextView dateText, View divider ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.creatorText = creatorText;
    this.dateText = dateText;
    this.divider = divider;
  }
}
