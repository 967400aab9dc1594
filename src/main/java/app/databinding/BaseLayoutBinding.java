/*
 * Abstract base binding with final references to the views of a header row: an icon, a container,
 * text views for title, price, rating, count, date and status, three badge views and a root
 * RelativeLayout. A subclass finds the views in the inflated hierarchy and hands them to the
 * constructor in parameter order. Nothing here reads or writes the views and no bound variables
 * are declared, so the class only holds typed views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.views.ui.TextImageView;

public  abstract class BaseLayoutBinding extends ViewDataBinding {

    
    public final AppCompatImageView iconView;
    

    
    public final LinearLayout container;
    

    
    public final TextView titleText;
    

    
    public final TextView subtitleText;
    

    
    public final TextView priceText;
    

    
    public final TextView oldPriceText;
    

    
    public final TextView discountText;
    

    
    public final TextView rateText;
    

    
    public final TextView countText;
    

    
    public final TextView dateText;
    

    
    public final TextView statusText;
    

    
    /**
     * The three badges use the TextImageView type, so a subclass must cast the views it finds to
     * that type or the cast in its constructor fails.
     */
    public final TextImageView leftBadge;
    

    
    public final TextImageView centerBadge;
    

    
    public final TextImageView rightBadge;
    

    
    public final TextView hintText;
    

    
    public final TextView errorText;
    

    
    public final TextView footerText;
    

    
    public final TextView actionText;
    

    
    public final RelativeLayout headerRoot;
    


    
    /**
     * Takes nineteen views in a fixed order. Most parameters share the TextView type, so a
     * subclass that passes its arguments in another order puts the wrong view in a field without
     * any compile error.
     */
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , LinearLayout container
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView oldPriceText
        , TextView discountText
        , TextView rateText
        , TextView countText
        , TextView dateText
        , TextView statusText
        , TextImageView leftBadge
        , TextImageView centerBadge
        , TextImageView rightBadge
        , TextView hintText
        , TextView errorText
        , TextView footerText
        , TextView actionText
        , RelativeLayout headerRoot
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.rateText = rateText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.leftBadge = leftBadge;
        this.centerBadge = centerBadge;
        this.rightBadge = rightBadge;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.headerRoot = headerRoot;
    }

}
