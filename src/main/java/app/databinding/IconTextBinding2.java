/*
 * Holds an icon image view and a text label as final public fields, assigned once by the protected
 * constructor that a concrete subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    protected IconTextBinding2(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.icon = appCompatImageView;
        this.label = textView;
    }
}
