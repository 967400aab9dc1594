/*
 * Holds the views of a list screen for data binding: add and filter buttons, a retry button,
 * loading and empty states, and the item list in its swipe-refresh container, bound to a
 * DorteVoListViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.views.ui.OnlyVerticalSwipeRefreshLayout;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.dortevo.nav.DorteVoListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FloatingActionButton filterButton;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * emptyState is typed as plain View, so a view of any kind can serve as the empty state.
   */
  @NonNull
  public final View emptyState;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ViewNoData noDataView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Unlike the other fields, this one holds a FilterStatusBinding object rather than a view type.
   */
  @NonNull
  public final FilterStatusBinding includedHeader;

  /**
   * Bound view model. It is never assigned here, so it stays null until it is set elsewhere.
   */
  @Bindable
  protected DorteVoListViewModel mViewModel;

  /**
   * The two FloatingActionButton arguments come first and share a type, so their order alone
   * decides which one becomes addButton and which becomes filterButton.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, FloatingActionButton filterButton,
      AppCompatButton retryButton, View emptyState, ProgressBar loadingIndicator,
      RecyclerView itemList, OnlyVerticalSwipeRefreshLayout swipeRefresh,
      MaterialTextView titleText, ViewNoData noDataView, ConstraintLayout contentLayout,
      FilterStatusBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.filterButton = filterButton;
    this.retryButton = retryButton;
    this.emptyState = emptyState;
    this.loadingIndicator = loadingIndicator;
    this.itemList = itemList;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.noDataView = noDataView;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
  }
}
