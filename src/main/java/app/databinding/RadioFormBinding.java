package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.nav.ResourceIds;
import app.ui2.DateRangeDialog;

/**
 * Concrete binding for the four-option radio form. The option views, button and text are passed up
 * to RadioOptionsBinding; the root LinearLayout is kept here.
 */
public class RadioFormBinding extends RadioOptionsBinding {

    /**
     * The root layout of the form.
     */
    private final LinearLayout mainLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order, not option order: option four takes slots 1 to 3, two 4 to 6,
        // one 7 to 9 and three 10 to 12. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.optionFourLayout, 1);
        sViewsWithIds.put(ResourceIds.optionFourRadio, 2);
        sViewsWithIds.put(ResourceIds.optionFourText, 3);
        sViewsWithIds.put(ResourceIds.optionTwoLayout, 4);
        sViewsWithIds.put(ResourceIds.optionTwoRadio, 5);
        sViewsWithIds.put(ResourceIds.optionTwoText, 6);
        sViewsWithIds.put(ResourceIds.optionOneLayout, 7);
        sViewsWithIds.put(ResourceIds.optionOneRadio, 8);
        sViewsWithIds.put(ResourceIds.optionOneText, 9);
        sViewsWithIds.put(ResourceIds.optionThreeLayout, 10);
        sViewsWithIds.put(ResourceIds.optionThreeRadio, 11);
        sViewsWithIds.put(ResourceIds.optionThreeText, 12);
        sViewsWithIds.put(ResourceIds.radioFormButton, 13);
        sViewsWithIds.put(ResourceIds.radioFormText, 14);
    }

    /**
     * Tracks pending bindings; non-zero while a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Creates an instance of {@link RadioFormBinding} from a root view.
     *
     * @param bindingComponent The {@link DataBindingComponent} to use for creating the binding.
     * @param root The root view to create the binding from.
     */
    public RadioFormBinding(@NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        // 15 slots: the root at 0 plus the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Returns whether any bindings are still pending.
     *
     * @return true if the binding has pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier flags with 0x2, the only bit this class sets; the rebind then
            // just clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * This layout observes no fields, so no change is ever handled.
     *
     * @param localFieldId The local identifier of the observed field.
     * @param object The observed object.
     * @param fieldId The identifier of the changed property.
     * @return Always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets a variable on the binding if it matches the specified ID.
     *
     * @param variableId The ID of the variable to set.
     * @param value The value to set the variable to.
     * @return True if the variable was set, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @NonNull Object value) {
        boolean variableSet = false;

        // If the variable ID matches the specified ID, set the variable
        // to the specified value and return true.
        if (9 == variableId) {
            // Set the item to the specified value.
            setItem((DateRangeDialog) value);
            variableSet = true;
        }

        // Return whether the variable was set.
        return variableSet;
    }

    /**
     * This layout has no bound expressions; only the pending flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets the item for this {@link RadioFormBinding} instance.
     * <p>
     * This method is called by {@link #setVariable(int, Object)} to set the item for the instance.
     *
     * @param item The item to set.
     */
    public void setItem(@Nullable DateRangeDialog item) {
        // Only stores the item. No dirty bit is set, no rebind is requested, and executeBindings
        // writes nothing to the views.
        this.viewModel = item;
    }

    private RadioFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                             Object[] binding) {

        // Reorders the slots into option order for the superclass. Layouts 7, 4, 10 and 1 become
        // options one to four, and the radios (8, 5, 11, 2) and texts (9, 6, 12, 3) follow the
        // same pattern.
        super(bindingComponent, root, 0
                ,(LinearLayout) binding[7]
                , (LinearLayout) binding[4]
                , (LinearLayout) binding[10]
                , (LinearLayout) binding[1]
                , (MaterialButton) binding[13]
                , (TextView) binding[14]
                , (MaterialRadioButton) binding[8]
                , (MaterialRadioButton) binding[5]
                , (MaterialRadioButton) binding[11]
                , (MaterialRadioButton) binding[2]
                , (TextView) binding[9]
                , (TextView) binding[6]
                , (TextView) binding[12]
                , (TextView) binding[3]
        );
        this.mainLayout = (LinearLayout) binding[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Called last, after mainLayout and the root tag are set, so the requested rebind sees a
        // fully built binding.
        invalidateAll();
    }
}
