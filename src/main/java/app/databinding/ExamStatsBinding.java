/*
 * Binds a layout of eight Material text views that carries no variables or expressions. It maps
 * the views by id and tag, hands them to TextGroupBinding, and its binding pass only clears the
 * single dirty flag. Nothing is observed, so only invalidateAll ever marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

public class ExamStatsBinding extends TextGroupBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexMap;

    static {
        includes = null;
        // Slots 1 to 8 come from these ids; slot 0 is the root, found by its tag.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.examStatsText1, 1);
        viewIndexMap.put(ResourceIds.examStatsText2, 2);
        viewIndexMap.put(ResourceIds.examStatsText3, 3);
        viewIndexMap.put(ResourceIds.examStatsText4, 4);
        viewIndexMap.put(ResourceIds.examStatsText5, 5);
        viewIndexMap.put(ResourceIds.examStatsText6, 6);
        viewIndexMap.put(ResourceIds.examStatsText7, 7);
        viewIndexMap.put(ResourceIds.examStatsText8, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Only one flag (0x1) exists; the initial -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public ExamStatsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIndexMap));
    }

    private ExamStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots because nothing is registered; the view arguments follow
        // the superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag, which keeps hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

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


    /* flag mapping
           flag 0 (0x1L): null
        flag mapping end*/

}
