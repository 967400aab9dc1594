/*
 * Concrete binding for a quiz answer screen. It maps thirteen view slots, hands them to
 * QuizAnswerBinding and wires three image buttons to a QuizAnswerFragment. Each button gets a
 * ViewClickListener that carries a source id, and a click comes back through onClick, which looks
 * up the current fragment and calls its matching scroll method. The listeners are attached in the
 * first binding pass after invalidateAll, while setFragment only swaps the target, so a later
 * fragment takes effect on the next click without reattaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.quiz.QuizAnswerFragment;
import com.melnovia.tanim.melnovia.views.ui.ResultHeaderView;
import com.melnovia.tanim.melnovia.views.ui.SpinnerViewEx;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

import callback.ViewClickListener;

public class QuizAnswerBinding2 extends QuizAnswerBinding implements ViewClickListener.ClickHandler  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 are not listed here. They hold the three image buttons, which mapBindings finds
    // through their binding tags.
    sViewsWithIds.put(ResourceIds.noDataView, 4);
    sViewsWithIds.put(ResourceIds.actionButton, 5);
    sViewsWithIds.put(ResourceIds.resultHeader, 6);
    sViewsWithIds.put(ResourceIds.spinnerView, 7);
    sViewsWithIds.put(ResourceIds.recyclerView, 8);
    sViewsWithIds.put(ResourceIds.progressBar, 9);
    sViewsWithIds.put(ResourceIds.controlsLayout, 10);
    sViewsWithIds.put(ResourceIds.overlayView, 11);
    sViewsWithIds.put(ResourceIds.primaryButton, 12);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private final android.view.View.OnClickListener skipClickListener;
  private final android.view.View.OnClickListener nextClickListener;
  private final android.view.View.OnClickListener previousClickListener;

  /**
   * Bit 0x1 records a fragment change and 0x4 a full invalidation. Only 0x4 causes work in
   * executeBindings.
   */
  private long dirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (15 == variableId) {
      // Ids 15 and 23 are the only variables accepted. A value of the wrong type throws
      // ClassCastException from the cast.
      setFragment((QuizAnswerFragment) variable);
    } else if (23 == variableId) {
      setViewModel((quiz.QuizViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock, so bits set while the views are being updated are kept
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidation attaches the listeners. A pass caused by setFragment alone (bit
    // 0x1) changes nothing, because the listeners read the fragment at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.nextButton.setOnClickListener(nextClickListener);
      this.previousButton.setOnClickListener(previousClickListener);
      this.skipButton.setOnClickListener(skipClickListener);
    }
  }
  // Dispatches clicks from the button listeners to the bound fragment.
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // Read at click time, so the fragment current at that moment receives the call.
    QuizAnswerFragment fragment = this.mAnswerFragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    fragmentJavaLangObjectNull = (fragment) != (null);
    // With no fragment set, the click is dropped. A sourceId other than 1 to 3 is also ignored.
    if (fragmentJavaLangObjectNull) {
      switch(sourceId) {
        // Ids match the listeners: 1 (skip) runs scrollToEdge(), 2 (next) runs scrollBackward(),
        // 3 (previous) runs scrollForward().
        case 1: {
          fragment.scrollToEdge();
          break;
        }
        case 2: {
          fragment.scrollBackward();
          break;
        }
        case 3: {
          fragment.scrollForward();
          break;
        }
      }
    }
  }
  public QuizAnswerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0, the three tagged image buttons at 1 to 3 and the id-mapped views at
    // 4 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private QuizAnswerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[12]
        , (AppCompatImageButton) bindings[2]
        , (AppCompatImageButton) bindings[3]
        , (Button) bindings[5]
        , (AppCompatImageButton) bindings[1]
        , (ProgressBar) bindings[9]
        , (RecyclerView) bindings[8]
        , (ResultHeaderView) bindings[6]
        , (SpinnerViewEx) bindings[7]
        , (ConstraintLayout) bindings[10]
        , (ViewNoData) bindings[4]
        , (View) bindings[11]
        );
    // Their binding tags are cleared once the views are captured.
    this.nextButton.setTag(null);
    this.previousButton.setTag(null);
    this.skipButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The ints 1, 2 and 3 are the sourceId values that onClick switches on, and they must stay in
    // step with its cases.
    this.skipClickListener = new ViewClickListener(this, 1);
    this.nextClickListener = new ViewClickListener(this, 2);
    this.previousClickListener = new ViewClickListener(this, 3);
    // Sets bit 0x4 so the first pass attaches the three listeners created above.
    invalidateAll();
  }

  public void setFragment(@Nullable QuizAnswerFragment Fragment) {
    // Stored in the superclass field that onClick reads.
    this.mAnswerFragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 15 is the same id that setVariable accepts for the fragment.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public void setViewModel(@Nullable quiz.QuizViewModel ViewModel) {
    // The value is only stored: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

}
