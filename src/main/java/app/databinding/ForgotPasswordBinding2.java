/*
 * Binds a forgot-password screen to its view model: an email field kept in two-way sync with the
 * user id of the view model's authentication request, and a submit button that asks the view model
 * to verify that id. Pending work is kept as bits in mDirtyFlags under the instance lock, and
 * executeBindings takes and clears them to decide what to refresh. The request is observed as
 * field 0, so its changes come back through onFieldChange to onRequestChanged, while typed edits
 * flow back through userIdListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPasswordViewModel;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import com.google.android.material.button.MaterialButton;

import callback.ViewClickListener;
import edittext.EditTextBindingAdapters;
import app.nav.ResourceIds;
import adapters.BindingAdapters2;

public class ForgotPasswordBinding2 extends ForgotPasswordBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the four views that no expression touches are mapped by id, into slots 3 to 6 of
        // the seven-slot array from mapBindings; slots 0 to 2 hold the root, the email field and
        // the submit button.
        sViewsWithIds.put(ResourceIds.forgotPasswordTitle, 3);
        sViewsWithIds.put(ResourceIds.forgotPasswordImage, 4);
        sViewsWithIds.put(ResourceIds.forgotPasswordMessage, 5);
        sViewsWithIds.put(ResourceIds.forgotPasswordProgress, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;


    // Writes the edited user id back into the view model's request
    private InverseBindingListener userIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the field's text into the request's user id; if the view model or its request
            // is null, the edit is dropped rather than kept for later.
            String userIdText = BindingAdapters2.getTextValue(emailInput);
            ForgotPasswordViewModel viewModel = ForgotPasswordBinding2.this.viewModel;
            boolean viewModelNotNull1;
            if (viewModel != null) {
                viewModelNotNull1 = true;
            } else {
                viewModelNotNull1 = false;
            }
            if (viewModelNotNull1) {
                AuthenticationRequest authenticationRequest = viewModel.getAuthenticationRequest();
                boolean authenticationRequestNotNull = false;
                if (authenticationRequest != null) {
                    authenticationRequestNotNull = true;
                }
                if (authenticationRequestNotNull) {
                    authenticationRequest.setUserId(userIdText);
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a change inside the request, 0x2 a new view model and 0x4 a full invalidation;
     * the all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[2]
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
        );

        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onClick ignores the callback id 1 given here, so every click routed to it reaches
        // verifyUserId while a view model is set.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    private boolean onRequestChanged(AuthenticationRequest request, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0:
                synchronized (this) {
                    // Field id 0 means any property changed; it sets bit 0x1 so the next pass
                    // re-reads the user id, while other field ids return false and mark nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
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
            // Assigning 0x4 instead of OR-ing drops earlier bits, which loses nothing because 0x4
            // alone passes both checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRequestChanged((AuthenticationRequest) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        ForgotPasswordViewModel viewModel = this.viewModel;
        boolean viewModelNotNull1;
        if (viewModel != null) {
            viewModelNotNull1 = true;
        } else {
            viewModelNotNull1 = false;
        }
        if (viewModelNotNull1) {
            viewModel.verifyUserId();
        }
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object value) {
        boolean variableSet = true;
        // Only id 23 is accepted, and its value is cast to the view model type, so a value of
        // another type throws ClassCastException.
        if (23 == variableId) {
            setViewModel((ForgotPasswordViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;

        String request_userId = null;
        AuthenticationRequest request = null;
        if ((0x7L & dirtyFlags) != 0) {

            {
                if (viewModel != null) {
                    request = viewModel.getAuthenticationRequest();
                }
                // Re-registering on each pass moves the observation to the view model's current
                // request, or drops it when request is null, so a replaced request no longer marks
                // this binding dirty.
                updateRegistration(0, request);


                if (request != null) {
                    request_userId = request.getUserId();
                }
            }
        }
        if ((0x4L & dirtyFlags) != 0) {
            // Listeners are added only on a full invalidation: after setViewModel the flags are
            // 0x2, which passes the 0x7 check to refresh the text but gives 0x4 & 0x2 = 0, so
            // nothing is added twice.
            this.submitButton.setOnClickListener(clickListener);
            BindingAdapters2.setTextWatcher(this.emailInput, null, null, null, userIdListener);
        }
        if ((0x7L & dirtyFlags) != 0) {
            EditTextBindingAdapters.setText(this.emailInput, request_userId);
        }
    }

    public void setViewModel(@Nullable ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
