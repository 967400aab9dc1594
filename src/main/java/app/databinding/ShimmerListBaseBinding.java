/*
 * Abstract holder for a shimmer loading list: a retry button, a progressState of type
 * ViewBindingHelper, the RecyclerView, the ShimmerFrameLayout, a message text and an empty view,
 * plus a HomeViewModel slot. Subclasses pass the views in constructor order and assign viewModel
 * in their own setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.HomeViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ViewBindingHelper progressState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ViewNoData emptyView;

  /**
   * Stays null until a subclass stores a model.
   */
  protected HomeViewModel viewModel;

  protected ShimmerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, ViewBindingHelper progressState, RecyclerView list,
      ShimmerFrameLayout shimmerLayout, TextView messageText, ViewNoData emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.progressState = progressState;
    this.list = list;
    this.shimmerLayout = shimmerLayout;
    this.messageText = messageText;
    this.emptyView = emptyView;
  }
}
