/*
 * Binds a profile edit form both ways to a FormViewModel. The User inside the model's user field
 * fills the name, user id, email and mobile inputs, and edits to those inputs are written back
 * into the same User through four inverse listeners. An observed loading flag swaps the submit
 * button and title for a progress bar, and a click on submit calls the model's submit. Three
 * observed slots (User 0, user field 1, loading 2) report changes through onFieldChange, which
 * sets dirty bits. executeBindings then refreshes only the groups of views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import callback.ViewClickListener;
import edittext.EditTextBindingAdapters;
import app.nav.ResourceIds;
import app.profile.FormViewModel;

import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class UserProfileEditBinding extends FormToolbarBinding implements ViewClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.resourceId2131362896, 8);
        sViewsWithIds.put(ResourceIds.resourceId2131362337, 9);
        sViewsWithIds.put(ResourceIds.resourceId2131362371, 10);
        sViewsWithIds.put(ResourceIds.resourceId2131362385, 11);
        sViewsWithIds.put(ResourceIds.resourceId2131362364, 12);
        sViewsWithIds.put(ResourceIds.resourceId2131362372, 13);
    }
    private final ConstraintLayout rootLayout;
    private final TextInputEditText nameInput;
    private final TextInputEditText userIdInput;
    private final TextInputEditText emailInput;
    private final TextInputEditText mobileInput;
    private final ProgressBar progressBar;
    private final View.OnClickListener clickListener;
    /**
     * Each inverse listener reads its input's text and passes it to the matching User setter, but
     * only when the model, its user field and the User are all non-null. A null anywhere in that
     * chain drops the edit silently.
     */
    private InverseBindingListener nameCallback;
    private InverseBindingListener userIdCallback;
    private InverseBindingListener emailCallback;
    private InverseBindingListener mobileCallback;
	/**
	 * Bit 1 is the User, 2 the user field, 4 the loading flag, 8 a new view model and 16 a full
	 * invalidation. Bit 16 alone installs the click and text listeners.
	 */
	private long dirtyFlags;

	public UserProfileEditBinding(DataBindingComponent component,
								  View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
	private UserProfileEditBinding(DataBindingComponent component,
								   View view, Object[] objects) {
        // 3 is the number of observed fields. The superclass receives the button, image, four text
        // input layouts, toolbar and title text from slots 6, 9, 12, 10, 13, 11, 8 and 5.
        super(component, view, 3, ((MaterialButton) objects[6]), ((AppCompatImageView) objects[9]), ((TextInputLayout) objects[12]), ((TextInputLayout) objects[10]), ((TextInputLayout) objects[13]), ((TextInputLayout) objects[11]), ((MaterialToolbar) objects[8]), ((MaterialTextView) objects[5]));
        // The listeners are built before the input fields are assigned. This works because they
        // read nameInput and the others only when a text change fires, after the constructor has
        // finished.
        this.nameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getText(nameInput);
                FormViewModel model = viewModel;
                boolean hasModel = (model != null ? 1 : 0) != 0;
                if (hasModel) {
                    ObservableField userField = model.getUserField();
                    boolean hasUserField = (userField != null ? 1 : 0) != 0;
                    if (hasUserField) {
                        User user =
								((User) userField.get());
                        boolean hasUser = (user == null ? 0 : 1) != 0;
                        if (hasUser) {
                            user.setName(text);
                        }
                    }
                }
            }
        };
        this.userIdCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getText(userIdInput);
                FormViewModel model = viewModel;
                boolean hasModel = (model != null ? 1 : 0) != 0;
                if (hasModel) {
                    ObservableField userField = model.getUserField();
                    boolean hasUserField = (userField != null ? 1 : 0) != 0;
                    if (hasUserField) {
                        User user =
								((User) userField.get());
                        boolean hasUser = (user == null ? 0 : 1) != 0;
                        if (hasUser) {
                            user.setUserId(text);
                        }
                    }
                }
            }
        };
        this.emailCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getText(emailInput);
                FormViewModel model = viewModel;
                boolean hasModel = (model != null ? 1 : 0) != 0;
                if (hasModel) {
                    ObservableField userField = model.getUserField();
                    boolean hasUserField = (userField != null ? 1 : 0) != 0;
                    if (hasUserField) {
                        User user =
								((User) userField.get());
                        boolean hasUser = (user == null ? 0 : 1) != 0;
                        if (hasUser) {
                            user.setEmail(text);
                        }
                    }
                }
            }
        };
        this.mobileCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextBindingAdapter.getText(mobileInput);
                FormViewModel model = viewModel;
                boolean hasModel = (model != null ? 1 : 0) != 0;
                if (hasModel) {
                    ObservableField userField = model.getUserField();
                    boolean hasUserField = (userField != null ? 1 : 0) != 0;
                    if (hasUserField) {
                        User user =
								((User) userField.get());
                        boolean hasUser = (user == null ? 0 : 1) != 0;
                        if (hasUser) {
                            user.setMobile(text);
                        }
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.rootLayout = ((ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.nameInput = ((TextInputEditText) objects[1]);
        this.nameInput.setTag(null);
        this.userIdInput = ((TextInputEditText) objects[2]);
        this.userIdInput.setTag(null);
        this.emailInput = ((TextInputEditText) objects[3]);
        this.emailInput.setTag(null);
        this.mobileInput = ((TextInputEditText) objects[4]);
        this.mobileInput.setTag(null);
        this.progressBar = ((ProgressBar) objects[7]);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // The listener gets this binding as its handler with source id 1; onClick ignores the id.
        this.clickListener = new ViewClickListener(this, 1);
        // invalidateAll sets bit 16, so the first executeBindings both fills the views and
        // installs the listeners.
        this.invalidateAll();
    }

	/**
	 * All three change handlers follow one rule: only id 0, a change to the whole observed object,
	 * sets their bit, and any other property id returns false.
	 */
	private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

	private boolean onChangeUserField(ObservableField userField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

	private boolean onChangeUser(User user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
	protected boolean onFieldChange(int field, Object object, int id) {
        switch (field) {
            case 0:
                return this.onChangeUser((((User) (object))), id);
            case 1:
                return this.onChangeUserField((((ObservableField) (object))), id);
            case 2:
                return this.onChangeLoading((((ObservableBoolean) (object))), id);
            default:
                return false;
        }
    }

    @Override
	public final void onClick(int id, View view) {
        // With no model the click does nothing.
        FormViewModel model = this.viewModel;
        boolean hasModel = (model != null ? 1 : 0) != 0;
        if (hasModel) {
            model.submit();
        }
    }

    @Override
	public boolean setVariable(int id, Object object) {
        boolean handled = true;
        if (23 == id) {
            this.setViewModel((FormViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
	protected void executeBindings() {
        long dirty = 0;
        boolean emailEnabled = false;
        boolean mobileEnabled = false;
        boolean notLoading = false;
        boolean loading = false;
        String email = null;
        String name = null;
        String userId = null;
        String mobile = null;
        User user = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean loadingField = null;
        FormViewModel model = this.viewModel;
        // Mask 27 covers bits 1, 2, 8 and 16. A loading change alone (dirty 4) gives 4 & 27 = 0
        // and leaves the inputs untouched.
        long userDirty = dirty & 27;
        if (userDirty != 0) {
            ObservableField userField = model != null ?
					model.getUserField() : null;
            // The field is registered first, then the User it holds in slot 0. Placing a different
            // User in the field therefore moves observation to the new object on the next pass.
            this.updateRegistration(1, userField);
            user = userField != null ? ((User) userField.get()) : null;
            this.updateRegistration(0, user);
            boolean hasUser = user != null;
            boolean emailIsUserId = false;
            boolean mobileIsUserId = false;
            if (hasUser) {
                email = user.getEmail();
                name = user.getName();
                mobile = user.getMobile();
                userId = user.getUserId();
            }
            // A null email or mobile leaves its flag false, so that input stays enabled. The
            // comparison with userId is exact, so strings that differ only in case or spacing do
            // not disable the input.
            if (email != null) {
                emailIsUserId = email.equals(userId);
            }
            if (mobile != null) {
                mobileIsUserId = mobile.equals(userId);
            }
            // a field that serves as the user id cannot be edited
            emailEnabled = !emailIsUserId;
            mobileEnabled = !mobileIsUserId;
        }
        // Mask 28 covers bits 4, 8 and 16. A User edit alone (dirty 1) gives 1 & 28 = 0 and skips
        // the loading lookup.
        long loadingDirty = dirty & 28;
        if (loadingDirty != 0) {
            loadingField = model != null ? model.isLoading() : null;
            this.updateRegistration(2, loadingField);
            // A null model or loading field counts as not loading, which shows the submit button
            // and title.
            loading = loadingField != null ? loadingField.get() : false;
            notLoading = !loading;
        }
        // Uses the same mask as the loading block, so these writes always see values just computed
        // there. If they ran without it, notLoading would keep its default false and hide the
        // button.
        long visibilityDirty = dirty & 28;
        if (visibilityDirty != 0) {
            ViewBindingUtils.setVisibleOrInvisible(this.submitButton, notLoading);
            ViewBindingUtils.setVisible(this.progressBar, loading);
            ViewBindingUtils.setVisibleOrInvisible(this.titleText, notLoading);
        }
        // Only bit 16 reinstalls listeners, so a new view model keeps the existing ones. They
        // still reach the new model because they read the viewModel field each time they fire.
        long listenerDirty = dirty & 16;
        if (listenerDirty != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameCallback);
            TextBindingAdapter.setTextWatcher(this.userIdInput, null, null, null, this.userIdCallback);
            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailCallback);
            TextBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, this.mobileCallback);
        }
        // Uses the same mask as the user block, so texts, enabled states and the profile hint all
        // come from the User just read. With no User, all four inputs get null text and stay
        // enabled.
        long textDirty = dirty & 27;
        if (textDirty != 0) {
            EditTextBindingAdapters.setText(this.nameInput, name);
            EditTextBindingAdapters.setText(this.userIdInput, userId);
            EditTextBindingAdapters.setText(this.emailInput, email);
            this.emailInput.setEnabled(emailEnabled);
            EditTextBindingAdapters.setText(this.mobileInput, mobile);
            this.mobileInput.setEnabled(mobileEnabled);
            ViewBindingUtils.setProfileIncompleteHint(this.titleText, user);
        }
    }

	/**
	 * Stores the model where the listeners, onClick and executeBindings read it. Bit 8 then forces
	 * the user and loading sections to run. Id 23 matches setVariable.
	 */
	public void setViewModel(FormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= (long) 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}
