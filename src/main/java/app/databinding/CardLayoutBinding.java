/*
 * Sets firstLabel's text size from a nullable Boolean. true selects the compactSize dimension,
 * while false or null selects regularSize. setCompact, or setVariable with id 10, stores the value
 * in the inherited field selected, sets bit 1 and requests a rebind. executeBindings reads and
 * clears the flags under the lock and applies the size when bit 1 or bit 2 is set. The other
 * mapped views are only passed on to the base class.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.DimenIds;
import app.nav.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardLayoutBinding extends CardPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 2 through 8. Slot 1 is firstLabel and slot 0 is the root, both
     * found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resourceId2131362075, 2);
        sViewsWithIds.put(ResourceIds.resourceId2131362293, 3);
        sViewsWithIds.put(ResourceIds.resourceId2131362076, 4);
        sViewsWithIds.put(ResourceIds.resourceId2131363164, 5);
        sViewsWithIds.put(ResourceIds.resourceId2131362322, 6);
        sViewsWithIds.put(ResourceIds.resourceId2131362970, 7);
        sViewsWithIds.put(ResourceIds.resourceId2131363063, 8);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1. Both bits lead to the same work under the
            // mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int j, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        Boolean compact;
        float dimension;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // selected is read after the lock is released, so a value set during this pass may be
        // applied now and again on the next pass.
        compact = selected;
        long j2 = j & 3L;
        if (j2 != 0) {
            // safeUnbox turns null into false, so a null flag gets the regular size rather than
            // throwing.
            boolean compact_boolean = ViewDataBinding.safeUnbox(compact);
            if (j2 != 0) {
                // Records which branch was taken in bits 8 and 4. Nothing below reads these bits.
                j |= compact_boolean ? 8L : 4L;
            }
            Resources resources = firstLabel.getResources();
            int dimen_id;
            if (compact_boolean) {
                dimen_id = DimenIds.compactSize;
            } else {
                dimen_id = DimenIds.regularSize;
            }
            // getDimension converts the dimen resource to pixels as a float, for example 14sp on a
            // 2.0 scaled density gives 28.0.
            dimension = resources.getDimension(dimen_id);
        } else {
            // This 0.0 is never applied, because the setter below is guarded by the same mask that
            // skipped the lookup.
            dimension = 0.0F;
        }
        if ((j & 3L) != 0L) {
            // The text size adapter applies the value in pixel units, matching the pixel value
            // returned by getDimension.
            TextViewBindingAdapter.setTextSize(firstLabel, dimension);
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean bl = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == i) {
            setCompact((Boolean) obj);
            return bl;
        }
        bl = false;
        return bl;
    }

    public void setCompact(Boolean compact) {
        selected = compact;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions and casts must match CardPairBinding's constructor. Slot 1 is passed as the
        // MaterialTextView that the class later uses as firstLabel.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (MaterialCardView) bindings[4], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[1], (AppCompatImageView) bindings[6], (MaterialTextView) bindings[7], (MaterialTextView) bindings[8], (LinearLayoutCompat) bindings[5]);
        this.firstLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies the regular size while selected is still null.
        invalidateAll();
    }
}
