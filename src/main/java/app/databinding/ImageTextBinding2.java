/*
 * Holds two icons, a value text and the item layout of a list row, plus selected and label
 * variables that nothing here sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final TextView valueText;
    public final ConstraintLayout itemLayout;

    protected boolean selected;

    protected String label;

    /**
     * itemLayout comes before valueText here, the reverse of the field order, so subclass
     * arguments must follow this list.
     */
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView leftIcon, AppCompatImageView rightIcon, ConstraintLayout itemLayout,
        TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.itemLayout = itemLayout;
    }
}
