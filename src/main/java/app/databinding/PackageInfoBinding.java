/*
 * Binds a package description object onto a card layout. It fills in the name, description, tag
 * and two price texts, and it switches an icon and the visibility of several views from the
 * package's values. The constructor maps the layout's views into a 13-slot array, passes most of
 * them to the base class, keeps the root and the icon locally and forces a full bind.
 * setPackageInfo sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings later clears those
 * bits and pushes computed values to the views. The dirty-bit long, guarded by synchronizing on
 * the binding, is the state that setters and the binding pass share.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.DrawableIds;
import res.ResourceIds;
import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PackageInfoBinding extends PackageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	@Nullable
	private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	static {
		VIEW_ID_MAP.put(ResourceIds.packageCard, 9);
		VIEW_ID_MAP.put(ResourceIds.packageContent, 10);
		VIEW_ID_MAP.put(ResourceIds.packageLabel, 11);
		VIEW_ID_MAP.put(ResourceIds.packageText, 12);
	}

	@NonNull
	private final ConstraintLayout rootLayout2;

	@NonNull
	private final AppCompatImageView iconView;

	/**
	 * All bits start set; the constructor's invalidateAll replaces them with the full-rebind bit
	 * 0x2.
	 */
	private long dirtyFlags = -1L;

	public PackageInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
	}

	private PackageInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		super(bindingComponent, root, 0
			, (MaterialTextView) bindings[12]
			, (MaterialCardView) bindings[9]
			, (ConstraintLayout) bindings[10]
			, (MaterialTextView) bindings[11]
			, (MaterialTextView) bindings[5]
			, (MaterialTextView) bindings[4]
			, (MaterialTextView) bindings[3]
			, (MaterialTextView) bindings[2]
			, (MaterialTextView) bindings[8]
			, (MaterialTextView) bindings[1]
			, (View) bindings[7]
			);
		this.rootLayout2 = (ConstraintLayout) bindings[0];
		this.rootLayout2.setTag(null);
		// The icon view is held in this class because only this class sets its drawable.
		this.iconView = (AppCompatImageView) bindings[6];
		this.iconView.setTag(null);
		// Clearing the tag on each bound view drops the marker that mapBindings used to find it.
		this.durationText.setTag(null);
		this.validityText.setTag(null);
		this.featuresText.setTag(null);
		this.descriptionText.setTag(null);
		this.tvTag.setTag(null);
		this.nameText.setTag(null);
		this.viewTagGatis.setTag(null);
		setRootTag(root);
		// Must come after every field is assigned, because it schedules the first executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z=false;
        // Only variable id 13 is taken; other ids return false.
        if(13 == variableId) {
            setPackageInfo((PackageInfo) variable);
            z=true;
        }
        return z;
    }


    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Read and clear under the lock, so a setPackageInfo that races with this pass marks its
		// bit again and triggers another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PackageInfo packageInfo = this.packageInfo;
		Drawable iconViewAndroidDrawableDrawableIconViewIconViewAndroidDrawableDrawableIconView = null;
		String stringValueOfPackageInfoPriceActualDamTagLocalizeAndPriceStringValueOfPackageInfoDam1AndString0F3String = null;
		Integer packageInfoPriceActualDam = null;
		String packageInfoDescription = null;
		Integer packageInfoPriceDam = null;
		String packageInfoTag = null;
		boolean packageInfoOutdatedReturnBooleanTrueBooleanFalse = false;
		String packageInfoName = null;
		Boolean packageInfoPriceMembership = null;
		boolean packageInfoPriceDamGreaterThanDoublePackageInfoPriceActualDam = false;
		Integer packageInfoAutoRenew = null;
		boolean packageInfoHaveBooleanTrueBooleanFalse = false;
		String stringValueOfPackageInfoPriceDamTagLocalizeAndPriceStringValueOfPackageInfoDam2AndString0F3String = null;

		// A null package leaves every getter result null. After safe unboxing the flags become
		// false and the numbers 0, so false is passed to setVisible for durationText,
		// featuresText, tvTag and viewTagGatis, and the non-member icon is chosen.
		if ((dirtyFlags & 0x3L) != 0) {
			if (packageInfo != null) {
				packageInfoDescription = packageInfo.getShortDescription();
				packageInfoPriceMembership = packageInfo.getMembership();
				packageInfoPriceActualDam = packageInfo.getActualDam();
				packageInfoTag = packageInfo.getTag();
				packageInfoName = packageInfo.getName();
				packageInfoAutoRenew = packageInfo.getAutoRenew();
				packageInfoPriceDam = packageInfo.getDam();
			}

			// null-safe unboxed values
			boolean packageInfoPriceMembershipValue = ViewDataBinding.safeUnbox(packageInfoPriceMembership);
			int packageInfoPriceActualDamValue = ViewDataBinding.safeUnbox(packageInfoPriceActualDam);
			int packageInfoAutoRenewValue = ViewDataBinding.safeUnbox(packageInfoAutoRenew);
			int packageInfoPriceDamValue = ViewDataBinding.safeUnbox(packageInfoPriceDam);

			if ((dirtyFlags & 0x3L) != 0) {
				if (packageInfoPriceMembershipValue) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// Each price is prefixed with the fixed escaped character and passed through
			// QuizUtils.toBanglaDigits. The boxed value is concatenated, so an actual price of 250
			// gives that character followed by "250" before conversion.
			stringValueOfPackageInfoPriceActualDamTagLocalizeAndPriceStringValueOfPackageInfoDam1AndString0F3String = QuizUtils.toBanglaDigits("\u09F3" + packageInfoPriceActualDam);
			// Tag presence drives the visibility of both tvTag and viewTagGatis.
			if (packageInfoTag != null) {
				packageInfoHaveBooleanTrueBooleanFalse = true;
			}
			stringValueOfPackageInfoPriceDamTagLocalizeAndPriceStringValueOfPackageInfoDam2AndString0F3String = QuizUtils.toBanglaDigits("\u09F3" + packageInfoPriceDam);

			// Membership chooses the drawable: true selects DrawableIds.memberIcon, while false or
			// null selects nonMemberIcon. The drawable is loaded with the icon view's context.
			iconViewAndroidDrawableDrawableIconViewIconViewAndroidDrawableDrawableIconView = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), packageInfoPriceMembershipValue ? DrawableIds.memberIcon : DrawableIds.nonMemberIcon);
			// Only an auto-renew value of exactly 1 passes true for durationText; 0, 2 or null
			// pass false.
			packageInfoOutdatedReturnBooleanTrueBooleanFalse = packageInfoAutoRenewValue == 1;
			// featuresText, which receives the getDam price, is passed true only when that price
			// exceeds the actual price: 500 against 300 gives true, and 300 against 300 gives
			// false.
			packageInfoPriceDamGreaterThanDoublePackageInfoPriceActualDam = packageInfoPriceDamValue > packageInfoPriceActualDamValue;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// All model-driven views are written together whenever bit 0x1 or 0x2 is set, so a new
			// package replaces every value, including nulls for missing fields.
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableDrawableIconViewIconViewAndroidDrawableDrawableIconView);
			ViewBindingUtils.setVisible(this.durationText, packageInfoOutdatedReturnBooleanTrueBooleanFalse);
			TextViewBindingAdapter.setText(this.validityText, stringValueOfPackageInfoPriceActualDamTagLocalizeAndPriceStringValueOfPackageInfoDam1AndString0F3String);
			TextViewBindingAdapter.setText(this.featuresText, stringValueOfPackageInfoPriceDamTagLocalizeAndPriceStringValueOfPackageInfoDam2AndString0F3String);
			ViewBindingUtils.setVisible(this.featuresText, packageInfoPriceDamGreaterThanDoublePackageInfoPriceActualDam);
			TextViewBindingAdapter.setText(this.descriptionText, packageInfoDescription);
			ViewBindingUtils.setVisible(this.tvTag, packageInfoHaveBooleanTrueBooleanFalse);
			TextViewBindingAdapter.setText(this.tvTag, packageInfoTag);
			TextViewBindingAdapter.setText(this.nameText, packageInfoName);
			ViewBindingUtils.setVisible(this.viewTagGatis, packageInfoHaveBooleanTrueBooleanFalse);
		}
		// The fixed duration text depends on no model value, so it is written only on a full
		// rebind (bit 0x2), such as the one the constructor requests, and not on each
		// setPackageInfo.
		if ((dirtyFlags & 0x2L) != 0) {
			TextViewBindingAdapter.setText(this.durationText, "*\u0985\u099f\u09cb \u09b0\u09bf\u09a8\u09bf\u0989");
		}
	}

	public void setPackageInfo(@Nullable PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
		synchronized(this) {
			// ORed so that a pending full rebind is kept; property listeners then hear id 13, and
			// a binding pass is scheduled.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
}
