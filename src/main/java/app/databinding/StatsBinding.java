/*
 * Abstract binding base that stores two image icons, a ProgressBar, nine TextViews and a
 * MaterialTextView as public final fields. The constructor assigns them once for subclasses and
 * callers.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class StatsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView secondaryText;
    /**
     * footerText alone is typed as MaterialTextView, so callers can use that class's API on it
     * without a cast.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView footerText;

    protected StatsBinding(Object bindingComponent,
            android.view.View view,
            int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView leftIcon,
            androidx.appcompat.widget.AppCompatImageView rightIcon,
            ProgressBar progressBar,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView captionText,
            TextView labelText,
            TextView detailText,
            TextView hintText,
            TextView actionText,
            TextView secondaryText,
            com.google.android.material.textview.MaterialTextView footerText) {
        // localFieldCount goes to ViewDataBinding. The thirteen views are stored in the order
        // given, so a subclass must pass them in this parameter order.
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
    }
}
