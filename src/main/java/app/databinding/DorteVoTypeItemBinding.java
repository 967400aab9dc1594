/*
 * Abstract base holding the views of an exam-type row and two protected variables, examType and
 * manager, that a generated subclass sets and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.managers.DataManager;

public abstract class DorteVoTypeItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatImageView badge;
    public final com.google.android.material.textview.MaterialTextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView countView;
    public final android.widget.TextView timeView;
    protected com.melnovia.tanim.melnovia.dortevo.model.DorteVoType examType;
    /**
     * Held here as a DataManager; the subclass reads it into an ExamListState local when binding.
     */
    protected DataManager manager;

    /**
     * Views are assigned by position. titleView is a MaterialTextView, but the other three texts
     * are plain TextViews, so subtitle, count and time can be swapped without a compile error.
     */
    protected DorteVoTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatImageView badge, com.google.android.material.textview.MaterialTextView titleView, android.widget.TextView subtitleView, android.widget.TextView countView, android.widget.TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.badge = badge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.timeView = timeView;
    }
}
