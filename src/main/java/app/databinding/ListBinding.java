/*
 * Holds a list view and two included status-tab bindings, all handed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    public final ItemStatusBaseBinding firstTabs;

    public final RecyclerView list;

    public final ItemStatusBaseBinding secondTabs;

    /**
     * The constructor takes secondTabs before list, unlike the field order, so callers must follow
     * this parameter order.
     */
    protected ListBinding(Object bindingComponent, View root, int localFieldCount, ItemStatusBaseBinding firstTabs, ItemStatusBaseBinding secondTabs, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.firstTabs = firstTabs;
        this.secondTabs = secondTabs;
        this.list = list;
    }
}
