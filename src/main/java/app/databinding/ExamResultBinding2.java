/*
 * Binds an exam result object onto an inflated result screen, writing its correct, mark, total and
 * wrong values as text into four labels. The constructors map the layout's views into a 39-slot
 * array, pass the typed views to the base class and then force a first full bind. setExamResult or
 * setVariable store a new result and mark it dirty; the framework later calls executeBindings,
 * which reads and clears the dirty bits and refreshes the labels. A single long of dirty bits,
 * guarded by synchronizing on the binding, is the only state that setters and the binding pass
 * share.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.ResourceIds;
import com.melnovia.tanim.melnovia.dortevo.model.ExamResult;
import com.melnovia.tanim.melnovia.model.result.Result;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ExamResultBinding2 extends ExamResultBinding {

	/**
	 * There are no included layouts, so mapBindings receives null for includes.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	/**
	 * Maps view ids that carry no binding expression to their slots in the bindings array; slots 0
	 * to 4 are not listed here because they hold the root and the views that mapBindings finds
	 * through their binding tags.
	 */
	@Nullable
	private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
	static {
		VIEW_ID_MAP.put(ResourceIds.resultDivider, 5);
		VIEW_ID_MAP.put(ResourceIds.resultLabel24, 6);
		VIEW_ID_MAP.put(ResourceIds.resultLabel19, 7);
		VIEW_ID_MAP.put(ResourceIds.resultRow6, 8);
		VIEW_ID_MAP.put(ResourceIds.resultRow3, 9);
		VIEW_ID_MAP.put(ResourceIds.resultLabel7, 10);
		VIEW_ID_MAP.put(ResourceIds.resultLabel6, 11);
		VIEW_ID_MAP.put(ResourceIds.resultLabel8, 12);
		VIEW_ID_MAP.put(ResourceIds.resultLabel4, 13);
		VIEW_ID_MAP.put(ResourceIds.resultLabel1, 14);
		VIEW_ID_MAP.put(ResourceIds.resultLabel22, 15);
		VIEW_ID_MAP.put(ResourceIds.resultLabel20, 16);
		VIEW_ID_MAP.put(ResourceIds.resultRow5, 17);
		VIEW_ID_MAP.put(ResourceIds.resultLabel23, 18);
		VIEW_ID_MAP.put(ResourceIds.resultImage, 19);
		VIEW_ID_MAP.put(ResourceIds.resultLabel16, 20);
		VIEW_ID_MAP.put(ResourceIds.resultLabel15, 21);
		VIEW_ID_MAP.put(ResourceIds.resultLabel11, 22);
		VIEW_ID_MAP.put(ResourceIds.resultRow1, 23);
		VIEW_ID_MAP.put(ResourceIds.resultRow2, 24);
		VIEW_ID_MAP.put(ResourceIds.resultLabel2, 25);
		VIEW_ID_MAP.put(ResourceIds.resultLabel9, 26);
		VIEW_ID_MAP.put(ResourceIds.resultLabel3, 27);
		VIEW_ID_MAP.put(ResourceIds.resultLabel10, 28);
		VIEW_ID_MAP.put(ResourceIds.resultLabel5, 29);
		VIEW_ID_MAP.put(ResourceIds.resultRow4, 30);
		VIEW_ID_MAP.put(ResourceIds.resultLabel12, 31);
		VIEW_ID_MAP.put(ResourceIds.resultLabel14, 32);
		VIEW_ID_MAP.put(ResourceIds.resultLabel27, 33);
		VIEW_ID_MAP.put(ResourceIds.resultLabel18, 34);
		VIEW_ID_MAP.put(ResourceIds.resultSeparator, 35);
		VIEW_ID_MAP.put(ResourceIds.recyclerView, 36);
		VIEW_ID_MAP.put(ResourceIds.resultLabel21, 37);
		VIEW_ID_MAP.put(ResourceIds.resultButton, 38);
	}

	@NonNull
	private final NestedScrollView scrollView;

	/**
	 * Bit 0x1 means the result changed and 0x2 means a full rebind; starting at -1 marks
	 * everything dirty until the constructor's invalidateAll replaces it.
	 */
	private long dirtyFlags = -1L;

	public ExamResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 39 passed to mapBindings is the array size, one more than the highest slot index 38.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 39, INCLUDES, VIEW_ID_MAP));
	}

	private ExamResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		super(bindingComponent, root, 0
			, (MaterialButton) bindings[38]
			, (View) bindings[5]
			, (AppCompatImageView) bindings[19]
			, (RecyclerView) bindings[36]
			, (MaterialTextView) bindings[14]
			, (MaterialTextView) bindings[25]
			, (MaterialTextView) bindings[27]
			, (MaterialTextView) bindings[13]
			, (MaterialTextView) bindings[29]
			, (MaterialTextView) bindings[11]
			, (MaterialTextView) bindings[10]
			, (MaterialTextView) bindings[12]
			, (MaterialTextView) bindings[26]
			, (MaterialTextView) bindings[28]
			, (MaterialTextView) bindings[22]
			, (MaterialTextView) bindings[31]
			, (MaterialTextView) bindings[2]
			, (MaterialTextView) bindings[32]
			, (MaterialTextView) bindings[21]
			, (MaterialTextView) bindings[20]
			, (MaterialTextView) bindings[4]
			, (MaterialTextView) bindings[34]
			, (MaterialTextView) bindings[7]
			, (MaterialTextView) bindings[16]
			, (MaterialTextView) bindings[37]
			, (MaterialTextView) bindings[15]
			, (MaterialTextView) bindings[18]
			, (MaterialTextView) bindings[6]
			, (MaterialTextView) bindings[1]
			, (MaterialTextView) bindings[3]
			, (MaterialTextView) bindings[33]
			, (ConstraintLayout) bindings[23]
			, (ConstraintLayout) bindings[24]
			, (View) bindings[35]
			, (ConstraintLayout) bindings[9]
			, (ConstraintLayout) bindings[30]
			, (ConstraintLayout) bindings[17]
			, (ConstraintLayout) bindings[8]
			);
		// The root scroll view is kept in this class rather than in the base class.
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		// Clearing the tags on these labels removes the binding markers that mapBindings used to
		// locate them.
		this.resultLabel13.setTag(null);
		this.resultLabel17.setTag(null);
		this.resultLabel25.setTag(null);
		this.resultLabel26.setTag(null);
		setRootTag(root);
		// Runs last so that the first bind sees every field already assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwrites rather than ORs, so any pending 0x1 bit is folded into the
				// full-rebind bit; executeBindings treats both bits alike through its 0x3 mask.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any dirty bit is set, that is, from a setter or invalidateAll until the
			// next executeBindings clears the word.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z=false;
        // Only variable id 16 is accepted; any other id returns false, which tells the caller that
        // this layout has no such variable.
        if(16 == variableId) {
            setExamResult((ExamResult) variable);
            z=true;
        }
        return z;
    }

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear happen under one lock, so a setter that runs after the clear sets its
		// bit again and schedules another pass, and no update is lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Result packageInfoURI = this.mExamResult;
		String packageInfoTotalStringValueOf = null;
		String packageInfoCorrectStringValueOf = null;
		Integer packageInfoCorrect = null;
		String packageInfoMarkStringValueOf = null;
		Float packageInfoMark = null;
		Integer packageInfoTotal = null;
		Integer packageInfoWrong = null;
		String packageInfoWrongStringValueOf = null;

		// Reached on a new result (0x1) or a full rebind (0x2). A null result leaves all four
		// values null, so all four strings stay null. A present getter value becomes text through
		// toString: a mark of 12.5f becomes "12.5" and a correct count of 7 becomes "7".
		if ((dirtyFlags & 0x3L) != 0) {
			if (packageInfoURI != null) {
				packageInfoTotal = packageInfoURI.getTotal();
				packageInfoMark = packageInfoURI.getMark();
				packageInfoCorrect = packageInfoURI.getCorrect();
				packageInfoWrong = packageInfoURI.getWrong();
			}

			if (packageInfoTotal != null) {
				packageInfoTotalStringValueOf = packageInfoTotal.toString();
			}
			if (packageInfoMark != null) {
				packageInfoMarkStringValueOf = packageInfoMark.toString();
			}
			if (packageInfoCorrect != null) {
				packageInfoCorrectStringValueOf = packageInfoCorrect.toString();
			}
			if (packageInfoWrong != null) {
				packageInfoWrongStringValueOf = packageInfoWrong.toString();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Each label gets one value: correct goes to resultLabel13, mark to resultLabel17,
			// total to resultLabel25 and wrong to resultLabel26.
			TextViewBindingAdapter.setText(this.resultLabel13, packageInfoCorrectStringValueOf);
			TextViewBindingAdapter.setText(this.resultLabel17, packageInfoMarkStringValueOf);
			TextViewBindingAdapter.setText(this.resultLabel25, packageInfoTotalStringValueOf);
			TextViewBindingAdapter.setText(this.resultLabel26, packageInfoWrongStringValueOf);
		}
	}

	public void setExamResult(@Nullable ExamResult examResult) {
		this.mExamResult = examResult;
		synchronized(this) {
			// ORed so that a pending full-rebind bit is kept.
			dirtyFlags |= 0x1L;
		}
		// Notifies property listeners with the same id 16 that setVariable accepts, then schedules
		// the binding pass.
		notifyPropertyChanged(16);
		super.requestRebind();
	}
}
