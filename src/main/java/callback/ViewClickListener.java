package callback;

import android.view.View;

/**
 * The click listener a binding class hands to its views: it reports the click, with the number
 * the binding gave this listener, to the binding's ClickHandler.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int callbackId;

    public ViewClickListener(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(callbackId, view);
    }

    public interface ClickHandler {
        void onClick(int callbackId, View view);
    }
}
