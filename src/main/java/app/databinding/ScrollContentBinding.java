/*
 * Concrete binding for a scrolling screen. It finds two buttons, three plain views, a
 * RelativeLayout, a LinearLayout and four text views and passes them to ButtonLayoutBaseBinding,
 * keeping the ScrollView root in a private field. With no variables or observed fields, its dirty
 * flag just records that a full rebind is pending: invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0 without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

public class ScrollContentBinding extends ButtonLayoutBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final ScrollView scrollRoot;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ScrollContentBinding(DataBindingComponent component, View view) {
        // Twelve slots: the root at 0, then the eleven ids of viewIdsMap at 1 to 11.
        this(component, view, mapBindings(component, view, 12, includedLayouts, viewIdsMap));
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
        viewIdsMap.put(ResourceIds.action_bar, 1);
        viewIdsMap.put(ResourceIds.labelText, 2);
        viewIdsMap.put(ResourceIds.preferenceDivider, 3);
        viewIdsMap.put(ResourceIds.preferenceRoot, 4);
        viewIdsMap.put(ResourceIds.preferenceText, 5);
        viewIdsMap.put(ResourceIds.titleText, 6);
        viewIdsMap.put(ResourceIds.profileImageView, 7);
        viewIdsMap.put(ResourceIds.profileNameView, 8);
        viewIdsMap.put(ResourceIds.statusText, 9);
        viewIdsMap.put(ResourceIds.toolError, 10);
        viewIdsMap.put(ResourceIds.toolErrorIgnore, 11);
    }

    private ScrollContentBinding(DataBindingComponent component, View view, Object[] objects) {
        // The two buttons come from slots 10 and 11, the toolError and toolErrorIgnore ids. Every
        // other argument is also a viewIdsMap slot, and the order must match the base
        // constructor's parameter order.
        super(component, view, 0, (AppCompatButton)objects[10], (AppCompatButton)objects[11], (View)objects[5], (View)objects[3], (View)objects[9], (RelativeLayout)objects[4], (LinearLayout)objects[1], (TextView)objects[2], (TextView)objects[8], (TextView)objects[6], (TextView)objects[7]);
        this.scrollRoot = (ScrollView)objects[0];
        this.scrollRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
