/*
 * Abstract base for a search bar layout binding. It holds the bar's action button, separator, text
 * input, subtitle and title views as final fields, which the subclass constructor sets once. It
 * defines no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final FloatingActionButton actionButton;

  public final View separator;

  public final AppCompatEditText searchInput;

  public final TextView subtitleView;

  public final TextView titleView;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionButton, View separator, AppCompatEditText searchInput,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.separator = separator;
    this.searchInput = searchInput;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
