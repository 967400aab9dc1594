/*
 * Shows a membership's invoice number, start and end dates, auto-renew line and loading or success
 * state from a view model's LiveData of a Resource, plus a title from an ObservableField.
 * setViewModel stores the model and marks it dirty. executeBindings then registers observers on
 * the LiveData (slot 0) and the title field (slot 1), so later changes come back through
 * onFieldChange, set their own dirty bit and schedule another pass. Each pass recomputes and
 * writes only the views whose inputs are dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.TextBindingAdapter;
import app.subscription.MembershipViewModel;

import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.model.packages.Membership;
import com.melnovia.tanim.melnovia.utils.DateUtils;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.textview.MaterialTextView;

import java.util.Locale;

public class MembershipInfoBinding extends InnerIncludeBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat membershipLayout;
    private final LinearLayoutCompat statusLayout;
    private final MaterialTextView autoRenewLayout;
    private final MaterialTextView endDateText;
    private final MaterialTextView invoiceText;
    private final MaterialTextView startDateText;
    private final MaterialTextView titleText;
    private final ProgressBar progressBar;
	/**
	 * Bit 1 is the membership LiveData, 2 the title field, 4 a new view model and 8 a full
	 * invalidation. The constructor's -1 is replaced by 8 in invalidateAll.
	 */
	private long dirtyFlags;

	public MembershipInfoBinding(DataBindingComponent component,
								 View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private MembershipInfoBinding(DataBindingComponent component,
								  View view, Object[] objects) {
        // The 2 is the number of observed fields, matching the two slots used by
        // updateLiveDataRegistration and updateRegistration in executeBindings.
        super(component, view, 2);
        this.dirtyFlags = -1L;
        this.membershipLayout = ((LinearLayoutCompat) objects[0]);
        this.membershipLayout.setTag(null);
        this.statusLayout = ((LinearLayoutCompat) objects[1]);
        this.statusLayout.setTag(null);
        this.titleText = ((MaterialTextView) objects[2]);
        this.titleText.setTag(null);
        this.invoiceText = ((MaterialTextView) objects[3]);
        this.invoiceText.setTag(null);
        this.startDateText = ((MaterialTextView) objects[4]);
        this.startDateText.setTag(null);
        this.endDateText = ((MaterialTextView) objects[5]);
        this.endDateText.setTag(null);
        this.autoRenewLayout = ((MaterialTextView) objects[6]);
        this.autoRenewLayout.setTag(null);
        this.progressBar = ((ProgressBar) objects[7]);
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

	private boolean onChangeResource(LiveData result, int fieldId) {
        // Only id 0, a change to the observed object as a whole, sets the membership bit. Any
        // other property id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

	/**
	 * Same rule as onChangeResource, but it sets the title bit.
	 */
	private boolean onChangeTitleField(ObservableField titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
	public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
	protected boolean onFieldChange(int field, Object object, int id) {
        switch (field) {
            case 0:
                return this.onChangeResource((((LiveData) (object))), id);
            case 1:
                return this.onChangeTitleField((((ObservableField) (object))), id);
            default:
                return false;
        }
    }

    @Override
	public boolean setVariable(int id, Object object) {
        boolean handled = true;
        if (23 == id) {
            this.setViewModel((MembershipViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
	protected void executeBindings() {
        long dirty = 0;
        String invoiceValue = null;
        String invoId = null;
        String startDate = null;
        String endDate = null;
        Resource resource = null;
        boolean loading = false;
        boolean success = false;
        MembershipViewModel model = null;
        Membership membership = null;
        String formattedEndDate = null;
        int autoRenew = 0;
        String title = null;
        LiveData membershipResult = null;
        boolean autoRenewOn = false;
        String invoiceDigits = null;
        String formattedStartDate = null;
        ObservableField titleField = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // Mask 13 covers bits 1, 4 and 8. A title-only change (dirty 2) gives 2 & 13 = 0 and skips
        // all membership work, including the locale lookup.
        long membershipDirty = dirty & 13;
        Locale locale = membershipDirty != 0 ? DateUtils.LOCALE : null;
        model = this.innerBinding;
        long anyDirty = dirty & 15;
        if (anyDirty != 0) {
            if (membershipDirty != 0) {
                if (model != null) {
                    membershipResult = model.getMembershipResult();
                }
                // Registering in slot 0 replaces any earlier LiveData observer, so a new view
                // model moves observation to its own LiveData. A null result only drops the old
                // one.
                this.updateLiveDataRegistration(0, membershipResult);
                resource = membershipResult != null ? ((Resource) membershipResult.getValue()) : null;
                Status status = null;
                if (resource != null) {
                    status = resource.getStatus();
                    membership = ((Membership) resource.getData());
                }
                // With no resource or no status, both flags stay false.
                loading = status != null ? status.equals(Status.LOADING) : false;
                success = status != null ? status.equals(Status.SUCCESS) : false;
                if (membership != null) {
                    invoId = membership.getInvo_id();
                    startDate = membership.getStart_date();
                    endDate = membership.getEnd_date();
                    autoRenew = membership.getAuto_renew();
                }
                invoiceDigits = QuizUtils.toBanglaDigits(invoId);
                // Dates are parsed as year-month-day and rewritten as weekday, two-digit day,
                // short month name and year in DateUtils.LOCALE.
                String start = DateUtils.formatDate(startDate, "yyyy-MM-dd", "E, dd MMM yyyy", locale);
                formattedStartDate = start;
                String end = DateUtils.formatDate(endDate, "yyyy-MM-dd", "E, dd MMM yyyy", locale);
                // Only the exact value 1 shows the auto-renew line; 0 or any other number hides
                // it.
                autoRenewOn = autoRenew == 1;
                invoiceValue = invoiceDigits;
                formattedEndDate = end;
            }
            // Mask 14 covers bits 2, 4 and 8. The title is re-read when its field changes, the
            // model changes or everything is invalidated, but not when only the LiveData fires
            // (dirty 1 gives 1 & 14 = 0).
            long titleDirty = dirty & 14;
            if (titleDirty != 0) {
                if (model != null) {
                    titleField = model.getTitleField();
                }
                this.updateRegistration(1, titleField);
                String titleValue = titleField != null ?
						((String) titleField.get()) : null;
                title = titleValue;
            }
        }
        if (membershipDirty != 0) {
            // The status block shows only on SUCCESS and the progress bar only on LOADING. Any
            // other status or a null resource hides both, while the texts are still written from
            // whatever membership data is present.
            ViewBindingUtils.setVisible(this.statusLayout, success);
            TextBindingAdapter.setText(this.invoiceText, invoiceValue);
            TextBindingAdapter.setText(this.startDateText, formattedStartDate);
            TextBindingAdapter.setText(this.endDateText, formattedEndDate);
            ViewBindingUtils.setVisible(this.autoRenewLayout, autoRenewOn);
            ViewBindingUtils.setVisible(this.progressBar, loading);
        }
        long titleTextDirty = dirty & 14;
        if (titleTextDirty != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

	/**
	 * Stores the model in innerBinding, the field executeBindings reads. Bit 4 then forces both
	 * the membership and title sections to run. Id 23 is the same id setVariable accepts.
	 */
	public void setViewModel(MembershipViewModel viewModel) {
        this.innerBinding = viewModel;
        synchronized(this) {
            dirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}
