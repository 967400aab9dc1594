/*
 * Keeps references to two selectable cards, each with its own icon and label, plus a value text, a
 * container and a nullable selected flag for subclasses. A subclass passes in views it has found,
 * and the constructor sets each reference once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardPairBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final MaterialTextView firstLabel;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final MaterialTextView secondLabel;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Boxed Boolean so it can be null before any value is bound. Unboxing it while null throws
     * NullPointerException, so a subclass has to check for null first.
     */
    @Nullable
    protected Boolean selected;

    /**
     * firstIcon/firstLabel and secondIcon/secondLabel have the same types, so argument order alone
     * decides which card each icon and label pair is tied to.
     */
    protected CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView firstCard, MaterialCardView secondCard, AppCompatImageView firstIcon, MaterialTextView firstLabel, AppCompatImageView secondIcon, MaterialTextView secondLabel, MaterialTextView valueText, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.valueText = valueText;
        this.container = container;
    }

}
