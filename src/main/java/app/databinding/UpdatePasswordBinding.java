/*
 * Holds the views of a password update form for data binding: a submit button, a password input, a
 * toggle icon, error and message texts and a progress bar, bound to an UpdatePasswordViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class UpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatImageView toggleIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  /**
   * Bound view model. It is not assigned in this class, so it is null until it is set elsewhere.
   */
  @Bindable
  protected UpdatePasswordViewModel mViewModel;

  /**
   * errorText and messageText are both TextView, so their order in the call alone decides which
   * view each field holds.
   */
  protected UpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, AppCompatEditText passwordInput,
      AppCompatImageView toggleIcon, TextView errorText, ProgressBar progressBar,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.toggleIcon = toggleIcon;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }
}
