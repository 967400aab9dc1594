/*
 * Keeps public, final references to the views of a list screen, plus one TypeListPresenter
 * variable. The constructor stores what a subclass passes and does no lookup or binding itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import typelist.TypeListPresenter;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base class for a list screen with a shimmer placeholder, retry button, empty view and no-data
 * view. The four state bindings are included layouts typed as IconTextBinding2.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {
  public final AppCompatButton retryButton;

  public final View emptyView;

  public final ShimmerFrameLayout loadingShimmer;

  public final RecyclerView recyclerView;

  public final RecyclerView historyRecyclerView;

  /**
   * These four are nested bindings rather than views, so their views are reached through each
   * binding's own fields.
   */
  public final IconTextBinding2 stateOne;

  public final IconTextBinding2 stateTwo;

  public final IconTextBinding2 stateThree;

  public final IconTextBinding2 stateFour;

  public final ViewNoData noDataView;

  /**
   * Declared for subclasses; nothing in this class reads or writes it.
   */
  protected TypeListPresenter mViewModel;

  /**
   * recyclerView and historyRecyclerView share a type, so passing them in swapped order compiles
   * but fills the wrong fields.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, View emptyView, ShimmerFrameLayout loadingShimmer,
      RecyclerView recyclerView, RecyclerView historyRecyclerView, IconTextBinding2 stateOne,
      IconTextBinding2 stateTwo, IconTextBinding2 stateThree, IconTextBinding2 stateFour,
      ViewNoData noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.emptyView = emptyView;
    this.loadingShimmer = loadingShimmer;
    this.recyclerView = recyclerView;
    this.historyRecyclerView = historyRecyclerView;
    this.stateOne = stateOne;
    this.stateTwo = stateTwo;
    this.stateThree = stateThree;
    this.stateFour = stateFour;
    this.noDataView = noDataView;
  }
}
