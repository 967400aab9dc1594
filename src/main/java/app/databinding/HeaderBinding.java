/*
 * Abstract binding base for a header layout. It holds a root container, an included toolbar header
 * bound through ViewBindingHelper, an icon, a title and a divider, plus a protected HomeViewModel
 * item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final ViewBindingHelper toolbarHeader;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.google.android.material.textview.MaterialTextView title;
    public final android.view.View divider;
    protected HomeViewModel item;

    /**
     * Parameters are assigned by position, not by name: thumbnail becomes root and subtitle
     * becomes toolbarHeader.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout thumbnail, ViewBindingHelper subtitle, androidx.appcompat.widget.AppCompatImageView icon, com.google.android.material.textview.MaterialTextView title, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = thumbnail;
        this.toolbarHeader = subtitle;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }
}
