/*
 * Abstract base binding for a layout with two circular progress bars, a divider, a nested header
 * binding and five text views, plus a protected HomeViewModel field. The constructor stores the
 * views and the header binding as given. The view model starts null and is left for subclasses to
 * set and apply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import com.melnovia.tanim.melnovia.views.ui.CircleProgressBar;

public  abstract class BaseProgressBinding extends ViewDataBinding {

    
    public final View divider;
    

    
    /**
     * Holds another binding object rather than a plain view, so the header's views are reached
     * through it.
     */
    public final ViewBindingHelper header;
    

    
    public final CircleProgressBar primaryProgress;
    

    
    public final CircleProgressBar secondaryProgress;
    

    
    public final TextView titleText;
    

    
    public final TextView subtitleText;
    

    
    public final TextView valueText;
    

    
    public final TextView detailText;
    

    
    public final TextView footerText;
    
    /**
     * Starts null; no code here assigns it.
     */
    protected HomeViewModel mContentHolder;

    
    protected BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ViewBindingHelper header
        , CircleProgressBar primaryProgress
        , CircleProgressBar secondaryProgress
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView detailText
        , TextView footerText
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.header = header;
        this.primaryProgress = primaryProgress;
        this.secondaryProgress = secondaryProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

}
