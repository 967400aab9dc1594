/*
 * Abstract binding base for a list screen with a toolbar. It holds the RecyclerView, the
 * MaterialToolbar and a ViewNoData view, plus a protected NoticesViewModel viewState for a
 * generated subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import notices.NoticesViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.melnovia.tanim.melnovia.views.ui.ViewNoData noDataView;
    protected NoticesViewModel viewState;

    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.appbar.MaterialToolbar toolbar, com.melnovia.tanim.melnovia.views.ui.ViewNoData noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.noDataView = noDataView;
    }
}
