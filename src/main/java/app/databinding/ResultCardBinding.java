/*
 * Maps thirteen views of a ConstraintLayout card into slots, passes them to HomeScreenBinding and
 * accepts a HomeViewModel through setVariable. No view reads the model and no field is observed,
 * so executeBindings only clears the pending flag. The model is simply kept in the inherited
 * viewModel field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;

public class ResultCardBinding extends HomeScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Covers slots 1 to 13. Slot 0 is the root ConstraintLayout, held privately below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.history_view, 1);
        sViewsWithIds.put(ResourceIds.accuracyRate, 2);
        sViewsWithIds.put(ResourceIds.shareSection, 3);
        sViewsWithIds.put(ResourceIds.tvQuizNumberTitle, 4);
        sViewsWithIds.put(ResourceIds.better_life, 5);
        sViewsWithIds.put(ResourceIds.alarm_view, 6);
        sViewsWithIds.put(ResourceIds.mylolioProgressView, 7);
        sViewsWithIds.put(ResourceIds.behaviorLayout, 8);
        sViewsWithIds.put(ResourceIds.beuaty_girl_break, 9);
        sViewsWithIds.put(ResourceIds.tvQuizNumber, 10);
        sViewsWithIds.put(ResourceIds.completeness, 11);
        sViewsWithIds.put(ResourceIds.love_go, 12);
        sViewsWithIds.put(ResourceIds.tvDate, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ResultCardBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 14, sIncludes, sViewsWithIds));
    }

    private ResultCardBinding(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
        // Declares 0 observed fields. The arguments follow HomeScreenBinding's parameter order,
        // not slot order; for example, slot 2 is passed first and slot 1 ninth.
        super(bindingComponent, view, 0
                // views
                , (ConstraintLayout) bindings[2] // accuracyRate
                , (AppCompatImageView) bindings[6] // alarm_view
                , (ConstraintLayout) bindings[8] // behaviorLayout
                , (ConstraintLayout) bindings[11] // completeness
                , (ConstraintLayout) bindings[5] // better_life
                , (AppCompatImageView) bindings[9] // beuaty_girl_break
                , (AppCompatImageView) bindings[3] // shareSection
                , (AppCompatImageView) bindings[12] // love_go
                , (TextView) bindings[1] // history_view
                , (TextView) bindings[7] // mylolioProgressView
                , (TextView) bindings[13] // tvDate
                , (TextView) bindings[10] // tvQuizNumber
                , (TextView) bindings[4] // tvQuizNumberTitle
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag here is 0x2, not 0x1. Any nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id of the profileViewModel variable
        if (23 == variableId) {
            setProfileViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because nothing is registered and so no field change can arrive.
        return false;
    }

    public void setProfileViewModel(
            @Nullable HomeViewModel ProfileViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so this call does
        // not update any view.
        this.viewModel = ProfileViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to bind, so a pass only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
