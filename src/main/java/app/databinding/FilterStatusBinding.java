/*
 * Abstract base for a status layout binding: it holds the status text view and a status string,
 * which subclasses receive through setStatusValue and apply in their own binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FilterStatusBinding extends ViewDataBinding {
  public final MaterialTextView statusText;

  protected String statusValue;

  protected FilterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }

  public abstract void setStatusValue(@Nullable String statusValue);
}
