package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an expandable text block; it declares no variables. The four MaterialButton
 * arguments come first and share one type, as do examLabel and syllabusLabel. Subclasses must keep this order,
 * because a swapped pair compiles and binds the wrong button or text.
 */
public abstract class ExpandableTextBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton resultButton;
    public final com.google.android.material.button.MaterialButton closeButton;
    public final com.google.android.material.button.MaterialButton shortButton;
    public final com.google.android.material.button.MaterialButton shortButton1;
    public final com.google.android.material.textview.MaterialTextView examLabel;
    public final android.widget.TextView markText;
    public final android.widget.TextView examActions;
    public final com.google.android.material.textview.MaterialTextView syllabusLabel;
    public final com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView syllabusText;

    protected ExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton longButton, com.google.android.material.button.MaterialButton longButton1, com.google.android.material.button.MaterialButton shortButton, com.google.android.material.button.MaterialButton shortButton1, com.google.android.material.textview.MaterialTextView tv, android.widget.TextView superscript, android.widget.TextView subscript, com.google.android.material.textview.MaterialTextView header, com.melnovia.tanim.melnovia.views.ui.ReadMoreTextView readmore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultButton = longButton;
        this.closeButton = longButton1;
        this.shortButton = shortButton;
        this.shortButton1 = shortButton1;
        this.examLabel = tv;
        this.markText = superscript;
        this.examActions = subscript;
        this.syllabusLabel = header;
        this.syllabusText = readmore;
    }
}
