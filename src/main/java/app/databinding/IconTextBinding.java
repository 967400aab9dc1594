/*
 * Abstract binding that holds an icon view and a label text. Both are stored once by the protected
 * constructor, which a concrete subclass calls with the views it found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelText;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.labelText = labelText;
    }

}
