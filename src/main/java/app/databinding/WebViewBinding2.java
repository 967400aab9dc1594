/*
 * Abstract base that holds a web screen's WebView, ProgressBar, ViewNoData empty view and an
 * AppCompatButton action button. A subclass finds these views and passes them in, and the
 * constructor stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;

public abstract class WebViewBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewNoData emptyView;

    /**
     * Parameters arrive as button, progress bar, empty view, then web view, which is not the field
     * order, so subclasses must pass views in this order.
     */
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, ProgressBar progressBar, ViewNoData emptyView,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.webView = webView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
    }

}
