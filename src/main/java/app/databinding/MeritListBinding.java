/*
 * Keeps final references to the views of a merit list screen, including its loading and
 * empty-state views, plus a protected view-model slot. A subclass maps the layout and passes each
 * view to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.meritlist.MeritListViewModel;
import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.textview.MaterialTextView;

public abstract class MeritListBinding extends ViewDataBinding {

    public final View header;

    public final LinearLayout container;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final MaterialTextView titleText;

    public final FrameLayout contentFrame;

    public final ViewNoData noDataView;

    /**
     * Starts null; this class has no setter, so only a subclass or code in the same package can
     * fill it.
     */
    protected MeritListViewModel meritListViewModel;

    /**
     * Views are stored exactly as passed, in parameter order, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected MeritListBinding(Object bindingComponent, View root, int localFieldCount, View header, LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView, MaterialTextView titleText, FrameLayout contentFrame, ViewNoData noDataView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.noDataView = noDataView;
    }
}
