/*
 * Holds view references for a form layout as final public fields: a submit button, two
 * UnicodeEditor fields, a spinner, a label, a toolbar, a scroll view and a container. A subclass
 * sets them once through the protected constructor. The QuestionViewModel field is left for the
 * subclass's setter to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.views.ui.UnicodeEditor;
import com.google.android.material.button.MaterialButton;

import quiz2.QuestionViewModel;

public abstract class EditorFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final UnicodeEditor titleEditor;

    @NonNull
    public final UnicodeEditor bodyEditor;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Don't use this field for binding. Use the property setter method instead.
     */
    protected QuestionViewModel viewModel;

    /**
     * Parameters are matched by position. The first UnicodeEditor becomes titleEditor and the
     * second becomes bodyEditor, so a subclass that swaps those two arguments still compiles but
     * points each field at the other view.
     */
    protected EditorFormBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, UnicodeEditor unicodeEditor, UnicodeEditor unicodeEditor2, RelativeLayout relativeLayout, TextView textView, NestedScrollView nestedScrollView, AppCompatSpinner appCompatSpinner, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.submitButton = materialButton;
        this.titleEditor = unicodeEditor;
        this.bodyEditor = unicodeEditor2;
        this.container = relativeLayout;
        this.label = textView;
        this.scrollView = nestedScrollView;
        this.spinner = appCompatSpinner;
        this.toolbar = toolbar;
    }

}
