/*
 * Two-way binds four edit texts of a layout to the AuthenticationRequest held by a
 * RegistrationViewModel. Text typed into an input reaches an InverseBindingListener, which writes
 * it back into the request through a setter; in the other direction, executeBindings reads the
 * request and pushes its values into the inputs. Dirty bits mark a request notification (0x1), a
 * new view model (0x2) and a full invalidate (0x4), and only the full invalidate attaches the text
 * watchers and the submit click listener. A submit click goes through ViewClickListener to
 * onClick, which calls verifyUserId on the current view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;
import callback.ViewClickListener;
import com.melnovia.tanim.melnovia.auth.register.RegistrationViewModel;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import edittext.EditTextBindingAdapters;

public class RegistrationBinding extends RegisterBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexMap;

    static {
        includes = null;
        // Slots 6 to 17 are views located by id; slots 0 to 5 are the scroll view, the submit
        // button and the four inputs, found by tag.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.registrationText6, 6);
        viewIndexMap.put(ResourceIds.registrationText7, 7);
        viewIndexMap.put(ResourceIds.registrationImage8, 8);
        viewIndexMap.put(ResourceIds.registrationLayout9, 9);
        viewIndexMap.put(ResourceIds.registrationMaterialText10, 10);
        viewIndexMap.put(ResourceIds.registrationText11, 11);
        viewIndexMap.put(ResourceIds.registrationView12, 12);
        viewIndexMap.put(ResourceIds.registrationImage13, 13);
        viewIndexMap.put(ResourceIds.registrationImage14, 14);
        viewIndexMap.put(ResourceIds.registrationLoginButton, 15);
        viewIndexMap.put(ResourceIds.registrationProgressBar, 16);
        viewIndexMap.put(ResourceIds.registrationMaterialText17, 17);
    }

    private final ScrollView scrollView;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        // Each listener works the same way: it reads the current text of one input with
        // getTextString and stores it in the request only when both the view model and its request
        // are non-null. If either is missing, the typed text stays in the view and nothing is
        // recorded. The view model is read from the field at change time, so a later setViewModel
        // is picked up without reattaching.
        @Override
        public void onChange() {
            //         is viewModel.getAuthenticationRequest().getPassword()
            String passwordValue = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAuthenticationRequest()
            AuthenticationRequest viewModelGetAuthenticationRequest = null;
            // viewModel.getAuthenticationRequest() != null
            boolean viewModelGetAuthenticationRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetAuthenticationRequest = viewModel.getAuthenticationRequest();

                viewModelGetAuthenticationRequestJavaLangObjectNull = (viewModelGetAuthenticationRequest) != (null);
                if (viewModelGetAuthenticationRequestJavaLangObjectNull) {


                    viewModelGetAuthenticationRequest.setPassword(((java.lang.String) (passwordValue)));
                }
            }
        }
    };
    /**
     * Same null-guarded write-back as the listener above, ending in setUserId.
     */
    private InverseBindingListener userIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.getAuthenticationRequest().getUserId()
            String userIdValue = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAuthenticationRequest()
            AuthenticationRequest viewModelGetAuthenticationRequest = null;
            // viewModel.getAuthenticationRequest() != null
            boolean viewModelGetAuthenticationRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetAuthenticationRequest = viewModel.getAuthenticationRequest();

                viewModelGetAuthenticationRequestJavaLangObjectNull = (viewModelGetAuthenticationRequest) != (null);
                if (viewModelGetAuthenticationRequestJavaLangObjectNull) {


                    viewModelGetAuthenticationRequest.setUserId(((java.lang.String) (userIdValue)));
                }
            }
        }
    };
    /**
     * Same pattern, ending in setName.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.getAuthenticationRequest().getName()
            String nameValue = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAuthenticationRequest()
            AuthenticationRequest viewModelGetAuthenticationRequest = null;
            // viewModel.getAuthenticationRequest() != null
            boolean viewModelGetAuthenticationRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetAuthenticationRequest = viewModel.getAuthenticationRequest();

                viewModelGetAuthenticationRequestJavaLangObjectNull = (viewModelGetAuthenticationRequest) != (null);
                if (viewModelGetAuthenticationRequestJavaLangObjectNull) {


                    viewModelGetAuthenticationRequest.setName(((java.lang.String) (nameValue)));
                }
            }
        }
    };
    /**
     * Same pattern, ending in setPassword.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.getAuthenticationRequest().getPassword()
            String confirmPasswordValue = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAuthenticationRequest()
            AuthenticationRequest viewModelGetAuthenticationRequest = null;
            // viewModel.getAuthenticationRequest() != null
            boolean viewModelGetAuthenticationRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetAuthenticationRequest = viewModel.getAuthenticationRequest();

                viewModelGetAuthenticationRequestJavaLangObjectNull = (viewModelGetAuthenticationRequest) != (null);
                if (viewModelGetAuthenticationRequestJavaLangObjectNull) {


                    viewModelGetAuthenticationRequest.setPassword(((java.lang.String) (confirmPasswordValue)));
                }
            }
        }
    };
    /**
     * Created in the constructor with source id 1; it forwards clicks to onClick below.
     */
    private final View.OnClickListener verifyClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 18-slot array, one slot per view index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIndexMap));
    }

    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which tracks the view model's request.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[14], (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[5], (android.view.View) bindings[12], (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2], (androidx.appcompat.widget.AppCompatEditText) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8], (android.widget.TextView) bindings[7], (com.facebook.login.widget.LoginButton) bindings[15]
                , (android.widget.TextView) bindings[6], (com.google.android.material.textview.MaterialTextView) bindings[10], (android.widget.ProgressBar) bindings[16]
                , (android.widget.TextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
        // Clears the binding tags that mapBindings read to find these views.
        submitButton.setTag(null);
        nameInput.setTag(null);
        emailInput.setTag(null);
        phoneInput.setTag(null);
        passwordInput.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);
        // Passing this as the handler routes the click back into this binding's onClick.
        verifyClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, the only bit that attaches listeners; it also lies within mask 0x7, so
            // the inputs are refilled too.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the variable id of the view model
        if (23 == variableId) {
            setViewModel((RegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then marks bit 0x2, notifies listeners of property 23 and requests a
     * rebind, so observers see the new value.
     */
    public void setViewModel(RegistrationViewModel ViewModel) {
        this.registrationViewModel = ViewModel;
        synchronized (this) {
            // Example: dirtyFlags 0x2 gives 0x2 & 0x7 = 0x2, so the inputs are refilled from the
            // new request and slot 0 is moved to it. Meanwhile 0x2 & 0x4 = 0 leaves the already
            // attached listeners in place.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the request registered in executeBindings; this binding has no other
                // slot.
                return onAuthenticationRequestChanged((AuthenticationRequest) object, fieldId);
        }
        return false;
    }

    private boolean onAuthenticationRequestChanged(AuthenticationRequest authenticationRequest, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true schedules a rebind; other field ids return false and leave the
                // inputs as they are.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.getAuthenticationRequest().getPassword()
        String authenticationRequestPassword = null;
        // viewModel.getAuthenticationRequest().getUserId()
        String authenticationRequestUserId = null;
        // viewModel
        RegistrationViewModel viewModel = registrationViewModel;
        // viewModel.getAuthenticationRequest().getName()
        String authenticationRequestName = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAuthenticationRequest()
        AuthenticationRequest authenticationRequest = null;
        // viewModel.getAuthenticationRequest() != null
        boolean authenticationRequestJavaLangObjectNull = false;

        // Any of the three bits re-reads the request, because a new view model, a request
        // notification and a full invalidate can each bring different values.
        if (((dirtyFlags & 0x7L) != 0)) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                authenticationRequest = viewModel.getAuthenticationRequest();
            }
            // Moves slot 0's listener to the current request so its notifications arrive in
            // onAuthenticationRequestChanged; with no view model the request is null and the old
            // listener is dropped.
            updateRegistration(0, authenticationRequest);

            authenticationRequestJavaLangObjectNull = (authenticationRequest) != (null);
            if (authenticationRequestJavaLangObjectNull) {

                authenticationRequestPassword = authenticationRequest.getPassword();
                authenticationRequestUserId = authenticationRequest.getUserId();
                authenticationRequestName = authenticationRequest.getName();
            }
        }
        // Event listeners, inverse bindings
        if ((dirtyFlags & 0x4L) != 0) {
            // Placed under 0x4 alone, so the watchers and the click listener are attached once per
            // full invalidate rather than on every data change.
            this.submitButton.setOnClickListener(this.verifyClickListener);
            // Only the inverse listener is supplied; the before, on and after callbacks are null,
            // so each text change just triggers the write-back.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, userIdListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no request, every value stays null and null is passed to each
            // input.
            EditTextBindingAdapters.setEditText(this.nameInput, authenticationRequestPassword);
            EditTextBindingAdapters.setEditText(this.emailInput, authenticationRequestUserId);
            EditTextBindingAdapters.setEditText(this.phoneInput, authenticationRequestName);
            EditTextBindingAdapters.setEditText(this.passwordInput, authenticationRequestPassword);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked, since 1 is the only id handed to ViewClickListener here; a
        // click with no view model does nothing.
        RegistrationViewModel viewModel = registrationViewModel;

        if ((viewModel != null)) {

            viewModel.verifyUserId();
        }
    }


    /* flag mapping
           flag 0 (0x1L): viewModel.authenticationRequest
           flag 1 (0x2L): viewModel
           flag 2 (0x4L): null
        flag mapping end*/

}
