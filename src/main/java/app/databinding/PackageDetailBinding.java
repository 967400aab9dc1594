/*
 * Binds a PackageViewModel to a package-detail layout. Price, promo result, channel list,
 * auto-renew and loading state are pushed into views, while clicks and check box toggles are sent
 * back to the view model. A change in any of seven observed view-model values sets one bit in
 * mDirtyFlags through onFieldChange, and setViewModel and invalidateAll set higher bits.
 * executeBindings takes and clears those bits under the lock, recomputes only the values whose
 * bits are set, re-registers the observed objects and writes only the affected views. Clicks
 * arrive through four ViewClickListener instances that call onClick with ids 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import edittext.EditTextBindingAdapters;
import app.nav.ColorIds;
import app.nav.ResourceIds;
import app.subscription.PackageViewModel;
import callback.ViewClickListener;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.model.packages.Channel;
import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.melnovia.tanim.melnovia.model.packages.PromResponse;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

/**
 * Dirty bit layout: local observable slots 0 to 6 own bits 1, 2, 4, 8, 16, 32 and 64, bit 128
 * marks a new view model and bit 256 a full rebind; larger bits are only added to the local copy
 * inside executeBindings to record derived outcomes.
 */
public class PackageDetailBinding extends EditFormBinding2 implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 19 to 25 of the array built by
     * mapBindings; the private constructor casts those slots to the icon button, header,
     * description, info, loading bar, action button and progress bar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.iconButton, 19);
        sViewsWithIds.put(ResourceIds.headerText, 20);
        sViewsWithIds.put(ResourceIds.descriptionText, 21);
        sViewsWithIds.put(ResourceIds.infoText, 22);
        sViewsWithIds.put(ResourceIds.loadingProgressBar, 23);
        sViewsWithIds.put(ResourceIds.actionButton, 24);
        sViewsWithIds.put(ResourceIds.progressBar, 25);
    }

    /**
     * Inverse listener for the check box, attached on a full rebind, so user toggles are written
     * back into the view model's purchased flag.
     */
    @NonNull
    private final InverseBindingListener checkedListener;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    // Bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    /**
     * Container shown only while the loading flag is true.
     */
    @NonNull
    private final ConstraintLayout mboundView15;

    public PackageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the number of view slots, indices 0 to 25, that mapBindings fills from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private PackageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] art) {
        // 7 tells the base class how many local observable slots (ids 0 to 6) this binding tracks;
        // each array slot is cast to the view type the superclass field expects, so slot indices
        // must match the layout.
        super(bindingComponent, root, 7, (MaterialButton) art[24], (AppCompatImageButton) art[19], (MaterialButton) art[18], (MaterialCheckBox) art[6], (AppCompatEditText) art[16], (AppCompatImageView) art[17], (ProgressBar) art[25], (ProgressBar) art[23], (RadioGroup) art[5], (TextView) art[7], (MaterialTextView) art[4], (MaterialTextView) art[20], (MaterialTextView) art[9], (MaterialTextView) art[12], (MaterialTextView) art[11], (MaterialTextView) art[22], (MaterialTextView) art[1], (MaterialTextView) art[10], (MaterialTextView) art[13], (MaterialTextView) art[3], (AppCompatImageView) art[14], (ReadMoreTextView) art[21], (MaterialTextView) art[2], (ConstraintLayout) art[8]);
        // Writes the check box state back into the view model
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The view is read first, then the view model and its observable are checked for
                // null, so a toggle made before a view model is bound is dropped.
                boolean checked = checkBox.isChecked();
                PackageViewModel currentViewModel = viewModel;
                if (currentViewModel != null) {
                    ObservableBoolean purchased = currentViewModel.getPurchased();
                    if (purchased != null) {
                        purchased.set(checked);
                    }
                }
            }
        };

        // The tags on bound views served only to locate them in mapBindings; they are cleared now
        // that the views are held in fields.
        this.cancelButton.setTag(null);
        this.checkBox.setTag(null);
        this.inputText.setTag(null);
        this.imageView.setTag(null);

        this.mboundView0 = (ConstraintLayout) art[0];
        this.mboundView0.setTag(null);

        this.mboundView15 = (ConstraintLayout) art[15];
        this.mboundView15.setTag(null);

        this.optionGroup.setTag(null);
        this.titleText.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.tenthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        this.ninthLabel.setTag(null);
        this.icon.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onClick switches on: 1 for the third label, 2 for the
        // icon, 3 for the image view and 4 for the cancel button, as wired in executeBindings.
        this.mCallback4 = new ViewClickListener(this, 4);
        this.mCallback2 = new ViewClickListener(this, 2);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback3 = new ViewClickListener(this, 3);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first
        // executeBindings pass populates every view.
        invalidateAll();
    }

    /**
     * Handles slot 5, the selected index observable; only fieldId 0 counts as a change. Bit 32 is
     * part of masks 432 and 504, so the final price text and discount visibility are recomputed.
     */
    private boolean onChangeVmSelectedState(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Handles slot 3, the loading observable. Bit 8 is part of masks 392, 408, 472 and 504, so
     * every loading-dependent visibility is refreshed.
     */
    private boolean onChangeVmEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles slot 1, the status text observable; bit 2 is in mask 386, which rewrites the input
     * text.
     */
    private boolean onChangeVmName(ObservableField observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 2, the purchased observable; bit 4 is in mask 388, which updates the cancel
     * button and the check box.
     */
    private boolean onChangeVmChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 6, the package info observable; bit 64 is in masks 448, 472 and 504, which
     * cover every package-derived view.
     */
    private boolean onChangeVmPrice(ObservableField observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Handles slot 0, the promo code observable; bit 1 is in mask 385, which rewrites the promo
     * code label.
     */
    private boolean onChangeVmTitle(ObservableField observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 4, the promo result LiveData; bit 16 is in masks 400, 408, 432, 472 and 504,
     * covering colour, promo visibility and final price.
     */
    private boolean onChangeVmResource(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites rather than ORs, because bit 256 is inside every mask tested in executeBindings
     * and alone forces all values, listeners and fixed text to be rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 promo code, 1
     * status text, 2 purchased, 3 loading, 4 promo result, 5 selected index, 6 package info. A
     * true result tells the base class the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeVmName((ObservableField) object, fieldId);
            case 2:
                return onChangeVmChecked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVmResource((LiveData) object, fieldId);
            case 5:
                return onChangeVmSelectedState((ObservableInt) object, fieldId);

            case 6:
                return onChangeVmPrice((ObservableField) object, fieldId);

            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PackageViewModel viewModel;

        // Cases 2 and 3 break out of the switch to the shared reset call at the end; every other
        // case returns inside its own branch.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Third label click (id 1) only switches the loading flag on.
                    viewModel.setLoading(true);
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                } else {
                    return;
                }
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                } else {
                    return;
                }
            case 4:
                // Cancel button click (id 4) subscribes with the current package's id; a missing
                // view model, observable or package ends the click without action.
                viewModel = this.viewModel;
                if ((viewModel == null ? false : true)) {

                    ObservableField observableValue = viewModel.getPackageInfo();
                    if ((observableValue == null ? false : true)) {
                        PackageInfo packageInfo = (PackageInfo) observableValue.get();
                        if ((packageInfo == null ? false : true)) {
                            viewModel.subscribeChannel(packageInfo.getId());
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:

                return;
        }
        // Reached only from ids 2 and 3 (icon and image view) with a non-null view model.
        viewModel.reset();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was not set.
        if (23 == variableId) {
            setViewModel((PackageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes arriving while views are being
        // written set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so that the whole pass works against one view model.
        PackageViewModel viewModel = this.viewModel;
        boolean showPromoValue;
        String tag;
        String statusText;
        boolean promoSuccess;
        boolean hasChannels;
        Boolean showPromo;
        PackageInfo packageInfo;
        boolean promoFailed;
        boolean discounted;
        String finalPriceText;
        String promoCode;
        List<Channel> channels;
        int promoTextColor;
        boolean showNitimalaValue;
        String name;
        boolean purchased;
        String priceText;
        boolean autoRenewOn;
        boolean hasTag;
        ObservableBoolean loadingObservable;
        boolean notLoading;
        boolean loading;
        // 511 covers bits 1 to 256, meaning any tracked change, a new view model or a full rebind;
        // with none of these set, the else branch gives every value its default.
        if ((dirtyFlags & 511) != 0) {
            // 385 is 256 + 128 + 1: a full rebind, a new view model, or a promo code change.
            if ((dirtyFlags & 385) != 0) {
                ObservableField promoCodeObservable;
                if (viewModel != null) {
                    promoCodeObservable = viewModel.getPromoCode();
                } else {
                    promoCodeObservable = null;
                }
                // Moves the slot 0 listener onto this observable, or drops it when null, so later
                // changes reach onFieldChange case 0.
                updateRegistration(0, promoCodeObservable);
                if (promoCodeObservable != null) {
                    promoCode = (String) promoCodeObservable.get();
                } else {
                    promoCode = null;
                }
            } else {
                promoCode = null;
            }
            // 386 is 256 + 128 + 2: a full rebind, a new view model, or a status text change.
            if ((dirtyFlags & 386) != 0) {
                ObservableField statusTextObservable;
                if (viewModel != null) {
                    statusTextObservable = viewModel.getStatusText();
                } else {
                    statusTextObservable = null;
                }
                updateRegistration(1, statusTextObservable);
                if (statusTextObservable != null) {
                    statusText = (String) statusTextObservable.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            // 388 is 256 + 128 + 4; a missing view model or observable leaves purchased false.
            if ((dirtyFlags & 388) != 0) {
                ObservableBoolean purchasedObservable;
                if (viewModel != null) {
                    purchasedObservable = viewModel.getPurchased();
                } else {
                    purchasedObservable = null;
                }
                updateRegistration(2, purchasedObservable);
                if (purchasedObservable != null) {
                    purchased = purchasedObservable.get();
                } else {
                    purchased = false;
                }
            } else {
                purchased = false;
            }
            // 392 is 256 + 128 + 8; notLoading is derived here so the visibility toggles below can
            // use it directly.
            if ((dirtyFlags & 392) != 0) {
                if (viewModel != null) {
                    loadingObservable = viewModel.getLoading();
                } else {
                    loadingObservable = null;
                }
                updateRegistration(3, loadingObservable);
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                } else {
                    loading = false;
                }
                notLoading = !loading;
            } else {
                loadingObservable = null;
                loading = false;
                notLoading = false;
            }
            // 504 is 256 + 128 + 64 + 32 + 16 + 8: any of package info, selected index, promo
            // result or loading changed, or the view model was replaced or fully rebound.
            if ((dirtyFlags & 504) != 0) {
                LiveData promoResultLiveData;
                ObservableInt selectedIndexObservable;
                ObservableField packageInfoObservable;
                if (viewModel != null) {
                    promoResultLiveData = viewModel.getPromoResult();
                    selectedIndexObservable = viewModel.getSelectedIndex();
                    packageInfoObservable = viewModel.getPackageInfo();
                } else {
                    packageInfoObservable = null;
                    promoResultLiveData = null;
                    selectedIndexObservable = null;
                }
                // The promo result LiveData needs the LiveData registration variant in slot 4,
                // while the two plain observables take slots 5 and 6.
                updateLiveDataRegistration(4, promoResultLiveData);
                updateRegistration(5, selectedIndexObservable);
                updateRegistration(6, packageInfoObservable);
                Resource resource;
                if (promoResultLiveData != null) {
                    resource = (Resource) promoResultLiveData.getValue();
                } else {
                    resource = null;
                }
                // A missing selected index observable counts as 0.
                int selectedIndex = selectedIndexObservable != null ? selectedIndexObservable.get() : 0;
                if (packageInfoObservable != null) {
                    packageInfo = (PackageInfo) packageInfoObservable.get();
                } else {
                    packageInfo = null;
                }
                PromResponse promoResponse;
                if (resource != null) {
                    promoResponse = (PromResponse) resource.getData();
                } else {
                    promoResponse = null;
                }
                Integer dam;
                if (packageInfo != null) {
                    dam = packageInfo.getDam();
                } else {
                    dam = null;
                }
                Integer discount = promoResponse != null ? promoResponse.getDiscount() : null;
                // safeUnbox turns a null Integer into 0, so a missing discount leaves the final
                // price equal to the selected index; for example, a selected index of 150 and a
                // discount of 30 give 120.
                int damValue = ViewDataBinding.safeUnbox(dam);
                int finalPrice = selectedIndex - ViewDataBinding.safeUnbox(discount);
                // 432 is 256 + 128 + 32 + 16, so the text is rebuilt only when the selected index
                // or the promo result can have moved; for example, 120 becomes the fixed prefix
                // character followed by toBanglaDigits of "120".
                if ((dirtyFlags & 432) != 0) {
                    finalPriceText = "\u09f3" + QuizUtils.toBanglaDigits("" + finalPrice);
                } else {
                    finalPriceText = null;
                }
                // For example, a dam of 150 against a final price of 120 gives true; with no
                // discount and a dam equal to the selected index it is false.
                discounted = damValue > finalPrice;
                if ((dirtyFlags & 504) != 0) {
                    if (discounted) {
                        // Bit 16384 is added to the local copy only; it later forces a fresh
                        // loading read for the discount visibility.
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // 472 is 256 + 128 + 64 + 16 + 8, covering the inputs of both the promo success
                // views and the promo entry.
                if ((dirtyFlags & 472) != 0) {
                    boolean success;
                    if (promoResponse != null) {
                        success = promoResponse.getSuccess();
                    } else {
                        success = false;
                    }
                    // 408 is 256 + 128 + 16 + 8; with no promo response yet, success stays false.
                    if ((dirtyFlags & 408) != 0) {
                        promoSuccess = success;
                        if ((dirtyFlags & 408) != 0) {
                            if (promoSuccess) {
                                // Bit 4096 marks a successful promo, so the loading flag is
                                // re-read below before the promo views are shown.
                                dirtyFlags |= 4096;
                            } else {
                                dirtyFlags |= 2048;
                            }
                        }
                        if ((dirtyFlags & 400) != 0) {
                            if (promoSuccess) {
                                dirtyFlags |= 65536;
                            } else {
                                dirtyFlags |= 32768;
                            }
                        }
                        if ((dirtyFlags & 400) != 0) {
                            // 400 is 256 + 128 + 16; the colour resource is chosen by promo
                            // outcome and resolved against the eighth label's context.
                            promoTextColor = ViewDataBinding.getColorFromResource(this.eighthLabel, promoSuccess ? ColorIds.colorSuccess : ColorIds.colorFailure);
                        } else {
                            promoTextColor = 0;
                        }
                    } else {
                        promoSuccess = false;
                        promoTextColor = 0;
                    }
                    // True both when the promo failed and when no response has arrived yet, since
                    // success defaults to false.
                    promoFailed = !success;
                    if ((dirtyFlags & 472) != 0) {
                        if (promoFailed) {
                            // Bit 262144 makes showPromoVisible re-read showPromo directly from
                            // the package below.
                            dirtyFlags |= 262144;
                        } else {
                            dirtyFlags |= 131072;
                        }
                    }
                } else {
                    promoFailed = false;
                    promoSuccess = false;
                    promoTextColor = 0;
                }
                if ((dirtyFlags & 448) != 0) {
                    // 448 is 256 + 128 + 64, meaning package info changed; a null dam passes null
                    // to toBanglaDigits.
                    priceText = "\u09f3" + QuizUtils.toBanglaDigits(dam != null ? dam.toString() : null);
                } else {
                    priceText = null;
                }
                if ((dirtyFlags & 448) != 0) {
                    Boolean showNitimala;
                    Integer autoRenew;
                    if (packageInfo != null) {
                        channels = packageInfo.getChannels();
                        name = packageInfo.getName();
                        showPromo = packageInfo.getShowPromo();
                        showNitimala = packageInfo.getShowNitimala();
                        autoRenew = packageInfo.getAutoRenew();
                        tag = packageInfo.getTag();
                    } else {
                        channels = null;
                        name = null;
                        showPromo = null;
                        showNitimala = null;
                        autoRenew = null;
                        tag = null;
                    }
                    // A null channel list counts as zero channels, which hides the first label.
                    int channelCount = channels != null ? channels.size() : 0;
                    showPromoValue = ViewDataBinding.safeUnbox(showPromo);
                    showNitimalaValue = ViewDataBinding.safeUnbox(showNitimala);
                    int autoRenewValue = ViewDataBinding.safeUnbox(autoRenew);
                    hasTag = tag != null;
                    hasChannels = channelCount > 0;
                    // Auto-renew counts as on only for exactly 1; a null value unboxes to 0 and
                    // counts as off.
                    autoRenewOn = autoRenewValue == 1;
                } else {
                    hasTag = false;
                    name = null;
                    showPromo = null;
                    showPromoValue = false;
                    tag = null;
                    channels = null;
                    autoRenewOn = false;
                    hasChannels = false;
                    showNitimalaValue = false;
                }
            } else {
                priceText = null;
                channels = null;
                autoRenewOn = false;
                discounted = false;
                hasChannels = false;
                showNitimalaValue = false;
                promoFailed = false;
                promoSuccess = false;
                packageInfo = null;
                hasTag = false;
                name = null;
                showPromo = null;
                promoTextColor = 0;
                finalPriceText = null;
                showPromoValue = false;
                tag = null;
            }
        } else {
            priceText = null;
            channels = null;
            autoRenewOn = false;
            discounted = false;
            hasChannels = false;
            showNitimalaValue = false;
            promoFailed = false;
            promoSuccess = false;
            purchased = false;
            packageInfo = null;
            hasTag = false;
            name = null;
            showPromo = null;
            promoTextColor = 0;
            loadingObservable = null;
            loading = false;
            notLoading = false;
            promoCode = null;
            finalPriceText = null;
            statusText = null;
            showPromoValue = false;
            tag = null;
        }
        // 20480 is 16384 + 4096, set above when the package is discounted or the promo succeeded.
        // The loading observable is fetched and re-registered here even if the 392 block skipped
        // it, so those visibilities use a current notLoading.
        if ((dirtyFlags & 20480) != 0) {
            if (viewModel != null) {
                loadingObservable = viewModel.getLoading();
            }
            updateRegistration(3, loadingObservable);
            if (loadingObservable != null) {
                loading = loadingObservable.get();
            }
            notLoading = !loading;
        }
        // After a failed or absent promo (bit 262144), showPromo is read again from the package;
        // otherwise the value from the 448 block is used. Either way null unboxes to false.
        boolean showPromoVisible = (dirtyFlags & 262144) != 0 ? ViewDataBinding.safeUnbox(packageInfo != null ? packageInfo.getShowPromo() : showPromo) : showPromoValue;
        boolean promoViewsVisible;
        // Promo code, label and icon are shown only after a successful promo and while not
        // loading.
        if ((dirtyFlags & 408) != 0 && promoSuccess) {
            promoViewsVisible = notLoading;
        } else {
            promoViewsVisible = false;
        }
        // The struck-through original price is shown only when the package is discounted and
        // nothing is loading.
        boolean discountVisible = (dirtyFlags & 504) != 0 && discounted ? notLoading : false;
        boolean showPromoEntry;
        // The promo entry is offered only when no successful promo exists and the package allows
        // promos; bit 1024 records that case for the loading read below.
        if ((dirtyFlags & 472) != 0) {
            if (promoFailed) {
                showPromoEntry = showPromoVisible;
            } else {
                showPromoEntry = false;
            }
            if ((dirtyFlags & 472) != 0) {
                if (showPromoEntry) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        } else {
            showPromoEntry = false;
        }
        boolean promoEntryVisible;
        if ((dirtyFlags & 1024) != 0) {
            // Re-reads loading from the view model when present, otherwise reuses the observable
            // fetched earlier, so the entry stays hidden while loading.
            ObservableBoolean latestLoadingObservable = viewModel != null ? viewModel.getLoading() : loadingObservable;
            updateRegistration(3, latestLoadingObservable);
            if (latestLoadingObservable != null) {
                loading = latestLoadingObservable.get();
            }
            promoEntryVisible = !loading;
        } else {
            promoEntryVisible = false;
        }
        // Kept so that the third label's visibility is written only when its inputs can have
        // changed.
        long promoEntryFlags = dirtyFlags & 472;
        if (promoEntryFlags == 0 || !showPromoEntry) {
            promoEntryVisible = false;
        }
        // One flag both enables the cancel button and checks the check box.
        if ((dirtyFlags & 388) != 0) {
            this.cancelButton.setEnabled(purchased);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, purchased);
        }
        // Loading swaps the loading container in for the cancel button and final price, and sets
        // the seventh label's strike-through from notLoading.
        if ((dirtyFlags & 392) != 0) {
            ViewBindingUtils.setVisible(this.cancelButton, notLoading);
            ViewBindingUtils.setVisible(this.mboundView15, loading);
            ViewBindingUtils.setVisible(this.fifthLabel, notLoading);
            ViewBindingUtils.setStrikeThrough(this.seventhLabel, notLoading);
        }
        // Click listeners, the inverse check box listener and the fixed promo label text do not
        // depend on view-model values, so they are set only on a full rebind.
        if ((dirtyFlags & 256) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
            this.imageView.setOnClickListener(this.mCallback3);
            this.thirdLabel.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setText(this.fourthLabel, "প্রোমো:");
            this.icon.setOnClickListener(this.mCallback2);
        }
        // Every view derived from package info is written together, including the channel options
        // added to the radio group.
        if ((dirtyFlags & 448) != 0) {
            ViewBindingUtils.setVisible(this.checkBox, showNitimalaValue);
            ViewBindingUtils.setChannels(this.optionGroup, channels);
            ViewBindingUtils.setVisible(this.titleText, showNitimalaValue);
            ViewBindingUtils.setVisible(this.firstLabel, hasChannels);
            TextViewBindingAdapter.setText(this.tenthLabel, name);
            TextViewBindingAdapter.setText(this.seventhLabel, priceText);
            ViewBindingUtils.setVisible(this.ninthLabel, autoRenewOn);
            ViewBindingUtils.setVisible(this.footerText, hasTag);
            TextViewBindingAdapter.setText(this.footerText, tag);
            ViewBindingUtils.setVisible(this.contentLayout, showPromoVisible);
        }
        if ((dirtyFlags & 386) != 0) {
            EditTextBindingAdapters.setText(this.inputText, statusText);
        }
        if (promoEntryFlags != 0) {
            ViewBindingUtils.setVisible(this.thirdLabel, promoEntryVisible);
        }
        if ((dirtyFlags & 408) != 0) {
            ViewBindingUtils.setVisible(this.fourthLabel, promoViewsVisible);
            ViewBindingUtils.setVisible(this.eighthLabel, promoViewsVisible);
            ViewBindingUtils.setVisible(this.icon, promoViewsVisible);
        }
        if ((dirtyFlags & 432) != 0) {
            TextViewBindingAdapter.setText(this.fifthLabel, finalPriceText);
        }
        // The seventh label also gets its text from the 448 block and its strike-through from the
        // 392 block; only its visibility depends on the discount.
        if ((dirtyFlags & 504) != 0) {
            ViewBindingUtils.setVisible(this.seventhLabel, discountVisible);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.eighthLabel, promoCode);
        }
        if ((dirtyFlags & 400) != 0) {
            // The colour was resolved in the 400 block, which is why the same mask guards it here.
            this.eighthLabel.setTextColor(promoTextColor);
        }
    }

    /**
     * Bit 128 is in every value mask, so the next pass reads every value from the new model and
     * moves all observable registrations onto it; property 23 is then announced and a rebind
     * scheduled.
     */
    public void setViewModel(@Nullable PackageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}
