/*
 * Collects the views of a registration form into final fields, with a protected slot for the
 * registration view model. These views include input fields, a password toggle, error and message
 * texts, a loading bar and the imported LoginButton. A subclass maps the layout and hands each
 * view to the constructor, which stores it once; this class holds no binding logic or listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.auth.register.RegistrationViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RegisterBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;

    public final AppCompatImageView logoIcon;

    public final MaterialTextView titleText;

    public final MaterialButton submitButton;

    public final View divider;

    /**
     * These four inputs are the only editable views here, and reading their text is left to
     * callers.
     */
    public final AppCompatEditText nameInput;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText phoneInput;

    public final AppCompatEditText passwordInput;

    public final AppCompatImageView passwordToggle;

    public final TextView errorText;

    public final LoginButton facebookButton;

    public final TextView termsText;

    public final MaterialTextView headerText;

    public final ProgressBar loadingBar;

    public final TextView messageText;

    public final ConstraintLayout rootLayout;

    /**
     * Starts null, and no setter is declared in this class.
     */
    protected RegistrationViewModel registrationViewModel;

    /**
     * Parameters match the field order. The four inputs share the type AppCompatEditText, so
     * swapping two of them still compiles but attaches the wrong view to each field.
     */
    protected RegisterBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backIcon, AppCompatImageView logoIcon, MaterialTextView titleText, MaterialButton submitButton, View divider, AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput, AppCompatEditText passwordInput, AppCompatImageView passwordToggle, TextView errorText, LoginButton facebookButton, TextView termsText, MaterialTextView headerText, ProgressBar loadingBar, TextView messageText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.logoIcon = logoIcon;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.divider = divider;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.errorText = errorText;
        this.facebookButton = facebookButton;
        this.termsText = termsText;
        this.headerText = headerText;
        this.loadingBar = loadingBar;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
    }
}
