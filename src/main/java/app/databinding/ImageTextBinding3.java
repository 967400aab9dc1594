/*
 * Abstract binding base that keeps an icon view and two text views of its layout in public final
 * fields, plus a protected label string that the constructor leaves null for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected String label;

    protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView
            , TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
