/*
 * Binds a scrolling layout to a MorePresenter and updates two things from it: the avatar drawable
 * and the visibility of two rows. Three values are observed: the data manager's state
 * ObservableField, its app-info ObservableField and the User held by the state field. Setting the
 * view model, or a whole-value change in an observed field, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of those bits, clears them and
 * recomputes only the outputs whose input bits are set. Every read or write of the flags happens
 * inside synchronized(this).
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapters.ImageBindingAdapter;
import more.MorePresenter;
import app.nav.DrawableIds;
import app.nav.ResourceIds;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.packages.MembershipStatus;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;

public class AccountBinding extends MenuLayoutBinding {
        /**
         * There are no included layouts, so mapBindings gets null here and resolves only views in
         * this layout.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds;

        static {
            // Maps each view resource id to its slot in the bindings array. Slots 0 to 3 have no
            // entry, so mapBindings places those views without an id lookup.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResourceIds.proExamSection, 4);
            sViewsWithIds.put(ResourceIds.socialSection, 5);
            sViewsWithIds.put(ResourceIds.priceSection, 6);
            sViewsWithIds.put(ResourceIds.searchContainer, 7);
            sViewsWithIds.put(ResourceIds.rank_section, 8);
            sViewsWithIds.put(ResourceIds.shareKeyText, 9);
            sViewsWithIds.put(ResourceIds.appSection, 10);
            sViewsWithIds.put(ResourceIds.aboutSection, 11);
            sViewsWithIds.put(ResourceIds.rateSection, 12);
            sViewsWithIds.put(ResourceIds.shareSection, 13);
            sViewsWithIds.put(ResourceIds.socialSharing, 14);
            sViewsWithIds.put(ResourceIds.accountSection, 15);
            sViewsWithIds.put(ResourceIds.accountContainer, 16);
            sViewsWithIds.put(ResourceIds.privacySection, 17);
            sViewsWithIds.put(ResourceIds.shareKey, 18);
            sViewsWithIds.put(ResourceIds.logoutSection, 19);
            sViewsWithIds.put(ResourceIds.user_name, 20);
            sViewsWithIds.put(ResourceIds.profile_name, 21);
        }

        // views
        @NonNull
        private final ScrollView scrollRoot;

        public AccountBinding(@Nullable DataBindingComponent bindingComponent,
                @NonNull View root) {
            // 22 is the bindings array length, covering slots 0 through 21; 21 is the highest slot
            // used above.
            this(bindingComponent, root, mapBindings(bindingComponent,
                 root, 22, sIncludes, sViewsWithIds));
        }

        private AccountBinding(DataBindingComponent bindingComponent, View view,
                Object[] bindings) {
            // 3 is the number of observed local fields, matching registration ids 0, 1 and 2 in
            // executeBindings and onFieldChange. Each cast must match the view's real type in the
            // layout, or construction throws ClassCastException.
            super(bindingComponent, view, 3
                    // views
                    , (LinearLayout) bindings[16] // accountContainer
                    , (LinearLayout) bindings[11] // aboutSection
                    , (LinearLayout) bindings[15] // accountSection
                    , (LinearLayout) bindings[10] // appSection
                    , (LinearLayout) bindings[19] // logoutSection
                    , (LinearLayout) bindings[6] // priceSection
                    , (LinearLayout) bindings[4] // proExamSection
                    , (LinearLayout) bindings[1]
                    , (LinearLayout) bindings[17] // privacySection
                    , (LinearLayout) bindings[3]
                    , (LinearLayout) bindings[12] // rateSection
                    , (LinearLayout) bindings[8] // rank_section
                    , (LinearLayout) bindings[7] // searchContainer
                    , (LinearLayout) bindings[13] // shareSection
                    , (LinearLayout) bindings[18] // shareKey
                    , (LinearLayout) bindings[9] // shareKeyText
                    , (LinearLayout) bindings[5] // socialSection
                    , (LinearLayout) bindings[14] // socialSharing
                    , (AppCompatImageView) bindings[2] // avatarImage
                    , (TextView) bindings[21] // profile_name
                    , (AppCompatTextView) bindings[20]); // user_name
            // Clears the tags of the views that had no id entry once they have been mapped.
            this.rowFeedback.setTag(null);
            this.rowTerms.setTag(null);
            this.avatarImage.setTag(null);
            this.scrollRoot = (ScrollView) bindings[0];
            this.scrollRoot.setTag(null);

            // setRootTag links the root view to this binding. invalidateAll then replaces the
            // all-ones initial flags with 0x10, so the first executeBindings computes every
            // output.
            setRootTag(view);
            invalidateAll();
        }
        @Override
        public boolean hasPendingBindings() {
            // Returns true while any bit is set. This includes the 0x10 left by the constructor,
            // which stays until the first executeBindings.
            synchronized(this) {
                    return mDirtyFlags != 0;
            }
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs. 0x10 alone matches every mask in executeBindings
                    // (0x1f, 0x1d and 0x1a), so any earlier bits add nothing.
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Any id other than 23 returns false and leaves the state unchanged.
            boolean variableSet = true;
                // 23 is the id of the viewModel variable
                if (23 == variableId) {
                    setViewModel((MorePresenter) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }

        public void setViewModel(@Nullable MorePresenter ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // 0x8 is in both 0x1d and 0x1a, so a new view model recomputes the avatar and both
                // rows, and the data manager is read again from the new model.
                mDirtyFlags |= 0x8L;
            }
            // Notifies listeners of this binding under variable id 23 before the rebind is
            // scheduled.
            notifyPropertyChanged(23);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot given to updateRegistration: 0 for the state
            // ObservableField, 1 for the app-info ObservableField, 2 for the User. Any other slot
            // returns false, so no rebind is triggered.
            switch (localFieldId) {
                case 0 :
                    return onChangeDataFlag((ObservableField) object, fieldId);
                case 1 :
                    return onChangeAppInfoFlag((ObservableField) object, fieldId);
                case 2 :
                    return onChangeUserFlag((User) object, fieldId);
            }
            return false;
        }
        // field id 0 stands for a change of the whole object
        private boolean onChangeDataFlag(ObservableField DataFlag, int fieldId) {
            // Only fieldId 0, a whole-value change, counts; other ids return false and leave the
            // flags alone. For example, putting a new User into the state field sets 0x1, which
            // appears only in the 0x1f and 0x1d masks, so only the avatar is recomputed.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeAppInfoFlag(ObservableField AppInfoFlag, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // 0x2 appears only in the 0x1f and 0x1a masks, so an app-info change refreshes
                    // the two rows but skips the avatar.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeUserFlag(User UserFlag, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // 0x4 appears only in the 0x1f and 0x1d masks, so a change on the User itself
                    // reruns the membership and avatar steps.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // The snapshot and clear happen under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // A null view model leaves dataManager null. That null flows through as null
            // observables, a non-ACTIVE membership and version 0.
            BaseViewModel dataViewModel = viewModel;
            Drawable userMembershipDrawable;
            boolean AppInfoCurrentVersion85;
            AppInfo appInfo;

                // 0x1f is the union of all stored input bits. When none are set, the outer else
                // nulls every output and no view is written.
                if (
                    (dirtyFlags & 0x1fL) != 0) {

                        DataManager dataManager = null;
                        if (dataViewModel != null) {
                            // read dataViewModel.getDataManager()
                            dataManager = dataViewModel.getDataManager();
                        }


                        // 0x1d covers the state field, the user, the view model and
                        // invalidate-all, which are the inputs the avatar depends on.
                        if ((dirtyFlags & 0x1dL) != 0) {

                                ObservableField dataLiveDataValue = null;
                                if (dataManager != null) {
                                    // read dataViewModel.getDataManager().getUserObservable()
                                    dataLiveDataValue = dataManager.getStateObservable();
                                }
                            // Registering slot 0 on each pass moves the listener to the current
                            // state field, so later changes reach onChangeDataFlag.
                            updateRegistration(0, dataLiveDataValue);

                                User userLiveDataValue = null;
                                if (dataLiveDataValue != null) {
                                    // read dataViewModel.getDataManager().getUserObservable().get()
                                    userLiveDataValue = (User) dataLiveDataValue.get();
                                }
                            // The User is observed in slot 2 and registered again on each pass,
                            // because the field may now hold a different User.
                            updateRegistration(2, userLiveDataValue);

                                MembershipStatus userMembership = null;
                                if (userLiveDataValue != null) {
                                    // read dataViewModel.getDataManager().getUserObservable().get().getMembership()
                                    userMembership = userLiveDataValue.getMembership();
                                }
                            // A null user or a null membership compares unequal to ACTIVE, so
                            // either counts as not active.
                            boolean userMembershipACTIVE = userMembership == MembershipStatus.ACTIVE;


                            // Records the branch taken, 0x40 for active and 0x20 for not active,
                            // in the local copy only; these bits are never written back to
                            // mDirtyFlags.
                            if((dirtyFlags & 0x1dL) != 0) {
                                if(userMembershipACTIVE) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }

                            Context context;
                            int drawableId;
                            // Active members get ic_verified_gold and everyone else gets
                            // ic_gallery_icon. Both are resolved through AppCompatResources with
                            // the avatar view's context.
                            if(userMembershipACTIVE) {
                                    context = this.avatarImage.getContext();
                                    drawableId = DrawableIds.ic_verified_gold;
                            } else {
                                    context = this.avatarImage.getContext();
                                    drawableId = DrawableIds.ic_gallery_icon;
                            }
                            userMembershipDrawable = AppCompatResources.getDrawable(context, drawableId);
                        } else {
                            userMembershipDrawable = null;
                        }

                            // 0x1a covers the app-info field, the view model and invalidate-all,
                            // which are the inputs the two row visibilities depend on.
                            if ((dirtyFlags & 0x1aL) != 0) {

                                    ObservableField appInfoLiveDataValue = null;
                                    if (dataManager != null) {
                                        // read dataViewModel.getDataManager().getAppInfoObservable()
                                        appInfoLiveDataValue = dataManager.getAppInfoObservable();
                                    }
                                // Slot 1 follows the current app-info field, so its changes reach
                                // onChangeAppInfoFlag.
                                updateRegistration(1, appInfoLiveDataValue);

                                    if (appInfoLiveDataValue != null) {
                                        // read dataViewModel.getDataManager().getAppInfoObservable().get()
                                        appInfo = (AppInfo) appInfoLiveDataValue.get();
                                    } else {
                                        appInfo = null;
                                    }

                                    // Missing app info counts as version 0. For example, version
                                    // 84 gives false and version 85 gives true.
                                    AppInfoCurrentVersion85 = (appInfo != null ? appInfo.getCurrentVersion() : 0) >= 85;

                                    // 0x100 marks version 85 or higher and 0x80 marks a lower
                                    // version; appInfoLenden below tests 0x100.
                                    if((dirtyFlags & 0x1aL) != 0) {
                                        if(AppInfoCurrentVersion85) {
                                                dirtyFlags |= 0x100L;
                                        }
                                        else {
                                                dirtyFlags |= 0x80L;
                                        }
                                    }
                            } else {
                                    AppInfoCurrentVersion85 = false;
                                    appInfo = null;
                            }
                    } else {
                        AppInfoCurrentVersion85 = false;
                        userMembershipDrawable = null;
                        appInfo = null;
                    }
            // the lenden flag is only read once the version check has passed
            boolean appInfoLenden = (dirtyFlags & 0x100L) != 0 && (appInfo != null && appInfo.getLenden());
            // Both conditions repeat the version gate, so getLenden only matters at version 85 or
            // higher. For example, version 90 with getLenden true makes lendenVisible true, while
            // version 80 makes both row flags false.
            boolean lendenVisible = (dirtyFlags & 0x1aL) != 0 && AppInfoCurrentVersion85 && appInfoLenden;
            // Row visibilities are written only when an app-info input changed, so a user-only
            // change leaves both rows as they were.
            if ((dirtyFlags & 0x1aL) != 0) {
                ViewBindingUtils.setGONEVisible(this.rowFeedback, lendenVisible);
                ViewBindingUtils.setGONEVisible(this.rowTerms, AppInfoCurrentVersion85);
            }
            // The avatar is rebound only when an avatar input changed; otherwise the null
            // userMembershipDrawable is never applied.
            if ((dirtyFlags & 0x1dL) != 0) {
                ImageBindingAdapter.bindDrawable(this.avatarImage, userMembershipDrawable);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): data manager's user field
            flag 1 (0x2L): data manager's app info field
            flag 2 (0x4L): user
            flag 3 (0x8L): viewModel
            flag 4 (0x10L): invalidate all
            flag 5 (0x20L): membership is not ACTIVE
            flag 6 (0x40L): membership is ACTIVE
            flag 7 (0x80L): current version below 85
            flag 8 (0x100L): current version 85 or higher
        flag mapping end*/
}
