/*
 * Holds references to a positive button, a negative button and a divider view for a data-bound
 * layout. The constructor takes them from a subclass and passes the binding component, root view
 * and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
  
  
  @NonNull
  public final MaterialButton positiveButton;
  
  
  @NonNull
  public final MaterialButton negativeButton;
  
  
  @NonNull
  public final View divider;
  
  
  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton positiveButton, MaterialButton negativeButton, View divider ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.divider = divider;
  }
}
