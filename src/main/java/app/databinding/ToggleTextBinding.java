/*
 * Binds two variables, a loading flag and a title string, to an icon, a clickable container and a
 * text view. Each setter stores its value, marks its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bits are set, while the invalidateAll bit forces both updates. The views come from a four-slot
 * mapBindings array passed to ItemStatusBaseBinding.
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

import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;

import res.ViewIds;
import app.adapters.TextBindingAdapter;

public class ToggleTextBinding extends ItemStatusBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    public ToggleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 3 is the separator, found by id. Slots 0 to 2 (container, text and icon) have no
        // entry in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is loading and id 17 is title. The Boolean is unboxed for setIsLoading, so a null
        // value throws NullPointerException.
        if (3 == variableId) {
            this.setIsLoading((Boolean) variable);
        } else {
            if (17 != variableId) {
                return false;
            }
            this.setTitle((String) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isLoading;
        String titleText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        isLoading = this.isLoading;
        titleText = this.title;
        // bit 0: loading, bit 1: title, bit 2: full invalidation
        long longEnabled = dirtyFlags & 6L;
        long loading = dirtyFlags & 5L;

        if (loading != 0L) {
            ViewBindingUtils.setVisible(this.iconView, isLoading);
            // The container accepts clicks and focus only while loading, in step with the icon's
            // visibility.
            this.containerLayout.setClickable(isLoading);
            this.containerLayout.setFocusable(isLoading);
        }
        if (longEnabled != 0L) {
            TextBindingAdapter.setText(this.textView, titleText);
        }

    }

    @Override
    public void setIsLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells observers of this binding that property 3 changed, before the rebind request.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    private ToggleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (View) bindings[3]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with bit 2, so the first pass binds both the loading state and
        // the text.
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.separatorView, 3);
    }
}
