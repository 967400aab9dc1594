/*
 * Binds one exam's details and result to a card layout. Exam fields become display strings, and a
 * clock observable drives a status icon and a status text. Each setter stores the exam, the clock
 * holder or the exam type, sets a dirty bit and requests a rebind; executeBindings then reads the
 * bits to decide which views to touch. Exam texts and the type-related visibilities refresh only
 * when the exam changes or everything is invalidated. The status views refresh on any change,
 * including each update of the clock's current-time field, which is observed through local field
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.exam.ui.ExamStatusViews;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.ClockTicker;
import com.melnovia.tanim.melnovia.model.result.Result;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Date;

public class DorteVoResultBinding extends DorteVoDetailBinding {

    /**
     * There are no included layouts, so mapBindings fills the array only from tagged views and the
     * id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array: slots 12 to 33 come from this table, slot
     * 0 is the root and slots 1 to 11 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.resultCard, 12);
        sViewsWithIds.put(ResourceIds.resultCardLayout, 13);
        sViewsWithIds.put(ResourceIds.cardDivider, 14);
        sViewsWithIds.put(ResourceIds.infoLabelText, 15);
        sViewsWithIds.put(ResourceIds.rowOneLayout, 16);
        sViewsWithIds.put(ResourceIds.rowOneLabel, 17);
        sViewsWithIds.put(ResourceIds.rowTwoLayout, 18);
        sViewsWithIds.put(ResourceIds.rowTwoLabel, 19);
        sViewsWithIds.put(ResourceIds.rowThreeLayout, 20);
        sViewsWithIds.put(ResourceIds.rowThreeLabel, 21);
        sViewsWithIds.put(ResourceIds.extraLabel, 22);
        sViewsWithIds.put(ResourceIds.rowFourLayout, 23);
        sViewsWithIds.put(ResourceIds.rowFourLabel, 24);
        sViewsWithIds.put(ResourceIds.rowFiveLayout, 25);
        sViewsWithIds.put(ResourceIds.rowFiveLabel, 26);
        sViewsWithIds.put(ResourceIds.rowSixLayout, 27);
        sViewsWithIds.put(ResourceIds.rowSixLabel, 28);
        sViewsWithIds.put(ResourceIds.firstButton, 29);
        sViewsWithIds.put(ResourceIds.secondButton, 30);
        sViewsWithIds.put(ResourceIds.thirdButton, 31);
        sViewsWithIds.put(ResourceIds.footerText, 32);
        sViewsWithIds.put(ResourceIds.noteText, 33);
    }

    /**
     * Bit mask of pending work: 1 for a new clock value, 2 for the exam, 4 for the clock holder, 8
     * for the exam type and 16 for a full invalidation. It is guarded by synchronized (this).
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public DorteVoResultBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 34 slots, one past the highest index (33) in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private DorteVoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views in the parent's constructor order; the 1 reserves one observable
        // slot, which is used for the clock's current-time field.
        super(bindingComponent, root, 1, (MaterialButton) bindings[30], (MaterialButton) bindings[31], (MaterialButton) bindings[29], (View) bindings[3], (View) bindings[14], (AppCompatImageView) bindings[6], (MaterialTextView) bindings[28], (MaterialTextView) bindings[26], (MaterialTextView) bindings[19], (MaterialTextView) bindings[24], (MaterialTextView) bindings[21], (MaterialTextView) bindings[11], (MaterialTextView) bindings[10], (TextView) bindings[32], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[2], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (MaterialTextView) bindings[22], (MaterialTextView) bindings[33], (MaterialTextView) bindings[7], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[25], (CardView) bindings[12], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[16], (MaterialTextView) bindings[17]);
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views, so the views no
        // longer carry them once they are bound.
        this.dividerTop.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoFiveText.setTag(null);
        this.infoThreeText.setTag(null);
        this.infoTwoText.setTag(null);
        this.titleText.setTag(null);
        this.typeText.setTag(null);
        this.labelFiveText.setTag(null);
        this.labelOneText.setTag(null);
        this.statusText.setTag(null);
        this.rowFourLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit and lies inside both 0x12 and 0x1f, so every view is
            // rebound on the next pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int propertyId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0 is ever registered, so any other id is ignored; the cast holds
        // because updateRegistration stores the clock's ObservableField<Date> in that slot.
        return onChangeResultStatus((ObservableField<Date>) observable, propertyId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12, 18 and 8 select the exam, the clock holder and the exam type. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (12 == variableId) {
            setDorteVo((DorteVo) variable);
        } else if (18 == variableId) {
            setViewModel((ClockTicker) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setExamType((DorteVoType) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        long time;
        // Copying and clearing the mask under the lock means a setter that runs while views are
        // being updated sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            time = 0L;
            this.dirtyFlags = 0;
        }
        DorteVo dorteVo = this.dorteVo;
        ClockTicker clockTicker = this.userManager;
        DorteVoType dorteVoType = this.examType;
        // True when any of the five bits is set; when none is set, no view is touched in this
        // pass.
        long anyDirty = flags & 0x1fL;
        String passedValue;
        Date date;
        boolean hasExamType;
        String typeTitle;
        String examTitle;
        String bestValue;
        String markValue;
        String questionInfo;
        String cutMarkValue;
        if (anyDirty != 0) {
            // 0x12: the live exam changed or everything was invalidated
            if ((flags & 0x12L) != 0) {
                int total;
                Float best;
                int participants;
                Result result;
                Float cutMark;
                DorteVoType type;
                int passed;
                // With no exam, the counts fall back to 0 and the rest to null, and the texts are
                // still built from these defaults; for example, the passed text becomes 0/0.
                if (dorteVo != null) {
                    total = dorteVo.getTotal();
                    best = dorteVo.getBest();
                    participants = dorteVo.getParticipants();
                    result = dorteVo.getResult();
                    cutMark = dorteVo.getCutMark();
                    passed = dorteVo.getPassed();
                    time = dorteVo.getTime();
                    type = dorteVo.getExamType();
                    examTitle = dorteVo.getTitle();
                } else {
                    total = 0;
                    best = null;
                    passed = 0;
                    participants = 0;
                    result = null;
                    cutMark = null;
                    type = null;
                    examTitle = null;
                }
                // Builds the question line from literal prefixes and suffixes: a total of 50 and a
                // time of 30 give প্রশ্ন 50 টি  -  30 মিনিট.
                String questionCount = "প্রশ্ন " + total;
                String passedPrefix = passed + "/";
                // This type comes from the exam itself, not from the examType variable, which only
                // reaches the status views.
                hasExamType = type != null;
                bestValue = best != null ? best.toString() : null;
                Float mark = result != null ? result.getMark() : null;
                cutMarkValue = cutMark != null ? cutMark.toString() : null;
                typeTitle = type != null ? type.getTitle() : null;
                String questionPrefix = questionCount + " টি  -  ";
                // Counts are joined as ratios: 12 passed out of 40 participants gives 12/40, and a
                // mark of 35.5 with a total of 50 gives 35.5/50.
                passedValue = passedPrefix + participants;
                String markPrefix = mark + "/";
                String questionTime = questionPrefix + time;
                markValue = markPrefix + total;
                questionInfo = questionTime + " মিনিট";
            } else {
                questionInfo = null;
                markValue = null;
                bestValue = null;
                passedValue = null;
                hasExamType = false;
                cutMarkValue = null;
                typeTitle = null;
                examTitle = null;
            }
            ObservableField<Date> currentTime;
            // The clock holder may be null. In that case the registration below drops any earlier
            // observable and the status views receive a null date.
            if (clockTicker != null) {
                currentTime = clockTicker.getCurrentTime();
            } else {
                currentTime = null;
            }
            // This runs on every pass that has a dirty bit, so swapping the clock holder moves the
            // listener to the new holder's field; later changes to that field come back through
            // onFieldChange as bit 1.
            updateRegistration(0, currentTime);
            if (currentTime != null) {
                date = currentTime.get();
            } else {
                date = null;
            }
        } else {
            cutMarkValue = null;
            questionInfo = null;
            examTitle = null;
            typeTitle = null;
            markValue = null;
            passedValue = null;
            date = null;
            hasExamType = false;
            bestValue = null;
        }
        // This is the same test as above, so the values used here were computed in this pass.
        // hasExamType shows or hides the divider, the type text and the fourth row together.
        if ((flags & 0x12L) != 0) {
            ViewBindingUtils.setVisible(this.dividerTop, hasExamType);
            TextViewBindingAdapter.setText(this.infoFiveText, bestValue);
            TextViewBindingAdapter.setText(this.infoThreeText, cutMarkValue);
            TextViewBindingAdapter.setText(this.infoTwoText, questionInfo);
            TextViewBindingAdapter.setText(this.titleText, examTitle);
            TextViewBindingAdapter.setText(this.typeText, typeTitle);
            ViewBindingUtils.setVisible(this.typeText, hasExamType);
            TextViewBindingAdapter.setText(this.labelFiveText, markValue);
            TextViewBindingAdapter.setText(this.labelOneText, passedValue);
            ViewBindingUtils.setVisible(this.rowFourLayout, hasExamType);
        }
        // On every dirty pass, the status icon and text receive the current date, the exam and the
        // separately set exam type, so each clock update refreshes them without rebuilding the
        // exam texts.
        if (anyDirty != 0) {
            ExamStatusViews.showResultCountdown(this.iconImage, date, dorteVo, dorteVoType);
            ExamStatusViews.showResultCountdown(this.statusText, date, dorteVo, dorteVoType);
        }
    }

    /**
     * Each setter stores its value, sets its own bit, notifies listeners of its variable id and
     * requests a rebind. This one sets bit 8, which affects only the status views.
     */
    public void setExamType(DorteVoType dorteVoType) {
        this.examType = dorteVoType;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 2 falls inside the 0x12 mask, so a new exam rebuilds every text and visibility.
     */
    public void setDorteVo(DorteVo dorteVo) {
        this.dorteVo = dorteVo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 4 alone does not rebuild the exam texts; it moves the clock registration and refreshes
     * the status views.
     */
    public void setViewModel(ClockTicker clockTicker) {
        this.userManager = clockTicker;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    private boolean onChangeResultStatus(ObservableField<Date> observableValue, int fieldId) {
        // Property id 0 is the whole-object change that ObservableField.set reports. Setting bit 1
        // and returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
