/*
 * Fills a purchase-history card from a PurHistoryInfo: a title from a label plus the transaction
 * id, a relative date, a price, a status coloured by outcome, and the package name. setInfo (also
 * reached through setVariable) stores the info, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags under the
 * object's lock and derives every string and the colour from the info. It writes all five text
 * views whenever either bit was set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;

import com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;

import app.nav.ColorIds;
import app.nav.StringRes;

public class PurHistoryItemBinding extends PurchaseHistoryBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public PurHistoryItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private PurHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, separate from setInfo's bit 0x1. executeBindings tests 0x3, so either
            // bit refreshes every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is taken, and the value is cast to PurHistoryInfo, so another type
        // fails the cast. Any other id returns false and changes nothing.
        if (13 == variableId) {
            setInfo((com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setInfo(@androidx.annotation.Nullable com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo Info) {
        this.mPackageInfo = Info;
        // Marks only the info bit, taking the same lock executeBindings uses on the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means bits set after this point, by setInfo or
        // invalidateAll, stay in mDirtyFlags and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurHistoryInfo info = mPackageInfo;
        java.lang.String infoTranId = null;
        java.lang.String titleString = null;
        java.lang.String priceBn = null;
        int infoTkBd = 0;
        java.lang.String infoStatus = null;
        java.lang.String infoTranDate = null;
        java.lang.String stringValueOfInfoTkBd = null;
        boolean infoStatusEqualsIgnoreCaseSucceeded = false;
        int statusColor = 0;
        java.lang.String infoPackageName = null;
        java.lang.String tranIdBn = null;

        // Example: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // views are refreshed even though no info was set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null info every read keeps its default (null strings, amount 0, null
                // status), so the status test below is false and the failure colour is used.
                if (info != null) {
                    // read info.tranId
                    infoTranId = info.getTranId();
                    // read info.tkBd
                    infoTkBd = info.getTkBd();
                    // read info.status
                    infoStatus = info.getStatus();
                    // read info.tranDate
                    infoTranDate = info.getTranDate();
                    // read info.packageName
                    infoPackageName = info.getPackageName();
                }


                // read QuizUtils.toBanglaDigits(info.tranId)
                tranIdBn = QuizUtils.toBanglaDigits(infoTranId);
                // read ("৳") + (info.tkBd)
                stringValueOfInfoTkBd = ("৳") + (infoTkBd);


                // The match ignores case, so "succeeded" also gives colorSuccess. Any other
                // status, and null, gives colorFailure, resolved through statusText's resources.
                if (infoStatus != null) {
                    // read info.status.equalsIgnoreCase("SUCCEEDED")
                    infoStatusEqualsIgnoreCaseSucceeded = infoStatus.equalsIgnoreCase("SUCCEEDED");
                }
            // Records the branch only in the local flag copy, 0x8 for success and 0x4 otherwise;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoStatusEqualsIgnoreCaseSucceeded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // label followed by the converted transaction id
                titleString = titleText.getResources().getString(StringRes.transaction_id_label) + " " + tranIdBn;
                // read QuizUtils.toBanglaDigits(stringValueOfInfoTkBd)
                priceBn = QuizUtils.toBanglaDigits(stringValueOfInfoTkBd);


                statusColor = infoStatusEqualsIgnoreCaseSucceeded ? ViewDataBinding.getColorFromResource(statusText, ColorIds.colorSuccess) : ViewDataBinding.getColorFromResource(statusText, ColorIds.colorFailure);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.titleText, titleString);
            // The raw date string from the info goes through ViewBindingUtils.setTimeAgoText
            // rather than being set as text.
            ViewBindingUtils.setTimeAgoText(this.dateText, infoTranDate);
            // The price is built in two steps. The currency sign is put before the integer amount,
            // so 150 becomes the sign followed by "150", and that whole string then goes through
            // QuizUtils.toBanglaDigits.
            TextBindingAdapter.setText(this.priceText, priceBn);
            // The status text shows the status as received, while its colour comes from the
            // case-insensitive test.
            TextBindingAdapter.setText(this.statusText, infoStatus);
            this.statusText.setTextColor(statusColor);
            TextBindingAdapter.setText(this.detailsText, infoPackageName);
        }
    }

}
