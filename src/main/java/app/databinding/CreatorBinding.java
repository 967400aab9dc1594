/*
 * Abstract data-binding base for a creator card layout. It keeps final references to an avatar,
 * three text views and a container, plus a protected creator model that a generated subclass sets
 * and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CreatorBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    public final android.widget.TextView nameText;
    public final android.widget.TextView roleText;
    public final android.widget.TextView detailsText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    protected com.melnovia.tanim.melnovia.dortevo.model.Creator creator;

    /**
     * Views are assigned by position, so a subclass must pass them in this order. The three
     * TextViews share one type, so a swap still compiles.
     */
    protected CreatorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView avatar, android.widget.TextView nameText, android.widget.TextView roleText, android.widget.TextView detailsText, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.roleText = roleText;
        this.detailsText = detailsText;
        this.container = container;
    }
}
