/*
 * Binding for a ConstraintLayout root holding a WebView, progress bar, empty view and button, none
 * of them driven by expressions. It maps five slots, hands the four views to WebViewBinding2 and
 * keeps the root itself. setVariable stores nothing, and executeBindings only resets the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public class WebViewBinding3 extends WebViewBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Root is slot 0; the four ids fill slots 1 to 4.
    sViewsWithIds.put(ResourceIds.webView, 1);
    sViewsWithIds.put(ResourceIds.progressBar, 2);
    sViewsWithIds.put(ResourceIds.emptyView, 3);
    sViewsWithIds.put(ResourceIds.button, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public WebViewBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed by index in superclass parameter order: button from slot 4, progressBar from 2,
    // emptyView from 3, webView from 1.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (ProgressBar) bindings[2]
        , (ViewNoData) bindings[3]
        , (WebView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      // A single bit is enough because no pass writes to a view.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Every id is reported as accepted, without storing anything.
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
