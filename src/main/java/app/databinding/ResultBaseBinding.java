/*
 * Base binding for a result layout. It holds five text views as final fields, plus four protected
 * variables (enabled, count, result and user) that subclasses assign and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.result.Result;
import com.melnovia.tanim.melnovia.model.user.User;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResultBaseBinding extends ViewDataBinding {

    /**
     * Boxed types, so each variable can be null before a subclass sets it. Subclasses must handle
     * null when binding.
     */
    protected Boolean enabled;
    protected Integer count;
    protected Result result;
    protected User user;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final TextView labelText;
    public final MaterialTextView valueText;
    public final TextView footerText;

    /**
     * The views are stored in the order of the arguments: title, subtitle, label, value, then
     * footer.
     */
    protected ResultBaseBinding(Object obj, View view, int i, MaterialTextView titleText, MaterialTextView subtitleText, TextView labelText, MaterialTextView valueText, TextView footerText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
