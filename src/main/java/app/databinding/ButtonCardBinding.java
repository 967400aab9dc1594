/*
 * Concrete binding for the button card layout: it looks up seven views through mapBindings and
 * passes them to BaseButtonBinding. It declares no variables and observes no fields. Its dirty
 * flag only tracks whether the first or a requested full rebind is pending, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

public class ButtonCardBinding extends BaseButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public ButtonCardBinding(DataBindingComponent component, View view) {
        // mapBindings fills a 7-slot array: slot 0 holds the root and slots 1 to 6 hold the views
        // whose ids appear in viewIdsMap.
        this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdsMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id but keeps no value; executeBindings applies nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.headingText, 1);
        viewIdsMap.put(ResourceIds.actionBadge, 2);
        viewIdsMap.put(ResourceIds.startIcon, 3);
        viewIdsMap.put(ResourceIds.captionText, 4);
        viewIdsMap.put(ResourceIds.subtitleText, 5);
        viewIdsMap.put(ResourceIds.actionButton, 6);
    }

    private ButtonCardBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (AppCompatButton)objects[2], (AppCompatImageView)objects[3], (AppCompatImageView)objects[6], (TextView)objects[1], (TextView)objects[5], (TextView)objects[4], (ConstraintLayout)objects[0]);
        // Clears the root's layout tag once mapBindings has read it. setRootTag then ties the root
        // view to this binding, and invalidateAll schedules the first pass.
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
