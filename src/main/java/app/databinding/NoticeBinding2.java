/*
 * Binds a card layout to a Notice. setNotice stores the notice and marks bit 0x1, and the binding
 * pass hands the notice's image string to ViewBindingUtils.loadImageOrHide for the icon view. Both
 * views are found by tag, so no id map is needed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.card.MaterialCardView;

public class NoticeBinding2 extends NoticeBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexMap;

    static {
        includes = null;
        // Null because slot 0 (the card) and slot 1 (the icon) are both located by tag.
        viewIndexMap = null;
    }

    private final MaterialCardView cardView;
    private long dirtyFlags = -1;

    public NoticeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIndexMap));
    }

    private NoticeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved: the notice itself is not observed, so changes inside
        // it show only after setNotice or invalidateAll.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so a full invalidate reloads the icon.
            dirtyFlags = 0x2L;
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
        // 14 is the variable id of the notice
        if (14 == variableId) {
            setNotice((com.melnovia.tanim.melnovia.common.Notice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotice(Notice Notice) {
        this.notice = Notice;
        synchronized (this) {
            // 0x1 also lies inside mask 0x3, so a new notice reloads the icon.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setNotice arriving mid-pass sets a new bit and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notice notice = this.notice;
        String noticeImage = null;

        if (((dirtyFlags & 0x3L) != 0)) {

            // With no notice the image is null, and null is what reaches loadImageOrHide.
            noticeImage = ((notice != null) ? notice.getImage() : (null));
        }
        // Uses the same 0x3 mask as above, so the image computed there is always the one applied.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingUtils.loadImageOrHide(this.iconView, noticeImage);
        }
    }


    /* flag mapping
           flag 0 (0x1L): notice
           flag 1 (0x2L): null
        flag mapping end*/

}
