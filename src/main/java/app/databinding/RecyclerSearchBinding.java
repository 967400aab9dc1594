/*
 * Binds a layout made of a RecyclerView and a close button under a root constraint layout. Both
 * child views are found by ID and passed to the parent binding. There are no variables, so a
 * binding pass only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.ResourceIds;

/**
RecyclerSearchBinding은 RecyclerView와 이미지 버튼을 가진 레이아웃을 바인딩하는 ViewDataBinding 구현체입니다.

이 클래스는 ButtonListBinding2를 상속받습니다.
*/
public class RecyclerSearchBinding extends ButtonListBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is found at index 1 and the button at index 2. Index 0 is the root, which gives
        // 3 slots in total.
        sViewsWithIds.put(ResourceIds.itemList, 1);
        sViewsWithIds.put(ResourceIds.closeButton, 2);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public RecyclerSearchBinding(DataBindingComponent bindingComponent, View record) {
        this(bindingComponent, record, ViewDataBinding.mapBindings(bindingComponent, record, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks the binding as pending until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int integer, Object object, int integer2) {
        return false;
    }

    @Override
    public boolean setVariable(int integer, Object object) {
        // Accepts any variable id as handled without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private RecyclerSearchBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        // A local field count of 0 means nothing is observed, matching onFieldChange returning
        // false.
        super(bindingComponent, view, 0, (AppCompatImageButton) object[2], (RecyclerView) object[1]);
        mboundView0 = (ConstraintLayout) object[0];
        mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

}
