/*
 * Abstract base for a package card binding. It holds final references to the card's views and a
 * PackageInfo variable for subclasses to fill in and bind. The constructor only passes the slot
 * count up and stores each view in its field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PackageBinding extends ViewDataBinding {

    // views
    public final MaterialCardView cardView;
    public final MaterialTextView tvTag;
    public final MaterialTextView descriptionText;
    public final View divider;
    public final MaterialTextView durationText;
    public final MaterialTextView featuresText;
    public final MaterialTextView nameText;
    public final MaterialTextView priceText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView viewTagGatis;
    public final MaterialTextView validityText;
    // variables
    protected PackageInfo packageInfo;

    /**
     * Parameter order differs from field order, and two parameters go to fields with other names:
     * buyText is stored as tvTag and statusText as viewTagGatis. Callers must pass the views in
     * this parameter order.
     */
    protected PackageBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView buyText
        , MaterialCardView cardView
        , ConstraintLayout rootLayout
        , MaterialTextView descriptionText
        , MaterialTextView durationText
        , MaterialTextView featuresText
        , MaterialTextView nameText
        , MaterialTextView priceText
        , MaterialTextView statusText
        , MaterialTextView validityText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tvTag = buyText;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.durationText = durationText;
        this.featuresText = featuresText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.viewTagGatis = statusText;
        this.validityText = validityText;
    }
}
