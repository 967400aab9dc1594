/*
 * Binds a topic list screen to a list view model. From the model's selected topic id it sets a
 * title's visibility and a status text in an included filter-status layout, and it wires a retry
 * button to reload exams. setViewModel, a change in the observed selected id, or invalidateAll
 * each set a dirty bit. executeBindings then snapshots and clears the bits, re-registers the
 * observable, derives the status text from the id and pushes it into the included binding before
 * running that binding's own pass. The included binding shares this binding's lifecycle owner,
 * invalidation and pending-state checks.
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
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;
import res.LayoutIds;
import res.ResourceIds;
import app.dortevo.nav.DorteVoListViewModel;
import com.melnovia.tanim.melnovia.managers.ExamListState;
import com.melnovia.tanim.melnovia.model.category.Topic;
import com.melnovia.tanim.melnovia.utils.CategoryUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.melnovia.tanim.melnovia.views.ui.OnlyVerticalSwipeRefreshLayout;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Live exam topic list screen. It holds an included filter status layout in slot 3, and the retry
 * button calls viewModel.loadExams.
 */
public class TopicListBinding extends ListScreenBinding implements ViewClickListener.ClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	static {
        // The 11 matches the slot count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
		// The include sits inside the container view at slot 1, and slot 3 receives its binding,
		// inflated from layout_filter_status.
		INCLUDES.setIncludes(1,
            new String[]{"layout_filter_status"},
            new int[]{3},
            new int[]{LayoutIds.layout_filter_status});
	}

	@Nullable
	private static final SparseIntArray VIEW_ID_MAP;
	static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ResourceIds.listTitle, 4);
		VIEW_ID_MAP.put(ResourceIds.noDataView, 5);
		VIEW_ID_MAP.put(ResourceIds.listDivider, 6);
		VIEW_ID_MAP.put(ResourceIds.recyclerView, 7);
		VIEW_ID_MAP.put(ResourceIds.listProgress, 8);
		VIEW_ID_MAP.put(ResourceIds.primaryActionButton, 9);
		VIEW_ID_MAP.put(ResourceIds.secondaryActionButton, 10);
	}

    /**
     * A single listener with source id 1 that forwards clicks to onClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;

	/**
	 * The bits are: 0x1 when the selected id changed, 0x2 when the included status binding
	 * changed, 0x4 when the view model was replaced and 0x8 for a full rebind. Bits 0x10 to 0x80
	 * appear only in executeBindings' local copy.
	 */
	private long dirtyFlags = -1L;

	public TopicListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
	}

	private TopicListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		// The 2 declares two observed local fields: index 0 for the selected id and index 1 for
		// the included binding, matching onFieldChange.
		super(bindingComponent, root, 2
			, (FloatingActionButton) bindings[9]
			, (FloatingActionButton) bindings[10]
			, (AppCompatButton) bindings[2]
			, (View) bindings[6]
			, (ProgressBar) bindings[8]
			, (RecyclerView) bindings[7]
			, (OnlyVerticalSwipeRefreshLayout) bindings[0]
			, (MaterialTextView) bindings[4]
			, (ViewNoData) bindings[5]
			, (ConstraintLayout) bindings[1]
			, (FilterStatusBinding) bindings[3]
			);
		this.retryButton.setTag(null);
		this.itemList.setTag(null);
		this.titleText.setTag(null);
		// Registers the included binding as a child so that its rebind requests are routed through
		// this binding.
		setContainedBinding(this.includedHeader);
		setRootTag(root);
        // Built after the superclass constructor but before invalidateAll, so the first pass
        // attaches a non-null listener under bit 0x8.
        clickListener = new ViewClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		// The child is invalidated too, so a full rebind refreshes the status layout as well.
		includedHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the child counts as pending work for this screen.
		if (includedHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z=false;
        // Only id 23 is handled; other ids return false.
        if(23 == variableId) {
            setViewModel((DorteVoListViewModel) variable);
            z=true;
        }
        return z;
    }

	public void setViewModel(@Nullable DorteVoListViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x4 is inside the 0xd mask, so the next pass reads the selected id again from
			// the new model.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Field 0 is the selected-id observable and field 1 is the included binding; other
				// indices report no change.
				return onCountChanged((ObservableInt) object, fieldId);
			case 1 :
				return onFilterStatusChanged((FilterStatusBinding) object, fieldId);
		}
		return false;
	}
	private boolean onFilterStatusChanged(FilterStatusBinding FilterStatus, int fieldId) {
		// Only a change reported with field id 0 sets bit 0x2 and returns true; other ids are
		// ignored.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onCountChanged(ObservableInt selectedTypeId, int fieldId) {
		// A whole-value change (field id 0) of the observable sets bit 0x1 so that the title and
		// status are recomputed.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
    public final void onClick(int sourceId, View callbackArg0) {
		// localize variables for thread safety
		boolean viewModelJavaLangObjectNull = false;
		DorteVoListViewModel viewModel = this.mViewModel;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.loadExams();
		}
	}
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding gets the same owner, so its observation follows this screen's
		// lifecycle.
		includedHeader.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear happen under one lock, so a change that lands after the clear sets
		// its bit and schedules another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// localize variables for thread safety
		DorteVoListViewModel viewModel = this.mViewModel;
        String topicNameViewRoot = null;
		// viewModel.selectedTypeId value
		int viewModelSelectedTypeIdSize = 0;
		// viewModel.selectedTypeId value > 0
		boolean viewModelSelectedTypeIdSizeGt0Boolean = false;
		boolean _null = false;
		String mixSyllabusText = null;
		String selectedTopicName = null;

		// 0xd covers bits 0x1, 0x4 and 0x8; bit 0x2 on its own does not enter this block.
		if ((dirtyFlags & 0xdL) != 0) {
				ObservableInt viewModelSelectedTypeId = null;
				if (viewModel != null) {
					viewModelSelectedTypeId = viewModel.selectedTypeId;
				}
				// Points observed field 0 at the current observable, or drops the registration
				// when the model or its field is null, so later set calls reach onCountChanged.
				updateRegistration(0, viewModelSelectedTypeId);

				if (viewModelSelectedTypeId != null) {
					viewModelSelectedTypeIdSize = viewModelSelectedTypeId.get();
				}

				// A positive id picks the topic-name branch (local bit 0x20); zero or a negative
				// id picks the other branch (0x10). A missing model leaves the id at 0.
				viewModelSelectedTypeIdSizeGt0Boolean = viewModelSelectedTypeIdSize > 0;
				_null = (viewModelSelectedTypeIdSize) != (0);
				if ((dirtyFlags & 0xdL) != 0) {
					if (viewModelSelectedTypeIdSizeGt0Boolean) {
						dirtyFlags |= 0x20L;
					} else {
						dirtyFlags |= 0x10L;
					}
				}
			}
		// no topic selected: -1 stands for the mixed syllabus
		if ((dirtyFlags & 0x10L) != 0) {
				boolean mixSyllabusSelected = viewModelSelectedTypeIdSize == -1;
				if ((dirtyFlags & 0x10L) != 0) {
					if (mixSyllabusSelected) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}
				// An id of -1 yields "Mix Syllabus"; any other non-positive id yields an empty
				// string.
				mixSyllabusText = mixSyllabusSelected ? "Mix Syllabus" : "";
			}
		// a topic is selected: show its name
		if ((dirtyFlags & 0x20L) != 0) {
				ExamListState viewModelDataManager = null;
				if (viewModel != null) {
					viewModelDataManager = viewModel.getDataManager();
				}
				// The topic is looked up by id among the data manager's items; when there is no
				// manager, no items or no match, the name stays null.
				Topic selectedTopic = CategoryUtils.findTopic(viewModelDataManager != null ? viewModelDataManager.getItems() : null, viewModelSelectedTypeIdSize);
				if (selectedTopic != null) {
					selectedTopicName = selectedTopic.getName();
				}
			}
		if ((dirtyFlags & 0xdL) != 0) {
			// Worked cases: id 5 gives the name of the matching topic, id -1 gives "Mix Syllabus"
			// and id 0 gives "".
			topicNameViewRoot = viewModelSelectedTypeIdSizeGt0Boolean ? selectedTopicName : mixSyllabusText;
		}
		if ((dirtyFlags & 0xdL) != 0) {
            // The visibility passed for titleText follows id != 0, so -1 and positive ids pass
            // true and 0 passes false.
            ViewBindingUtils.setVisible(this.titleText, _null);
            // The status text goes into the included binding, which applies it in its own pass.
            includedHeader.setStatusValue(topicNameViewRoot);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// The listener is attached only on a full rebind, which the constructor performs once.
			this.retryButton.setOnClickListener(this.clickListener);
		}
        // Runs the child's pass on every call, after its status value was set above, so the new
        // text is applied in this same pass.
        ViewDataBinding.executeBindingsOn(includedHeader);

	}
}
