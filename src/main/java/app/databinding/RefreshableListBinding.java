/*
 * Holds the views of a layout as final public fields: a SwipeRefreshLayout, a ConstraintLayout, a
 * frame container, two image views and three texts. A subclass fills them once through the
 * protected constructor. The viewModel field holds a BindingAdapters instance for subclasses to
 * use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import binding.BindingAdapters;

public abstract class RefreshableListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The profile screen's view model (binding.BindingAdapters).
     */
    protected BindingAdapters viewModel;

    /**
     * Same-typed arguments are matched by position. The first AppCompatImageView becomes icon and
     * the second becomes actionIcon; the first TextView becomes titleText and the second becomes
     * subtitleText. Swapping either pair compiles but binds the wrong views.
     */
    protected RefreshableListBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, AppCompatImageView appCompatImageView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, MaterialTextView materialTextView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout) {
        super(obj, view, localFieldCount);
        this.container = frameLayout;
        this.icon = appCompatImageView;
        this.refreshLayout = swipeRefreshLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emptyText = materialTextView;
        this.actionIcon = appCompatImageView2;
        this.rootLayout = constraintLayout;
    }
}
