/*
 * Abstract data-binding base for a form layout with three text inputs, an icon and three text
 * views, plus a bindable MainViewModel. A concrete subclass finds the views in the inflated layout
 * and passes them to the protected constructor, which stores each in a public final field. The
 * subclass also owns dirty-flag tracking and the setter for the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.common.MainViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatEditText thirdInput;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * In SettingsFormBinding this is assigned without marking bindings dirty or requesting a rebind.
   */
  @Bindable
  protected MainViewModel viewModel;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText firstInput, AppCompatEditText secondInput, AppCompatEditText thirdInput,
      AppCompatImageView icon, TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
