/*
 * Abstract binding base that holds a RecyclerView, five MaterialTextViews and a divider view for
 * an exam list layout. It declares no variables, so subclasses only look views up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExamListBinding2 extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.google.android.material.textview.MaterialTextView examTitle;
    public final com.google.android.material.textview.MaterialTextView examDesc;
    public final com.google.android.material.textview.MaterialTextView examRank;
    public final com.google.android.material.textview.MaterialTextView examCategory;
    public final com.google.android.material.textview.MaterialTextView examDate;
    public final View examDivider;

    /**
     * The five MaterialTextView parameters share one type, so their order must match the field
     * order; a swap compiles and puts text in the wrong view.
     */
    protected ExamListBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, com.google.android.material.textview.MaterialTextView examTitle, com.google.android.material.textview.MaterialTextView examDesc, com.google.android.material.textview.MaterialTextView examRank, com.google.android.material.textview.MaterialTextView examCategory, com.google.android.material.textview.MaterialTextView examDate, View examDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.examTitle = examTitle;
        this.examDesc = examDesc;
        this.examRank = examRank;
        this.examCategory = examCategory;
        this.examDate = examDate;
        this.examDivider = examDivider;
    }
}
