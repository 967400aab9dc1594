/*
 * Base for a card binding that pairs a linear progress indicator with a set of icons and three
 * text views, stored as public final fields for a subclass that performs the updates; this class
 * has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final TextView titleText;

    /**
     * bodyText is a MaterialTextView, while titleText and captionText are plain TextViews.
     */
    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final TextView captionText;

    /**
     * Passes the component, the root and the local field count to the base class, then stores the
     * nine views in parameter order, which matches the field order.
     */
    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView iconImage,
                                  ConstraintLayout cardLayout,
                                  LinearProgressIndicator progressIndicator,
                                  AppCompatImageView leadingIcon,
                                  AppCompatImageView trailingIcon,
                                  AppCompatImageView actionIcon,
                                  TextView titleText,
                                  MaterialTextView bodyText,
                                  TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.progressIndicator = progressIndicator;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
    }
}
