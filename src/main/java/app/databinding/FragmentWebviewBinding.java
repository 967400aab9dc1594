/*
 * Binds the web page layout. mapBindings finds the root, progress bar and web view once, and the
 * constructor passes them to the base binding. Dirty bits in mDirtyFlags track pending work: the
 * constructor and invalidateAll mark a full rebind, setViewModel marks a new model, and
 * executeBindings clears them. hasPendingBindings reports whether any bit is still set.
 * setVariable is the generic way in and accepts only the view-model id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.nav.ResourceIds;
import web.WebViewModel;

/**
 * Concrete binding of the web page layout (LayoutIds.fragment_webview): a progress bar over a
 * WebView. The view model is stored for the fragment; no expression of the layout reads it, so a
 * pass only clears the dirty bits.
 */
public class FragmentWebviewBinding extends WebProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; the constructor casts
        // slots 1 and 2 by these numbers, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, 3 slots in all.
        sViewsWithIds.put(ResourceIds.progressBar, 1);
        sViewsWithIds.put(ResourceIds.webView, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, with the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (WebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a full rebind; 0x1 a new view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 23 (BR.viewModel) is accepted and returns true; the object is cast, so for that
        // id it must be a WebViewModel or null.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
