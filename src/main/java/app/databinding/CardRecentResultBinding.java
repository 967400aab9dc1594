package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.RecentResultView;

/**
 * Concrete binding of the recent results card (LayoutIds.card_recent_result): five
 * RecentResultView rows (tags binding_1 to binding_5), the empty-state text (binding_6), and the
 * submit button, divider and summary panel found by id. The result view model is stored for the
 * caller; no expression of the layout reads it, so a pass only clears the dirty bits.
 */
public class CardRecentResultBinding extends RecentResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, 10 slots in all.
        sViewsWithIds.put(ResourceIds.submitButton, 7);
        sViewsWithIds.put(ResourceIds.divider, 8);
        sViewsWithIds.put(ResourceIds.summaryPanel, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CardRecentResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardRecentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (View) bindings[8]
            // The summary panel is a plain included layout, wrapped rather than bound.
            , (bindings[9] != null) ? ViewBindingHelper.bind((View) bindings[9]) : null
            , (RecentResultView) bindings[1]
            , (RecentResultView) bindings[2]
            , (RecentResultView) bindings[3]
            , (RecentResultView) bindings[4]
            , (RecentResultView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a full rebind; 0x1 a new result view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variable id for the result model, so setVariable sets nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setResult(@Nullable HomeViewModel result) {
        this.result = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
