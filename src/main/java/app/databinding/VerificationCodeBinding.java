/*
 * Declares the views of a verification-code screen: a PIN entry view, a verify button, back and
 * logo images, subtitle and resend texts, and a progress bar. Every view field is final and set by
 * the protected constructor. The nullable VerificationCodeViewModel field lets subclasses hold the
 * screen's model and starts out null.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

public abstract class VerificationCodeBinding extends ViewDataBinding {
  
  
  @NonNull
  public final MaterialButton verifyButton;
  
  
  @NonNull
  public final AppCompatImageView backImage;
  
  
  @NonNull
  public final AppCompatImageView logoImage;
  
  
  @NonNull
  public final TextView subtitleText;
  
  
  @NonNull
  public final ProgressBar progressBar;
  
  
  @NonNull
  public final PinView codeInput;
  
  
  @NonNull
  public final TextView resendText;

  @Nullable
  protected VerificationCodeViewModel viewModel;
  
  
  /**
   * Two AppCompatImageViews and two TextViews appear in the argument list, so their positions
   * alone decide which field each view is stored in.
   */
  protected VerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton verifyButton, AppCompatImageView backImage, AppCompatImageView logoImage,
        TextView subtitleText, ProgressBar progressBar, PinView codeInput, TextView resendText ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyButton = verifyButton;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.codeInput = codeInput;
    this.resendText = resendText;
  }

}
