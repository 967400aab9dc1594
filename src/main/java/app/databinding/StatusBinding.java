/*
 * Abstract binding base for a status row with an icon, a badge view, a root container and a label.
 * It also holds three protected variables, title, expanded and showBadge, for a generated subclass
 * to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final View badge;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView label;
    protected String title;
    protected boolean expanded;
    protected boolean showBadge;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, View badge, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.root = root;
        this.label = label;
    }
}
