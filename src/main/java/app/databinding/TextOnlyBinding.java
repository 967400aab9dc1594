/*
 * Base binding that holds a single MaterialTextView for a message, stored by the constructor after
 * the base class receives the component, the root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView messageText;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
