/*
 * Binds the home screen, which owns three included card bindings, a click listener and observers
 * on the view model's DataManager. setViewModel stores the model and sets bit 0x40.
 * executeBindings reads app info and user state from the DataManager's ObservableFields, registers
 * for their changes, feeds both into the warning messages of userInfo and viewMessage, and passes
 * the model to the included cards. When an observed object changes, onFieldChange sets that
 * object's bit and the next rebind reads the values again. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the three included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;
import callback.ViewClickListener;

public class HomeBinding2 extends app.databinding.RefreshLayoutBinding implements ViewClickListener.ClickHandler {

    /**
     * There are fourteen slots in total. The included layouts at slots 5, 6 and 7 sit inside the
     * view at slot 1 and are inflated from the three layout names, in the same order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"card_competetive_exam", "card_personal_practice", "card_banner"}, new int[]{5, 6, 7}, new int[]{app.nav.LayoutIds.cardCompetetiveExam, app.nav.LayoutIds.cardPersonalPractice, app.nav.LayoutIds.cardBanner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.refresh_layout, 8);
        sViewsWithIds.put(ResourceIds.view_message, 9);
        sViewsWithIds.put(ResourceIds.welcome_text, 10);
        sViewsWithIds.put(ResourceIds.version_info, 11);
        sViewsWithIds.put(ResourceIds.header, 12);
        sViewsWithIds.put(ResourceIds.quote_text, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public HomeBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the slot ids 0 to 5 handled in onFieldChange. The
        // included bindings come from slots 5, 6 and 7, and the view message from slot 3.
        super(bindingComponent, root, 6, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.core.widget.NestedScrollView) bindings[8], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (com.google.android.material.textview.MaterialTextView) bindings[10], (com.google.android.material.textview.MaterialTextView) bindings[4], (app.databinding.TabPagerBinding) bindings[7]
                , (app.databinding.SyllabusBinding) bindings[5], (com.google.android.material.button.MaterialButton) bindings[9], (app.databinding.ActionBarBinding) bindings[6], (com.melnovia.tanim.melnovia.views.ui.ViewMessage) bindings[3]);
        this.layout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.userInfo.setTag(null);
        // Attaches each included binding to this one as its container.
        setContainedBinding(this.competitiveExam);
        setContainedBinding(this.bannerItem);
        setContainedBinding(this.practiceItem);
        this.viewMessage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the invalidateAll call in the constructor replaces this with
     * 0x80.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        com.melnovia.tanim.melnovia.common.AppInfo appInfoGetValue = null;
        com.melnovia.tanim.melnovia.model.user.User stateObservableGetValue1 = null;
        ObservableField appInfoObservable = null;
        ObservableField stateObservableGet = null;
        com.melnovia.tanim.melnovia.managers.DataManager viewModelGetDataManager = null;
        // 218 = 0x80 | 0x40 | 0x10 | 0x8 | 0x2, so a full rebind, a new view model, a change
        // inside the User, or a new value in either observable field triggers a re-read. For
        // example, setViewModel alone leaves 0x40, and 0x40 & 218 = 0x40, so this block runs.
        if ((dirtyFlags & 218) != 0) {
            // If the model or its DataManager is null, both observables stay null, so both values
            // below come out null.
            if (viewModel != null) {
                viewModelGetDataManager = viewModel.getDataManager();
            }
            if (viewModelGetDataManager != null) {
                // read dataManager.appInfoObservable
                appInfoObservable = viewModelGetDataManager.getAppInfoObservable();
                // read dataManager.stateObservable
                stateObservableGet = viewModelGetDataManager.getStateObservable();
            }
            // updateRegistration moves each slot's listener to the current object, so a new model
            // or DataManager drops the old observers, and null leaves the slot unobserved.
            updateRegistration(1, appInfoObservable);
            updateRegistration(3, stateObservableGet);
            // read dataManager.appInfoObservable.get()
            appInfoGetValue = appInfoObservable != null ? (com.melnovia.tanim.melnovia.common.AppInfo) appInfoObservable.get() : null;
            // read dataManager.stateObservable.get()
            stateObservableGetValue1 = stateObservableGet != null ? (com.melnovia.tanim.melnovia.model.user.User) stateObservableGet.get() : null;
            // The User itself is observed in slot 4, so a change inside it sets 0x10 and re-runs
            // this block even when the field still holds the same object.
            updateRegistration(4, stateObservableGetValue1);
        }
        // Only invalidateAll sets 128, so the listener is attached on the first pass and after
        // each full rebind.
        if ((dirtyFlags & 128) != 0) {
            this.layout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 218) != 0) {
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.updateWarningMessage(this.userInfo, stateObservableGetValue1, appInfoGetValue);
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.updateWarningMessage(this.viewMessage, stateObservableGetValue1, appInfoGetValue);
        }
        // 192 = 0x80 | 0x40, so the cards get the model only after setViewModel or a full rebind,
        // not when the observables change.
        if ((dirtyFlags & 192) != 0) {
            this.competitiveExam.setViewModel(viewModel);
            this.bannerItem.setViewModel(viewModel);
            this.practiceItem.setModel(viewModel);
        }
        // Every pass runs each included binding's pending work, after the model has been handed to
        // it above.
        executeBindingsOn(this.bannerItem);
        executeBindingsOn(this.practiceItem);
        executeBindingsOn(this.competitiveExam);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in any included card still counts as pending for the whole screen.
        if (this.bannerItem.hasPendingBindings()) {
            return true;
        }
        if (this.practiceItem.hasPendingBindings()) {
            return true;
        }
        if (this.competitiveExam.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only 0x80 is set here; the 218, 192 and 128 masks all contain it, so every section of
        // executeBindings runs.
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        this.bannerItem.invalidateAll();
        this.practiceItem.invalidateAll();
        this.competitiveExam.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered slot to its dirty bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return updateR((app.databinding.SyllabusBinding) object, fieldId);
            case 1:
                return updateAppInfo((ObservableField) object, fieldId);
            case 2:
                return updateR((app.databinding.TabPagerBinding) object, fieldId);
            case 3:
                return updateState((ObservableField) object, fieldId);
            case 4:
                return updateR((com.melnovia.tanim.melnovia.model.user.User) object, fieldId);
            case 5:
                return updateR((app.databinding.ActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean updateR(app.databinding.SyllabusBinding object, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // untouched. The other update methods follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateAppInfo(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean updateR(app.databinding.TabPagerBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean updateState(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean updateR(com.melnovia.tanim.melnovia.model.user.User object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean updateR(app.databinding.ActionBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included cards get the same lifecycle owner, so their observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerItem.setLifecycleOwner(lifecycleOwner);
        this.practiceItem.setLifecycleOwner(lifecycleOwner);
        this.competitiveExam.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the same id that setViewModel passes to notifyPropertyChanged.
        if (23 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
                dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so a setViewModel(null) from another thread after
        // the check cannot turn this call into a NullPointerException.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openPageThree();
        }
    }
}
