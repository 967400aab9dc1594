/*
 * Binds a verification-code screen to a VerificationCodeViewModel with two-way pin entry: text
 * typed into the pin input is pushed into the view model's authPin field, and changes to that
 * field, to pinResendVisibility and to loading are observed and written back to the views.
 * Observed fields are registered through updateRegistration during executeBindings and report
 * changes to onFieldChange, which sets one dirty bit each; setViewModel and invalidateAll set
 * further bits. A click on the verify button reaches onClick through a ViewClickListener and asks
 * the view model to verify the pin. Both listeners are installed on a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters2;
import callback.ViewClickListener;
import res.ViewIds;
import edittext.EditTextBindingAdapters;

public class VerificationCodeBinding2 extends VerificationCodeBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reverse half of the two-way pin binding: it reads the input's text and stores it in authPin,
     * and the text is dropped when there is no view model or no authPin. Storing it fires the
     * authPin change handler, so the next pass writes that value back through setEditText.
     */
    private InverseBindingListener mAuthPinCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String authPinGetTextValueCodeInput = BindingAdapters2.getTextValue(codeInput);
            VerificationCodeViewModel viewModel = VerificationCodeBinding2.this.viewModel;
            // The flag is true exactly when the view model exists; the same pattern guards authPin
            // below.
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> authPin = viewModel.getAuthPin();
                boolean authPinJavaLangObjectNull = false;
                if (authPin != null) {
                    authPinJavaLangObjectNull = true;
                }
                if (authPinJavaLangObjectNull) {
                    authPin.set(authPinGetTextValueCodeInput);
                }
            }
        }
    };
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Bits: 1 pinResendVisibility, 2 authPin, 4 loading, 8 view model set, 16 full rebind; 32 and
     * 64 are scratch bits set during executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mResendClickListener;

    public VerificationCodeBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root layout, and slots 4 to 7 are the ids listed in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes every mask in executeBindings, so all three observed fields are
            // re-read and both listeners are installed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is pinResendVisibility, 1 is authPin, 2
        // is loading, and any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return localFieldId != 2 ? false : onChangeLoading((ObservableBoolean) object, fieldId);
            } else {
                return onChangeAuthPin((ObservableField) object, fieldId);
            }
        } else {
            return onChangePinResendVisibility((ObservableBoolean) object, fieldId);
        }
    }

    private boolean onChangePinResendVisibility(ObservableBoolean pinResendVisibility, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the binding dirty; the same
        // rule holds in the two handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAuthPin(ObservableField authPin, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 23, the view model; any other id returns false without changing
        // anything.
        if (23 != variableId) {
            return false;
        }
        setViewModel((VerificationCodeViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable VerificationCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass read all three fields from the new model and move their
            // registrations to it.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerificationCodeViewModel viewModel = this.viewModel;
        boolean notLoading;
        String authPinValue;
        int resendVisibility;
        // 31 covers bits 1 to 16; each inner mask joins 8 and 16 with one field's bit, for example
        // 25 = 16 + 8 + 1 for resend visibility, 26 for the pin and 28 for loading.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableBoolean pinResendVisibility;
                if (viewModel != null) {
                    pinResendVisibility = viewModel.getPinResendVisibility();
                } else {
                    pinResendVisibility = null;
                }
                // Registering even a null field removes the listener from a previous model's
                // field; slot 0 matches the id tested in onFieldChange.
                updateRegistration(0, pinResendVisibility);
                boolean pinResendVisible = false;
                if (pinResendVisibility != null) {
                    pinResendVisible = pinResendVisibility.get();
                }
                // Example: a true value sets scratch bit 64 and yields VISIBLE; false or a missing
                // field sets 32 and yields GONE.
                dirtyFlags |= pinResendVisible ? 64 : 32;
                resendVisibility = pinResendVisible ? View.VISIBLE : View.GONE;
            } else {
                resendVisibility = 0;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField authPin;
                if (viewModel != null) {
                    authPin = viewModel.getAuthPin();
                } else {
                    authPin = null;
                }
                updateRegistration(1, authPin);
                if (authPin != null) {
                    authPinValue = (String) authPin.get();
                } else {
                    authPinValue = null;
                }
            } else {
                authPinValue = null;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                } else {
                    loading = null;
                }
                updateRegistration(2, loading);
                // A missing view model or loading field counts as not loading, so notLoading
                // becomes true.
                notLoading = !(loading != null ? loading.get() : false);
            } else {
                // This false is never applied, because the view update below is guarded by the
                // same mask.
                notLoading = false;
            }
        } else {
            authPinValue = null;
            notLoading = false;
            resendVisibility = 0;
        }
        // Listener wiring depends on bit 16 only, so it happens after invalidateAll, including the
        // constructor's call, and not on each field change.
        if ((16 & dirtyFlags) != 0) {
            this.verifyButton.setOnClickListener(this.mResendClickListener);
            BindingAdapters2.setTextChangeListener(this.codeInput, null, null, null, this.mAuthPinCallback);
        }
        if ((dirtyFlags & 25) != 0) {
            this.backImage.setVisibility(resendVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            // Writes the view model's pin into the input; a missing view model or field gives a
            // null value.
            EditTextBindingAdapters.setEditText(this.codeInput, authPinValue);
        }
        if ((dirtyFlags & 28) != 0) {
            ViewBindingUtils.setVisibleOrInvisible(this.codeInput, notLoading);
        }
    }

    @Override
    public final void onClick(int i, View callbackArg0) {
        VerificationCodeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.verifyPin();
        }
    }

    private VerificationCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the observed-field slots 0 to 2 that onFieldChange and the
        // updateRegistration calls use.
        super(bindingComponent, root, 3, (MaterialButton) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (TextView) bindings[4], (ProgressBar) bindings[7], (PinView) bindings[1], (TextView) bindings[6]);
        this.verifyButton.setTag(null);
        this.backImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the pass it schedules attaches a non-null listener.
        this.mResendClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view ids to slots 4 to 7 of the bindings array, matching the casts in the private
        // constructor.
        sparseIntArray.put(ViewIds.resend_button, 4);
        sViewsWithIds.put(ViewIds.backImage, 5);
        sViewsWithIds.put(ViewIds.textDay, 6);
        sViewsWithIds.put(ViewIds.progressCircular, 7);
    }
}
