/*
 * Abstract holder for six text views, firstText to sixthText, with no bindable variables; the
 * constructor only stores the views a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SixTextBinding extends ViewDataBinding {
  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final MaterialTextView fourthText;

  public final MaterialTextView fifthText;

  public final MaterialTextView sixthText;

  /**
   * All six parameters share one type, so a subclass that passes them in the wrong order still
   * compiles but fills the wrong fields.
   */
  protected SixTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialTextView fourthText, MaterialTextView fifthText, MaterialTextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }
}
