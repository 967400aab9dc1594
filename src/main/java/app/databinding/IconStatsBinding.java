/*
 * Exposes an icon image and four text views of one layout as final, non-null fields that a
 * generated subclass fills through the protected constructor, so callers can set the icon, title,
 * subtitle, value and label directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconStatsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;

    /**
     * Arguments arrive in the order the fields are declared and are stored unchanged.
     */
    protected IconStatsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}
