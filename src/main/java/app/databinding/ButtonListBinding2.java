/*
 * Abstract binding base that keeps final references to an image button and a RecyclerView. The
 * constructor assigns both once from the views and the observed-field count a subclass passes in.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class ButtonListBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton addButton;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  protected ButtonListBinding2(Object bindingComponent, android.view.View view, int localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton addButton,
      androidx.recyclerview.widget.RecyclerView itemList) {
    super(bindingComponent, view, localFieldCount);
    this.addButton = addButton;
    this.itemList = itemList;
  }
}
