/*
 * Drives a quiz level-result screen from a QuizViewModel stored through setState. Five observables
 * from the view model are registered as local fields 0 to 4: the submit LiveData, level, state,
 * the questions LiveData and the question limit. Each change sets one bit in mDirtyFlags; bit 0x20
 * means a new view model and 0x40 means invalidateAll. executeBindings takes and clears those bits
 * under the lock, reads the current values and touches only the views whose inputs are dirty. Two
 * ViewClickListener instances route button clicks back into onClick, which forwards them to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters2;
import com.melnovia.tanim.melnovia.R;
import callback.ViewClickListener;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse;
import quiz.QuizViewModel;
import results.LevelResultAdapters;

public class LevelResultBinding extends QuizOptionsBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views bound only by id land in array slots 8 and 9, while slots 0 to 7 hold the views
        // this class updates.
        sViewsWithIds.put(R.id.question_label, 8);
        sViewsWithIds.put(R.id.others, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    /**
     * Bits 0x1 to 0x10 follow local fields 0 to 4, 0x20 marks a new view model and 0x40 a full
     * invalidation. Bits from 0x80 upward are only set on the local copy inside executeBindings,
     * to record which branch of a condition was taken.
     */
    private long mDirtyFlags = -1L;

    public LevelResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LevelResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching ids 0 to 4 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared once mapBindings has placed each view in the array.
        this.option1Button.setTag(null);
        this.option2Button.setTag(null);
        this.option3Button.setTag(null);
        this.questionLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.questionText.setTag(null);
        this.timerText.setTag(null);
        this.setRootTag(root);
        // listeners
        primaryClickListener = new ViewClickListener(this, 2);
        secondaryClickListener = new ViewClickListener(this, 1);
        // Requests the first pass, which also attaches the click listeners, because that step runs
        // only under bit 0x40.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id of the view model variable
        if (23 == variableId) {
            // A value of another type makes this cast throw ClassCastException; any other id is
            // reported as not set.
            setState((QuizViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Setting 0x40 alone is enough, because every dirty mask in executeBindings contains
            // it, so all values are recomputed and reapplied.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the first arguments of the updateRegistration calls in
        // executeBindings; id 0 is the submit LiveData and id 3 the questions LiveData. Each
        // handler turns its id into one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeLifecycleOwner((LiveData) object, fieldId);
            case 1:
                return onChangeLevelNumber((ObservableInt) object, fieldId);
            case 2:
                return onChangeStateField((ObservableField) object, fieldId);
            case 3:
                return onChangeResultData((LiveData) object, fieldId);
            case 4:
                return onChangeLevelName((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLevelNumber(ObservableInt quiz, int fieldId) {
        // Only field id 0 is treated as a change; any other field id returns false and leaves the
        // binding clean.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLevelName(ObservableInt quiz, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResultData(LiveData quiz, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLifecycleOwner(LiveData lifecycleOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateField(ObservableField state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every value in this pass comes from the same instance.
        QuizViewModel viewModel = this.state;
        Resource scoreResource;
        int levelNumberValue;
        Resource questionsResource;
        int questionLimitValue;
        boolean resultLevelUp;
        boolean questionsLoading;
        QuizViewModel.QuizState stateFieldGet;
        boolean stateFieldIsInitial;
        boolean stateFieldIsLevelComplete;
        int stateFieldIsLevelCompleteViewVISIBLEViewGONE;
        int stateFieldIsPauseViewVISIBLEViewGONE;

        // 0x7f covers every input bit. The masks below pick subsets: 0x7b is everything except
        // state, 0x63 is score and level, 0x69 is score and questions, and 0x64 is state. Each of
        // them also includes 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x7bL) != 0) {
                LiveData resultData = null;
                ObservableInt levelNumber = null;
                LiveData questionResource = null;
                ObservableInt questionLimit = null;
                if (viewModel != null) {
                    resultData = viewModel.getSubmitLiveData();
                    levelNumber = viewModel.level;
                    questionResource = viewModel.getQuestionsLiveData();
                    questionLimit = viewModel.questionLimit;
                }
                // Registering null, which happens when the view model is null, drops the earlier
                // observer for that slot; registering a new object replaces the old one.
                updateLiveDataRegistration(0, resultData);
                updateRegistration(1, levelNumber);
                updateLiveDataRegistration(3, questionResource);
                updateRegistration(4, questionLimit);

                if (resultData != null) {
                    scoreResource = (Resource) resultData.getValue();
                } else {
                    scoreResource = null;
                }
                // A null view model leaves level and question limit at 0 and both resources null.
                if (levelNumber != null) {
                    levelNumberValue = levelNumber.get();
                } else {
                    levelNumberValue = 0;
                }
                if (questionResource != null) {
                    questionsResource = (Resource) questionResource.getValue();
                } else {
                    questionsResource = null;
                }
                if (questionLimit != null) {
                    questionLimitValue = questionLimit.get();
                } else {
                    questionLimitValue = 0;
                }

                // The score text depends only on whether the submit response reports levelUp; a
                // missing resource or missing data counts as no level-up. Bit 0x400 or 0x200
                // records which case was taken, for the string built below.
                if ((dirtyFlags & 0x63L) != 0) {
                    QuizScoreResponse quizScore = null;
                    if (scoreResource != null) {
                        quizScore = (QuizScoreResponse) scoreResource.getData();
                    }
                    if (quizScore != null) {
                        resultLevelUp = quizScore.getLevelUp();
                    } else {
                        resultLevelUp = false;
                    }
                    if ((dirtyFlags & 0x63L) != 0) {
                        if (resultLevelUp) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                } else {
                    resultLevelUp = false;
                }

                if ((dirtyFlags & 0x69L) != 0) {
                    Status questionStatus = null;
                    if (questionsResource != null) {
                        questionStatus = questionsResource.getStatus();
                    }
                    // A null resource or null status counts as not loading.
                    questionsLoading = questionStatus == Status.LOADING;
                    if ((dirtyFlags & 0x69L) != 0) {
                        if (questionsLoading) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                } else {
                    questionsLoading = false;
                }
            } else {
                scoreResource = null;
                questionsResource = null;
                levelNumberValue = 0;
                questionsLoading = false;
                questionLimitValue = 0;
                resultLevelUp = false;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField stateField = null;
                if (viewModel != null) {
                    stateField = viewModel.state;
                }
                updateRegistration(2, stateField);
                if (stateField != null) {
                    stateFieldGet = (QuizViewModel.QuizState) stateField.get();
                } else {
                    stateFieldGet = null;
                }
                // A null state matches none of these, so all three flags end up false.
                stateFieldIsInitial = stateFieldGet == QuizViewModel.QuizState.Initial;
                stateFieldIsLevelComplete = stateFieldGet == QuizViewModel.QuizState.LevelComplete;
                boolean stateFieldIsPause = stateFieldGet == QuizViewModel.QuizState.Pause;
                if ((dirtyFlags & 0x64L) != 0) {
                    // These derived bits exist only in the local copy and steer later
                    // computations; they never reach mDirtyFlags.
                    dirtyFlags |= stateFieldIsInitial ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= stateFieldIsLevelComplete ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= stateFieldIsPause ? 0x4000L : 0x2000L;
                }
                stateFieldIsLevelCompleteViewVISIBLEViewGONE = stateFieldIsLevelComplete ? View.VISIBLE : View.GONE;
                stateFieldIsPauseViewVISIBLEViewGONE = stateFieldIsPause ? View.VISIBLE : View.GONE;
            } else {
                stateFieldGet = null;
                stateFieldIsLevelCompleteViewVISIBLEViewGONE = 0;
                stateFieldIsInitial = false;
                stateFieldIsPauseViewVISIBLEViewGONE = 0;
                stateFieldIsLevelComplete = false;
            }
        } else {
            stateFieldGet = null;
            scoreResource = null;
            questionsResource = null;
            levelNumberValue = 0;
            questionsLoading = false;
            stateFieldIsLevelCompleteViewVISIBLEViewGONE = 0;
            questionLimitValue = 0;
            stateFieldIsInitial = false;
            stateFieldIsPauseViewVISIBLEViewGONE = 0;
            stateFieldIsLevelComplete = false;
            resultLevelUp = false;
        }

        String stringLevelInt1LevelCompleted;
        // With levelUp true and level 3, this yields "Level 2 Completed.", which names the level
        // before the current one.
        if ((dirtyFlags & 0x400L) != 0) {
            stringLevelInt1LevelCompleted = ("Level " + String.valueOf(levelNumberValue - 1)) + " Completed.";
        } else {
            stringLevelInt1LevelCompleted = null;
        }

        // The score is checked only on the branch where questions are not loading (bit 0x80000). A
        // null score resource gives a null status, which is not LOADING.
        boolean resultLoading = (dirtyFlags & 0x80000L) != 0
                && (scoreResource != null ? scoreResource.getStatus() : null) == Status.LOADING;

        boolean stateFieldIsInitialOrLevelComplete;
        if ((dirtyFlags & 0x64L) != 0) {
            stateFieldIsInitialOrLevelComplete = stateFieldIsInitial || stateFieldIsLevelComplete;
            if ((dirtyFlags & 0x64L) != 0) {
                if (stateFieldIsInitialOrLevelComplete) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            stateFieldIsInitialOrLevelComplete = false;
        }

        // Without a level-up the text is empty rather than null, so the view is cleared. Null
        // occurs only when 0x63 is clean, and then setText is skipped.
        String levelCompleteText = (dirtyFlags & 0x63L) != 0 ? (resultLevelUp ? stringLevelInt1LevelCompleted : "") : null;

        // The progress bar shows while either the questions or the score are loading
        int loadingViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x69L) != 0) {
            if (questionsLoading) {
                resultLoading = true;
            }
            if ((dirtyFlags & 0x69L) != 0) {
                dirtyFlags |= resultLoading ? 0x10000L : 0x8000L;
            }
            // Example: questions LOADING with the score idle still gives VISIBLE, because
            // questionsLoading forced resultLoading to true.
            loadingViewVISIBLEViewGONE = resultLoading ? View.VISIBLE : View.GONE;
        } else {
            loadingViewVISIBLEViewGONE = 0;
        }

        // The first button shows in the Initial, LevelComplete and Stop states
        boolean stateFieldIsStop = (dirtyFlags & 0x20000L) != 0 && stateFieldGet == QuizViewModel.QuizState.Stop;
        int stateFieldIsStopViewVISIBLEViewINVISIBLE;
        if ((dirtyFlags & 0x64L) != 0) {
            if (stateFieldIsInitialOrLevelComplete) {
                stateFieldIsStop = true;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= stateFieldIsStop ? 0x100L : 0x80L;
            }
            // INVISIBLE rather than GONE keeps option1Button's space in the layout while it is
            // hidden.
            stateFieldIsStopViewVISIBLEViewINVISIBLE = stateFieldIsStop ? View.VISIBLE : View.INVISIBLE;
        } else {
            stateFieldIsStopViewVISIBLEViewINVISIBLE = 0;
        }

        // In Pause, option1Button is INVISIBLE, option2Button VISIBLE and questionLayout GONE. In
        // LevelComplete, option1Button and questionLayout are VISIBLE and option2Button is GONE.
        if ((dirtyFlags & 0x64L) != 0) {
            this.option1Button.setVisibility(stateFieldIsStopViewVISIBLEViewINVISIBLE);
            this.option2Button.setVisibility(stateFieldIsPauseViewVISIBLEViewGONE);
            this.questionLayout.setVisibility(stateFieldIsLevelCompleteViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation. They read the state field at click
        // time, so swapping the view model needs no reattach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.option2Button.setOnClickListener(primaryClickListener);
            this.option3Button.setOnClickListener(secondaryClickListener);
        }
        // Both adapters receive all four values whenever level, limit, questions, score or the
        // view model changes.
        if ((dirtyFlags & 0x7bL) != 0) {
            LevelResultAdapters.bindButton(this.option3Button, levelNumberValue, questionLimitValue, questionsResource, scoreResource);
            LevelResultAdapters.bindText(this.timerText, levelNumberValue, questionLimitValue, questionsResource, scoreResource);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            BindingAdapters2.setText(this.questionText, levelCompleteText);
        }
    }

    @Override
    public final void onClick(int _internalCallbackNumber, android.view.View callbackArg_0) {
        // The view model is read at click time. A click with no view model does nothing, and
        // unknown callback numbers fall through the switch.
        QuizViewModel viewModel = state;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        switch(_internalCallbackNumber) {
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.startNextLevel();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.onResume();
                }
                break;
            }
        }
    }

    @Override
    public void setState(@Nullable QuizViewModel state) {
        // Bit 0x20 is in every mask, so a new view model re-registers all five observables and
        // recomputes every view on the next pass.
        this.state = state;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
