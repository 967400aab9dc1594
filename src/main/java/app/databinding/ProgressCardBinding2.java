/*
 * Abstract binding base for a card layout. The constructor stores nine views, from the card's
 * ConstraintLayout to its progress indicator, two icons and text labels, as public final fields
 * for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressCardBinding2 extends ViewDataBinding {
    public final ConstraintLayout cardLayout;
    public final LinearProgressIndicator progressIndicator;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final RelativeLayout infoLayout;
    public final TextView labelText;
    public final MaterialTextView valueText;
    public final MaterialTextView descriptionText;
    public final TextView percentText;

    protected ProgressCardBinding2(Object bindingComponent, View view, int localFieldCount, ConstraintLayout cardLayout, LinearProgressIndicator progressIndicator, AppCompatImageView leftIcon, AppCompatImageView rightIcon, RelativeLayout infoLayout, TextView labelText, MaterialTextView valueText, MaterialTextView descriptionText, TextView percentText) {
        // Parameter order alone decides which view lands in which field. Passing two same-typed
        // views in swapped order still compiles but fills the wrong fields, so subclasses must
        // follow this order.
        super(bindingComponent, view, localFieldCount);
        this.cardLayout = cardLayout;
        this.progressIndicator = progressIndicator;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        this.percentText = percentText;
    }
}
