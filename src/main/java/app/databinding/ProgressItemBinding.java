/*
 * Maps nine views of a card layout into slots and hands them to ProgressCardBinding, but has no
 * variables and no observed fields. Construction runs mapBindings and then invalidateAll, which
 * leaves one pending pass. executeBindings consumes that pass by clearing the flag without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class ProgressItemBinding extends ProgressCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each resource id to its bindings-array slot. Slot 0, the root ConstraintLayout, has
        // no entry.
        sViewsWithIds.put(ResourceIds.iv_progress, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
        sViewsWithIds.put(ResourceIds.tv_percent, 3);
        sViewsWithIds.put(ResourceIds.action_right, 4);
        sViewsWithIds.put(ResourceIds.membership, 5);
        sViewsWithIds.put(ResourceIds.iv_menu_icon, 6);
        sViewsWithIds.put(ResourceIds.tv_label, 7);
        sViewsWithIds.put(ResourceIds.iv_gold, 8);
    }

    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // 9 slots: the root at slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // Declares 0 observed local fields, so nothing is ever registered. Each cast must match
        // the view's actual type in the layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0
                // views
                , (ImageView) bindings[4] // action_right
                , (ConstraintLayout) bindings[0] // cardView
                , (LinearProgressIndicator) bindings[6] // iv_menu_icon
                , (AppCompatImageView) bindings[8] // iv_gold
                , (AppCompatImageView) bindings[1] // iv_progress
                , (AppCompatImageView) bindings[5] // membership
                , (TextView) bindings[2] // tv_title
                , (MaterialTextView) bindings[7] // tv_label
                , (TextView) bindings[3] // tv_percent
                );
        // The root's tag is cleared once mapping is done; setRootTag then attaches this binding to
        // the root.
        this.cardLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists here; hasPendingBindings returns true from this point until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id, yet stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has no values to compute, so it only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
