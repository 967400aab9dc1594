/*
 * Exposes a WebView and its ProgressBar as final, non-null fields alongside a bindable
 * WebViewModel that starts null; a generated subclass supplies both views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import web.WebViewModel;

public abstract class WebProgressBinding extends ViewDataBinding {

    @Bindable
    protected WebViewModel mViewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    protected WebProgressBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
