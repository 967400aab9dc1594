/*
 * Binds a DorteVoType to a detail row of views, writing text, visibility and status styling
 * whenever the type or the whole binding is marked dirty. The constructor maps the inflated layout
 * into a 13-slot array, hands the views to DorteVoItemBinding2 and calls invalidateAll, which
 * schedules the first executeBindings pass. setType records bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the object lock, derives values from the
 * type, then pushes them to the views. Every flag read and write goes through synchronized(this),
 * so a bit set from another thread is not lost between passes.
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

import adapters.BindingAdapters2;
import app.exam.ui.ExamStatusViews;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.textview.MaterialTextView;

import java.time.LocalDateTime;

public class DorteVoDetailBinding2 extends DorteVoItemBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with layout ids but no binding expressions fill slots 9 to 12; slots 1 to 8 are the
    // tagged views the bindings write, and slot 0 is the root.
    sViewsWithIds.put(ResourceIds.ten, 9);
    sViewsWithIds.put(ResourceIds.clock, 10);
    sViewsWithIds.put(ResourceIds.vip, 11);
    sViewsWithIds.put(ResourceIds.divider, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public DorteVoDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // mapBindings walks the root and fills 13 slots: tagged views by their tag index, and views
    // listed in sViewsWithIds at the mapped index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DorteVoDetailBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing in this layout is observed, which is why
    // onFieldChange returns false. Slots are passed by index, so this order must match the
    // superclass constructor's parameter order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[9]
        , (View) bindings[10]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[12]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[11]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[8]
        , (View) bindings[5]
    );
    // The tags only served mapBindings to locate each view, so they are cleared once the view is
    // held in a field.
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    this.durationView.setTag(null);
    this.statusView.setTag(null);
    this.countView.setTag(null);
    this.priceView.setTag(null);
    this.bottomDivider.setTag(null);
    // setRootTag links the root view back to this binding so the binding can be looked up from the
    // view.
    setRootTag(root);
    // invalidateAll sets 0x4, which lies inside the 0x5 mask, so the first pass fills every view
    // even if setType is never called; with a null type, the icon and dateView come out hidden.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until a pass runs, and again after any setter marks a bit.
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
      // Assigns rather than ORs: 0x4 alone is enough because every view write is guarded by the
      // 0x5 mask.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 13 and 6 are the variables this layout takes; any other id returns false. A value of the
    // wrong class throws ClassCastException at the cast.
    if (13 == variableId) {
      setType((DorteVoType) variable);
    }
    else if (6 == variableId) {
      setTime((LocalDateTime) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the type in the inherited dorteVoType field, marks 0x1, notifies observers of property
   * 13, then schedules executeBindings.
   */
  public void setType(@Nullable DorteVoType Type) {
    this.dorteVoType = Type;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  /**
   * Only stores the value in the inherited examDate field.
   */
  public void setTime(@Nullable LocalDateTime Time) {
    this.examDate = Time;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no local fields are registered.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and the reset happen under one lock, so a setter running during the pass sets a
    // fresh bit that triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    DorteVoType type = this.dorteVoType;
    String titleViewTextInternal1 = null;

    boolean isIconVisible = false;
    String creatorName = null;
    int userResult = 0;
    boolean dateVisible = false;
    int running = 0;

    String countViewTextInternal1 = null;

    // Bit 0x1 (type set) or 0x4 (full invalidation) recomputes every derived value.
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null type every value keeps its default: user result 0, null name and title,
      // running 0.
      if (type != null) {
        // read type.userResult
        userResult = type.getUserResult();
        // read type.creatorName
        creatorName = type.getCreatorName();
        // read type.running
        running = type.getRunning();
        // read type.title
        countViewTextInternal1 = type.getTitle();
      }


      // read type.userResult > 0
      dateVisible = userResult > 0;
      // read ("Organized By ") + (type.creatorName)
      titleViewTextInternal1 = ("Organized By ") + (creatorName);


      // read (type.getRunning()) > (0)
      isIconVisible = (running) > (0);
      // Records which side of running > 0 was taken: 0x10 means the result time must be read, 0x8
      // means the icon stays hidden without reading it.
      if((dirtyFlags & 0x5L) != 0) {
        if(isIconVisible) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }

    boolean icJavaLangBooleanFalseJavaLangBooleanNull = false;
    // Example: running 3 with a result time gives true; running 3 with a null result time gives
    // false.
    if ((dirtyFlags & 0x10L) != 0) {
      // read type.resultTime != null
      icJavaLangBooleanFalseJavaLangBooleanNull = ((type != null) ? type.getResultTime() : null) != (null);
    }
    // Final icon visibility is running > 0 and resultTime != null; running 0, or a pass without a
    // 0x5 bit, yields false.
    if (((dirtyFlags & 0x5L) != 0) && (isIconVisible)) {
        // read type.running > 0 ? type.resultTime != null : false
        isIconVisible = icJavaLangBooleanFalseJavaLangBooleanNull;
    }
    else {
        isIconVisible = false;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingUtils.setVisible(this.icon, isIconVisible);
      // titleView gets the organizer line and countView gets the type's title. With a null type or
      // creator name, Java concatenation gives the text "Organized By null". dateView shows only
      // when userResult > 0, so 1 shows it and 0 hides it.
      BindingAdapters2.setText(this.titleView, titleViewTextInternal1);
      ViewBindingUtils.setVisible(this.dateView, dateVisible);
      // durationView and bottomDivider take the status style, while statusView and priceView take
      // setTimeRange with true and false respectively.
      app.exam.ui.ExamStatusViews.applyStatusStyle(this.durationView, type);
      app.exam.ui.ExamStatusViews.setTimeRange(this.statusView, type, true);
      BindingAdapters2.setText(this.countView, countViewTextInternal1);
      app.exam.ui.ExamStatusViews.setTimeRange(this.priceView, type, false);
      app.exam.ui.ExamStatusViews.applyStatusStyle(this.bottomDivider, type);
    }
  }
}
