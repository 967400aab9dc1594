/*
 * Abstract binding base that stores six views of its layout in public final fields so callers can
 * reach them directly; the protected view model is left for subclasses to set and read.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPasswordViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final AppCompatEditText emailInput;
    public final AppCompatImageView iconView;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final TextView captionView;
    /**
     * Null until a subclass assigns it; this class never reads it.
     */
    protected ForgotPasswordViewModel viewModel;

    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, AppCompatEditText emailInput
            , AppCompatImageView iconView, TextView messageView, ProgressBar progressBar, TextView captionView) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.iconView = iconView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.captionView = captionView;
    }
}
