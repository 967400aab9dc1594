/*
 * Declares the view references of a login screen: logo, close and password-toggle images, email
 * and password inputs, an email login button, two Facebook buttons, several text views, a
 * separator and the root layout. Every view field is final and is set once by the protected
 * constructor, which a concrete subclass calls with views it has already looked up. The screen's
 * view model sits in a nullable protected field that this class only declares.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.auth.login.LoginViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginBinding extends ViewDataBinding {
  
  
  @NonNull
  public final AppCompatImageView logoImage;
  
  
  @NonNull
  public final MaterialButton loginButton;
  
  
  @NonNull
  public final AppCompatImageView closeImage;
  
  
  @NonNull
  public final MaterialButton facebookButton;
  
  
  @NonNull
  public final MaterialTextView titleText;
  
  
  @NonNull
  public final View separator;
  
  
  @NonNull
  public final AppCompatEditText emailInput;
  
  
  @NonNull
  public final AppCompatEditText passwordInput;
  
  
  @NonNull
  public final AppCompatImageView toggleImage;
  
  
  @NonNull
  public final TextView forgotText;
  
  
  @NonNull
  public final LoginButton facebookLoginButton;
  
  
  @NonNull
  public final TextView signupText;
  
  
  @NonNull
  public final MaterialTextView footerText;
  
  
  @NonNull
  public final TextView bottomText;
  
  
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nullable, and this class never assigns it, so it stays null until a subclass stores a
   * LoginViewModel; any code reading it must handle the unset case.
   */
  @Nullable
  protected LoginViewModel viewModel;
  
  
  /**
   * The argument order must match the assignments below. Several arguments share a type (two
   * MaterialButtons, three AppCompatImageViews, three TextViews), so swapping two of the same type
   * still compiles but stores the wrong view in a field.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView logoImage, MaterialButton loginButton, AppCompatImageView closeImage,
        MaterialButton facebookButton, MaterialTextView titleText, View separator,
        AppCompatEditText emailInput, AppCompatEditText passwordInput, AppCompatImageView toggleImage,
        TextView forgotText, LoginButton facebookLoginButton, TextView signupText,
        MaterialTextView footerText, TextView bottomText, ConstraintLayout rootLayout ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    this.closeImage = closeImage;
    this.facebookButton = facebookButton;
    this.titleText = titleText;
    this.separator = separator;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.toggleImage = toggleImage;
    this.forgotText = forgotText;
    this.facebookLoginButton = facebookLoginButton;
    this.signupText = signupText;
    this.footerText = footerText;
    this.bottomText = bottomText;
    this.rootLayout = rootLayout;
  }

}
