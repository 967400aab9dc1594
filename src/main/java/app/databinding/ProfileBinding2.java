/*
 * Binds a refreshable profile layout to a view model's data manager. It puts the user's image on
 * the icon, an "ID: … | …" line on the title, the name on the subtitle, and user plus app info on
 * emptyText. Four observable slots and two extra bits share one dirty-flag word: change handlers
 * set bits, and executeBindings takes and clears them, then updates only the views whose mask
 * overlaps. The selected user object is itself registered, so changes inside it refresh the texts
 * just as replacing the observable's value does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.TextBindingAdapter;
import app.nav.ResourceIds;
import account.UserBindingAdapter;
import binding.BindingAdapters;

import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.user.User;
import com.google.android.material.textview.MaterialTextView;

public class ProfileBinding2 extends RefreshableListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * contentLayout, imageView and frameLayout are located by id at indexes 5–7. Indexes 0–4 are
     * the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.contentLayout, 5);
        sViewsWithIds.put(ResourceIds.imageView, 6);
        sViewsWithIds.put(ResourceIds.frameLayout, 7);
    }

    /**
     * Bits: 0x1 is the user from dataManager.getUser(), 0x2 the state observable, 0x4 the app-info
     * observable, 0x8 the selected user object, 0x10 a new view model and 0x20 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            );
        this.icon.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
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
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. In each handler only
        // property id 0, the catch-all id, marks the slot dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((User) object, fieldId);
            case 1 :
                return onChangeUsers((ObservableField) object, fieldId);
            case 2 :
                return onChangeInfo((ObservableField) object, fieldId);
            case 3 :
                return onChangeUserId((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(User user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsers(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserId(User user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the viewModel variable's id. Other ids return false.
        if (23 == variableId) {
            setViewModel((BindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BindingAdapters ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask below, so a new view model recomputes all views. A
            // null model leaves dataManager null, so null is registered in each slot and null
            // values are bound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the word under the lock means updates that arrive during a pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BaseViewModel viewModel = this.viewModel;

        DataManager dataManager = null;
        User user = null;
        String nameText = null;
        String numText = null;
        String idText = null;
        String userId = null;
        java.lang.Integer id = null;
        AppInfo info = null;
        User selectedUser = null;
        ObservableField users = null;
        ObservableField infoVal = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                // read viewModel.dataManager
                dataManager = viewModel.getDataManager();
            }


            // 0x31 means invalidate-all, a new view model, or a user change (slot 0). Only the
            // icon depends on it.
            if ((dirtyFlags & 0x31L) != 0) {
                if(dataManager != null) {
                    // read dataManager.user
                    user = dataManager.getUser();
                }
                updateRegistration(0, user);
            }
            // 0x3e covers every base bit except 0x1. The state and info observables are registered
            // again so that a new data manager's observables replace the old ones.
            if ((dirtyFlags & 0x3eL) != 0) {
                if(dataManager != null) {
                    // read dataManager.stateObservable
                    users = dataManager.getStateObservable();
                    // read dataManager.appInfoObservable
                    infoVal = dataManager.getAppInfoObservable();
                }
                updateRegistration(1, users);
                updateRegistration(2, infoVal);
                if (users != null) {
                    // read dataManager.stateObservable.value
                    selectedUser = (User) users.get();
                }
                // Registering the User value means property changes on that object set bit 0x8.
                // When the observable's value is replaced, the next pass registers the new user in
                // its place.
                updateRegistration(3, selectedUser);
                if (infoVal != null) {
                    // read dataManager.appInfoObservable.value
                    info = (AppInfo) infoVal.get();
                }


                // 0x3a leaves out the app-info bit 0x4 because these texts use only the selected
                // user.
                if ((dirtyFlags & 0x3aL) != 0) {

                    if(selectedUser != null) {
                        // read dataManager.stateObservable.value.name
                        nameText = selectedUser.getName();
                        // read dataManager.stateObservable.value.id
                        id = selectedUser.getId();
                        // read dataManager.stateObservable.value.userId
                        userId = selectedUser.getUserId();
                    }


                    // String concatenation turns missing values into the text null, so with no
                    // selected user the title reads "ID: null | null". Example: id 42 and userId
                    // "u7" give "ID: 42 | u7".
                    numText = "ID: " + id;


                    idText = numText + " | ";


                    idText = idText + userId;
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives null when the data manager or its user is missing.
            UserBindingAdapter.setUserImage(this.icon, user);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            TextBindingAdapter.setText(this.titleText, idText);
            TextBindingAdapter.setText(this.subtitleText, nameText);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // Both the selected user and the app info can be null here, for example before the
            // observables hold values.
            UserBindingAdapter.setUserInfo(this.emptyText, selectedUser, info);
        }
    }
}
