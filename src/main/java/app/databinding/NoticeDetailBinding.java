/*
 * Binds a notice to a detail screen with a toolbar, an icon and a divider. setNotice stores the
 * notice, sets bit 1 and schedules a rebind. executeBindings then writes the notice's formatted
 * date, description and title into three text views. Nothing is observed, so the only triggers for
 * a rebind are a new notice or a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.utils.DateUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import res.ResourceIds;

public class NoticeDetailBinding extends ToolbarNoticeBinding{

	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to 2.
	 */
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootView;
	
	private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
	
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar, its icon and the divider are found by ID at indices 4 to 6. The texts at
        // indices 1 to 3 come from binding tags.
        sViewsWithIds.put(ResourceIds.toolbar, 4);
        sViewsWithIds.put(ResourceIds.toolbarIcon, 5);
        sViewsWithIds.put(ResourceIds.divider, 6);
    }

    public NoticeDetailBinding(DataBindingComponent dB, View view) {
        this(dB, view, ViewDataBinding.mapBindings(dB, view, 7, sIncludes, sViewsWithIds));
    }
	
	private NoticeDetailBinding(DataBindingComponent dB, View view, Object[] object) {
		// A local field count of 0 means no observable is registered, which is why onFieldChange
		// always returns false.
		super(dB, view, 0, (View) object[6], (AppCompatImageView) object[5], (MaterialToolbar) object[4], (MaterialTextView) object[2], (MaterialTextView) object[3], (MaterialTextView) object[1]);
		this.mRootView = (ConstraintLayout) object[0];
        this.mRootView.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 2L;
		}
		this.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int resId, Object obj, int object3) {
		return false;
	}
	
	@Override
	public boolean setVariable(int objId, Object obj) {
		boolean done;
		// Id 14 is the only variable this layout accepts.
		if(14 == objId) {
			this.setNotice(((Notice) obj));
			done = true;
		}
		else {
			done = false;
		}
		return done;
	}
	@Override
	protected void executeBindings() {
		long l;
		synchronized(this) {
			l = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Notice noticeData = this.notice;
		String dateName = null;
		// Mask 3 covers bit 1, a new notice, and bit 2, a full refresh. Either one rewrites all
		// three texts.
		long noticeMask = (l & 3L);
		String descriptionName;
		String titleName;
		if(noticeMask != 0L) {
			if (noticeData != null) {
				descriptionName = noticeData.getDescription();
				dateName = noticeData.getDate();
				titleName = noticeData.getTitle();
			} else {
				// With a null notice the date also stays null, and the null is still passed on to
				// formatDate.
				descriptionName = null;
				titleName = null;
			}
			// The input and output patterns are both yyyy-MM-dd, so formatDate is asked to parse
			// and re-emit the date in the same form.
			dateName = DateUtils.formatDate(dateName, "yyyy-MM-dd", "yyyy-MM-dd");
		} else {
			descriptionName = null;
			titleName = null;
		}
		if(noticeMask != 0L) {
			TextViewBindingAdapter.setText(this.actionText, dateName);
			ViewBindingUtils.setDescriptionText(this.subtitleText, descriptionName);
			TextViewBindingAdapter.setText(this.titleText, titleName);
		}	

	}
	public void setNotice(Notice data) {
		this.notice = data;
        synchronized(this) {
            // Bit 1 falls inside mask 3, so the next pass rewrites the notice texts.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
	
}
