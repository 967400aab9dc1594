/*
 * Abstract binding base holding a login form's submit button, its two text inputs and its progress
 * bar, plus a protected LoginViewModel2 slot that subclasses fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel2;

import com.google.android.material.button.MaterialButton;

public abstract class LoginFormBinding2 extends ViewDataBinding {
    protected LoginViewModel2 viewModel;
    public final MaterialButton submitButton;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final ProgressBar loadingBar;

    protected LoginFormBinding2(Object bindingComponent, View view, int localFieldCount, MaterialButton submitButton, AppCompatEditText emailInput, AppCompatEditText passwordInput, ProgressBar loadingBar) {
        // Passes localFieldCount to ViewDataBinding unchanged, then stores each view exactly as
        // given.
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.loadingBar = loadingBar;
    }
}
