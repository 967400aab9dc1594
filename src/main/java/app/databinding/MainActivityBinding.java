/*
 * Wraps the main activity layout. The constructor maps five views (root, app bar, toolbar,
 * fragment container and bottom navigation), hands four of them to the superclass and keeps the
 * root constraint layout privately. Unlike the other concrete bindings here, executeBindings
 * writes nothing to views; it only clears the dirty mask. setCommon, reached through setVariable
 * with id 23, stores a MainViewModel without marking anything dirty or requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melnovia.tanim.melnovia.common.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import resources.ResourceIds;

public class MainActivityBinding extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are located by id into slots 1 to 4; slot 0 holds the root.
        sViewsWithIds.put(ResourceIds.appBarLayout, 1);
        sViewsWithIds.put(ResourceIds.toolbar, 2);
        sViewsWithIds.put(ResourceIds.fragmentContainer, 3);
        sViewsWithIds.put(ResourceIds.bottomNavigation, 4);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: bottom navigation from slot 4, app bar from slot
        // 1, fragment container from slot 3 and toolbar from slot 2.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[4]
            , (AppBarLayout) bindings[1]
            , (FragmentContainerView) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable recognized; any other id returns false.
        if (23 == variableId) {
            setCommon((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, so afterwards hasPendingBindings returns false
            // until invalidateAll sets the mask again.
            mDirtyFlags = 0;
        }
    }
    
    public void setCommon(@Nullable MainViewModel Common) {
        // Only the field is assigned; no dirty bit, notification or rebind follows, so no view
        // changes in response.
        this.viewModel = Common;
    }
    
}
