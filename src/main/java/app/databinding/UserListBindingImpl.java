/*
 * Binds a UserListViewModel to the user list layout through observables reached from the view
 * model's DataManager. executeBindings registers four local fields: the DataManager user at field
 * 0, the state and app info ObservableFields at fields 1 and 2, and the User held in the state
 * field at field 3. A change in any of them reaches onFieldChange, sets a dirty bit and schedules
 * a rebind. Each view is then recomputed only when a bit it depends on is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import account.UserBindingAdapter;
import app.nav.ResourceIds;
import app.users.UserListViewModel;

import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserListBindingImpl extends UserListBinding {

    @NonNull
    private final ConstraintLayout rootLayout6;

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Fills slots 5 to 13 by view id. Slots 1 to 4 are absent here; they hold the data-bound views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.toolbar, 5);
        viewIdMap.put(ResourceIds.cardView, 6);
        viewIdMap.put(ResourceIds.rootLayout, 7);
        viewIdMap.put(ResourceIds.avatarImage, 8);
        viewIdMap.put(ResourceIds.nameText, 9);
        viewIdMap.put(ResourceIds.idText, 10);
        viewIdMap.put(ResourceIds.recyclerView, 11);
        viewIdMap.put(ResourceIds.noDataView, 12);
        viewIdMap.put(ResourceIds.progressBar, 13);
    }

    /**
     * Bit layout: 1 is the user at field 0, 2 the observable at field 1, 4 the observable at field
     * 2, 8 the User at field 3, 16 the view model, and 32 invalidate all.
     */
    private long dirtyFlags = -1L;

    public UserListBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, includes, viewIdMap));
    }

    /**
     * Handles local field 2, the app info field. Only field id 0 sets bit 4; any other id returns
     * false, so nothing is rebound.
     */
    private boolean onChangeUserLiveData(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppInfoLiveData(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentUser(User user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserName(User user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            // Bit 32 alone is enough, because every mask tested in executeBindings (63, 49, 62 and
            // 58) includes it, so the next pass recomputes all views.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id must match the slot used with updateRegistration in executeBindings;
        // any other id returns false.
        if (localFieldId == 0) {
            return onChangeUserName((User) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAppInfoLiveData((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeUserLiveData((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeCurrentUser((User) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (23 == variableId) {
            setViewModel((UserListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive mid-pass set new bits
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.viewModel;
        User user = null;
        Integer id = null;
        User currentUser;
        AppInfo appInfo;
        String idLine;
        String name;
        if ((63L & flags) != 0L) {
            DataManager dataManager;
            if (baseViewModel != null) {
                dataManager = baseViewModel.getDataManager();
            } else {
                dataManager = null;
            }
            // 49 = 32 | 16 | 1, so the icon's user is refetched only on invalidation, a new view
            // model, or a change to that user.
            if ((flags & 49L) != 0L) {
                if (dataManager != null) {
                    user = dataManager.getUser();
                }
                updateRegistration(0, user);
            }
            // 62 = 32 | 16 | 8 | 4 | 2, which is every bit except the one for the icon's user.
            if ((flags & 62L) != 0L) {
                ObservableField userObservable;
                ObservableField appInfoObservable;
                if (dataManager != null) {
                    userObservable = dataManager.getStateObservable();
                    appInfoObservable = dataManager.getAppInfoObservable();
                } else {
                    userObservable = null;
                    appInfoObservable = null;
                }
                updateRegistration(1, userObservable);
                updateRegistration(2, appInfoObservable);
                // The User inside the state field gets its own slot 3, so a change within that
                // object triggers a rebind, not only a new value in the field.
                currentUser = userObservable != null ? (User) userObservable.get() : null;
                updateRegistration(3, currentUser);
                if (appInfoObservable != null) {
                    appInfo = (AppInfo) appInfoObservable.get();
                } else {
                    appInfo = null;
                }
                // 58 leaves out bit 4, so an app info change on its own does not rebuild the title
                // and subtitle.
                if ((flags & 58L) != 0L) {
                    String userId;
                    if (currentUser != null) {
                        name = currentUser.getName();
                        id = currentUser.getId();
                        userId = currentUser.getUserId();
                    } else {
                        userId = null;
                        name = null;
                    }
                    // With id 42 and user id "u7" this yields "ID: 42 | u7". With no current user,
                    // both parts concatenate as null.
                    idLine = "ID: " + id + " | " + userId;
                } else {
                    idLine = null;
                    name = null;
                }
            } else {
                idLine = null;
                currentUser = null;
                appInfo = null;
                name = null;
            }
        } else {
            idLine = null;
            name = null;
            currentUser = null;
            appInfo = null;
        }
        // Each view is written only under the mask its values were computed under, so a null left
        // by a skipped branch is never applied.
        if ((flags & 49L) != 0L) {
            UserBindingAdapter.setUserImage(this.icon, user);
        }
        if ((flags & 58L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, idLine);
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
        if ((flags & 62L) != 0L) {
            UserBindingAdapter.setUserInfo(this.infoText, currentUser, appInfo);
        }
    }

    public void setViewModel(@Nullable UserListViewModel userListViewModel) {
        this.viewModel = userListViewModel;
        synchronized (this) {
            // Bit 16 lies in every mask, so a new view model refreshes all views on the next pass.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private UserListBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // localFieldCount 4 reserves observable slots 0 to 3. Note that bindings[3] goes to
        // titleText and bindings[2] goes to subtitleText.
        super(dataBindingComponent, view, 4, (AppCompatImageView) bindings[1], (ProgressBar) bindings[13], (RecyclerView) bindings[11], (Toolbar) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (MaterialTextView) bindings[9], (MaterialTextView) bindings[10], (MaterialTextView) bindings[4], (AppCompatImageView) bindings[8], (ViewNoData) bindings[12], (ConstraintLayout) bindings[7], (CardView) bindings[6]);

        this.icon.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(view);
        // Requests the first pass with bit 32, so the views are filled even before a view model is
        // set.
        invalidateAll();
    }
}
