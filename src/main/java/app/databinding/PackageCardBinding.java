/*
 * Binds a PackageInfo to a card that holds a name text and a purchase button. setPackageInfo
 * stores the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the lock, and if either bit was set it reads the
 * name, the membership flag and the auto-renew value. It enables the purchase button only for a
 * membership whose auto-renew equals 1, passes the auto-renew flag to a helper for the same
 * button, and writes the name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import adapters.BindingAdapters2;

public class PackageCardBinding extends PackageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id, so all three slots of the bindings array are filled from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;
    @NonNull
    private final MaterialCardView cardView;

    public PackageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PackageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the purchase button and slot 1 the name text; slot 0, the card root, is kept
        // in a private field.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // Binding tags are cleared on all three mapped views once mapping is done.
        this.purchaseButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one accepted, and its value must be a PackageInfo; any other
        // id returns false.
        if (13 == variableId) {
            setPackageInfo((PackageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packageInfoName = null;
        boolean packageInfoMembershipBoolean = false;
        java.lang.Boolean packageInfoMembership = null;
        java.lang.Integer packageInfoAutoRenewInt = null;
        boolean packageInfoAutoRenewBoolean = false;
        boolean purchaseEnabled = false;
        PackageInfo packageInfo = this.packageInfo;

        // Example: membership true with auto-renew 1 enables purchasing. Membership true with
        // auto-renew 0 or 2, or membership false or null, disables it, because safeUnbox turns a
        // null Boolean into false and a null Integer into 0.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null package all three reads stay null, and the unboxing below turns them
                // into false, so the button is disabled and null is passed as the name.
                if (packageInfo != null) {
                    // read  packageInfo.name
                    packageInfoName = packageInfo.getName();

                    // read packageInfo.getMembership()
                    packageInfoMembership = packageInfo.getMembership();
                    // read packageInfo.getAutoRenew()
                    packageInfoAutoRenewInt = packageInfo.getAutoRenew();
                }


                // read safeUnbox(packageInfo.getMembership())
                packageInfoMembershipBoolean = ViewDataBinding.safeUnbox(packageInfoMembership);
                // read safeUnbox(packageInfo.getAutoRenew())
                packageInfoAutoRenewBoolean = (ViewDataBinding.safeUnbox(packageInfoAutoRenewInt) == 1);
            if((dirtyFlags & 0x3L) != 0) {
                if(packageInfoMembershipBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // purchasing is enabled only for members with auto renew
                purchaseEnabled = (packageInfoMembershipBoolean) ? (packageInfoAutoRenewBoolean) : (false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setEnabled and the auto-renew helper both act on the purchase button; the helper
            // receives the auto-renew flag even when membership is false.
            this.purchaseButton.setEnabled(purchaseEnabled);
            ViewBindingUtils.bindAutoRenew(this.purchaseButton, packageInfoAutoRenewBoolean);
            BindingAdapters2.setText(this.nameView, packageInfoName);
        }
    }
    
    public void setPackageInfo(@Nullable PackageInfo PackageInfo) {
        // The order is field, then dirty bit, then notification with id 13, then the rebind
        // request, so the scheduled pass sees the new object.
        this.packageInfo = PackageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    
}
