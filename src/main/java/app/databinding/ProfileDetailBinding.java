/*
 * Concrete binding for a detail row that pulls nineteen views out of the inflated layout and hands
 * them to BaseLayoutBinding; the RelativeLayout root in slot 0 becomes headerRoot. The binding
 * declares no variables and observes nothing. executeBindings writes nothing to the views and only
 * clears the dirty flag. Construction ends by tagging the root and invalidating once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;
import com.melnovia.tanim.melnovia.views.ui.TextImageView;

public class ProfileDetailBinding extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    /**
     * -1 sets every bit, so the binding reports pending work until its first executeBindings run.
     */
    private long dirtyFlags = -1;

    public ProfileDetailBinding(DataBindingComponent component, View view) {
        // mapBindings returns a 19-element array. Index 0 is the root and indices 1 to 18 follow
        // the numbers in viewIdsMap below. A slot stays null if its id is absent from the layout.
        this(component, view, mapBindings(component, view, 19, includedLayouts, viewIdsMap));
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
        viewIdsMap.put(ResourceIds.startImage, 1);
        viewIdsMap.put(ResourceIds.titleText, 2);
        viewIdsMap.put(ResourceIds.counterText, 3);
        viewIdsMap.put(ResourceIds.rateText, 4);
        viewIdsMap.put(ResourceIds.oldPriceText, 5);
        viewIdsMap.put(ResourceIds.discountText, 6);
        viewIdsMap.put(ResourceIds.priceText, 7);
        viewIdsMap.put(ResourceIds.dateText, 8);
        viewIdsMap.put(ResourceIds.leftBadge, 9);
        viewIdsMap.put(ResourceIds.centerBadge, 10);
        viewIdsMap.put(ResourceIds.rightBadge, 11);
        viewIdsMap.put(ResourceIds.topText, 12);
        viewIdsMap.put(ResourceIds.bottomText, 13);
        viewIdsMap.put(ResourceIds.textTop, 14);
        viewIdsMap.put(ResourceIds.textMiddle, 15);
        viewIdsMap.put(ResourceIds.leftImage, 16);
        viewIdsMap.put(ResourceIds.centerImage, 17);
        viewIdsMap.put(ResourceIds.rightImage, 18);
    }

    private ProfileDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        // The casts fix which slot feeds which field; for example, slot 0 becomes headerRoot and
        // slot 10 becomes the LinearLayout container. A cast throws ClassCastException if the view
        // at that slot has another type, so a change to the layout's ids or view types means
        // checking this list.
        super(component, view, 0, (AppCompatImageView)objects[3], (LinearLayout)objects[10], (TextView)objects[8], (TextView)objects[18], (TextView)objects[4], (TextView)objects[15], (TextView)objects[14], (TextView)objects[5], (TextView)objects[6], (TextView)objects[7], (TextView)objects[9], (TextImageView)objects[11], (TextImageView)objects[12], (TextImageView)objects[13], (TextView)objects[2], (TextView)objects[1], (TextView)objects[16], (TextView)objects[17], (RelativeLayout)objects[0]);
        this.headerRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
