/*
 * Binds one MaterialTextView for showing an answer, alongside a nullable AnswerType that concrete
 * subclasses store and read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.result.AnswerType;
import com.google.android.material.textview.MaterialTextView;

public abstract class AnswerTypeBinding extends ViewDataBinding {

    /**
     * Null until a subclass sets it, because this class declares no setter.
     */
    @Nullable
    protected AnswerType answerType;

    @NonNull
    public final MaterialTextView answerText;

    protected AnswerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView answerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.answerText = answerText;
    }

}
