/*
 * Binds a result detail screen whose root is a ScrollView. Thirteen child views, found by ID, go
 * to the parent binding in its constructor's order. There are no variables, so the invalidate and
 * execute cycle only sets and clears one dirty bit and never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import res.ResourceIds;

public class ResultDetailBinding extends StatsBinding {
	
	private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    private long mDirtyFlags = -1L;
    private final ScrollView mRootView;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each child view is found by ID at indices 1 to 13, with the root at index 0, which is
        // why 14 slots are requested.
        sViewsWithIds.put(ResourceIds.resultTitleText,  1);
        sViewsWithIds.put(ResourceIds.iconImage,  2);
        sViewsWithIds.put(ResourceIds.resultSubtitleText,  3);
        sViewsWithIds.put(ResourceIds.resultIcon,  4);
        sViewsWithIds.put(ResourceIds.summaryText,  5);
        sViewsWithIds.put(ResourceIds.detailText,  6);
        sViewsWithIds.put(ResourceIds.infoText,  7);
        sViewsWithIds.put(ResourceIds.labelText,  8);
        sViewsWithIds.put(ResourceIds.valueText,  9);
        sViewsWithIds.put(ResourceIds.loadingProgress, 10);
        sViewsWithIds.put(ResourceIds.extraText, 11);
        sViewsWithIds.put(ResourceIds.noteText, 12);
        sViewsWithIds.put(ResourceIds.messageText, 13);
    }

    public ResultDetailBinding(DataBindingComponent dB, View view) {
        this(dB, view, ViewDataBinding.mapBindings(dB, view, 14, sIncludes, sViewsWithIds));
    }
	
	private ResultDetailBinding(DataBindingComponent dB, View view, Object[] objects) {
		// Arguments are passed positionally in the parent constructor's order, not in index order.
		// Reordering them would hand, for example, a TextView to a different field of the same
		// type without any compile error.
		super(dB, view, 0, (AppCompatImageView) objects[4], (AppCompatImageView) objects[2], (ProgressBar) objects[10], (TextView) objects[12], (TextView) objects[8], (TextView) objects[5], (TextView) objects[1], (TextView) objects[3], (TextView) objects[6], (TextView) objects[9], (TextView) objects[7], (TextView) objects[11], (MaterialTextView) objects[13]);
		this.mRootView = (ScrollView) objects[0];
        this.mRootView.setTag(null);
		this.setRootTag(view);
        this.invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks the binding as pending until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
	
	@Override
	protected boolean onFieldChange(int field, Object object, int integer) {
        return false;
    }
	
	@Override
	public boolean setVariable(int field, Object object) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
	
	@Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
	
}
