/*
 * Concrete binding for a scrolling settings form. It fills EditFormBinding's seven view fields
 * from an eight-slot array found by mapBindings. It accepts a MainViewModel under variable id 23
 * and stores it, but a binding pass only clears the dirty flags, so no view is written from the
 * model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.common.MainViewModel;

public class SettingsFormBinding extends EditFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the casts in the private constructor, and slot 0 is the ScrollView
    // root.
    sViewsWithIds.put(ResourceIds.formIcon, 1);
    sViewsWithIds.put(ResourceIds.formSubtitle, 2);
    sViewsWithIds.put(ResourceIds.secondInput, 3);
    sViewsWithIds.put(ResourceIds.labelText, 4);
    sViewsWithIds.put(ResourceIds.firstInput, 5);
    sViewsWithIds.put(ResourceIds.titleText, 6);
    sViewsWithIds.put(ResourceIds.thirdInput, 7);
  }
  @NonNull
  private final ScrollView scrollRoot;

  private long dirtyFlags = -1;

  public SettingsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow EditFormBinding's order: firstInput, secondInput, thirdInput, icon,
    // titleText, subtitleText, footerText. The superclass titleText receives the view with id
    // labelText (slot 4), and footerText receives the view with id titleText (slot 6), so field
    // names and view ids differ.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[5]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[7]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        );
    this.scrollRoot = (ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable MainViewModel ViewModel) {
    // Writes the protected superclass field without marking bindings dirty or requesting a rebind.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this binding sets, and hasPendingBindings stays true until
      // executeBindings clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false. A value that is not a MainViewModel throws ClassCastException
    // from the cast.
    if (23 == variableId) {
      setViewModel((MainViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
