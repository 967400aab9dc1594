/*
 * Concrete binding for a LinearLayoutCompat root holding a radio group and two radio buttons, with
 * no bound variables. mapBindings fills a four-slot array, using viewsWithIds to put the group at
 * 1, the second radio at 2 and the first radio at 3. The private constructor passes them on to
 * RadioChoiceBinding. executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import res.ViewIds;

public class RadioLayoutBinding extends RadioChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags;

    public RadioLayoutBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private RadioLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in as 3, 2, 1 because RadioChoiceBinding takes firstRadio, secondRadio, then
        // radioGroup. Matching each index to viewsWithIds keeps every field on the right view.
        super(bindingComponent, root, 0, (MaterialRadioButton) bindings[3], (MaterialRadioButton) bindings[2], (RadioGroup) bindings[1]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        this.rootLayout = linearLayoutCompat;
        // The root in slot 0 has no id entry and is matched by its binding tag, which is cleared
        // once the view has been found.
        linearLayoutCompat.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.radioGroup, 1);
        viewsWithIds.put(ViewIds.secondRadio, 2);
        viewsWithIds.put(ViewIds.firstRadio, 3);
    }
}
