/*
 * Binds a Notice to a MaterialCardView layout. The notice's image goes through
 * ViewBindingUtils.loadImageOrHide to the icon view, and its title and description go to two text
 * views. setNotice or setVariable marks the binding dirty and requests a rebind; executeBindings
 * then reads the stored notice once and pushes all three values. mapBindings fills four slots with
 * no id map: slot 0 is the card, and slots 1 to 3 are the bound views whose tags the constructor
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeCardBinding extends BaseNoticeBinding {

    @NonNull
    private final MaterialCardView rootCard;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Bit 1 marks a new notice and bit 2 a full invalidation. The initial -1 sets both, until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public NoticeCardBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIdMap));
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
        if (14 == variableId) {
            setNotice((Notice) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String image;
        String title;
        String description;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setNotice that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Notice currentNotice = this.mNotice;
        long noticeFlags = flags & 3L;
        // When the flags are 1 or 2 but the notice is null, all three values are null. The views
        // are still written, with null.
        if (noticeFlags == 0L || currentNotice == null) {
            image = null;
            title = null;
            description = null;
        } else {
            image = currentNotice.getImage();
            title = currentNotice.getTitle();
            description = currentNotice.getDescription();
        }
        if (noticeFlags != 0L) {
            ViewBindingUtils.loadImageOrHide(this.iconView, image);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public void setNotice(@Nullable Notice notice) {
        this.mNotice = notice;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    private NoticeCardBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.iconView.setTag(null);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
