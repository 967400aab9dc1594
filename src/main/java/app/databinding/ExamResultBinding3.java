/*
 * Binds the exam result screen's views to an ExamViewModel and a QuestionAdapter presenter.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and re-reads only the view-model values whose bits are
 * set. It re-registers listeners on those values and pushes visibility, drawables and the question
 * list into the views. Button clicks come back through onClick with a source id and are forwarded
 * to the current view model, if one is set. The included toolbar binding shares the lifecycle
 * owner, invalidation and pending state, and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.nav.DrawableIds;
import app.nav.LayoutIds;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.FilterDataOption;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.exam.ExamStateBinder;
import com.melnovia.tanim.melnovia.exam.ExamViewModel;
import com.melnovia.tanim.melnovia.model.result.PostResultResponse;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;

import callback.ViewClickListener;
import app.report.adapter.QuestionAdapter;

import java.util.List;

/**
 * Implementing ClickHandler lets the five ViewClickListener instances call back into onClick, each
 * with its own fixed source id.
 */
public class ExamResultBinding3 extends ExamControlsBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total number of view slots; the root in slot 0 includes the toolbar layout,
        // whose binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_exam_toolbar"},
                new int[] {13},
                new int[] {LayoutIds.layoutExamToolbar});
        // Maps view resource ids to slots 14 to 23 of the array that mapBindings fills, so those
        // views can be handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.resultHeader, 14);
        sViewsWithIds.put(ResourceIds.spinner, 15);
        sViewsWithIds.put(ResourceIds.divider, 16);
        sViewsWithIds.put(ResourceIds.actionButton, 17);
        sViewsWithIds.put(ResourceIds.firstToolButton, 18);
        sViewsWithIds.put(ResourceIds.secondToolButton, 19);
        sViewsWithIds.put(ResourceIds.thirdToolButton, 20);
        sViewsWithIds.put(ResourceIds.fourthToolButton, 21);
        sViewsWithIds.put(ResourceIds.fifthToolButton, 22);
        sViewsWithIds.put(ResourceIds.frameContainer, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback is built once with a source id that onClick switches on; the constructor
     * decides which id each callback carries.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the root view and fills a 24-slot array; the private constructor then
     * casts each slot to the view type the parent class expects.
     */
    public ExamResultBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ExamResultBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable ids, matching cases 0 to 9 in onFieldChange. The
        // slot numbers here decide which view each parent field holds, so they must agree with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 10
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.melnovia.tanim.melnovia.views.ui.ResultHeaderView) bindings[14]
                , (com.melnovia.tanim.melnovia.views.ui.SpinnerViewEx) bindings[15]
                , (android.widget.FrameLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.melnovia.tanim.melnovia.views.ui.ViewNoData) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (ExamToolbarBinding) bindings[13]
                , (android.view.View) bindings[16]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.helpButton.setTag(null);
        this.shareButton.setTag(null);
        this.menuButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.resultList.setTag(null);
        this.toolsLayout.setTag(null);
        this.noDataView.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        // listeners
        mCallback1 = new ViewClickListener(this, 5);
        mCallback2 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 4);
        mCallback4 = new ViewClickListener(this, 3);
        mCallback5 = new ViewClickListener(this, 2);
        // invalidateAll sets only the 0x1000 bit, which every view-update mask in executeBindings
        // includes, so the first pass binds every view and attaches the click listeners.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own dirty bit is set or the toolbar has its own pending
        // bindings; the read is locked because every writer of mDirtyFlags uses the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is the full-rebind bit; assigning it replaces earlier bits, since every
            // view-update block in executeBindings tests it anyway.
            mDirtyFlags = 4096L;
        }
        // The toolbar is invalidated as well, so executeBindingsOn at the end of the next pass
        // rebinds it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit layout: id 0 loading flag 0x1, 1 paused flag 0x2, 2 exam info 0x4, 3 exam result
        // 0x8, 4 toolbar 0x10, 5 question list 0x20, 6 filter action 0x40, 7 question resource
        // 0x80, 8 question items 0x100, 9 post result 0x200. Each handler sets its bit only for
        // fieldId 0 and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlagObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondFlagObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeExamInformationObservable((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeExamResult((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeToolbar((ExamToolbarBinding) object, fieldId);
            case 5 :
                return onChangeQuestionListObservable((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeFilterActionObservable((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeResourceData((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeListData((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeStatusData((androidx.lifecycle.LiveData) object, fieldId);
        }
        // Ids that were never registered are ignored and cause no rebind.
        return false;
    }
    /**
     * The 0x10 bit is tested by no mask in executeBindings; toolbar changes reach the screen
     * through executeBindingsOn, which runs at the end of every pass.
     */
    private boolean onChangeToolbar(ExamToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The post result bit 0x200 drives the footer layout and, through the exam bit, the menu
     * button.
     */
    private boolean onChangeStatusData(androidx.lifecycle.LiveData StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The question resource bit 0x80 drives the progress bar and the state of the stop button and
     * the no-data view.
     */
    private boolean onChangeResourceData(androidx.lifecycle.LiveData ResourceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The question list bit 0x20 drives nextButton visibility and the list binding.
     */
    private boolean onChangeQuestionListObservable(androidx.databinding.ObservableField QuestionListObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterActionObservable(androidx.databinding.ObservableField FilterActionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExamInformationObservable(androidx.databinding.ObservableField ExamInformationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListData(androidx.lifecycle.LiveData ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The paused bit 0x2 swaps the share button icon and is passed to the list binding.
     */
    private boolean onChangeSecondFlagObservable(androidx.databinding.ObservableBoolean SecondFlagObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlagObservable(androidx.databinding.ObservableBoolean FirstFlagObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The exam result bit 0x8 only controls startButton visibility.
     */
    private boolean onChangeExamResult(androidx.lifecycle.LiveData ExamResultData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int mSourceId, android.view.View callbackArg_0) {
        switch(mSourceId) {
            case 1: {
                com.melnovia.tanim.melnovia.exam.ExamViewModel examViewModel = this.examViewModel;
                boolean presenterJavaLangObjectNull = false;



                // A click that arrives before setViewModel has supplied a view model is dropped
                // without effect.
                presenterJavaLangObjectNull = (examViewModel) == (null);
                if (!presenterJavaLangObjectNull) {
                    examViewModel.submitResult();
                }
                break;
            }
            case 2: {
                com.melnovia.tanim.melnovia.exam.ExamViewModel examViewModel = this.examViewModel;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (examViewModel) == (null);
                if (!presenterJavaLangObjectNull) {
                    examViewModel.togglePause();
                }
                break;
            }
            case 3: {
                com.melnovia.tanim.melnovia.exam.ExamViewModel examViewModel = this.examViewModel;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (examViewModel) == (null);
                if (!presenterJavaLangObjectNull) {
                    examViewModel.shareExam();
                }
                break;
            }
            case 4: {
                com.melnovia.tanim.melnovia.exam.ExamViewModel examViewModel = this.examViewModel;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (examViewModel) == (null);
                if (!presenterJavaLangObjectNull) {
                    examViewModel.showFilterResult();
                }
                break;
            }
            case 5: {
                com.melnovia.tanim.melnovia.exam.ExamViewModel examViewModel = this.examViewModel;
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (examViewModel) == (null);
                if (!presenterJavaLangObjectNull) {
                    examViewModel.loadQuestionsIfNeeded();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((QuestionAdapter) variable);
        }
        else if (23 == variableId) {
            setViewModel((ExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable QuestionAdapter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x400 only reruns the question list binding, the one place the presenter is used.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ExamViewModel examViewModel) {
        this.examViewModel = examViewModel;
        synchronized(this) {
            // 0x800 is part of almost every mask below, so a new view model re-reads each field,
            // moves listeners to its observables and is handed to the toolbar.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock; a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        QuestionAdapter presenter = this.presenter;
        // viewModel
        ExamViewModel examViewModel = this.examViewModel;
        // viewModel.loadingFlag.get()
        boolean firstFlag = false;
        // viewModel.pausedFlag.get()
        boolean secondFlag = false;
        // viewModel.categoriesHolder.get()
        List questionList = null;
        // viewModel.filterAction.get()
        FilterDataOption.QuestionFilterAction filterAction = null;
        Drawable drawableToDraw = null;
        // questionList != null
        boolean showNextButton = false;
        // viewModel.examInfoHolder.get()
        ExamInformation examInfoModel = null;
        // examInfoModel.exam
        boolean examInfoModelExam = false;
        // !examInfoModel.exam
        boolean examInfoModelNotExam = false;
        // viewModel.examResultLive.getValue() != null
        boolean resultJavaLangObjectNull = false;
        // viewModel.questionResourceLive.getValue()
        Resource questionResource = null;
        // questionResource.status == Status.LOADING
        boolean questionResourceStatusStatusLOADING = false;
        // viewModel.questionItemsLive.getValue()
        List questionItems = null;
        // questionItems != null
        boolean questionItemsJavaUtilListnull = false;
        // viewModel.postResultLive
        LiveData examViewModelPostResultLive = null;
        // viewModel.postResultLive.getValue()
        Resource postResource = null;
        // postResource.status
        Status postResourceStatus = null;
        // postResource.status == Status.ERROR
        boolean postResourceStatusStatusERROR = false;
        // postResource.data
        PostResultResponse postDataData = null;

        // 0x1fef is every input bit except the toolbar's 0x10; with none of them set, only the
        // toolbar's own bindings run.
        if ((dirtyFlags & 0x1fefL) != 0) {
            // 0x1d63 is loading, paused, question list, filter action, question items, presenter,
            // view model and full rebind: everything bindQuestions reads. For example, a
            // paused-only change (0x2) enters here, reloads the icon and rebinds the list, while
            // the other blocks skip.
            if ((dirtyFlags & 0x1d63L) != 0) {
                ObservableBoolean examViewModelLoadingFlag = null;
                ObservableBoolean examViewModelPausedFlag = null;
                ObservableField questionListObservable = null;
                ObservableField viewModelFilterAction = null;
                if (examViewModel != null) {
                    examViewModelLoadingFlag = examViewModel.isLoading();
                    examViewModelPausedFlag = examViewModel.isPausedOf();
                    questionListObservable = examViewModel.getCategoriesLv();
                    viewModelFilterAction = examViewModel.getFilterActionLv();
                }
                // Registering null drops the listener on a previous view model's observable, so
                // old observables stop marking this binding dirty.
                updateRegistration(0, examViewModelLoadingFlag);
                updateRegistration(1, examViewModelPausedFlag);
                updateRegistration(5, questionListObservable);
                updateRegistration(6, viewModelFilterAction);
                if (examViewModelLoadingFlag != null) {
                    firstFlag = examViewModelLoadingFlag.get();
                }
                if (examViewModelPausedFlag != null) {
                    secondFlag = examViewModelPausedFlag.get();
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    // Records which paused branch was taken: 0x40000 for paused, 0x20000
                    // otherwise.
                    dirtyFlags |= secondFlag ? 0x40000L : 0x20000L;
                }
                if (questionListObservable != null) {
                    questionList = (List) questionListObservable.get();
                }
                if (viewModelFilterAction != null) {
                    filterAction = (FilterDataOption.QuestionFilterAction) viewModelFilterAction.get();
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    // The share button shows the play icon while paused and the pause icon
                    // otherwise.
                    drawableToDraw = secondFlag
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shareButton.getContext(), DrawableIds.playIcon)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shareButton.getContext(), DrawableIds.pauseIcon);
                }
                // Only a null list hides nextButton; an empty but non-null list still shows it.
                showNextButton = (dirtyFlags & 0x1820L) != 0 && questionList != null;
            }
            // 0x1b84 covers exam info plus the resource, item and post-result bits, all of which
            // later read examInfoModel.
            if ((dirtyFlags & 0x1b84L) != 0) {
                ObservableField examViewModelExamInfoHolder = null;
                if (examViewModel != null) {
                    examViewModelExamInfoHolder = examViewModel.getExamInfoLv();
                }
                updateRegistration(2, examViewModelExamInfoHolder);
                if (examViewModelExamInfoHolder != null) {
                    examInfoModel = (ExamInformation) examViewModelExamInfoHolder.get();
                }
                if ((dirtyFlags & 0x1a04L) != 0) {
                    if (examInfoModel != null) {
                        examInfoModelExam = examInfoModel.isExam();
                    }
                    // 0x4000000 marks an exam and 0x2000000 a non-exam; the exam bit later decides
                    // whether post success is checked for the menu button.
                    dirtyFlags |= examInfoModelExam ? 0x4000000L : 0x2000000L;
                    if ((dirtyFlags & 0x1804L) != 0) {
                        examInfoModelNotExam = !examInfoModelExam;
                        // 0x10000 marks a non-exam and enables the view-only check that gates the
                        // previous and share buttons.
                        dirtyFlags |= examInfoModelNotExam ? 0x10000L : 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData examViewModelExamResultLive = null;
                if (examViewModel != null) {
                    examViewModelExamResultLive = examViewModel.getExamResultLive();
                }
                updateLiveDataRegistration(3, examViewModelExamResultLive);
                // True whenever the exam result LiveData holds any non-null value; startButton is
                // shown only then.
                resultJavaLangObjectNull = (examViewModelExamResultLive != null ? examViewModelExamResultLive.getValue() : null) != null;
            }
            // 0x1984 covers what ExamStateBinder needs, so the question resource is re-read even
            // when only exam info or the items changed.
            if ((dirtyFlags & 0x1984L) != 0) {
                LiveData examViewModelQuestionResourceLive = null;
                if (examViewModel != null) {
                    examViewModelQuestionResourceLive = examViewModel.getQuestionResourceLive();
                }
                updateLiveDataRegistration(7, examViewModelQuestionResourceLive);
                if (examViewModelQuestionResourceLive != null) {
                    questionResource = (Resource) examViewModelQuestionResourceLive.getValue();
                }
                // A null resource or null status leaves the LOADING test false, which hides the
                // progress bar.
                if ((dirtyFlags & 0x1880L) != 0) {
                    Status questionResourceStatus = null;
                    if (questionResource != null) {
                        questionResourceStatus = questionResource.getStatus();
                    }
                    if (questionResourceStatus != null) {
                        questionResourceStatusStatusLOADING = questionResourceStatus.equals(Status.LOADING);
                    }
                }
            }
            if ((dirtyFlags & 0x1de7L) != 0) {
                LiveData examViewModelQuestionItemsLive = null;
                if (examViewModel != null) {
                    examViewModelQuestionItemsLive = examViewModel.getQuestionItems();
                }
                updateLiveDataRegistration(8, examViewModelQuestionItemsLive);
                if (examViewModelQuestionItemsLive != null) {
                    questionItems = (List) examViewModelQuestionItemsLive.getValue();
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    questionItemsJavaUtilListnull = questionItems != null;
                    // 0x400000 marks a non-null item list and 0x200000 a null one; the size test
                    // below depends on the first.
                    dirtyFlags |= questionItemsJavaUtilListnull ? 0x400000L : 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (examViewModel != null) {
                    examViewModelPostResultLive = examViewModel.getPostResultOf();
                }
                updateLiveDataRegistration(9, examViewModelPostResultLive);
                if (examViewModelPostResultLive != null) {
                    postResource = (Resource) examViewModelPostResultLive.getValue();
                }
                if (postResource != null) {
                    postResourceStatus = postResource.getStatus();
                }
                if (postResourceStatus != null) {
                    postResourceStatusStatusERROR = postResourceStatus.equals(Status.ERROR);
                }
                // 0x100000 marks an ERROR status; 0x80000 covers every other case, including no
                // value or no status.
                dirtyFlags |= postResourceStatusStatusERROR ? 0x100000L : 0x80000L;
            }
        }
        // !examInfoModel.viewOnly
        boolean examInfoModelNotViewOnly = (dirtyFlags & 0x10000L) != 0
                ? !(examInfoModel != null ? examInfoModel.isViewOnly() : false)
                : false;
        // questionItems.size() > 0
        boolean questionItemsJavaUtilListSizeGt = (dirtyFlags & 0x400000L) != 0
                && (questionItems != null ? questionItems.size() : 0) > 0;
        // postResource.status == Status.SUCCESS
        boolean postResourceStatusEqualsStatusSUCCESS = false;
        // !postSuccess
        boolean postNotSucceeded = false;
        // 0x4080000 is the exam bit 0x4000000 or the not-error bit 0x80000. The post result is
        // read again because SUCCESS matters for the menu button on exams and for the rejected
        // check when the status was not ERROR.
        if ((dirtyFlags & 0x4080000L) != 0) {
            if (examViewModel != null) {
                examViewModelPostResultLive = examViewModel.getPostResultOf();
            }
            updateLiveDataRegistration(9, examViewModelPostResultLive);
            if (examViewModelPostResultLive != null) {
                postResource = (Resource) examViewModelPostResultLive.getValue();
            }
            if (postResource != null) {
                postResourceStatus = postResource.getStatus();
            }
            if (postResourceStatus != null) {
                postResourceStatusEqualsStatusSUCCESS = postResourceStatus.equals(Status.SUCCESS);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // Success is only recorded inside the not-error branch; 0x10000000 then enables
                // reading the response body.
                dirtyFlags |= postResourceStatusEqualsStatusSUCCESS ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                // For an exam, postNotSucceeded is true for every status except SUCCESS, including
                // when no post result exists yet.
                postNotSucceeded = !postResourceStatusEqualsStatusSUCCESS;
            }
        }
        boolean showGroup = false;
        if ((dirtyFlags & 0x1804L) != 0) {
            // Previous and share buttons appear only for info that is neither an exam nor
            // view-only. A null examInfoModel counts as neither, so for example with no exam info
            // loaded both buttons are shown.
            showGroup = examInfoModelNotExam && examInfoModelNotViewOnly;
        }
        int toolsLayoutVisibility = 0;
        if ((dirtyFlags & 0x1900L) != 0) {
            // A null list forces the size result to false; 0x4000 then marks a non-empty list and
            // 0x2000 any other case.
            if (!questionItemsJavaUtilListnull) {
                questionItemsJavaUtilListSizeGt = false;
            }
            dirtyFlags |= questionItemsJavaUtilListSizeGt ? 0x4000L : 0x2000L;
            // toolsLayout is VISIBLE when the list has at least one item and GONE when it is null
            // or empty.
            toolsLayoutVisibility = questionItemsJavaUtilListSizeGt ? View.VISIBLE : View.GONE;
        }
        int menuButtonVisibility = 0;
        if ((dirtyFlags & 0x1a04L) != 0) {
            // Non-exam info hides the menu button whatever the post status is.
            if (!examInfoModelExam) {
                postNotSucceeded = false;
            }
            dirtyFlags |= postNotSucceeded ? 0x1000000L : 0x800000L;
            menuButtonVisibility = postNotSucceeded ? View.VISIBLE : View.GONE;
        }
        // postResource succeeded but the response reports no success
        boolean postRejected = false;
        // Reached only for a SUCCESS status; the response body's success flag decides rejection,
        // and a missing body counts as rejected.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (postResource != null) {
                postDataData = (PostResultResponse) postResource.getData();
            }
            boolean postDataSuccess = postDataData != null ? postDataData.getSuccess() : false;
            postRejected = !postDataSuccess;
        }
        // postRejected is kept only when the status was checked and found to be SUCCESS.
        if ((dirtyFlags & 0x80000L) == 0 || !postResourceStatusEqualsStatusSUCCESS) {
            postRejected = false;
        }
        boolean showProgress = false;
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The footer shows when the post ended in ERROR or in SUCCESS with a body that does
            // not report success; for example, a LOADING status hides it.
            showProgress = postResourceStatusStatusERROR || postRejected;
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            this.previousButton.setOnClickListener(mCallback4);
            this.nextButton.setOnClickListener(mCallback1);
            this.stopButton.setOnClickListener(mCallback2);
            this.helpButton.setOnClickListener(mCallback5);
            this.shareButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindingUtils.setVisible(this.previousButton, showGroup);
            ViewBindingUtils.setVisible(this.shareButton, showGroup);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingUtils.setVisible(this.nextButton, showNextButton);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewBindingUtils.setVisible(this.startButton, resultJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1984L) != 0) {
            // Both views take their state from the same items, resource and exam info; with no
            // view model all three are null.
            ExamStateBinder.updateViewState(this.stopButton, questionItems, questionResource, examInfoModel);
            ExamStateBinder.updateViewState(this.noDataView, questionItems, questionResource, examInfoModel);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareButton, drawableToDraw);
        }
        if ((dirtyFlags & 0x1a04L) != 0) {
            this.menuButton.setVisibility(menuButtonVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindingUtils.setVisible(this.progressBar, questionResourceStatusStatusLOADING);
        }
        if ((dirtyFlags & 0x1d63L) != 0) {
            // The list binding also receives the paused and loading flags, so changes to either
            // rebind the list.
            ViewBindingUtils.bindQuestions(this.resultList, questionItems, filterAction, questionList, presenter, secondFlag, firstFlag);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.toolsLayout.setVisibility(toolsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ViewBindingUtils.setVisible(this.footerLayout, showProgress);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The toolbar gets the same view model, but only when the view model changes or on a
            // full rebind.
            this.toolbarBinding.setExam(examViewModel);
        }
        // Runs the toolbar's own pending bindings on every pass, which is how changes flagged only
        // with 0x10 reach it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
