/*
 * Holds eight text views passed in by a subclass, each stored once in a final field, with no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextGroupBinding extends ViewDataBinding {

    public final MaterialTextView textOne;

    public final MaterialTextView textTwo;

    public final MaterialTextView textThree;

    public final MaterialTextView textFour;

    public final MaterialTextView textFive;

    public final MaterialTextView textSix;

    public final MaterialTextView textSeven;

    public final MaterialTextView textEight;

    /**
     * The eight parameters share one type, so their order must match the layout's views exactly; a
     * swapped pair still compiles and fills the wrong field.
     */
    protected TextGroupBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree, MaterialTextView textFour, MaterialTextView textFive, MaterialTextView textSix, MaterialTextView textSeven, MaterialTextView textEight) {
        super(bindingComponent, root, localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }
}
