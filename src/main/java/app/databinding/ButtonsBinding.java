/*
 * Holds typed references to a layout's two buttons, a divider view and a message text, handed in
 * by a generated subclass's constructor so screens can reach these views without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView messageText;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view; every view field is final and marked non-null.
     */
    protected ButtonsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton positiveButton, MaterialButton negativeButton, View divider, MaterialTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.divider = divider;
        this.messageText = messageText;
    }
}
