/*
 * Two binding entry points that both pass the drawable to the library's ImageView adapter, so
 * either attribute name sets the image the same way.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/** Image binding of the account and exam screens. */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void bindDrawable(ImageView view, Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }
}
