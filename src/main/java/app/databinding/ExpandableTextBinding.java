package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an expandable text block; it declares no variables. The four MaterialButton
 * arguments come first and share one type, as do tv and header. Subclasses must keep this order,
 * because a swapped pair compiles and binds the wrong button or text.
 */
public abstract class ExpandableTextBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton longButton;
    public final com.google.android.material.button.MaterialButton longButton1;
    public final com.google.android.material.button.MaterialButton shortButton;
    public final com.google.android.material.button.MaterialButton shortButton1;
    public final com.google.android.material.textview.MaterialTextView tv;
    public final android.widget.TextView superscript;
    public final android.widget.TextView subscript;
    public final com.google.android.material.textview.MaterialTextView header;
    public final com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView readmore;

    protected ExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton longButton, com.google.android.material.button.MaterialButton longButton1, com.google.android.material.button.MaterialButton shortButton, com.google.android.material.button.MaterialButton shortButton1, com.google.android.material.textview.MaterialTextView tv, android.widget.TextView superscript, android.widget.TextView subscript, com.google.android.material.textview.MaterialTextView header, com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView readmore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.longButton = longButton;
        this.longButton1 = longButton1;
        this.shortButton = shortButton;
        this.shortButton1 = shortButton1;
        this.tv = tv;
        this.superscript = superscript;
        this.subscript = subscript;
        this.header = header;
        this.readmore = readmore;
    }
}
