/*
 * Binds a status row: a title string goes into label, and an expanded flag controls whether the
 * icon is visible. setTitleText and setVisibilityFlag each store their value, set a dirty bit (0x2
 * or 0x4), notify the property and request a rebind. executeBindings then updates only the views
 * whose bits are set. invalidateAll sets 0x8, which both masks include, so a full rebind refreshes
 * both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import adapters.BindingAdapters2;

public class ExamInfoBinding2 extends app.databinding.StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.status_divider, 3);
    }

    public ExamInfoBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExamInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row's ConstraintLayout, slot 1 the label, slot 2 the icon, and slot 3 the
        // divider found through sViewsWithIds, which is why the size passed above is 4.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.view.View) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1]);
        this.icon.setTag(null);
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean expanded = this.expanded;
        // 0xa = 0x2 | 0x8, so the label is rewritten after setTitleText or invalidateAll. For
        // example, flags of 0x4 alone give 0x4 & 0xa = 0, and the text is left unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters2.setText(this.label, title);
        }
        // 0xc = 0x4 | 0x8, so the icon's visibility is updated after setVisibilityFlag or a full
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setVisible(this.icon, expanded);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;


        // Ids 3, 17 and 4 go to the three setters. Casting Object to boolean unboxes the value, so
        // a null or non-Boolean variable throws instead of returning false.
        if (3 == variableId) {
            setFlagEnabled((boolean) variable);
        }
        else if (17 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setVisibilityFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.showBadge = flagEnabled;
    }

    /**
     * Sets bit 0x4, which the 0xc mask in executeBindings picks up.
     */
    public void setVisibilityFlag(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setTitleText(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
