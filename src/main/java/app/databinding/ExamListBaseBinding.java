/*
 * Holds the eight views of an exam search list layout as public final fields, plus a
 * SearchViewModel slot for subclasses. A concrete subclass finds the views and passes them through
 * the protected constructor, then owns all rebind logic. This class only forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ViewNoData emptyView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Protected and never assigned here; only subclass setters fill it.
   */
  protected SearchViewModel viewModel;

  /**
   * Each argument is stored in the field of the same position, so a subclass must pass the views
   * in exactly this order.
   */
  protected ExamListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerView resultList, RecyclerView statusList,
      LinearProgressIndicator progressBar, SearchView searchView, MaterialTextView titleText,
      ViewNoData emptyView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.resultList = resultList;
    this.statusList = statusList;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.titleText = titleText;
    this.emptyView = emptyView;
    this.rootLayout = rootLayout;
  }
}
