/*
 * Abstract base binding that holds an icon and two MaterialTextView fields for a notice layout,
 * plus a protected Notice field for subclasses to fill. The constructor only forwards to
 * ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.common.Notice;
import com.google.android.material.textview.MaterialTextView;

public  abstract class BaseNoticeBinding extends ViewDataBinding {

    
    public final AppCompatImageView iconView;
    

    
    public final MaterialTextView descriptionText;
    

    
    public final MaterialTextView titleText;
    
    /**
     * The bound Notice model starts null and nothing here assigns it, so subclasses own setting
     * and reading it.
     */
    protected Notice mNotice;

    
    protected BaseNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , MaterialTextView descriptionText
        , MaterialTextView titleText
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

}
