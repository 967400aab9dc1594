/*
 * Binds an AnswerType to one text view. The view's text becomes the first character of the enum
 * constant's name, and its background becomes a drawable chosen by the type. Setting the type
 * through setAnswerType, or through setVariable with id 2, marks bit 1 dirty and requests a
 * rebind. executeBindings then reads and clears the flags under the instance lock, and applies the
 * view updates only when bit 1 or bit 2 is set. The constructor maps the root into two slots,
 * clears their tags and calls invalidateAll, so a first binding pass is always queued.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.DrawableIds;
import com.melnovia.tanim.melnovia.model.result.AnswerType;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class AnswerTypeBinding2 extends AnswerTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means answerType changed and bit 2 means full invalidation. The initial -1 sets every
     * bit, so hasPendingBindings reports true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AnswerTypeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 2 instead of OR-ing it in, so a pending bit 1 is dropped. That loses
            // nothing, because executeBindings tests both bits through the mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int j, Object obj, int i) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean correct;
        int wrong_id;
        CharSequence correct_id;
        Drawable drawable2;
        Drawable answer_icon = null;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets bits for the next pass instead of having them wiped.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // j2 is non-zero when answerType was set (bit 1) or everything was invalidated (bit 2).
        long j2 = j & 3L;
        boolean wrong;
        CharSequence wrong_boolean;
        if (j2 != 0) {
            if (answerType != null) {
                // A null answerType takes the else branch, so both correct and the name are
                // cleared to false and null.
                correct = answerType.equals(AnswerType.CORRECT);
                correct_id = answerType.name();
            } else {
                correct = false;
                correct_id = null;
            }
            // the label shows the first letter of the answer type's name
            if (correct_id != null) {
                // For AnswerType.WRONG the label text becomes "W".
                wrong_boolean = correct_id.subSequence(0, 1);
            } else {
                wrong_boolean = null;
            }
            if (j2 != 0) {
                // Bits 8 and 4 record which branch was taken. Only bit 4 ("not correct") is read
                // below, to decide whether the wrong or neutral drawable must be resolved.
                if (correct) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        } else {
            wrong_boolean = null;
            correct = false;
        }
        long j1 = 4;
        // This is reached only when the answer was not CORRECT. WRONG resolves wrongAnswer, and
        // any other value, including null, resolves neutralAnswer.
        if ((j1 & j) != 0) {
            if (answerType != null) {
                wrong = answerType.equals(AnswerType.WRONG);
            } else {
                wrong = false;
            }
            if ((j & j1) != 0) {
                if (wrong) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if (wrong) {
                wrong_id = DrawableIds.wrongAnswer;
            } else {
                wrong_id = DrawableIds.neutralAnswer;
            }
            // The drawable is resolved with the text view's own context, the same context used for
            // the correct-answer drawable.
            drawable2 = AppCompatResources.getDrawable(answerText.getContext(), wrong_id);
        } else {
            drawable2 = null;
        }
        // CORRECT gets the correctAnswer drawable. Every other case reuses drawable2 from the
        // branch above.
        if ((j & 3L) != 0L) {
            if (correct) {
                answer_icon = AppCompatResources.getDrawable(answerText.getContext(), DrawableIds.correctAnswer);
            } else {
                answer_icon = drawable2;
            }
        }
        if ((j & 3L) != 0L) {
            // Background and text are applied together, so a null answerType sets both a null
            // background and null text.
            ViewBindingAdapter.setBackground(answerText, answer_icon);
            TextViewBindingAdapter.setText(answerText, wrong_boolean);
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean bl = true;
        // Variable id 2 is the only id this binding accepts. Any other id returns false, telling
        // the caller that the variable does not belong to this layout.
        if (2 == i) {
            setAnswerType((AnswerType) obj);
            return bl;
        }
        bl = false;
        return bl;
    }

    public void setAnswerType(AnswerType answerType) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.answerType = answerType;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private AnswerTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the answer text view handed to the base class, and slot 0 holds the root
        // ConstraintLayout.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that data binding used to find these views leaves the tags free for
        // other code.
        this.rootLayout.setTag(null);
        this.answerText.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass so the initial (null) answer type is applied to
        // the view.
        invalidateAll();
    }
}
