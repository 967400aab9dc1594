/*
 * Holds a button bar's positive, negative and neutral Material buttons as final public fields. A
 * subclass finds the three views and passes them to the protected constructor. The constructor
 * forwards the binding component, root view and observed-field count to ViewDataBinding and stores
 * each button as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding2 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton positiveButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton negativeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton neutralButton;

    protected ButtonBarBinding2(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton positiveButton
        , com.google.android.material.button.MaterialButton negativeButton
        , com.google.android.material.button.MaterialButton neutralButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
    }

}
