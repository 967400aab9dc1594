/*
 * Maps six layout slots into ToggleItemBaseBinding and keeps the root ConstraintLayout itself.
 * setGrid, called directly or through variable id 10, marks bit 0x1 and schedules a pass.
 * executeBindings clears the flags under the lock and, when 0x1 or 0x2 is set, shows both icons
 * unless grid is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.textview.MaterialTextView;

/**
 * Course type row binding where one nullable Boolean (the row stands in a grid) drives the
 * visibility of both icons.
 */
public class ToggleItemBinding extends ToggleItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root and slots 1 and 2 are the tagged icons; these ids fill slots 3 to 5.
    sViewsWithIds.put(ResourceIds.toggleLayout, 3);
    sViewsWithIds.put(ResourceIds.offText, 4);
    sViewsWithIds.put(ResourceIds.onText, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout5;

  // dirty flag
  private long dirtyFlags = -1;

  public ToggleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by index: slot 3 (toggleLayout) becomes rootLayout, slot 4 (offText)
    // becomes titleText and slot 5 (onText) becomes tagText.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[4]
        , (ConstraintLayout) bindings[3]
    );
    // Only the two icons are written by the binding pass, so their tags and the root's are the
    // ones cleared.
    this.pictureImage.setTag(null);
    this.runningIcon.setTag(null);
    this.rootLayout5 = (ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from the initial -1, or from any set bit, until executeBindings clears the flags.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 falls inside the 0x3 mask, so the first pass sets the icons even if setGrid is
      // never called.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 10 is the grid variable; a non-Boolean value throws ClassCastException, and any other id
    // returns false.
    if (10 == variableId) {
      setGrid((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGrid(@Nullable Boolean grid) {
    // Bit 0x1 makes the next pass update both icons.
    this.grid = grid;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property observers of this binding that variable 10 changed.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under one lock, so a setGrid call during the pass leaves 0x1 set for the
    // next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    Boolean grid = this.grid;
    boolean iconsVisible = false;

    // Example: grid null or false gives true, so both icons show; grid true gives false, so both
    // are hidden.
    if ((dirtyFlags & 0x3L) != 0) {


      // read !safeUnbox(grid)
      iconsVisible = !ViewDataBinding.safeUnbox(grid);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingUtils.setVisible(this.pictureImage, iconsVisible);
      ViewBindingUtils.setVisible(this.runningIcon, iconsVisible);
    }
  }
}
