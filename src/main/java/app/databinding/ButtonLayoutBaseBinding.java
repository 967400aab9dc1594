/*
 * Base binding that holds the views of a layout with two buttons, three dividers, a relative
 * content layout, a linear button container and four text views. Each view reference is final and
 * is assigned once in the constructor from arguments supplied by a subclass. This class declares
 * no bindable variables and performs no binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBaseBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final RelativeLayout contentLayout;
    public final LinearLayout buttonContainer;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView hintText;
    public final TextView actionText;

    /**
     * view2 and view3 become dividerMiddle and dividerBottom. The int is passed to ViewDataBinding
     * as the number of observable local fields, so subclasses must pass the arguments in exactly
     * this order.
     */
    protected ButtonLayoutBaseBinding(Object obj, View view, int i, AppCompatButton primaryButton, AppCompatButton secondaryButton, View dividerTop, View view2, View view3, RelativeLayout contentLayout, LinearLayout buttonContainer, TextView titleText, TextView messageText, TextView hintText, TextView actionText) {
        super(obj, view, i);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerTop = dividerTop;
        this.dividerMiddle = view2;
        this.dividerBottom = view3;
        this.contentLayout = contentLayout;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
