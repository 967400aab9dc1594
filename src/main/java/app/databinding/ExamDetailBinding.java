/*
 * Concrete binding for a layout of four cards, a bottom row and four extra images, all handed to
 * CardItemBinding as plain view references. Construction runs mapBindings over the inflated tree
 * to fill a 28-slot array, where slot 0 is the root ConstraintLayout and slots 1 to 27 come from
 * the id table. It then forwards the slots to the superclass and schedules one binding pass.
 * Nothing is bound from data: no variable is stored, no field is observed, and a binding pass only
 * clears the dirty flags.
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

import app.nav.ResourceIds;

import com.google.android.material.textview.MaterialTextView;

public class ExamDetailBinding extends CardItemBinding {
  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot numbers must stay below the 28
   * passed to mapBindings and must match the casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.firstCard, 1);
    sViewsWithIds.put(ResourceIds.firstCardIcon, 2);
    sViewsWithIds.put(ResourceIds.titleText, 3);
    sViewsWithIds.put(ResourceIds.firstCardSubtitle, 4);
    sViewsWithIds.put(ResourceIds.firstCardEndIcon, 5);
    sViewsWithIds.put(ResourceIds.secondCard, 6);
    sViewsWithIds.put(ResourceIds.secondCardIcon, 7);
    sViewsWithIds.put(ResourceIds.secondCardTitle, 8);
    sViewsWithIds.put(ResourceIds.secondCardSubtitle, 9);
    sViewsWithIds.put(ResourceIds.secondCardEndIcon, 10);
    sViewsWithIds.put(ResourceIds.thirdCard, 11);
    sViewsWithIds.put(ResourceIds.thirdCardIcon, 12);
    sViewsWithIds.put(ResourceIds.thirdCardTitle, 13);
    sViewsWithIds.put(ResourceIds.thirdCardSubtitle, 14);
    sViewsWithIds.put(ResourceIds.thirdCardEndIcon, 15);
    sViewsWithIds.put(ResourceIds.fourthCard, 16);
    sViewsWithIds.put(ResourceIds.fourthCardIcon, 17);
    sViewsWithIds.put(ResourceIds.labelText, 18);
    sViewsWithIds.put(ResourceIds.fourthCardSubtitle, 19);
    sViewsWithIds.put(ResourceIds.fourthCardEndIcon, 20);
    sViewsWithIds.put(ResourceIds.bottomRowIcon, 21);
    sViewsWithIds.put(ResourceIds.bottomRowLabel, 22);
    sViewsWithIds.put(ResourceIds.bottomRowEndIcon, 23);
    sViewsWithIds.put(ResourceIds.firstExtraImage, 24);
    sViewsWithIds.put(ResourceIds.secondExtraImage, 25);
    sViewsWithIds.put(ResourceIds.thirdExtraImage, 26);
    sViewsWithIds.put(ResourceIds.fourthExtraImage, 27);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so the binding reports pending work before the first
   * invalidateAll. After that, bit 0x1 means one full pass is due.
   */
  private long dirtyFlags = -1;

  public ExamDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the slot count: the root at 0 plus the 27 ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ExamDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow CardItemBinding's parameter order, not slot order. Each cast must match the
    // view type at that slot, or construction fails with ClassCastException. Slot 22 is the only
    // plain TextView.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (AppCompatImageView) bindings[24]
        , (AppCompatImageView) bindings[21]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[20]
        , (AppCompatImageView) bindings[26]
        , (AppCompatImageView) bindings[23]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[15]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[25]
        , (AppCompatImageView) bindings[27]
        , (AppCompatImageView) bindings[7]
        , (MaterialTextView) bindings[18]
        , (MaterialTextView) bindings[13]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[8]
        , (TextView) bindings[22]
        , (MaterialTextView) bindings[19]
        , (MaterialTextView) bindings[14]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared once it is captured. setRootTag then tags the root with
    // this binding so the binding can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first pass, which here only resets the flags.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial -1, means a pass is still owed.
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field reports here.
    return false;
  }
  @Override
  protected void executeBindings() {
    // Nothing is bound. Clearing the flags under the lock makes hasPendingBindings return false
    // until the next invalidateAll.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
