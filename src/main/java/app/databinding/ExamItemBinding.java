/*
 * Binds one exam list item to two variables: the item model and a list-state manager. Each setter
 * stores its value, sets its own dirty bit and schedules a rebind. executeBindings later reads
 * those bits to decide which views to refresh. The item drives the title, organizer, status,
 * time-range and visibility views. The manager's selection observable, watched in slot 0, supplies
 * a date that only the remaining-time text uses. Every read and write of the dirty flags happens
 * under the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.ResourceIds;
import app.exam.ui.ExamStatusViews;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.managers.ExamListState;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.textview.MaterialTextView;

import java.util.Date;

/**
클래스 ExamItemBinding은 시험(Exam) 아이템 레이아웃의 View들과 DorteVoType 데이터를 연결하는 AndroidX Data Binding 구현체이다.
이 클래스는 DorteVoBinding2를 상속받는다.
*/
public class ExamItemBinding extends DorteVoBinding2{

	//포함된(include) 레이아웃은 없다.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	//태그 없이 ID로만 찾는 View의 리소스 ID를 바인딩 배열 인덱스에 매핑한다.
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 10 to 12 come after the tagged views 0 to 9, which is why mapBindings is asked
        // for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.examInfoLayout, 10);
        sViewsWithIds.put(ResourceIds.divider, 11);
        sViewsWithIds.put(ResourceIds.iconImage, 12);
    }
	
	//mDirtyFlags: 현재 테이터가 갱신된 뷰를 추적하기 위한 비트 마스크 값으로, 초기값 -1은 전체 바인딩을 최초 강제한다.
	private long mDirtyFlags = -1L;

	public ExamItemBinding(DataBindingComponent dB, View view) {
        // mapBindings walks the view tree once and returns an array in which each view sits at its
        // binding index, with the root at index 0.
        this(dB, view, ViewDataBinding.mapBindings(dB, view, 13, sIncludes, sViewsWithIds));
    }
	
	private ExamItemBinding(DataBindingComponent dB, View view, Object[] objects) {
		// The local field count of 1 matches the single observed slot, 0, which holds the
		// manager's selection observable.
		super(dB, view, 1, (ConstraintLayout) objects[10], (View) objects[11], (AppCompatImageView) objects[6], (AppCompatImageView) objects[12], (ConstraintLayout) objects[0], (MaterialTextView) objects[4], (MaterialTextView) objects[7], (MaterialTextView) objects[2], (MaterialTextView) objects[1], (MaterialTextView) objects[8], (MaterialTextView) objects[3], (MaterialTextView) objects[9], (View) objects[5]);
		this.iconStart.setTag(null);
		this.rootLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.timeText.setTag(null);
		this.durationText.setTag(null);
		this.statusText.setTag(null);
		this.countText.setTag(null);
		this.titleText.setTag(null);
		this.priceText.setTag(null);
		this.bottomDivider.setTag(null);
		this.setRootTag(view);
		// Sets bit 8, the full-refresh bit, so the first executeBindings pass fills every view.
		this.invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value counts as pending, including the initial -1 that exists before
			// invalidateAll runs.
			if(this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls inside both mask 15 and mask 10 in executeBindings, so a full refresh
            // runs every view branch.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }
	
	@Override
	protected boolean onFieldChange(int field, Object object, int integer) {
        // Slot 0 is the only registered field, so any other slot returns false.
        if (field == 0) {
            return this.onChangeTypeObservable(((ObservableField) object), integer);
        }
        return false;
    }
	
	@Override
	public boolean setVariable(int field, Object object) {
        // Id 13 sets the item and id 7 sets the manager. Any other id returns false, which tells
        // the caller the variable was not consumed.
        if (13 == field) {
            this.setDorteVo(((DorteVoType) object));
        } else if (7 == field) {
            this.setResultManager(((DataManager) object));
        } else {
            return false;
        }
        return true;
    }
	
	@Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock. A change that arrives during
        // binding therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
		DorteVoType examType = this.dorteVoType;
		ExamListState exList = this.dataManager;
		String noResultTime = null;
		boolean isActive;
		String organizerText;
		int running;
		Date date;
		String examTitle;
        // Mask 15 covers bits 1, 2, 4 and 8: a selection change, an item change, a manager change
        // or a full refresh.
        if ((dirtyFlags & 15L) != 0L) {
			// Mask 10 covers bits 2 and 8, so item fields are reread only after an item change or
			// a full refresh. A selection-only change, bit 1 alone, gives 1 & 10 = 0 and skips
			// them.
			long typeMask = (dirtyFlags & 10L);
			if (typeMask != 0L) {
				int userResult;
				String creatorName;
				int runningCount;
				if (examType != null) {
					userResult = examType.getUserResult();
					creatorName = examType.getCreatorName();
					runningCount = examType.getRunning();
					examTitle = examType.getTitle();
				} else {
					// A null item produces null texts and zero counts, so isActive and running
					// both come out false.
					creatorName = null;
					examTitle = null;
					userResult = 0;
					runningCount = 0;
				}
				isActive = userResult > 0;
				// Java string concatenation turns a null creator name into the literal word null
				// inside this text.
				organizerText = "Organized By " + creatorName;
				if (runningCount > 0) {
					running = 1;
				} else {
					running = 0;
				}
				if (typeMask != 0L) {
					// Bit 32 records a running exam and bit 16 a non-running one. For example,
					// runningCount 3 sets running to 1 and then bit 32. Only bit 32 is read later,
					// to gate the start icon.
					if(running != 0) {
						dirtyFlags |= 32L;
					}
					else {
						dirtyFlags |= 16L;
					}
				}
			} else {
				organizerText = null;
				examTitle = null;
				isActive = false;
				running = 0;
			}
			ObservableField obValue;
			if(exList != null) {
				obValue = exList.getSelectionObservable();
			}
			else {
				obValue = null;
			}
			// Slot 0 is re-registered on every pass so the binding listens to the current
			// manager's selection field. Passing null stops observing slot 0.
			this.updateRegistration(0, obValue);
			date = obValue != null ? (Date) obValue.get() : null;
        }
		else {
			date = null;
			organizerText = null;
            examTitle = null;
			isActive = false;
            running = 0;
        }
		//진행 중인 시험에 결과 시간이 있을 때만 아이콘을 보인다.
		boolean isResultToolbar = (dirtyFlags & 32L) != 0L && (examType != null ? examType.getResultTime() : noResultTime) != null;
		long typeChanged = dirtyFlags & 10L;
        // The icon stays hidden unless the item part was rebound and the exam is running. For
        // example, runningCount 0 leaves running at 0 and forces the flag to false.
        if (typeChanged == 0L || running == 0) {
            isResultToolbar = false;
        }
        // Item-only views update under mask 10, so a selection-only pass leaves them as they were.
        if (typeChanged != 0L) {
            ViewBindingUtils.setVisible(this.iconStart, isResultToolbar);
            TextViewBindingAdapter.setText(this.subtitleText, organizerText);
            ViewBindingUtils.setVisible(this.durationText, isActive);
            ExamStatusViews.applyStatusStyle(this.statusText, examType);
            ExamStatusViews.setTimeRange(this.countText, examType, true);
            TextViewBindingAdapter.setText(this.titleText, examTitle);
            ExamStatusViews.setTimeRange(this.priceText, examType, false);
            ExamStatusViews.applyStatusStyle(this.bottomDivider, examType);
        }
        // timeText depends on both the selected date and the item, so it refreshes when any of the
        // four low bits is set.
        if ((dirtyFlags & 15L) != 0L) {
			ExamStatusViews.setRunningTimeLeft(this.timeText, date, examType);
        }
    }
	
	public void setResultManager(DataManager manager) {
        this.dataManager = manager;
        synchronized(this) {
            // Bit 4 lies only in mask 15, so a manager change re-registers the selection field and
            // redraws timeText but not the item views.
            this.mDirtyFlags |= 4L;
        }
        // Property id 7 is reported to observers of this binding, and requestRebind schedules
        // executeBindings.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }
	
	public void setDorteVo(DorteVoType type) {
        this.dorteVoType = type;
        synchronized(this) {
            // Bit 2 lies in both mask 10 and mask 15, so a new item refreshes every item view as
            // well as timeText.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
	
	private boolean onChangeTypeObservable(ObservableField observable, int integer) {
        // Only change id 0 is acted on. It sets bit 1 so the next pass rereads the selected date.
        if (integer == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
