/*
 * Binds a title string into the text view of a row that has a start icon and an end icon. setTitle
 * stores the title, sets bit 2 and requests a rebind, and executeBindings writes the title when
 * bit 2 or the full-refresh bit 4 is set. The active flag is stored in a field but sets no bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.nav.ResourceIds;

public class ExamInfoBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.startIconImage, 2);
        sViewsWithIds.put(ResourceIds.endIconImage, 3);
    }

    private long dirtyFlags;

    public ExamInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExamInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row layout and slot 1 the value text, both found by tag. Slots 2 and 3 are
        // the icons from the id table, passed end icon first to match the parent's constructor.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.itemLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // The cast unboxes into setActive's boolean parameter, so a null variable throws a
            // NullPointerException.
            setActive((Boolean) variable);
        } else if (17 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title is read outside the lock, so it reflects the latest setTitle call even if that
        // call came after the mask was cleared.
        String title = this.label;
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }
    }

    public void setActive(boolean active) {
        this.selected = active;
    }

    public void setTitle(String title) {
        this.label = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
