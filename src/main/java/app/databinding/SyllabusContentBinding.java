/*
 * Binds a scrolling layout whose container holds two included marked-text-view bindings and a
 * recycler view, giving the two includes fixed titles and a loading state. Static tables tell
 * mapBindings which of five view slots come from includes and which from an id. Change notices
 * from the includes, and invalidateAll, set bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits, applies the titles when bit 0x4 is set, then runs
 * both nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import res.LayoutIds;
import res.ResourceIds;

public class SyllabusContentBinding extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the scroll view, 1 the container, 2 and 3 the included bindings, and 4
        // the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // the container at index 1 includes two marked text views at indexes 2 and 3
        sIncludes.setIncludes(
            1
            , new String[]{"item_marked_text_view", "item_marked_text_view"}
            , new int[]{2, 3}
            , new int[]{LayoutIds.item_marked_text_view, LayoutIds.item_marked_text_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContainer;

    public SyllabusContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SyllabusContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the local field ids 0 and 1 that onFieldChange handles.
        super(bindingComponent, root, 2
            , (ItemStatusBaseBinding) bindings[2]
            , (ItemStatusBaseBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.firstTabs);
        setContainedBinding(this.secondTabs);
        this.mScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with just 0x4 and requests a rebind, so the first
        // executeBindings applies the titles.
        invalidateAll();
    }
    /**
     * Only field id 0 marks the binding dirty, with bit 0x2; any other id returns false and leaves
     * the flags as they were.
     */
    private boolean onChangeMixButton(ItemStatusBaseBinding MixButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllButton(ItemStatusBaseBinding AllButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if any bit is set here or if either included binding has its own; the
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstTabs.hasPendingBindings()) {
            return true;
        }
        if (secondTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        firstTabs.invalidateAll();
        secondTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        firstTabs.setLifecycleOwner(owner);
        secondTabs.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllButton((ItemStatusBaseBinding) object, fieldId);
            case 1 :
                return onChangeMixButton((ItemStatusBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change flagged later in this method sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 sets the titles; bits 0x1 or 0x2 alone skip this block but still reach the
        // nested executes below.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstTabs.setTitle("All");
            this.firstTabs.setIsLoading(true);
            this.secondTabs.setTitle("Mix Syllabus");
            this.secondTabs.setIsLoading(true);
        }
        ViewDataBinding.executeBindingsOn(this.firstTabs);
        ViewDataBinding.executeBindingsOn(this.secondTabs);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allButton
        flag 1 (0x2L): mixButton
        flag 2 (0x4L): null
    flag mapping end*/
}
