/*
 * Base binding for a layout with left and right LinearLayoutCompat panels and top and bottom
 * divider views. Subclasses assign them once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DualPanelBaseBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final LinearLayoutCompat leftPanel;
    public final LinearLayoutCompat rightPanel;
    public final View topDivider;

    /**
     * The panels come before the dividers in the argument list, and the bottom divider comes
     * before the top one.
     */
    protected DualPanelBaseBinding(Object obj, View view, int i, LinearLayoutCompat leftPanel, LinearLayoutCompat rightPanel, View bottomDivider, View topDivider) {
        super(obj, view, i);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }
}
