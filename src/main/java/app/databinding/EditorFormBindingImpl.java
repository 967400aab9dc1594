/*
 * Concrete binding for EditorFormBinding. mapBindings gathers nine slots from the inflated view:
 * slot 0 is the root ConstraintLayout and viewIdMap fills slots 1 to 8. The private constructor
 * casts those slots into the parent's fields. No view is driven by data: onFieldChange ignores
 * every change, executeBindings only clears the dirty flags, and setViewModel just stores the
 * reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.UnicodeEditor;
import com.google.android.material.button.MaterialButton;

import quiz2.QuestionViewModel;

public class EditorFormBindingImpl extends EditorFormBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These slot numbers must match the indices cast in the private constructor; for example,
        // submitButton is placed in slot 8 and read back as bindings[8].
        viewIdMap.put(ResourceIds.scrollView, 1);
        viewIdMap.put(ResourceIds.toolbar, 2);
        viewIdMap.put(ResourceIds.label, 3);
        viewIdMap.put(ResourceIds.spinner, 4);
        viewIdMap.put(ResourceIds.titleEditor, 5);
        viewIdMap.put(ResourceIds.bodyEditor, 6);
        viewIdMap.put(ResourceIds.container, 7);
        viewIdMap.put(ResourceIds.submitButton, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 2, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public EditorFormBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows the variable is not here.
        if (23 == variableId) {
            setViewModel((QuestionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Storing the view model marks nothing dirty and requests no rebind, since executeBindings
     * reads nothing from it.
     */
    public void setViewModel(@Nullable QuestionViewModel questionViewModel) {
        this.viewModel = questionViewModel;
    }

    private EditorFormBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[8], (UnicodeEditor) bindings[5], (UnicodeEditor) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[3], (NestedScrollView) bindings[1], (AppCompatSpinner) bindings[4], (Toolbar) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
