/*
 * Abstract base binding that holds fixed references to the views of a card layout: a button, two
 * icons, three text views and a root container. Subclasses find the views, pass them up through
 * the constructor and keep the dirty-flag and rebind logic. This class only stores the references,
 * so each field is set once and never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public  abstract class BaseButtonBinding extends ViewDataBinding {

    
    public final AppCompatButton continueButton;
    

    
    public final AppCompatImageView leftIcon;
    

    
    public final AppCompatImageView rightIcon;
    

    
    public final TextView titleText;
    

    
    public final TextView subtitleText;
    

    
    public final TextView captionText;
    

    
    public final ConstraintLayout container;
    


    
    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view in the same order as the parameters.
     */
    protected BaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton continueButton
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , TextView titleText
        , TextView subtitleText
        , TextView captionText
        , ConstraintLayout container
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.container = container;
    }

}
