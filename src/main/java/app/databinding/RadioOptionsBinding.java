/*
 * Abstract binding base for a layout of four option rows, each made of a LinearLayout, a
 * MaterialRadioButton and a TextView, plus a title and an action button. The constructor stores
 * all fourteen views in public final fields in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui2.DateRangeDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final MaterialButton actionButton;
    public final TextView titleView;
    public final MaterialRadioButton radioOne;
    public final MaterialRadioButton radioTwo;
    public final MaterialRadioButton radioThree;
    public final MaterialRadioButton radioFour;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * Typed as DateRangeDialog and left null here; this class never reads or writes it after
     * construction.
     */
    protected DateRangeDialog viewModel;

    protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutOne
            , LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, MaterialButton actionButton
            , TextView titleView, MaterialRadioButton radioOne, MaterialRadioButton radioTwo
            , MaterialRadioButton radioThree, MaterialRadioButton radioFour, TextView textOne, TextView textTwo
            , TextView textThree, TextView textFour) {
        // Argument order matters: subclasses pass the views positionally, so swapping two
        // parameters of the same type would still compile but bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
