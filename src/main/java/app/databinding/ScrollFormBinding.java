package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

/**
 * Concrete binding for the scroll form layout; the image and two text views are passed up to
 * ImageTextBinding3, and the root scroll view is kept here.
 */
public class ScrollFormBinding extends ImageTextBinding3 {


    @NonNull
    private final ScrollView scrollView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root
        // scroll view, so the slots run 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.scrollFormImage, 1);
        sViewsWithIds.put(ResourceIds.scrollFormSecondaryText, 2);
        sViewsWithIds.put(ResourceIds.scrollFormPrimaryText, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    /**
     * The constructor for the ScrollFormBinding class. This constructor is used to initialize the binding instance for the XML layout.
     */
    public ScrollFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the three ids above. A new id needs both a map entry and a
        // larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Method to check if any property or variable has been changed.
     *
     * @return {@code true} if any property or variable has been changed,
     * {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check if any property or variable has been changed
            // by comparing the mDirtyFlags variable with 0.
            if(mDirtyFlags != 0) {
                // If any property or variable has been changed, return true.
                return true;
            }
        }

        // If no property or variable has been changed, return false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 is the only bit this class sets, so any earlier value
            // is replaced.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object value) {
        final boolean variableSet;

        // Check if the variable being set is 'label'
        if (17 == variableId) {
            //  Set the 'label' variable
            setText((String) value);

            // Return true to indicate that the variable has been set
            variableSet = true;
        } else {
            // Return false to indicate that the variable has not been set
            variableSet = false;
        }

        // return the result of the variable set operation
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the pending flags are cleared
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * @param label The label to set.
     */
    public void setText(@Nullable String label) {
        // Only stores the label. No dirty bit is set, no rebind is requested, and executeBindings
        // pushes nothing to the views.
        this.label = label;
    }


    /**
     * Creates a new instance of the ScrollFormBinding class.
     *
     * @param bindingComponent The binding component to use for data binding.
     * @param root The root view of the layout.
     * @param bindings The bindings for the view.
     */
    private ScrollFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // Call the super constructor to initialize the binding for the XML layout.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        // Initialize the scroll view and set its tag to null.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        // Tag the root view with this binding.
        setRootTag(root);
        // invalidate all data bindings to ensure that the initial state of the UI is correctly set.
        invalidateAll();
    }
}
