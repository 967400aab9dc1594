/*
 * Two-way binds a login form to a LoginViewModel's AuthenticationRequest. Values flow out in
 * executeBindings, which reads userId and password from the request and writes them into the two
 * edit texts. Text typed by the user flows back through the two InverseBindingListener fields,
 * which copy the current text into the request. The request is observed as local field 0 (bit
 * 0x1), a new view model sets 0x2 and invalidateAll sets 0x4. One ViewClickListener turns clicks
 * on facebookButton into the view model's login call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters2;
import com.melnovia.tanim.melnovia.R;
import callback.ViewClickListener;
import com.melnovia.tanim.melnovia.auth.login.LoginViewModel;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import edittext.EditTextBindingAdapters;

public class LoginFormBinding extends LoginBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views bound only by id fill slots 4 to 15 of the sixteen-slot bindings array; slots 0 to
        // 3 hold the root and the views this class updates.
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.email_input, 5);
        sViewsWithIds.put(R.id.password_visible_toggle, 6);
        sViewsWithIds.put(R.id.password_input, 7);
        sViewsWithIds.put(R.id.remember_me, 8);
        sViewsWithIds.put(R.id.login_option, 9);
        sViewsWithIds.put(R.id.signup_link, 10);
        sViewsWithIds.put(R.id.logo_facebook, 11);
        sViewsWithIds.put(R.id.logo_google, 12);
        sViewsWithIds.put(R.id.twitter_login_button, 13);
        sViewsWithIds.put(R.id.facebook_login_button, 14);
        sViewsWithIds.put(R.id.forget_password, 15);
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    private final View.OnClickListener loginClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener userIdListener = new InverseBindingListener() {
        // Runs when the email field's text changes. The text is copied into the request only when
        // both the view model and its request exist; otherwise the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.authenticationRequest.userId
            String authenticationRequestUserId = BindingAdapters2.getText(emailInput);
            com.melnovia.tanim.melnovia.auth.login.LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest authenticationRequest = viewModel.getAuthenticationRequest();
                boolean authenticationRequestJavaLangObjectNull = (authenticationRequest) != (null);

                if (authenticationRequestJavaLangObjectNull) {

                    authenticationRequest.setUserId(authenticationRequestUserId);
                }
            }
        }
    };
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        // Follows the same path as userIdListener for the password field, writing into the
        // request's password.
        @Override
        public void onChange() {
            // Inverse of viewModel.authenticationRequest.password
            String authenticationRequestPassword = BindingAdapters2.getText(passwordInput);
            com.melnovia.tanim.melnovia.auth.login.LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest authenticationRequest = viewModel.getAuthenticationRequest();
                boolean authenticationRequestJavaLangObjectNull = (authenticationRequest) != (null);

                if (authenticationRequestJavaLangObjectNull) {

                    authenticationRequest.setPassword(authenticationRequestPassword);
                }
            }
        }
    };
    /**
     * 0x7 means any input changed: bit 0x1 follows the request, 0x2 a new view model and 0x4 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the AuthenticationRequest at id 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.facebook.login.widget.LoginButton) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        );
        this.facebookButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.setRootTag(root);
        // listeners
        loginClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id of the view model variable
        if (23 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Only 0x4 is set, and both masks in executeBindings contain it, so the first pass
            // writes the text and attaches the click listener and both text watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAuthRequest((AuthenticationRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthRequest(AuthenticationRequest viewModel, int fieldId) {
        // Only field id 0 marks the request dirty; any other field id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // viewModel.authenticationRequest.userId
        java.lang.String authenticationRequestUserId = null;
        // viewModel.authenticationRequest.password
        java.lang.String authenticationRequestPassword = null;

        // Both strings stay null when there is no view model or no request, and that null is what
        // gets written to the edit texts.
        if ((dirtyFlags & 0x7L) != 0) {
            com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest authenticationRequest = null;
            if (viewModel != null) {
                authenticationRequest = viewModel.getAuthenticationRequest();
            }
            // Observing the request means a field-id-0 change rewrites both fields; a null request
            // clears the earlier registration.
            updateRegistration(0, authenticationRequest);

            if (authenticationRequest != null) {
                authenticationRequestPassword = authenticationRequest.getPassword();
                authenticationRequestUserId = authenticationRequest.getUserId();
            }
        }
        // Watchers and the click listener are attached only on a full invalidation. They read the
        // view model at event time, so a new view model does not need them reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.facebookButton.setOnClickListener(loginClickListener);
            BindingAdapters2.setTextWatcher(this.emailInput, null, null, null, userIdListener);
            BindingAdapters2.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            EditTextBindingAdapters.setText(this.emailInput, authenticationRequestUserId);
            EditTextBindingAdapters.setText(this.passwordInput, authenticationRequestPassword);
        }
    }

    @Override
    public final void onClick(int _internalCallbackNumber, android.view.View callbackArg_0) {
        // Every click through loginClickListener calls onClickLogin, whatever the callback number;
        // with no view model the click does nothing.
        com.melnovia.tanim.melnovia.auth.login.LoginViewModel viewModel = LoginFormBinding.this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {

            viewModel.onClickLogin();
        }
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x2 makes the next pass read the request from the new view model and
                // re-register it.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
