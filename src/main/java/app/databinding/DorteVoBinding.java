/*
 * Binds one exam item layout to a DorteVo exam and to a user-manager object that exposes an
 * observable date. Each setter records which input changed as a bit in dirtyFlags and asks for a
 * rebind. executeBindings later snapshots and clears those bits, recomputes only the texts whose
 * inputs changed, and writes them to the views. The exam texts, type title, colour and visibility
 * run when the exam is set or on a full invalidate, while the countdown text runs on any bit. The
 * date field is observed through registration slot 0, so its changes come back through
 * onFieldChange.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.exam.ui.ExamStatusViews;
import app.nav.ResourceIds;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.managers.ExamListState;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;

import java.util.Date;

public class DorteVoBinding extends DorteVoItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexMap;

    static {
        includes = null;
        // Views without binding expressions are found by id into slots 8 to 15; slots 0 to 7 hold
        // the tagged views that get expressions.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.dorteVoCard, 8);
        viewIndexMap.put(ResourceIds.dorteVoLayout9, 9);
        viewIndexMap.put(ResourceIds.dorteVoLayout10, 10);
        viewIndexMap.put(ResourceIds.dorteVoView11, 11);
        viewIndexMap.put(ResourceIds.dorteVoText12, 12);
        viewIndexMap.put(ResourceIds.dorteVoImage, 13);
        viewIndexMap.put(ResourceIds.dorteVoText14, 14);
        viewIndexMap.put(ResourceIds.dorteVoMaterialText, 15);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 straight
     * away.
     */
    private long dirtyFlags = -1;

    public DorteVoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array, one slot per view index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIndexMap));
    }

    private DorteVoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one observable slot, which is used for the date field; the
        // array indices are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.view.View) bindings[3], (android.view.View) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5], (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (android.widget.TextView) bindings[6], (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Clears the binding tags that mapBindings read to find these views.
        this.topDivider.setTag(null);
        this.rootLayout.setTag(null);
        this.markText.setTag(null);
        this.titleText.setTag(null);
        this.cutMarkText.setTag(null);
        this.participantsText.setTag(null);
        this.timeText.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 falls inside both masks in executeBindings (0xa and
            // 0xf), so this bit alone forces every binding to run.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 is the variable id of the exam, 7 the one of the user manager
        if (12 == variableId) {
            setExam((DorteVo) variable);
        } else if (7 == variableId) {
            setUserManager((DataManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExam(DorteVo Exam) {
        this.dorteVo = Exam;
        synchronized (this) {
            // Bit 0x2 hits both masks, so a new exam recomputes all exam texts and the countdown.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setUserManager(DataManager UserManager) {
        this.dorteVoManager = UserManager;
        synchronized (this) {
            // Bit 0x4 falls outside mask 0xa, since 0x4 & 0xa is 0. A new manager therefore only
            // re-reads the date field, re-registers it and refreshes the countdown, leaving the
            // exam texts untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the date field registered in executeBindings; this binding has no
                // other slot.
                return onDateChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onDateChanged(ObservableField userManagerDate, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true makes the framework schedule a rebind; any other field id returns
            // false and changes nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // exam
        DorteVo exam = this.dorteVo;
        // userManager
        ExamListState dorteVoManager = this.dorteVoManager;
        // exam.getExamType() != null
        boolean examTypeNotNull = false;
        // exam.getParticipants() + " Already participated"
        String stringValueParticipatedExam = null;
        // exam.getExamType().getTitle()
        String examExamTypeTitle = null;
        // question count and duration text
        java.lang.String textExamParticipantsConcatExamTotal = null;
        // exam.getTitle()
        String examTitle = null;
        // exam.getExamType().getColor()
        String examExamTypeColor = null;
        // date held by the user manager
        java.util.Date userManagerDate = null;

        if (((dirtyFlags & 0xfL) != 0)) {

            // Example: an exam with total 20 and time 30 gives "প্রশ্ন 20 টি - 30 মিনিট". With a
            // null exam the defaults give "প্রশ্ন 0 টি - 0 মিনিট" and "0 Already participated", a
            // null title, and a false examTypeNotNull that hides the type views.
            if (((dirtyFlags & 0xaL) != 0)) {
                // exam.getTotal()
                int examTotal = 0;
                // exam.getTime()
                long examTime = 0L;
                // exam.getExamType()
                DorteVoType examExamType = null;
                // exam.getParticipants()
                int examParticipants = 0;

                if (exam != null) {
                    examTotal = exam.getTotal();
                    examTime = exam.getTime();
                    examExamType = exam.getExamType();
                    examParticipants = exam.getParticipants();
                    examTitle = exam.getTitle();
                }


                java.lang.String concatExamTotal = ("প্রশ্ন " + examTotal);


                examTypeNotNull = (examExamType) != (null);

                stringValueParticipatedExam = (examParticipants + " Already participated");

                if (examExamType != null) {
                    examExamTypeTitle = examExamType.getTitle();
                    examExamTypeColor = examExamType.getColor();
                }

                textExamParticipantsConcatExamTotal = ((concatExamTotal + " টি - "));
                textExamParticipantsConcatExamTotal = textExamParticipantsConcatExamTotal + examTime + " মিনিট";
            }

            // Re-read on every pass that has any bit set, since a new manager can return a
            // different field object.
            ObservableField userManagerDateField = null;
            if ((dorteVoManager) != (null)) {

                userManagerDateField = dorteVoManager.getSelectionObservable();
            }
            // Points slot 0 at the current field so its changes reach onDateChanged; passing null
            // when there is no manager drops the earlier listener.
            updateRegistration(0, userManagerDateField);


            if (userManagerDateField != null) {

                // The field's value is cast to Date, so any other non-null stored type would throw
                // ClassCastException here.
                userManagerDate = (Date) userManagerDateField.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The divider, type label and right layout are shown only when the exam has a type;
            // the colour and title are null otherwise.
            ViewBindingUtils.setVisible(this.topDivider, examTypeNotNull);
            TextViewBindingAdapter.setText(this.markText, textExamParticipantsConcatExamTotal);
            TextViewBindingAdapter.setText(this.titleText, examTitle);
            TextViewBindingAdapter.setText(this.cutMarkText, examExamTypeTitle);
            ViewBindingUtils.setVisible(this.cutMarkText, examTypeNotNull);
            ViewBindingUtils.applyTextColorOrBackground(this.cutMarkText, examExamTypeColor);
            TextViewBindingAdapter.setText(this.participantsText, stringValueParticipatedExam);
            ViewBindingUtils.applyTextColorOrBackground(this.rightLayout, examExamTypeColor);
            ViewBindingUtils.setVisible(this.rightLayout, examTypeNotNull);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every bit, including the date-only bit 0x1, and is handed both the date and
            // the exam, either of which may be null.
            ExamStatusViews.setCountdownText(this.timeText, userManagerDate, exam);
        }
    }


    /* flag mapping
           flag 0 (0x1L): userManager date
           flag 1 (0x2L): exam
           flag 2 (0x4L): userManager
           flag 3 (0x8L): null
        flag mapping end*/

}
