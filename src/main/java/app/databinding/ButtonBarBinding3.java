/*
 * Abstract holder for a bar with two MaterialButtons and a TextView message. A subclass finds the
 * views and passes them to the constructor, which lets ViewDataBinding set up the root and then
 * stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding3 extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Parameters arrive as primary button, secondary button, then message view, which is not the
     * field order, so subclasses must pass views in this order.
     */
    protected ButtonBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton primaryButton, MaterialButton secondaryButton,
        TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
    }

}
