/*
 * Binds a quiz screen layout that has no variables. All fourteen child views are looked up by ID
 * and handed to the parent binding, and the root constraint layout is kept privately. The
 * invalidate and execute cycle only sets and clears a single dirty bit and writes nothing to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ResourceIds;

import com.melnovia.tanim.melnovia.views.ui.OptionViewQuiz;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class QuizOptionsBinding3 extends QuizOptionsBinding2 {

	// views
	private final ConstraintLayout mRootView;
	// variables
	private long mDirtyFlags = -1L;
	
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each child view is found by ID at indices 1 to 14, and index 0 is the root.
        sViewsWithIds.put(ResourceIds.headerIcon, 1);
        sViewsWithIds.put(ResourceIds.progressIndicator, 2);
        sViewsWithIds.put(ResourceIds.headerText, 3);
        sViewsWithIds.put(ResourceIds.optionsLayout, 4);
        sViewsWithIds.put(ResourceIds.bodyText, 5);
        sViewsWithIds.put(ResourceIds.bodyLayout, 6);
        sViewsWithIds.put(ResourceIds.bodyImage, 7);
        sViewsWithIds.put(ResourceIds.footerText, 8);
        sViewsWithIds.put(ResourceIds.optionA, 9);
        sViewsWithIds.put(ResourceIds.optionB, 10);
        sViewsWithIds.put(ResourceIds.optionC, 11);
        sViewsWithIds.put(ResourceIds.optionD, 12);
        sViewsWithIds.put(ResourceIds.optionE, 13);
        sViewsWithIds.put(ResourceIds.actionIcon, 14);
    }

    public QuizOptionsBinding3(DataBindingComponent dB, View view) {
        // There are 15 slots: the root plus the fourteen IDs listed above.
        this(dB, view, ViewDataBinding.mapBindings(dB, view, 15, sIncludes, sViewsWithIds));
    }

	// methods
	
	private QuizOptionsBinding3(DataBindingComponent dB, View view, Object[] objects) {
		// A local field count of 0 means no observable is ever registered.
		super(dB, view, 0, (AppCompatImageView) objects[14], (OptionViewQuiz) objects[9], (OptionViewQuiz) objects[10], (OptionViewQuiz) objects[11], (OptionViewQuiz) objects[12], (OptionViewQuiz) objects[13], (LinearLayout) objects[4], (AppCompatImageView) objects[1], (AppCompatImageView) objects[7], (LinearProgressIndicator) objects[2], (TextView) objects[8], (TextView) objects[5], (TextView) objects[3], (ConstraintLayout) objects[6]);
		this.mRootView = (ConstraintLayout) objects[0];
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
            // Bit 1 only marks the binding as pending; executeBindings clears it without touching
            // any view.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
	
	@Override
	public boolean setVariable(int field, Object object) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
	@Override
	protected boolean onFieldChange(int field, Object object, int integer) {
        return false;
    }
	@Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
	
}
