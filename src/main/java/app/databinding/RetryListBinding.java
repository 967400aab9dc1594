/*
 * Declares a list screen with a retry button, progress bar, recycler view and message text, and
 * has no data variables. Every field is final and is set once by a subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RetryListBinding extends ViewDataBinding {
    public final Button retryButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    /**
     * _localFieldCount goes straight to ViewDataBinding; this class observes nothing itself.
     */
    protected RetryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button retryButton, ProgressBar progressBar, RecyclerView recyclerView,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
}
