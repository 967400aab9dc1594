/*
 * Concrete binding for a card of six text views, passed to SixTextBinding from a seven-slot array
 * whose slot 0 is the MaterialCardView root. It declares no variables and observes no fields, so
 * its binding pass only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class TextCardBinding extends SixTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 6, and the private constructor reads the views back by these numbers.
    sViewsWithIds.put(ResourceIds.cardHeading, 1);
    sViewsWithIds.put(ResourceIds.cardSubheading, 2);
    sViewsWithIds.put(ResourceIds.cardCaption, 3);
    sViewsWithIds.put(ResourceIds.cardBody, 4);
    sViewsWithIds.put(ResourceIds.cardMeta, 5);
    sViewsWithIds.put(ResourceIds.cardNote, 6);
  }

  @NonNull
  private final MaterialCardView cardView;

  private long dirtyFlags = -1;

  public TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in superclass parameter order, not slot order: cardBody (4), cardCaption (3),
    // cardNote (6), cardMeta (5), cardSubheading (2), cardHeading (1).
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    this.cardView = (MaterialCardView) bindings[0];
    // The root's layout tag is cleared, and setRootTag then links the root view to this binding.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    // Clearing the flag ends the pass, since there is no data to write to the views.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
