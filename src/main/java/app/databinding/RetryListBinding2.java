/*
 * Binds a PackageViewModel to a refreshable list with a progress bar, empty view and retry button.
 * Two LiveData values are observed through local field slots: slot 0 for getEvents and slot 1 for
 * getResource. A change in either sets a dirty bit and schedules executeBindings. That pass sets
 * the progress bar from the events status, and the refresh spinner, retry button and empty view
 * from the result status and its list. Tapping retry reaches onClick, which calls loadPackages on
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ViewClickListener;
import app.nav.ResourceIds;
import app.packages.ui.PackageViewModel;

import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class RetryListBinding2 extends RefreshListBinding implements ViewClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ResourceIds.retryButton maps to slot 4, which the constructor passes on as the RecyclerView;
    // the MaterialButton field comes from tagged slot 3.
    sViewsWithIds.put(ResourceIds.retryButton, 4);
  }

  // views
  @NonNull
  private final MaterialButton retryButton;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener retryClickListener;

  // dirty flag
  private long dirtyFlags = -1;

  public RetryListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RetryListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives room for the two LiveData registrations made in
    // executeBindings.
    super(bindingComponent, root, 2
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[0]
        , (ViewNoData) bindings[2]
    );
    this.retryButton = (MaterialButton) bindings[3];
    this.retryButton.setTag(null);
    this.progressBar.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    // listeners
    retryClickListener = new ViewClickListener(this, 1);
    // 0x8 lies inside both the 0xd and 0xe masks, so the first pass sets up every view and
    // attaches the click listener.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 23 is the view model variable; any other id returns false.
    if (23 == variableId) {
      setViewModel((PackageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x4, which is inside both masks, so a new model makes the next pass re-read and
   * re-register both LiveData values.
   */
  public void setViewModel(@Nullable PackageViewModel viewModel) {
    this.listViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // fieldId 0 is what a LiveData registration reports when its value changes; returning true
        // asks for a rebind.
        return onDataLiveDataChanged((LiveData) object, fieldId);
      case 1 :
        return onStatusLiveDataChanged((LiveData) object, fieldId);
      default:
        return false;
      }
  }
  private boolean onDataLiveDataChanged(LiveData DataLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onStatusLiveDataChanged(LiveData StatusLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    PackageViewModel viewModel = this.listViewModel;
    boolean retryVisible = true;
    boolean progressVisible = false;
    LiveData statusLiveData = null;
    Resource statusValue = null;
    boolean statusNotLoading = false;
    boolean statusLoading = false;
    List dataValue = null;
    boolean dataNull = false;

    // 0xf covers the four input bits; the branch bits 0x10 to 0x80 are only set inside this pass.
    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd means the events changed, the model was set, or the binding was fully
      // invalidated.
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData dataLiveData = null;

        if (viewModel != null) {
          // read viewModel.events
          dataLiveData = viewModel.getEvents();
        }
        // Registering slot 0 with the current LiveData replaces the previous one; a null model
        // passes null, which drops the observer.
        updateLiveDataRegistration(0, dataLiveData);

        // progressVisible is true only when the events value exists and its status is LOADING; a
        // null value or null status hides the bar.
        Resource dataResource = null;
        if (dataLiveData != null) {
          // read viewModel.events.getValue()
          dataResource = (Resource) dataLiveData.getValue();
        }

        // read viewModel.events.getValue().status == Status.LOADING
        progressVisible = ((dataResource != null) ? dataResource.getStatus() : null) == (Status.LOADING);
      }
      // Mask 0xe means the result changed, the model was set, or the binding was fully
      // invalidated.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.result
          statusLiveData = viewModel.getResource();
        }
        updateLiveDataRegistration(1, statusLiveData);

        if (statusLiveData != null) {
          // read status = viewModel.result.getValue()
          statusValue = (Resource) statusLiveData.getValue();
        }

        // A null result value leaves status null, which counts as not loading.
        Status status = null;
        if (statusValue != null) {
          // read status.status
          status = statusValue.getStatus();
        }

        // read status.status == Status.LOADING
        statusLoading = (status) == (Status.LOADING);
        // read status.status != Status.LOADING
        statusNotLoading = (status) != (Status.LOADING);
        // 0x80 (not loading) leads to the list check; 0x40 (loading) skips it and leaves the retry
        // button hidden.
        if((dirtyFlags & 0xeL) != 0) {
          if(statusNotLoading) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }
      }
    }

    // Reads the result again for the not-loading branch and takes its data as a List.
    if ((dirtyFlags & 0x80L) != 0) {

      if (viewModel != null) {
        // read viewModel.result
        statusLiveData = viewModel.getResource();
      }
      updateLiveDataRegistration(1, statusLiveData);

      if (statusLiveData != null) {
        // read status = viewModel.result.getValue()
        statusValue = (Resource) statusLiveData.getValue();
      }

      if (statusValue != null) {
        // read status.data
        dataValue = (List) statusValue.getData();
      }

      // read status.data == null
      dataNull = (dataValue) == (null);
      // 0x20 marks a null list; 0x10 marks a present list whose size is then checked.
      if((dirtyFlags & 0x80L) != 0) {
        if(dataNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }

    // read status.data.size() <= 0
    boolean dataEmpty = ((dirtyFlags & 0x10L) != 0) && (((dataValue != null) ? dataValue.size() : 0) <= 0);
    // Traces: SUCCESS with an empty list sets 0x10 with size 0, so retryVisible is true; a list of
    // 3 gives false; a null list keeps the initial true; LOADING never sets 0x80, so the result is
    // false.
    if ((dirtyFlags & 0x80L) != 0) {
      if (!dataNull) {
        retryVisible = dataEmpty;
      }
    }
    else {
      retryVisible = false;
    }
    // retry and empty views only show once loading is over and there is nothing to list
    if (((dirtyFlags & 0xeL) == 0) || !statusNotLoading) {
      retryVisible = false;
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // The listener object never changes, so it is attached only on a full invalidation.
      this.retryButton.setOnClickListener(this.retryClickListener);
    }
    // The refresh spinner follows the result status, and the empty view shares the retry button's
    // visibility.
    if ((dirtyFlags & 0xeL) != 0) {
      ViewBindingUtils.setVisible(this.retryButton, retryVisible);
      ViewBindingUtils.setRefreshing(this.refreshLayout, statusLoading);
      ViewBindingUtils.setVisible(this.emptyView, retryVisible);
    }
    // The progress bar follows the events status alone.
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindingUtils.setVisible(this.progressBar, progressVisible);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId and the clicked view are ignored; with no model set, the tap does nothing.
    PackageViewModel viewModel = this.listViewModel;

    if (viewModel != null) {

      viewModel.loadPackages();
    }
  }
}
