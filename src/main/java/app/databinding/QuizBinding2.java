/*
 * Drives a quiz screen from a QuizViewModel: the view model's observable state decides which of
 * three included layouts and the QuizView are visible, and the view model is handed down to each
 * included binding. A long of dirty bits records what changed; onFieldChange sets bits when the
 * observed state or an included binding reports a change, while setViewModel and invalidateAll set
 * bits that force a wider pass. executeBindings snapshots and clears the bits, derives
 * visibilities, forwards the view model, then runs each included binding's pending work. Lifecycle
 * owner, invalidation and pending checks are passed on to all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melnovia.tanim.melnovia.views.ui.QuizView;

import res.LayoutIds;
import quiz.QuizViewModel;

public class QuizBinding2 extends QuizBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mQuizContainer;
    @NonNull
    private final ConstraintLayout mScoreContainer;
    /**
     * Bits: 1 state field changed, 2, 4 and 8 an included binding changed, 16 view model set, 32
     * full rebind; higher bits are only scratch flags set while executing.
     */
    private long mDirtyFlags = -1L;

    public QuizBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the outer container, slot 1 the score container, slot 2 the
        // QuizView, and slots 3 to 5 the included layouts listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuizBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ResultScreenBinding) bindings[4], (QuizScoreBinding) bindings[3], (QuizOptionsBinding) bindings[5], (QuizView) bindings[2]);
        // Must run before invalidateAll below, which invalidates each of these included bindings
        // as well.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setContainedBinding(this.options);
        this.mQuizContainer = (ConstraintLayout) bindings[0];
        this.mQuizContainer.setTag(null);
        this.mScoreContainer = (ConstraintLayout) bindings[1];
        this.mScoreContainer.setTag(null);
        this.quizView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any older bits; bit 32 alone makes executeBindings
            // recompute visibility and forward the view model again.
            this.mDirtyFlags = 32;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.options.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are asked only once this binding's own bits are zero, and outside the
        // lock.
        if (this.footer.hasPendingBindings() || this.header.hasPendingBindings() || this.options.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's state field registered in executeBindings; ids 1 to 3
        // each set their own bit, and any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((ObservableField) object, fieldId);
            case 1:
                return onChangeQuizScore((QuizScoreBinding) object, fieldId);
            case 2:
                return onChangeQuizMessage((QuizOptionsBinding) object, fieldId);
            case 3:
                return onChangeQuizStart((ResultScreenBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelState(ObservableField state, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the binding dirty; any other
        // property id returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeQuizScore(QuizScoreBinding quizScore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeQuizMessage(QuizOptionsBinding quizMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeQuizStart(ResultScreenBinding quizStart, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.options.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((QuizViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable QuizViewModel viewModel) {
        // Bit 16 makes the next pass re-register the state field from the new model and hand that
        // model to every included layout.
        this.state = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuizViewModel state = this.state;
        QuizViewModel.QuizState currentState = null;
        // 0x31 joins bits 1, 16 and 32, so visibility is recomputed only when the state field
        // changed, the view model was replaced or everything was invalidated.
        long stateFlags = dirtyFlags & 0x31L;
        boolean isInitial;
        boolean isStop;
        boolean isRunning;
        int startVisibility;
        if (stateFlags != 0L) {
            ObservableField viewModelState;
            if (state != null) {
                viewModelState = state.state;
            } else {
                viewModelState = null;
            }
            // Re-registers local field 0 with the current model's state field, so replacing the
            // view model stops listening to the old one; a null model leaves nothing observed.
            updateRegistration(0, viewModelState);
            if (viewModelState != null) {
                currentState = (QuizViewModel.QuizState) viewModelState.get();
            }
            // A null view model or empty state leaves currentState null, which makes every state
            // test false and hides all three included layouts and the QuizView.
            isInitial = currentState == QuizViewModel.QuizState.Initial;
            isStop = currentState == QuizViewModel.QuizState.Stop;
            isRunning = currentState == QuizViewModel.QuizState.Running;
            // These flags decide which of the state checks below get evaluated
            if (isInitial) {
                dirtyFlags |= 0x80000L | 0x200000L;
            } else {
                dirtyFlags |= 0x40000L | 0x100000L;
            }
            dirtyFlags |= isStop ? 0x2000L : 0x1000L;
            dirtyFlags |= isRunning ? 0x800000L : 0x400000L;
            startVisibility = isInitial ? View.VISIBLE : View.GONE;
        } else {
            isInitial = false;
            isStop = false;
            isRunning = false;
            startVisibility = 0;
        }
        // The mask 0x101000 is set whenever the state is not Stop or not Initial, which holds for
        // any single state, so LevelComplete is tested on every pass that recomputes state.
        boolean isLevelComplete = (dirtyFlags & 0x101000L) != 0L && currentState == QuizViewModel.QuizState.LevelComplete;
        // Pause is tested here only when the state is not Running.
        boolean isPause = (dirtyFlags & 0x400000L) != 0L && currentState == QuizViewModel.QuizState.Pause;
        boolean initialOrLevelComplete;
        int scoreVisibility;
        int quizViewVisibility;
        // Worked example for Pause: the start layout is hidden, the score layout is hidden because
        // the state is neither Stop nor LevelComplete, the QuizView shows through isPause, and the
        // message layout shows because Pause feeds pauseOrInitial.
        if (stateFlags != 0L) {
            boolean showScore = isStop || isLevelComplete;
            initialOrLevelComplete = isInitial || isLevelComplete;
            boolean showQuiz = isRunning || isPause;
            dirtyFlags |= showScore ? 0x8000L : 0x4000L;
            dirtyFlags |= initialOrLevelComplete ? 0x200L : 0x100L;
            dirtyFlags |= showQuiz ? 0x80L : 0x40L;
            scoreVisibility = showScore ? View.VISIBLE : View.GONE;
            quizViewVisibility = showQuiz ? View.VISIBLE : View.GONE;
        } else {
            initialOrLevelComplete = false;
            scoreVisibility = 0;
            quizViewVisibility = 0;
        }
        // Bit 0x100 marks that neither Initial nor LevelComplete held, so the Pause test is
        // repeated; otherwise isPause keeps its earlier value, which is false for those two
        // states.
        if ((dirtyFlags & 0x100L) != 0L) {
            isPause = currentState == QuizViewModel.QuizState.Pause;
        }
        boolean pauseOrInitial;
        if (stateFlags != 0L) {
            pauseOrInitial = initialOrLevelComplete || isPause;
            dirtyFlags |= pauseOrInitial ? 0x800L : 0x400L;
        } else {
            pauseOrInitial = false;
        }
        int messageVisibility;
        if (stateFlags != 0L) {
            // The message layout shows for Stop, Pause, Initial and LevelComplete, and stays
            // hidden only while Running or with no state.
            boolean showMessage = isStop || pauseOrInitial;
            dirtyFlags |= showMessage ? 0x20000L : 0x10000L;
            messageVisibility = showMessage ? View.VISIBLE : View.GONE;
        } else {
            messageVisibility = 0;
        }
        if (stateFlags != 0L) {
            // Resulting mapping: Initial shows the header, Stop or LevelComplete show the footer,
            // and Running or Pause show the QuizView.
            this.header.getRoot().setVisibility(startVisibility);
            this.footer.getRoot().setVisibility(scoreVisibility);
            this.options.getRoot().setVisibility(messageVisibility);
            this.quizView.setVisibility(quizViewVisibility);
        }
        // 48 covers bits 16 and 32, so the view model is forwarded after it is replaced or on a
        // full rebind, but not on a state change alone.
        if ((dirtyFlags & 48) != 0) {
            this.header.setViewModel(state);
            this.footer.setViewModel(state);
            this.options.setState(state);
        }
        // Runs the included bindings' pending work inside this pass rather than waiting for their
        // own scheduled rebinds.
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.options);
    }

    static {
        // Include table indexed by parent slot: slot 0 holds layout_quiz_message at slot 5, and
        // slot 1 holds layout_quiz_score at 3 and layout_quiz_start at 4; no id-only views are
        // listed, so sViewsWithIds stays null.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_quiz_message"}, new int[]{5}, new int[]{LayoutIds.layoutQuizMessage});
        sIncludes.setIncludes(1, new String[]{"layout_quiz_score", "layout_quiz_start"}, new int[]{3, 4}, new int[]{LayoutIds.layoutQuizScore, LayoutIds.layoutQuizStart});
        sViewsWithIds = null;
    }
}
