package edittext;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Puts a model's value into an input field; an unchanged value leaves the cursor where it is. */
public final class EditTextBindingAdapters {
    private EditTextBindingAdapters() {
    }

    public static void setText(TextView input, CharSequence text) {
        TextViewBindingAdapter.setText(input, text);
    }

    public static void setEditText(TextView input, CharSequence text) {
        TextViewBindingAdapter.setText(input, text);
    }
}
