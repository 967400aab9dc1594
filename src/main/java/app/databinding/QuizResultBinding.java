/*
 * Shows a quiz result from a QuizViewModel: an action text plus a pass or fail text with its
 * colour taken from the submitted score, the level, the correct and wrong counts, and the question
 * total. Four observed sources each own a local field id and a dirty bit: submit result 0 (0x1),
 * level 1 (0x2), result holder 2 (0x4) and question list 3 (0x8). Setting the view model adds
 * 0x10, and invalidateAll adds 0x20. executeBindings copies and clears the flags under the lock.
 * It re-registers and reads only the sources whose section mask matches, then writes the matching
 * views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.TextBindingAdapter;

import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse;
import com.melnovia.tanim.melnovia.model.result.Result;

import java.util.List;

import quiz.QuizViewModel;

import app.nav.ColorIds;
import res.ResourceIds;

public class QuizResultBinding extends QuizScoreBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Only slots 7 to 9 are placed by id. Slots 0 to 6 are found without the table, and those
        // seven views have their tags cleared below; mapBindings is asked for 10 slots.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.btn_result, 7);
        VIEWS_WITH_IDS.put(ResourceIds.fourth_label_text, 8);
        VIEWS_WITH_IDS.put(ResourceIds.btn_questions, 9);
    }
    private long mDirtyFlags = -1L;

    public QuizResultBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private QuizResultBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching local ids 0 to 3 used by onFieldChange
        // and the registration calls in executeBindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        this.thirdValueText.setTag(null);
        this.fourthValueText.setTag(null);
        this.fifthValueText.setTag(null);
        this.sixthValueText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // marks the submit result as dirty when it changes
    private boolean onChangeScoreResource(androidx.lifecycle.LiveData scoreResource, int sourceId) {
        // Only sourceId 0 sets the bit and reports a change; any other sourceId returns false and
        // leaves the flags alone. The other three handlers follow the same rule for their own
        // bits.
        switch (sourceId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // marks the level as dirty when it changes
    private boolean onChangeLastCount(androidx.databinding.ObservableInt lastCount, int sourceId) {
        switch (sourceId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // marks the last result as dirty when it changes
    private boolean onChangeLastResult(androidx.databinding.ObservableField lastResult, int sourceId) {
        switch (sourceId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    // marks the question list as dirty when it changes
    private boolean onChangeQuizList(LiveData quizList, int sourceId) {
        switch (sourceId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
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
            // Sets only 0x20, but every section mask (0x31, 0x32, 0x34, 0x38) contains it, so the
            // next pass re-reads all four sources. For example, 0x20 & 0x31 = 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is taken, and the value must be a QuizViewModel; any other id
        // returns false.
        if (23 == variableId) {
            setViewModel((quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Dispatches by local field id to the handler for that source; an unknown id returns
            // false.
            switch (localFieldId) {
            case 0 :
                return onChangeScoreResource((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeLastCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeLastResult((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeQuizList((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable QuizViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every section mask too, so a new view model has all four sources
            // re-read and re-registered from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change reported during the pass sets
        // its bit again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizViewModel viewModel = mViewModel;
        Resource scoreResourceValue = null;
        Status scoreResourceGetStatus = null;
        boolean scoreResourceGetStatusIsSuccess = false;
        boolean scoreResourceGetStatusEqualsSuccess = false;
        LiveData scoreResource = null;
        java.lang.String levelResultText = null;
        java.lang.String levelActionText = null;
        int levelResultColor = 0;
        int statusColor = 0;
        java.lang.String viewModelLastCountToString = null;
        java.lang.String stringValueOfQuizListSize = null;
        Result viewModelLastResultGetC = null;
        androidx.databinding.ObservableInt viewModelLastCount = null;
        java.lang.Integer viewModelLastResultGetCWrong = null;
        java.lang.Integer viewModelLastResultGetCCorrect = null;
        java.lang.String viewModelResultHolderWrong = null;
        java.lang.String viewModelLastResultGetCCorrectString = null;
        androidx.databinding.ObservableField viewModelLastResult = null;
        List quizList = null;
        LiveData quizList0 = null;
        int quizListSize = 0;
        QuizScoreResponse scoreResourceGetData0 = null;
        boolean scoreResourceGetDataGetLevelUp = false;

        // 0x3f is the union of the six bits, so this outer block runs when anything at all is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubmitLiveData()
                        scoreResource = viewModel.getSubmitLiveData();
                    }
                // Observes this LiveData under local id 0, so its later changes reach
                // onChangeScoreResource through onFieldChange.
                updateLiveDataRegistration(0, scoreResource);


                if (scoreResource != null) {
                    scoreResourceValue = (Resource) scoreResource.getValue();
                }
                if (scoreResourceValue != null) {
                    scoreResourceGetStatus = scoreResourceValue.getStatus();
                }
                // A null LiveData, value or status leaves the status null, so this test and the
                // equals test below are both false and the non-success branches are taken.
                scoreResourceGetStatusIsSuccess = scoreResourceGetStatus == Status.SUCCESS;
            if((dirtyFlags & 0x31L) != 0) {
                if(scoreResourceGetStatusIsSuccess) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                if (scoreResourceGetStatus != null) {
                    scoreResourceGetStatusEqualsSuccess = scoreResourceGetStatus.equals(Status.SUCCESS);
                }
            // Success sets 0x200 and 0x20000, which gate the result text and result colour below;
            // otherwise 0x100 and 0x10000 are set. In the same way, 0x2000 or 0x1000 above gates
            // the action text.
            if((dirtyFlags & 0x31L) != 0) {
                if(scoreResourceGetStatusEqualsSuccess) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLastCount = viewModel.level;
                    }
                updateRegistration(1, viewModelLastCount);


                // With no view model the level is null and the text is "0".
                viewModelLastCountToString = String.valueOf(viewModelLastCount != null ? viewModelLastCount.get() : 0);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getResultHolder()
                        viewModelLastResult = viewModel.getResultHolder();
                    }
                updateRegistration(2, viewModelLastResult);


                if (viewModelLastResult != null) {
                    viewModelLastResultGetC = (Result) viewModelLastResult.get();
                }
                if (viewModelLastResultGetC != null) {
                    viewModelLastResultGetCWrong = viewModelLastResultGetC.getWrong();
                    viewModelLastResultGetCCorrect = viewModelLastResultGetC.getCorrect();
                }


                // Counts come from the Result inside the holder. A missing holder, result or count
                // leaves that text null rather than "0".
                viewModelResultHolderWrong = viewModelLastResultGetCWrong != null ? viewModelLastResultGetCWrong.toString() : null;
                viewModelLastResultGetCCorrectString = viewModelLastResultGetCCorrect != null ? viewModelLastResultGetCCorrect.toString() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getQuestionList()
                        quizList0 = viewModel.getQuestionList();
                    }
                updateLiveDataRegistration(3, quizList0);


                if (quizList0 != null) {
                    quizList = (List) quizList0.getValue();
                }
                if (quizList != null) {
                    quizListSize = quizList.size();
                }


                // A missing list gives size 0 and the text "Total: 0"; a list of 12 gives "Total:
                // 12".
                stringValueOfQuizListSize = ("Total: ") + (quizListSize);
            }
        }
        // Runs only when a success bit (0x200, 0x20000 or 0x2000) was set. The level-up flag is
        // read from the QuizScoreResponse in the resource data and stays false if the data is
        // null.
        if ((dirtyFlags & 0x22200L) != 0) {


                    if (scoreResourceValue != null) {
                        scoreResourceGetData0 = (QuizScoreResponse) scoreResourceValue.getData();
                    }
                if (scoreResourceGetData0 != null) {
                    scoreResourceGetDataGetLevelUp = scoreResourceGetData0.getLevelUp();
                }
            // Records in the local copy which level-up branch applies under each gating bit.
            if((dirtyFlags & 0x200L) != 0) {
                if(scoreResourceGetDataGetLevelUp) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(scoreResourceGetDataGetLevelUp) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(scoreResourceGetDataGetLevelUp) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // Example: status SUCCESS with levelUp true gives "Level Completed!!",
                // colorSuccess and "Next Level". With levelUp false it gives "Failed!!",
                // colorFailure and "Try Again Level".
                if ((dirtyFlags & 0x200L) != 0) {
                    levelResultText = scoreResourceGetDataGetLevelUp ? "Level Completed!!" : "Failed!!";
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    levelResultColor = scoreResourceGetDataGetLevelUp ? ViewDataBinding.getColorFromResource(secondValueText, ColorIds.colorSuccess) : ViewDataBinding.getColorFromResource(secondValueText, ColorIds.colorFailure);
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    levelActionText = scoreResourceGetDataGetLevelUp ? "Next Level" : "Try Again Level";
                }
        }
        // Fills the non-success cases: an empty result text and the action text "No result post
        // for Level -".
        if ((dirtyFlags & 0x31L) != 0) {
            if (!scoreResourceGetStatusEqualsSuccess) {
                levelResultText = "";
            }
            if (!scoreResourceGetStatusIsSuccess) {
                levelActionText = "No result post for Level -";
            }
            // On success the colour follows the level-up outcome; for any other status it is
            // colorFailure, resolved through secondValueText's resources.
            statusColor = scoreResourceGetStatusEqualsSuccess ? levelResultColor : ViewDataBinding.getColorFromResource(secondValueText, ColorIds.colorFailure);
        }
        // Each view group is written only when its own section mask matched, so a level change
        // alone (0x2) rewrites just the level text.
        if ((dirtyFlags & 0x31L) != 0) {


            TextBindingAdapter.setText(this.firstValueText, levelActionText);
            TextBindingAdapter.setText(this.secondValueText, levelResultText);
            this.secondValueText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextBindingAdapter.setText(this.thirdValueText, viewModelLastCountToString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapter.setText(this.fourthValueText, viewModelLastResultGetCCorrectString);
            TextBindingAdapter.setText(this.sixthValueText, viewModelResultHolderWrong);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextBindingAdapter.setText(this.fifthValueText, stringValueOfQuizListSize);
        }
    }

}
