/*
 * Declares the views of a form screen: a toolbar, title, logo, submit button and four text input
 * layouts. It also declares a FormViewModel variable. The views are final and set once by the
 * constructor, while the protected view model field is neither assigned nor read here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.profile.FormViewModel;

public abstract class FormToolbarBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final AppCompatImageView logoImage;
    /**
     * These are TextInputLayout wrappers, so entered text is reached through each layout's
     * getEditText.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    public final TextInputLayout nameLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;

    protected FormViewModel viewModel;

    /**
     * The four TextInputLayout parameters share a type, so a subclass must pass them in exactly
     * this order.
     */
    protected FormToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton submitButton, AppCompatImageView logoImage, TextInputLayout emailLayout,
        TextInputLayout passwordLayout, TextInputLayout confirmLayout,
        TextInputLayout nameLayout, MaterialToolbar toolbar, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.logoImage = logoImage;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
