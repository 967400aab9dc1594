/*
 * Base for package item bindings: it keeps a purchase button, a name text view and a protected
 * PackageInfo field for subclasses to fill and read when binding. The constructor stores the two
 * views and passes the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PackageItemBinding extends ViewDataBinding {
  
  
  @NonNull
  public final MaterialButton purchaseButton;
  
  
  @NonNull
  public final MaterialTextView nameView;

  protected PackageInfo packageInfo;
  
  
  protected PackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton purchaseButton, MaterialTextView nameView ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseButton = purchaseButton;
    this.nameView = nameView;
  }
}
