/*
 * Binds a password-update form to an UpdatePasswordViewModel in both directions. executeBindings
 * copies the password from the model's AuthenticationRequest into the input and observes that
 * request as local field 0, while passwordListener copies typed text back into the same request. A
 * tap on the submit button goes through ViewClickListener to onClick, which calls updatePassword
 * on the model. The dirty bits are 0x1 for a request change, 0x2 for a new view model and 0x4 for
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters2;
import callback.ViewClickListener;
import edittext.EditTextBindingAdapters;
import resources.ResourceIds;

public class UpdatePasswordBinding2 extends UpdatePasswordBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title, icon, info and progress views are found by id in slots 3 to 6; the root, input
     * and button in slots 0 to 2 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.passwordTitle, 3);
        sViewsWithIds.put(ResourceIds.passwordIcon, 4);
        sViewsWithIds.put(ResourceIds.passwordInfo, 5);
        sViewsWithIds.put(ResourceIds.passwordProgress, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        // Writes the edited password back into the view model's request.
        private InverseBindingListener passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The input's current text is read on each change. If either the view model or its
                // request is null, the text is dropped instead of stored.
                java.lang.String callbackArg0 = BindingAdapters2.getTextString(passwordInput);
                com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest authenticationRequest = null;
                com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
                boolean veiwModelAuthenticationRequestJavaLangObjectNull = false;

                veiwModelAuthenticationRequestJavaLangObjectNull = (viewModel) != (null);
                if (veiwModelAuthenticationRequestJavaLangObjectNull) {

                    authenticationRequest = viewModel.getAuthenticationRequest();

                    veiwModelAuthenticationRequestJavaLangObjectNull = (authenticationRequest) != (null);
                    if (veiwModelAuthenticationRequestJavaLangObjectNull) {

                        authenticationRequest.setPassword(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        };
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public UpdatePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdatePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot used to observe the
        // AuthenticationRequest.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the final field is set before the first binding pass
        // attaches it; it receives this binding as handler and source id 1.
        mCallback2 = new ViewClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the only bit that attaches listeners, so invalidateAll re-attaches them
            // as well as refreshing the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequest(((com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest) object), fieldId);
        }
        return false;
    }
    private boolean onChangeRequest(com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest Request, int fieldId) {
        // Only a whole-object change (fieldId 0) of the request refreshes the input; returning
        // true makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
        boolean veiwModelJavaLangObjectNull = false;

        veiwModelJavaLangObjectNull = (viewModel) != (null);
        if (veiwModelJavaLangObjectNull) {

            viewModel.updatePassword();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false.
        if (23 == variableId) {
            setViewModel((com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so the request is looked up again, re-registered, and
            // its password copied into the input.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestPassword = null;
        com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel viewModel = mViewModel;
        com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest requestGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    requestGet = viewModel.getAuthenticationRequest();
                }
                // Registering field 0 with the current request moves observation to it and drops
                // the previous one; a null request stops observing.
                updateRegistration(0, requestGet);

                if (requestGet != null) {
                    requestPassword = requestGet.getPassword();
                }
        }
        // The listeners depend on no data, so they are attached only on the invalidateAll pass and
        // not on each value change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            InverseBindingListener passwordInputandroidPasswordAttrChanged = passwordListener;
            // The inverse listener goes in as the last argument, and the other three arguments are
            // null.
            BindingAdapters2.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidPasswordAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every dirty pass; with a null view model or request, the input receives
            // null.
            EditTextBindingAdapters.setText(this.passwordInput, requestPassword);
        }
    }
}
