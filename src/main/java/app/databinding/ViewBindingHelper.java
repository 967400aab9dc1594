/*
 * Wraps one non-null root View so that ProfileBinding can hold an included section. The
 * constructor is private, so bind is the only way to create one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewBindingHelper {
    @NonNull
    private final View rootView;

    private ViewBindingHelper(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewBindingHelper bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message "rootView" instead of
        // producing a holder.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewBindingHelper(rootView);
    }
}
