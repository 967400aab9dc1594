/*
 * Abstract binding for a radio group with two radio buttons. A subclass passes the three views to
 * the protected constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioChoiceBinding extends ViewDataBinding {

    @NonNull
    public final MaterialRadioButton firstRadio;

    @NonNull
    public final MaterialRadioButton secondRadio;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Both radio buttons share one type, so the first two arguments must be given in the right
     * order.
     */
    protected RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialRadioButton firstRadio, MaterialRadioButton secondRadio, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
    }
}
