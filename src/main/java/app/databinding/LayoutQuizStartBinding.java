/*
 * Binds a quiz start screen to a QuizViewModel. It fills seven text views from the model's level,
 * stepSize and attempts counters, the stored user's quiz top, and three fixed numbers. Four
 * observables are watched as local fields 0 to 3, and each change handler sets one dirty bit. The
 * library then runs executeBindings, which rewrites only the texts whose bits are set.
 * setViewModel and invalidateAll each set their own bit, and every group checks both bits. Flags
 * are read and cleared under the object lock, so a change made during a run is kept for the next
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.managers.PreferencesManager;
import com.melnovia.tanim.melnovia.model.user.User;

import androidx.databinding.adapters.TextViewBindingAdapter;
import quiz.QuizViewModel;

public class LayoutQuizStartBinding extends ResultScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slots 8 to 22 are found by view id. Slot 0 is the root, and slots 1 to 7 are the seven
        // bound text views, located by their binding tags.
        VIEW_ID_MAP.put(ResourceIds.splash_image, 8);
        VIEW_ID_MAP.put(ResourceIds.main_container, 9);
        VIEW_ID_MAP.put(ResourceIds.text_header, 10);
        VIEW_ID_MAP.put(ResourceIds.divider_center, 11);
        VIEW_ID_MAP.put(ResourceIds.stats_row, 12);
        VIEW_ID_MAP.put(ResourceIds.divider_start, 13);
        VIEW_ID_MAP.put(ResourceIds.divider_end, 14);
        VIEW_ID_MAP.put(ResourceIds.subtitle_label, 15);
        VIEW_ID_MAP.put(ResourceIds.info_container, 16);
        VIEW_ID_MAP.put(ResourceIds.correct_label, 17);
        VIEW_ID_MAP.put(ResourceIds.time_label, 18);
        VIEW_ID_MAP.put(ResourceIds.hint_label, 19);
        VIEW_ID_MAP.put(ResourceIds.level_label, 20);
        VIEW_ID_MAP.put(ResourceIds.highest_label, 21);
        VIEW_ID_MAP.put(ResourceIds.attempts_label, 22);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x20 before any
     * run.
     */
    private long dirtyFlags = -1l;

    public LayoutQuizStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23,
                INCLUDES, VIEW_ID_MAP));
    }

    private LayoutQuizStartBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Four local fields: 0 is level, 1 is user, 2 is stepSize and 3 is attempts, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
                , (View) bindings[13]
                , (View) bindings[11]
                , (View) bindings[14]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Removes the binding tags that mapBindings used to locate these eight views.
        this.rootLayout.setTag(null);
        this.correctText.setTag(null);
        this.timeText.setTag(null);
        this.rankText.setTag(null);
        this.hintText.setTag(null);
        this.statusText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Bit 0x20 is part of every mask in executeBindings, so the first run fills all seven
        // texts.
        invalidateAll();
    }

    /**
     * Field 1 is the user from the view model's data manager; bit 0x2 refreshes statusText only.
     */
    private boolean onUserChanged(User viewModelDataManagerUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 is the level counter; bit 0x1 refreshes rankText only.
     */
    private boolean onLevelChanged(ObservableInt viewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles field 3, the attempts counter; bit 0x8 refreshes messageText only.
     */
    private boolean onScoreChanged(ObservableInt viewModelAttempts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles field 2, the stepSize counter; bit 0x4 refreshes actionText only.
     */
    private boolean onTopChanged(ObservableInt viewModelStepSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field id decides the cast, so each slot must keep holding the type registered for it
        // in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onLevelChanged((ObservableInt) object, fieldId);
        case 1 :
            return onUserChanged((User) object, fieldId);
        case 2 :
            return onTopChanged((ObservableInt) object, fieldId);
        case 3 :
            return onScoreChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the only id accepted; any other id returns false and leaves the view model
        // unchanged.
        if (23 == variableId) {
            setViewModel((QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel( QuizViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in all four group masks, so a new model recomputes every derived text.
            // It is not in 0x20, so the fixed texts are left alone.
            dirtyFlags |= 0x10L;
        }
        // Tells listeners that variable 23 changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a local copy of the flags under the lock and zeroes the field at once, so bits set
        // during this run survive for the next.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelStepSizeStringValueOfObject = null;
        String viewModelLevelCStringViewModelStepSizeCJavaLangString0 = null;
        PreferencesManager viewModelDataManager = null;
        ObservableInt viewModelLevel = null;
        ObservableInt viewModelAttempts = null;
        User viewModelDataManagerUser = null;
        String viewModelAttemptsCJavaLangString = null;
        ObservableInt viewModelStepSize = null;
        QuizViewModel viewModel = this.mViewModel;
        Object viewModelDataManagerUserQuizTop = null;
        String viewModelDataManagerUserQuizTopCJavaLangString = null;

        // 0x3f is the union of all six bits; when none is set, nothing is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the level bit plus the view-model and full-invalidation bits. For example,
            // with flags 0x1 this block runs, but 0x1 & 0x38 is zero, so only rankText changes.
            if ((dirtyFlags & 0x31L) != 0) {
                    int viewModelLevelC = 0;

                    if (viewModel != null) {
                        viewModelLevel = viewModel.level;
                    }
                    // Re-registers field 0 on the current level observable, or clears it when
                    // there is none, so a replaced view model stops driving this text.
                    updateRegistration(0, viewModelLevel);

                    if (viewModelLevel != null) {
                        viewModelLevelC = viewModelLevel.get();
                    }

                // A null model or counter leaves the value 0, producing "Level: 0".
                viewModelLevelCStringViewModelStepSizeCJavaLangString0 = "Level: " + viewModelLevelC;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    int viewModelStepSizeC = 0;

                    if (viewModel != null) {
                        viewModelStepSize = viewModel.stepSize;
                    }
                    updateRegistration(2, viewModelStepSize);

                    if (viewModelStepSize != null) {
                        viewModelStepSizeC = viewModelStepSize.get();
                    }

                // Concatenating with an empty string turns the int into decimal text; for example,
                // 5 becomes "5".
                viewModelStepSizeStringValueOfObject = "" + viewModelStepSizeC;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    int viewModelAttemptsC = 0;

                    if (viewModel != null) {
                        viewModelAttempts = viewModel.attempts;
                    }
                    updateRegistration(3, viewModelAttempts);

                    if (viewModelAttempts != null) {
                        viewModelAttemptsC = viewModelAttempts.get();
                    }

                viewModelAttemptsCJavaLangString = "" + viewModelAttemptsC;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelDataManager = viewModel.getDataManager();
                    }

                    if (viewModelDataManager != null) {
                        viewModelDataManagerUser = viewModelDataManager.getUser();
                    }
                    // The user is reached through getDataManager and then getUser; if either step
                    // yields null, field 1 is unregistered.
                    updateRegistration(1, viewModelDataManagerUser);

                    if (viewModelDataManagerUser != null) {
                        viewModelDataManagerUserQuizTop = viewModelDataManagerUser.getQuizTop();
                    }

                // With a null user the object stays null and string concatenation yields "Your
                // Highest: null".
                viewModelDataManagerUserQuizTopCJavaLangString = "Your Highest: " + viewModelDataManagerUserQuizTop;
            }
        }
        // Only a full invalidation writes these fixed values; setViewModel alone never rewrites
        // them.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.correctText, String.valueOf(100));
            TextViewBindingAdapter.setText(this.timeText, String.valueOf(20));
            TextViewBindingAdapter.setText(this.hintText, String.valueOf(10));
        }
        // Each write uses the same mask its string was computed under, so a view is set only when
        // its value was just rebuilt.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.rankText, viewModelLevelCStringViewModelStepSizeCJavaLangString0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelDataManagerUserQuizTopCJavaLangString);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelAttemptsCJavaLangString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelStepSizeStringValueOfObject);
        }
    }

}
