/*
 * Binds a user's result row: a title-cased user name, the result mark as text, an ordinal badge
 * from the result position, and a footer whose visibility follows an enabled flag. Setters store
 * values in base fields, set a dirty bit and request a rebind. executeBindings then takes and
 * clears the bits and updates only the views whose inputs changed. The User is also registered as
 * an observed field, so a change it reports marks its bit without another setUser call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nav.ResourceIds;
import com.melnovia.tanim.melnovia.model.result.Result;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.ViewBindingUtils;
import com.google.android.material.textview.MaterialTextView;
import app.adapters.TextBindingAdapter;

public class UserResultBinding extends ResultBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1, so every input's bit is dirty before the first pass.
     */
    private long dirtyFlags = -1;

    public UserResultBinding(DataBindingComponent component, View view) {
        // Six slots: 0 is the root, 5 the countText view from viewIdsMap, and 1 to 4 views that
        // mapBindings fills without an id entry.
        this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdsMap));
    }

    private boolean onChangeUser(User user, int fieldId) {
        // fieldId 0 means the whole object changed, so only that case marks the user bit; any
        // other fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit 16. Every mask in executeBindings includes 16, so all
            // three view groups update.
            this.dirtyFlags = 16;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the User registered in setUser; the constructor passes 1 as the
                // field count to reserve that slot.
                return this.onChangeUser((User)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        if (20 == variableId) {
            this.setUser((User)value);
        } else if (19 == variableId) {
            this.setPosition((Integer)value);
        } else if (16 == variableId) {
            this.setResult((Result)value);
        } else if (11 == variableId) {
            this.setEnabled((Boolean)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means that setters running during binding add
            // bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        User user = this.user;
        Result result = this.result;
        boolean enabled = false;
        Boolean enabled1 = this.enabled;
        String userNameTitle = null;
        String mark = null;

        // dirty bits: 1 user, 4 result, 8 enabled, 16 full rebind
        long dirtyFlag1 = dirtyFlags & 17;

        // Example: after setUser only bit 1 is set, so 1 & 17 is non-zero and the name is
        // recomputed, while 1 & 24 and 1 & 20 are zero and the other views are left as they are.
        if ((dirtyFlag1 != 0)) {
            String name = user != null
                    ? user.getName() : null;

            userNameTitle = QuizUtils.toTitleCase(name);
        }

        long dirtyFlag2 = dirtyFlags & 24;
        if ((dirtyFlag2 != 0)) {
            // safeUnbox turns a null Boolean into false.
            enabled = safeUnbox(enabled1);
        }

        long dirtyFlag3 = dirtyFlags & 20;
        Integer position = null;
        if ((dirtyFlag3 != 0)) {
            Float markFloat = null;

            if (result != null) {
                markFloat = result.getMark();
                position = result.getPosition();
            }

            if (markFloat != null) {
                mark = markFloat.toString();
            }
            // A null position, including when result is null, unboxes to 0 before it reaches
            // setOrdinalBadge.
            int badgeInt = safeUnbox(position);

            TextBindingAdapter.bindText(this.subtitleText, mark);
            ViewBindingUtils.setOrdinalBadge(this.valueText, badgeInt);
        }

        if (dirtyFlag1 != 0) {
            TextBindingAdapter.bindText(this.labelText, userNameTitle);
        }
        if (dirtyFlag2 != 0) {
            ViewBindingUtils.setVisible(this.footerText, enabled);
        }
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setResult(Result result) {
        this.result = result;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setPosition(Integer count) {
        // Stores the value only: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.count = count;
    }

    public void setUser(User user) {
        // Registering first moves the observer from the old user to the new one, so changes on a
        // replaced user no longer mark this binding dirty.
        this.updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.countText, 5);
    }

    private UserResultBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1, (MaterialTextView)objects[5], (MaterialTextView)objects[4], (TextView)objects[1], (MaterialTextView)objects[3], (TextView)objects[2]);
        this.rootLayout = (ConstraintLayout)objects[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
