/*
 * Binds a filter dialog whose scroll-view root holds a constraint layout with an
 * item_filter_category layout included in it. The included binding and ten other views are exposed
 * through the exam-list base class. Construction maps thirteen slots, registers the include as a
 * contained binding and invalidates everything. The include's binding is watched as local field 0.
 * Invalidation, pending checks, the lifecycle owner and execution are each forwarded to it, so its
 * views refresh along with this binding's. No variables are bound, and executeBindings only clears
 * flags and then runs the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.nav.LayoutIds;
import app.nav.ResourceIds;

public class DialogFilterBinding extends ExamListBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 1, the inner constraint layout, receives the included layout; its binding is placed
        // in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(
            1, new String[]{"item_filter_category"}, new int[]{2}, new int[]{LayoutIds.item_filter_category});
        // Slots 3 to 12 are found by view id; slots 0 to 2 come from the root, the container and
        // the include.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ResourceIds.header_text, 3);
        VIEW_ID_MAP.put(ResourceIds.content_layout, 4);
        VIEW_ID_MAP.put(ResourceIds.time_text, 5);
        VIEW_ID_MAP.put(ResourceIds.title_text, 6);
        VIEW_ID_MAP.put(ResourceIds.empty_text, 7);
        VIEW_ID_MAP.put(ResourceIds.status_text, 8);
        VIEW_ID_MAP.put(ResourceIds.count_text, 9);
        VIEW_ID_MAP.put(ResourceIds.subtitle_text, 10);
        VIEW_ID_MAP.put(ResourceIds.category_list, 11);
        VIEW_ID_MAP.put(ResourceIds.start_button, 12);
    }

    private final ConstraintLayout rootContainer;
    private final NestedScrollView scrollView;

    private long dirtyFlags = -1L;

    public DialogFilterBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
    }

    private DialogFilterBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field is declared so the included binding can be observed as field 0; the
        // casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[12],
                (CheckableItemBinding) bindings[2],
                (RecyclerView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (MaterialTextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[4]);
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.filterInclude);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, even when this binding's own flags are
        // clear.
        if (this.filterInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is set only by onFilterChanged.
                this.dirtyFlags = 0x2L;
        }
        this.filterInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Field 0 is the included CheckableItemBinding; any other id returns false.
            return onFilterChanged((CheckableItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFilterChanged(CheckableItemBinding FilterInclude, int fieldId) {
        // Only property id 0 marks the include dirty; other ids leave the flags unchanged and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner so that it observes with this binding's lifecycle.
        this.filterInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, and the include's bindings then run whether or not any of
            // this binding's bits were set.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.filterInclude);
    }
}
