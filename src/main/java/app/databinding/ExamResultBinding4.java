/*
 * Binds the exam screen's toolbar to an ExamViewModel. It sets the title from the exam
 * information, a subtitle with a formatted duration, and an icon on the fifth button that follows
 * a paused flag, and it shows or hides the divider, the subtitle and the second button. Seven
 * observable slots (0–6) plus a new-exam bit and an invalidate-all bit share one dirty-flag word.
 * Each change handler ORs in one bit and requests a rebind; executeBindings then takes and clears
 * the word and recomputes only the views whose mask overlaps it. Bits above 0x100 exist only
 * inside executeBindings, where they chain dependent conditions. Clicks on the second button reach
 * onClick, which calls the view model's exit handler.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ImageBindingAdapter;
import app.adapters.TextBindingAdapter;
import callback.ViewClickListener;
import app.nav.DrawableIds;
import app.nav.ResourceIds;
import androidx.appcompat.content.res.AppCompatResources;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.exam.ExamViewModel;
import com.melnovia.tanim.melnovia.managers.ExamListState;
import com.melnovia.tanim.melnovia.model.question.QuestionResponse;
import com.melnovia.tanim.melnovia.model.result.PostResultResponse;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.Date;

public class ExamResultBinding4 extends ExamToolbarBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression sit at fixed indexes 6–8 of the nine-slot
     * bindings array so mapBindings can locate them. Indexes 0–5 hold the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.firstButton, 6);
        sViewsWithIds.put(ResourceIds.thirdButton, 7);
        sViewsWithIds.put(ResourceIds.fourthButton, 8);
    }
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Guarded by synchronized(this). Bits 0x1–0x40 stand for observable slots 0–6, 0x80 for a new
     * exam and 0x100 for invalidate-all. The constructor's call to invalidateAll replaces the
     * initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ExamResultBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExamResultBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots. It matches the cases in onFieldChange and the
        // registration indexes used in executeBindings.
        super(bindingComponent, root, 7
            , (AppCompatImageButton) bindings[6]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[7]
            , (AppCompatImageButton) bindings[8]
            , (AppCompatImageButton) bindings[4]
            , (View) bindings[1]
            , (MaterialToolbar) bindings[0]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[2]
            );
        // mapBindings needed the tags only to locate the views, so clearing them leaves each
        // view's tag null. setRootTag then stores this binding on the root.
        this.secondButton.setTag(null);
        this.fifthButton.setTag(null);
        this.divider.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so every view gets an
        // initial value. clickListener must already exist at this point because the bit 0x100 pass
        // attaches it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit remains set, which includes the time from construction until
        // the first executeBindings clears the word.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its dirty bit. The slots are filled by the
        // updateRegistration calls in executeBindings: 0 is exam.isLoading(), 1 is
        // exam.isPausedOf(), 2 is the exam-info holder, 3 is the question-resource LiveData, 4 is
        // the end-time value, 5 is the data manager's selection, and 6 is the post-result
        // LiveData. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsPaid((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsExamNext((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeResultStatus((ObservableField) object, fieldId);
            case 3 :
                return onChangeQuestions((LiveData) object, fieldId);
            case 4 :
                return onChangeTimer((ObservableLong) object, fieldId);
            case 5 :
                return onChangeExamInfo((ObservableField) object, fieldId);
            case 6 :
                return onChangeResult((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the catch-all property id, sets bit 0x1 (slot 0, the loading flag) and
     * returns true so that a rebind follows. Notifications for other property ids are ignored.
     */
    private boolean onChangeIsPaid(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the paused flag, sets bit 0x2. This bit affects only the fifth button's icon (mask
     * 0x182).
     */
    private boolean onChangeIsExamNext(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the exam-info holder, sets bit 0x4. It feeds the title, the isExam reads and the
     * visibility chain.
     */
    private boolean onChangeResultStatus(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the post-result LiveData, sets bit 0x40.
     */
    private boolean onChangeResult(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the end-time value, sets bit 0x10. It feeds both the subtitle text and the time-left
     * check.
     */
    private boolean onChangeTimer(ObservableLong observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the selected date, sets bit 0x20. Only the subtitle text uses it (mask 0x1b0).
     */
    private boolean onChangeExamInfo(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the question-resource LiveData, sets bit 0x8.
     */
    private boolean onChangeQuestions(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the exam variable's id. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (23 == variableId) {
            setExam((ExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExam(ExamViewModel Exam) {
        // Bit 0x80 is part of every computation mask, so a new exam recomputes all views. A null
        // exam is allowed: executeBindings then registers null in each slot it reaches and binds
        // default values.
        this.exam = Exam;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the word under the lock means changes that arrive during binding
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ExamViewModel exam = this.exam;

        boolean secondButtonVisible = false;
        Drawable getInstance = null;
        ObservableField examInfoHolder = null;
        ExamInformation examInfo = null;
        boolean questionsLoaded = false;
        ObservableLong timer = null;
        long endTime = 0L;
        String timeText1 = null;
        LiveData responseResource = null;
        Resource resultResource = null;
        PostResultResponse postResult = null;
        boolean resultPosted = false;
        String titleExtracted = null;
        boolean isExam = false;

        // 0x1ff covers all nine base bits. Each nested mask below selects the base bits whose
        // sources feed one value.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x182 means invalidate-all, a new exam, or the paused flag (slot 1). Registering
            // even a null value replaces the earlier registration in slot 1, so a new exam stops
            // observing the old flag.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean isPaid = null;
                if (exam != null) {
                    // read exam.paused
                    isPaid = exam.isPausedOf();
                }
                updateRegistration(1, isPaid);
                boolean valuesFinished = false;
                if (isPaid != null) {
                    valuesFinished = isPaid.get();
                }
                if (valuesFinished) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }

                // A true flag picks activeIcon. A false or missing flag picks inactiveIcon.
                getInstance = AppCompatResources.getDrawable(fifthButton.getContext(),
                        valuesFinished ? DrawableIds.activeIcon : DrawableIds.inactiveIcon);
            }

            // 0x184 means invalidate-all, a new exam, or the exam-info holder. The title stays
            // null if any link in exam → holder → info is null.
            if ((dirtyFlags & 0x184L) != 0) {
                if (exam != null) {
                    // read exam.examInfoHolder
                    examInfoHolder = exam.getExamInfoLv();
                }
                updateRegistration(2, examInfoHolder);
                if (examInfoHolder != null) {
                    // read exam.examInfoHolder.value
                    examInfo = (ExamInformation) examInfoHolder.get();
                }
                if (examInfo != null) {
                    // read exam.examInfoHolder.value.title
                    titleExtracted = examInfo.getTitle();
                }
            }

            // 0x1dd includes every base bit except the paused bit 0x2 and the selection bit 0x20,
            // because all the others feed the divider and subtitle visibility chain. Bit 0x4000
            // records that the question response reported success; 0x2000 records that it did not.
            if ((dirtyFlags & 0x1ddL) != 0) {
                LiveData questionResourceLive = null;
                if (exam != null) {
                    // read exam.questionResourceLive
                    questionResourceLive = exam.getQuestionResourceLive();
                }
                updateLiveDataRegistration(3, questionResourceLive);
                Resource questionResource = null;
                if (questionResourceLive != null) {
                    // read exam.questionResourceLive.value
                    questionResource = (Resource) questionResourceLive.getValue();
                }
                QuestionResponse questions = null;
                if (questionResource != null) {
                    // read exam.questionResourceLive.value.data
                    questions = (QuestionResponse) questionResource.getData();
                }
                if (questions != null) {
                    // read exam.questionResourceLive.value.data.success
                    questionsLoaded = questions.getSuccess();
                }
                if (questionsLoaded) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // 0x1b0 means invalidate-all, a new exam, the end time (slot 4) or the selected date
            // (slot 5).
            if ((dirtyFlags & 0x1b0L) != 0) {
                ExamListState dataManager = null;
                if (exam != null) {
                    // read exam.endTimeMillis
                    timer = exam.getEndTimeMillis();
                    // read exam.dataManager
                    dataManager = exam.getDataManager();
                }
                updateRegistration(4, timer);
                if (timer != null) {
                    // read exam.endTimeMillis.value
                    endTime = timer.get();
                }
                ObservableField selectedExamDate = null;
                if (dataManager != null) {
                    selectedExamDate = dataManager.getSelectionObservable();
                }
                updateRegistration(5, selectedExamDate);
                Date date = null;
                if (selectedExamDate != null) {
                    date = (Date) selectedExamDate.get();
                }

                // The selected date's epoch millis are subtracted from the end time; with no date
                // the raw end time is formatted. Example: an end time of 90000 and a date of 30000
                // give formatDuration(60000).
                timeText1 = QuizUtils.formatDuration(endTime - (date != null ? date.getTime() : 0L));
            }

            // 0x1c4 means invalidate-all, a new exam, the exam-info holder or the post result. Bit
            // 0x40000 records a successful post; 0x20000 records that there is none.
            if ((dirtyFlags & 0x1c4L) != 0) {
                if (exam != null) {
                    // read exam.postResultLive
                    responseResource = exam.getPostResultOf();
                }
                updateLiveDataRegistration(6, responseResource);
                if (responseResource != null) {
                    // read exam.postResultLive.value
                    resultResource = (Resource) responseResource.getValue();
                }
                if (resultResource != null) {
                    // read exam.postResultLive.value.data
                    postResult = (PostResultResponse) resultResource.getData();
                }
                if (postResult != null) {
                    // read exam.postResultLive.value.data.success
                    resultPosted = postResult.getSuccess();
                }
                if (resultPosted) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }

        // time left only matters once the questions loaded
        boolean hasTimeLeft = false;
        // Reached only when the questions loaded. The timer is read again because the 0x1b0 block
        // may not have run in this pass, for example when only bit 0x8 changed. A non-null timer's
        // current value is used, otherwise the earlier endTime, and any positive value counts as
        // time left.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (exam != null) {
                // read exam.endTimeMillis
                timer = exam.getEndTimeMillis();
            }
            updateRegistration(4, timer);

            hasTimeLeft = (timer != null ? timer.get() : endTime) > 0L;
        }

        // Each stage of the chain is forced false when its prerequisite failed or when no 0x1dd
        // bit is dirty. This stage then sets 0x1000 (time left) or 0x800.
        if ((dirtyFlags & 0x1ddL) != 0) {
            if (!questionsLoaded) {
                hasTimeLeft = false;
            }
            if (hasTimeLeft) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            hasTimeLeft = false;
        }

        boolean notLoading = false;
        // The loading flag is read only when time remains. A null flag counts as not loading.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean isExamNext = null;
            if (exam != null) {
                // read exam.loading
                isExamNext = exam.isLoading();
            }
            updateRegistration(0, isExamNext);
            notLoading = !(isExamNext != null ? isExamNext.get() : false);
        }

        if ((dirtyFlags & 0x1ddL) != 0) {
            if (!hasTimeLeft) {
                notLoading = false;
            }
            // 0x100000 means the questions loaded, time remains and nothing is loading.
            if (notLoading) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        } else {
            notLoading = false;
        }

        // Only then is isExam read from the exam information. Otherwise it stays false unless the
        // successful-post path at 0x40000 reads it.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (exam != null) {
                // read exam.examInfoHolder
                examInfoHolder = exam.getExamInfoLv();
            }
            updateRegistration(2, examInfoHolder);
            if (examInfoHolder != null) {
                // read exam.examInfoHolder.value
                examInfo = (ExamInformation) examInfoHolder.get();
            }
            if (examInfo != null) {
                // read exam.examInfoHolder.value.isExam
                isExam = examInfo.isExam();
            }
        }

        boolean timeText = false;
        if ((dirtyFlags & 0x1ddL) != 0) {
            // timeText combines all four conditions: loaded, time left, not loading and an
            // exam-type entry. Bit 0x10000 gates the post-result check below.
            timeText = notLoading && isExam;
            if (timeText) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        }

        boolean b = false;
        // The post result is read again because the 0x1c4 block may have been skipped in this
        // pass, for example when only the question bit 0x8 changed.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (exam != null) {
                // read exam.postResultLive
                responseResource = exam.getPostResultOf();
            }
            updateLiveDataRegistration(6, responseResource);
            if (responseResource != null) {
                // read exam.postResultLive.value
                resultResource = (Resource) responseResource.getValue();
            }
            if (resultResource != null) {
                // read exam.postResultLive.value.data
                postResult = (PostResultResponse) resultResource.getData();
            }
            if (postResult != null) {
                // read exam.postResultLive.value.data.success
                resultPosted = postResult.getSuccess();
            }
            // Sets the posted or not-posted bit from this read as well, so that the isExam lookup
            // at 0x40000 sees the same outcome.
            if((dirtyFlags & 0x1c4L) != 0) {
                if(resultPosted) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // The divider and subtitle show only while there is no successful post result.
            b = !resultPosted;
        }

        long dividerFlags = dirtyFlags & 0x1ddL;
        // Example: questions loaded, 120000 ms left, not loading, an exam entry and no successful
        // post give b = true. Any failed condition, or a successful post, gives false.
        if (dividerFlags == 0 || !timeText) {
            b = false;
        }

        // After a successful post the second button needs isExam, even when the visibility chain
        // never reached 0x100000.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (exam != null) {
                // read exam.examInfoHolder
                examInfoHolder = exam.getExamInfoLv();
            }
            updateRegistration(2, examInfoHolder);
            if (examInfoHolder != null) {
                // read exam.examInfoHolder.value
                examInfo = (ExamInformation) examInfoHolder.get();
            }
            if (examInfo != null) {
                // read exam.examInfoHolder.value.isExam
                isExam = examInfo.isExam();
            }
        }

        long resultFlags = dirtyFlags & 0x1c4L;
        // The second button shows only after a successful post for an exam-type entry and is
        // hidden in every other case. Its visibility is written only when a 0x1c4 bit changed.
        if (resultFlags != 0 && resultPosted) {
            secondButtonVisible = isExam;
        }
        if (resultFlags != 0) {

            ViewBindingUtils.setVisible(this.secondButton, secondButtonVisible);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Set on each invalidate-all, including the constructor's pass. setExam does not need
            // to set it again because onClick reads the current exam.
            this.secondButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ImageBindingAdapter.setImageDrawable(this.fifthButton, getInstance);
        }
        // The divider and subtitle share the single value b, so they always appear and disappear
        // together.
        if (dividerFlags != 0) {

            ViewBindingUtils.setVisible(this.divider, b);
            ViewBindingUtils.setVisible(this.subtitleText, b);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextBindingAdapter.setText(this.titleText, titleExtracted);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {

            // The text is written independently of the subtitle's visibility, so the duration
            // stays current while it is hidden.
            TextBindingAdapter.setText(this.subtitleText, timeText1);
        }
    }

    @Override
    public final void onClick(int id,View view) {
        // The view id is ignored because only the second button has this listener. Nothing happens
        // when no exam has been set.
        final ExamViewModel exam = this.exam;
        boolean examNotNull = false;
        examNotNull = (exam) != (null);
        if (examNotNull) {


            exam.onExitPressed();
        }
    }
}
