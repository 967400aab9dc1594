/*
 * Binds a history list screen to a PackageViewModel by watching two LiveData values from it,
 * getPurHistory and getPackages, and turning their status and data into the shimmer, no-data view,
 * refresh spinner and title visibility. A change arrives through onFieldChange, which only sets a
 * dirty bit; the rebind request then leads to executeBindings. That method reads both values,
 * registers them as local fields 0 and 1, derives extra bits for the history's loading state and
 * whether its lendens list is null, then updates only the views whose inputs are dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.packages.PackageViewModel;
import resources.ResourceIds;

import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse;
import com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo;
import com.melnovia.tanim.melnovia.views.ui.OnlyVerticalSwipeRefreshLayout;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public class HistoryBinding extends ListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two recyclers and the header text are found by id; the views in slots 0 to 7 are
     * located by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.listRecycler, 8);
        sViewsWithIds.put(ResourceIds.listHeaderText, 9);
        sViewsWithIds.put(ResourceIds.secondRecycler, 10);
    }
    private final ShimmerFrameLayout loadingShimmer;
    private final android.widget.LinearLayout mboundView1;
    private final ItemDetailBinding stateOne;
    private final ItemDetailBinding stateThree;
    private final ItemDetailBinding stateTwo;
    /**
     * Input bits are 0x1 for a history change, 0x2 for a packages change, 0x4 for a new view model
     * and 0x8 for invalidateAll. During executeBindings, loading adds 0x80 and 0x10 and not
     * loading adds 0x40 and 0x20. A non-null lendens list adds 0x100 and a null list adds 0x200.
     */
    private long mDirtyFlags = -1L;

    public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (OnlyVerticalSwipeRefreshLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (ViewNoData) bindings[4]
            );
        this.loadingShimmer = (ShimmerFrameLayout) bindings[2];
        this.loadingShimmer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[3];
        this.mboundView1.setTag(null);
        // Each of slots 5 to 7 may hold no view; the matching field then stays null instead of
        // wrapping a view with ItemDetailBinding.bind.
        this.stateOne = bindings[5] != null ? ItemDetailBinding.bind((android.view.View) bindings[5]) : null;
        this.stateThree = bindings[6] != null ? ItemDetailBinding.bind((android.view.View) bindings[6]) : null;
        this.stateTwo = bindings[7] != null ? ItemDetailBinding.bind((android.view.View) bindings[7]) : null;
        this.swipeRefresh.setTag(null);
        this.titleText.setTag(null);
        this.noDataView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 falls inside both the history mask 0xd and the packages mask 0xe, so the
            // first pass evaluates both halves.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the history LiveData and field 1 the packages LiveData, matching the
        // registrations in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataState((LiveData) object, fieldId);
            case 1 :
                return onChangeLendensState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataState(LiveData DataState, int fieldId) {
        // fieldId 0 signals that the whole observed value changed. Only then is the history marked
        // dirty and true returned, which makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLendensState(LiveData LendensState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and changes nothing.
        if (23 == variableId) {
            setViewModel((PackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model causes both LiveData values to be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackageViewModel viewModel = mViewModel;
        LiveData purHistory;
        Resource purHistoryResource;
        boolean isPurHistoryLoading;
        boolean isPurHistoryNotLoading;
        boolean isPackagesLoading;
        boolean hasPackages;

        // Mask 0xf covers every input bit; if none is set, the derived values keep their defaults
        // and nothing is fetched.
        if ((dirtyFlags & 0xfL) != 0) {
            long purHistoryFlags = dirtyFlags & 0xdL;
            if (purHistoryFlags != 0) {
                if (viewModel != null) {
                    purHistory = viewModel.getPurHistory();
                } else {
                    purHistory = null;
                }
                // Registering as local field 0 makes this binding observe the LiveData and
                // replaces any earlier registration for that field; with a null view model the old
                // subscription is dropped.
                updateLiveDataRegistration(0, purHistory);
                if (purHistory != null) {
                    purHistoryResource = (Resource) purHistory.getValue();
                } else {
                    purHistoryResource = null;
                }
                Status purHistoryStatus;
                if (purHistoryResource != null) {
                    purHistoryStatus = purHistoryResource.getStatus();
                } else {
                    purHistoryStatus = null;
                }
                if (purHistoryStatus != null) {
                    // A null LiveData, resource or status all count as not loading.
                    isPurHistoryLoading = purHistoryStatus.equals(Status.LOADING);
                } else {
                    isPurHistoryLoading = false;
                }
                if (purHistoryFlags != 0) {
                    // Because this block and the next each add exactly one bit, every time the
                    // history part runs it ends with either 0x80 and 0x10 set or 0x40 and 0x20
                    // set.
                    if (isPurHistoryLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                isPurHistoryNotLoading = !isPurHistoryLoading;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isPurHistoryNotLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            } else {
                purHistory = null;
                purHistoryResource = null;
                isPurHistoryLoading = false;
                isPurHistoryNotLoading = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData packages;
                if (viewModel != null) {
                    packages = viewModel.getPackages();
                } else {
                    packages = null;
                }
                updateLiveDataRegistration(1, packages);
                Resource packagesResource;
                if (packages != null) {
                    packagesResource = (Resource) packages.getValue();
                } else {
                    packagesResource = null;
                }
                Status packagesStatus;
                List packagesList;
                if (packagesResource != null) {
                    packagesStatus = packagesResource.getStatus();
                    packagesList = (List) packagesResource.getData();
                } else {
                    packagesList = null;
                    packagesStatus = null;
                }
                isPackagesLoading = packagesStatus != null ? packagesStatus.equals(Status.LOADING) : false;
                // A null resource or list counts as size 0, which hides the title; any positive
                // size shows it.
                hasPackages = !((packagesList != null ? packagesList.size() : 0) <= 0);
            } else {
                isPackagesLoading = false;
                hasPackages = false;
            }
        } else {
            purHistory = null;
            purHistoryResource = null;
            isPurHistoryLoading = false;
            isPurHistoryNotLoading = false;
            isPackagesLoading = false;
            hasPackages = false;
        }

        List<PurHistoryInfo> lendens;
        int lendensSize;
        boolean showShimmer;
        int lendensIsNull;
        // Bit 0x80 or 0x20 means the history was evaluated in this pass. The LiveData is looked up
        // and registered a second time here to reach the response's lendens list.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (viewModel != null) {
                purHistory = viewModel.getPurHistory();
            }
            updateLiveDataRegistration(0, purHistory);
            if (purHistory != null) {
                purHistoryResource = (Resource) purHistory.getValue();
            }
            HistoryResponse historyResponse;
            if (purHistoryResource != null) {
                historyResponse = (HistoryResponse) purHistoryResource.getData();
            } else {
                historyResponse = null;
            }
            if (historyResponse != null) {
                lendens = historyResponse.getLendens();
            } else {
                lendens = null;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (lendens != null) {
                    lendensSize = lendens.size();
                } else {
                    lendensSize = 0;
                }
                // While the history is loading, the shimmer is wanted only when no entries exist
                // yet: 0 entries gives true and 3 entries give false.
                if (lendensSize == 0) {
                    showShimmer = true;
                } else {
                    showShimmer = false;
                }
            } else {
                lendensSize = 0;
                showShimmer = false;
            }
            long notLoadingFlag = dirtyFlags & 0x20L;
            // The null check on the list applies only when the history is not loading: a null list
            // adds 0x200 and sets lendensIsNull to 1, while a non-null list adds 0x100.
            if (notLoadingFlag != 0) {
                if (lendens == null) {
                    lendensIsNull = 1;
                } else {
                    lendensIsNull = 0;
                }
                if (notLoadingFlag != 0) {
                    if (lendensIsNull != 0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                lendensIsNull = 0;
            }
        } else {
            lendens = null;
            lendensSize = 0;
            showShimmer = false;
            lendensIsNull = 0;
        }
        // Shimmer while the history loads with no entries; no-data view once loaded with none.
        long purHistoryFlags = dirtyFlags & 0xdL;
        // Ensures the shimmer is off unless the history was evaluated in this pass and is loading.
        if (purHistoryFlags == 0 || !isPurHistoryLoading) {
            showShimmer = false;
        }
        boolean lendensEmpty = (dirtyFlags & 0x100L) != 0 && (lendens != null ? lendens.size() : lendensSize) <= 0;
        // The no-data view shows when the history was evaluated, is not loading, and its lendens
        // list is null or empty. For example, a status other than LOADING with an empty list sets
        // 0x20 and 0x100, lendensEmpty becomes true, and the view shows. With two entries it
        // hides, and a null resource counts as a null list, so the view shows.
        boolean showNoData = purHistoryFlags != 0 && isPurHistoryNotLoading ? (dirtyFlags & 0x20L) != 0 ? lendensIsNull != 0 ? true : lendensEmpty : false : false;

        // Each view is updated only when its own inputs are dirty, so a change to packages alone
        // leaves the shimmer and no-data view as they were.
        if (purHistoryFlags != 0) {
                com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setShimmerLoading(this.loadingShimmer, showShimmer);
                com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setVisible(this.noDataView, showNoData);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setRefreshingState(this.swipeRefresh, isPackagesLoading);
            com.melnovia.tanim.melnovia.utils.ViewBindingUtils.setVisible(this.titleText, hasPackages);
        }
    }
}
