/*
 * Wires the clicks of three views to a HomeViewModel. secondaryButton, tertiaryButton and
 * footerLayout each get a ViewClickListener that carries a fixed id, and onClick maps ids 1, 2 and
 * 3 to openPageZero, openPageOne and openPageTwo on the current model. The listeners are built in
 * the constructor and attached in executeBindings only when bit 2 is set, which invalidateAll does
 * at the end of construction. setModel, or setVariable with id 23, stores the model and sets bit
 * 1. Clicks read this.model when they happen, so a new model takes effect without reattaching
 * listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;
import callback.ViewClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ButtonPanelBinding extends ActionBarBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 4 through 12 of the array that mapBindings fills. Slots 0
     * through 3 are the views located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resourceId2131362859, 4);
        sViewsWithIds.put(ResourceIds.resourceId2131361976, 5);
        sViewsWithIds.put(ResourceIds.resourceId2131362926, 6);
        sViewsWithIds.put(ResourceIds.resourceId2131362927, 7);
        sViewsWithIds.put(ResourceIds.resourceId2131363059, 8);
        sViewsWithIds.put(ResourceIds.panelButtonId, 9);
        sViewsWithIds.put(ResourceIds.resourceId2131362027, 10);
        sViewsWithIds.put(ResourceIds.resourceId2131363066, 11);
        sViewsWithIds.put(ResourceIds.resourceId2131363065, 12);
    }

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 2 is what makes executeBindings attach the listeners; a model change alone
            // sets only bit 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int j, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached only on full invalidation. Later model changes leave them in
        // place, because each listener calls back into this binding rather than capturing the
        // model.
        if ((j & 2L) != 0L) {
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            this.tertiaryButton.setOnClickListener(this.thirdClickListener);
            this.footerLayout.setOnClickListener(this.firstClickListener);
        }
    }

    // the source id is the one given to the listener in the constructor
    @Override
    public final void onClick(int childAt, View view) {
        // With a null model the matching case falls out of the switch, so the click does nothing.
        // The same happens for any id other than 1, 2 or 3.
        switch (childAt) {
            case 1:
                HomeViewModel homeviewmodel = this.model;
                if (homeviewmodel != null) {
                    homeviewmodel.openPageZero();
                    return;
                }
                break;
            case 2:
                HomeViewModel homeviewmodel2 = this.model;
                if (homeviewmodel2 != null) {
                    homeviewmodel2.openPageOne();
                    return;
                }
                break;
            case 3:
                HomeViewModel homeviewmodel3 = this.model;
                if (homeviewmodel3 != null) {
                    homeviewmodel3.openPageTwo();
                    return;
                }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean bl = true;
        // Variable id 23 is the only id accepted; any other id returns false.
        if (23 == i) {
            setModel((HomeViewModel) obj);
            return bl;
        }
        bl = false;
        return bl;
    }

    @Override
    public void setModel(HomeViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 is set, but executeBindings acts only on bit 2, so this rebind attaches
            // nothing new; the new model is picked up by onClick.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast and index must line up with the parameter order of ActionBarBinding's
        // constructor, because the views are passed positionally.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (MaterialButton) bindings[10], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (ConstraintLayout) bindings[1], (MaterialButton) bindings[9], (TextView) bindings[4], (MaterialTextView) bindings[6], (TextView) bindings[7], (MaterialTextView) bindings[8], (MaterialTextView) bindings[12], (MaterialTextView) bindings[11], (ConstraintLayout) bindings[0]);
        // Clears the binding tags on the four views that were found by tag rather than by id.
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, so executeBindings attaches non-null
        // listeners. Ids 3, 2 and 1 select the tertiary, secondary and first branches of onClick.
        this.thirdClickListener = new ViewClickListener(this, 3);
        this.secondClickListener = new ViewClickListener(this, 2);
        this.firstClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
}
