/*
 * Binds the course-detail layout's views but no data. mapBindings finds ten views, the private
 * constructor hands nine of them to ExpandableTextBinding, and it keeps the root itself. Because
 * there are no variables, executeBindings only clears the flag that invalidateAll set, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

public class CourseDetailBinding extends app.databinding.ExpandableTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the Object[] that mapBindings returns. Slot 0 is left
        // for the root layout, so the ids fill slots 1 to 9, and the array size passed below must
        // be 10.
        sViewsWithIds.put(ResourceIds.expandable_text_card, 1);
        sViewsWithIds.put(ResourceIds.expandable_text_button, 2);
        sViewsWithIds.put(ResourceIds.expandable_text_container, 3);
        sViewsWithIds.put(ResourceIds.expandable_text_title, 4);
        sViewsWithIds.put(ResourceIds.expandable_text, 5);
        sViewsWithIds.put(ResourceIds.expandable_text_bnt_youtube, 6);
        sViewsWithIds.put(ResourceIds.expandable_text_btn_enroll, 7);
        sViewsWithIds.put(ResourceIds.expandable_text_bnt_demo, 8);
        sViewsWithIds.put(ResourceIds.expandable_text_btn_buy, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CourseDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the parameter order
        // ExpandableTextBinding expects, not in slot order; for example, slot 8 (the demo button)
        // goes first. If a view's type changes in the layout, its cast here must change too.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.button.MaterialButton) bindings[9], (com.google.android.material.button.MaterialButton) bindings[7], (com.google.android.material.button.MaterialButton) bindings[6], (com.google.android.material.textview.MaterialTextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[3], (com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView) bindings[5]);
        rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings has already located the root, so its tag is cleared; setRootTag then
        // attaches this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the invalidateAll call at the end of the constructor replaces
     * this with 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
}
