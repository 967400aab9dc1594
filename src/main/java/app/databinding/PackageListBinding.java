/*
 * Binds a LessonListViewModel to a list screen that has a retry button, a no-data view, a list and
 * a progress bar. The retry button is the only bound element, and a click on it asks the view
 * model to reload. No observable fields are tracked, so only setViewModel and invalidateAll mark
 * work. executeBindings then attaches the click listener on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.LessonListViewModel;
import app.nav.ResourceIds;
import callback.ViewClickListener;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public class PackageListBinding extends ListScreenBinding3 implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 hold views found only by id; the constructor casts them to the no-data
        // view, the list and the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.noDataView, 2);
        sViewsWithIds.put(ResourceIds.recyclerView, 3);
        sViewsWithIds.put(ResourceIds.progressBar, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    // Bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public PackageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PackageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] art) {
        // 0 local observable slots are declared, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (AppCompatButton) art[1], (ProgressBar) art[4], (RecyclerView) art[3], (ViewNoData) art[2]);
        this.retryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) art[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is the only click source; onClick does not need to switch on it.
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, the only bit executeBindings acts on.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The view model is read at click time, so a model set after the listener was attached is
        // still used; without one the click does nothing.
        LessonListViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.reload();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false.
        if (23 == variableId) {
            setViewModel((LessonListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.retryButton.setOnClickListener(this.mCallback1);
        }
    }

    public void setViewModel(@Nullable LessonListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 records the new model, but executeBindings reads only bit 2, so no view is
            // rewritten; clicks pick up the new field value directly.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
