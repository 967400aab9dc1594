/*
 * Holds the views of a list screen for data binding: two recycler lists, a swipe-refresh
 * container, title and subtitle texts and an empty-data view, bound to a PackageViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.views.ui.OnlyVerticalSwipeRefreshLayout;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.textview.MaterialTextView;

import app.packages.PackageViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ViewNoData noDataView;

  /**
   * Bound view model. It is not assigned in this class, so it is null until something sets it.
   */
  @Bindable
  protected PackageViewModel mViewModel;

  /**
   * firstList and secondList share a type, as do titleText and subtitleText. Swapping either pair
   * in the call still compiles and silently exchanges the views.
   */
  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, RecyclerView secondList,
      OnlyVerticalSwipeRefreshLayout swipeRefresh, MaterialTextView titleText,
      MaterialTextView subtitleText, ViewNoData noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noDataView = noDataView;
  }
}
