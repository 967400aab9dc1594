/*
 * Binds an observable User to a card holding three text views: a name, a masked user id and a view
 * handled by UserBindingAdapter. setUser registers the user in observable slot 0, stores it and
 * marks bit 0 dirty. A whole-object change notification from the user marks the same bit through
 * onFieldChange. executeBindings takes and clears the flags, derives the texts from the user and
 * writes all three views when bit 0 or the invalidation bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.TextBindingAdapter;
import account.UserBindingAdapter;

public class UserCardBinding extends UserProfileBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final MaterialCardView card;
    @NonNull
    private final MaterialTextView userIdText;
    @NonNull
    private final MaterialTextView userView;
    @NonNull
    private final MaterialTextView nameText;

    private long dirtyFlags;

    public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // viewsWithIds is null, so all four slots (the card at 0, then the three text views) are
        // matched by their binding tags.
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSet = true;
        if (20 == variableId) {
            this.setUser((User) variable);
        } else {
            isSet = false;
        }
        return isSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, holding the user passed to setUser.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onUserChanged((User) object, fieldId);
        }
    }

    private boolean onUserChanged(User obj, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. Notifications for
        // single properties return false and do not schedule a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        User user;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        user = this.user;
        String maskUserText = null;
        String userName = null;
        // bit 0: user changed, bit 1: full invalidation
        long canUserChange = dirtyFlags & 3L;
        String userUserId = null;
        if (canUserChange != 0L) {
            // A null user leaves name and id null, and so the masked id too.
            if (user != null) {
                userName = user.getName();
                userUserId = user.getUserId();
            }
            // maskUserId is called only on a non-null id, so it never receives null.
            maskUserText = userUserId != null ? QuizUtils.maskUserId(userUserId) : null;
        }

        if (canUserChange != 0L) {
            TextBindingAdapter.setText(this.nameText, userName);
            TextBindingAdapter.setText(this.userIdText, maskUserText);
            UserBindingAdapter.bindUser(this.userView, user);
        }
    }

    public void setUser(@Nullable User user) {
        // Moves the registration of slot 0 to the new user, so changes on the previous user no
        // longer reach onFieldChange.
        this.updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    private UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setUser uses.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.card = materialCardView;
        materialCardView.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        this.nameText = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) bindings[2];
        this.userIdText = materialTextView2;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) bindings[3];
        this.userView = materialTextView4;
        materialTextView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
