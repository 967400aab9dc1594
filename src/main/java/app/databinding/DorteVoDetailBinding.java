/*
 * Declares the view references and data variables of a detail layout for a DorteVo item. Each
 * public view field is final and is assigned once by the constructor, which a concrete subclass
 * calls with views taken from its mapped binding array. The three protected variables hold the
 * item, its DorteVoType and a ClockTicker. Nothing in this class writes or reads them, so they
 * remain null until other code assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.ClockTicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DorteVoDetailBinding extends ViewDataBinding {
    /**
     * The three action buttons are held only as references; no click handling is attached here.
     */
    public final MaterialButton startButton;
    public final MaterialButton resumeButton;
    public final MaterialButton shareButton;
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatImageView iconImage;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView durationText;
    public final MaterialTextView marksText;
    public final MaterialTextView dateText;
    public final MaterialTextView statusText;
    public final MaterialTextView typeText;
    public final TextView infoOneText;
    public final TextView infoTwoText;
    public final TextView infoThreeText;
    public final TextView infoFourText;
    public final TextView infoFiveText;
    public final MaterialTextView labelOneText;
    public final MaterialTextView labelTwoText;
    public final MaterialTextView labelThreeText;
    public final MaterialTextView labelFourText;
    public final MaterialTextView labelFiveText;
    /**
     * Eight row layouts, with the summary card declared between the second and third; the
     * constructor takes them in this same order.
     */
    public final ConstraintLayout rowOneLayout;
    public final ConstraintLayout rowTwoLayout;
    public final CardView summaryCard;
    public final ConstraintLayout rowThreeLayout;
    public final ConstraintLayout rowFourLayout;
    public final ConstraintLayout rowFiveLayout;
    public final ConstraintLayout rowSixLayout;
    public final ConstraintLayout rowSevenLayout;
    public final ConstraintLayout rowEightLayout;
    public final MaterialTextView footerText;

    /**
     * A Java field default makes this null until it is assigned; no code here sets it.
     */
    protected DorteVo dorteVo;

    protected DorteVoType examType;

    protected ClockTicker userManager;

    /**
     * Arguments are positional and many share a type. A subclass that swaps two MaterialTextView
     * or ConstraintLayout arguments still compiles but binds the wrong view to a field.
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected DorteVoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton startButton, MaterialButton resumeButton, MaterialButton shareButton,
        View dividerTop, View dividerBottom, AppCompatImageView iconImage,
        MaterialTextView titleText, MaterialTextView descriptionText,
        MaterialTextView durationText, MaterialTextView marksText, MaterialTextView dateText,
        MaterialTextView statusText, MaterialTextView typeText, TextView infoOneText,
        TextView infoTwoText, TextView infoThreeText, TextView infoFourText, TextView infoFiveText,
        MaterialTextView labelOneText, MaterialTextView labelTwoText,
        MaterialTextView labelThreeText, MaterialTextView labelFourText,
        MaterialTextView labelFiveText, ConstraintLayout rowOneLayout,
        ConstraintLayout rowTwoLayout, CardView summaryCard, ConstraintLayout rowThreeLayout,
        ConstraintLayout rowFourLayout, ConstraintLayout rowFiveLayout,
        ConstraintLayout rowSixLayout, ConstraintLayout rowSevenLayout,
        ConstraintLayout rowEightLayout, MaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.resumeButton = resumeButton;
        this.shareButton = shareButton;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.marksText = marksText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.infoOneText = infoOneText;
        this.infoTwoText = infoTwoText;
        this.infoThreeText = infoThreeText;
        this.infoFourText = infoFourText;
        this.infoFiveText = infoFiveText;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.summaryCard = summaryCard;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.rowFiveLayout = rowFiveLayout;
        this.rowSixLayout = rowSixLayout;
        this.rowSevenLayout = rowSevenLayout;
        this.rowEightLayout = rowEightLayout;
        this.footerText = footerText;
    }

}
