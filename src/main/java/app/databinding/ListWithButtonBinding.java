/*
 * Abstract holder for a layout with an action button, a content view and a recycler view. The
 * constructor only stores them, and subclasses keep the bound item list in the raw mItems field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public abstract class ListWithButtonBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View contentView;

  public final RecyclerView recyclerView;

  protected ArrayList mItems;

  protected ListWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View contentView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
  }
}
