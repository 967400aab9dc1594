/*
 * Shows a Creator's name, email and phone in a card. setCreator stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the flags under the lock. When
 * bit 0x1 or the full-rebind bit 0x2 is set, it copies the three strings into the text views
 * through BindingAdapters2.setText. The thumbnail views carry no data and are found only through
 * sViewsWithIds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;

import adapters.BindingAdapters2;

public class CreatorCardBinding extends app.databinding.CreatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail container and image need an id lookup. Slot 0 is the card and slots 1
        // to 3 are the text views, which mapBindings finds without an id entry; the array size is
        // 6.
        sViewsWithIds.put(ResourceIds.thumbnail_container, 4);
        sViewsWithIds.put(ResourceIds.thumbnail_view, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public CreatorCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreatorCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // These three text views receive data in executeBindings, so the tags mapBindings used are
        // cleared.
        this.nameText.setTag(null);
        this.detailsText.setTag(null);
        this.roleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setCreator call made while binding
        // sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melnovia.tanim.melnovia.dortevo.model.Creator creator = this.creator;
        java.lang.String nameText = null;
        java.lang.String phoneText = null;
        java.lang.String emailText = null;
        boolean creatorJavaLangObjectNull = false;



        // If creator is null, all three strings stay null and null is still passed to setText for
        // every view.
        creatorJavaLangObjectNull = (creator) != (null);
        // 0x3 covers both setCreator (0x1) and invalidateAll (0x2). Right after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the views are filled on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (creatorJavaLangObjectNull) {
                // read creator.email
                emailText = creator.getEmail();
                // read creator.phone
                phoneText = creator.getPhone();
                // read creator.name
                nameText = creator.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters2.setText(this.nameText, nameText);
            // The email goes to detailsText and the phone to roleText.
            BindingAdapters2.setText(this.detailsText, emailText);
            BindingAdapters2.setText(this.roleText, phoneText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x2 is the full-rebind bit, and it is inside the 0x3 mask that executeBindings
            // tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id under which this binding takes its Creator. A non-null value of another type
        // makes the cast throw; any other id returns false.
        if (5 == variableId) {
            setCreator((com.melnovia.tanim.melnovia.dortevo.model.Creator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreator(@Nullable com.melnovia.tanim.melnovia.dortevo.model.Creator creator) {
        this.creator = creator;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        // Uses the same id 5 as setVariable, so observers of the creator property are told about
        // the change before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
