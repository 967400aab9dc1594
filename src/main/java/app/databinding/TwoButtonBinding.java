/*
 * Binding for a layout without expressions whose root is a LinearLayoutCompat. It maps four slots,
 * passes two MaterialButtons and a TextView to ButtonBarBinding3, and keeps the root itself. No
 * variable is stored and executeBindings only clears the flags, so after the first pass
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.google.android.material.button.MaterialButton;

public class TwoButtonBinding extends ButtonBarBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Root is slot 0; these ids fill slots 1 to 3.
    sViewsWithIds.put(ResourceIds.titleView, 1);
    sViewsWithIds.put(ResourceIds.progress, 2);
    sViewsWithIds.put(ResourceIds.retry, 3);
  }

  // views
  @NonNull
  private final LinearLayoutCompat buttonContainer;

  // dirty flag
  private long dirtyFlags = -1;

  public TwoButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by index: slot 3 (retry) is the first button, slot 2 (progress) is the
    // second, and slot 1 (titleView) is the TextView.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[2]
        , (TextView) bindings[1]
    );
    this.buttonContainer = (LinearLayoutCompat) bindings[0];
    this.buttonContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
