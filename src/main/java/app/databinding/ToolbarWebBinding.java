/*
 * Abstract base for a layout with an app bar, a toolbar, a progress bar and a web view. Subclasses
 * locate the views and pass them in, and the public final fields expose them to callers.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarWebBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots subclasses will register.
     */
    protected ToolbarWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , ProgressBar progressBar
            , MaterialToolbar toolbar
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
