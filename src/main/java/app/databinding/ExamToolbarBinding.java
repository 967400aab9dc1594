/*
 * Holds the views of a toolbar layout as final fields: five image buttons, a divider, a
 * MaterialToolbar, and title and subtitle texts. A subclass sets them once through the protected
 * constructor. The ExamViewModel sits in the exam field, which subclasses fill through their own
 * setExam.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.exam.ExamViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton firstButton;

    @NonNull
    public final AppCompatImageButton secondButton;

    @NonNull
    public final AppCompatImageButton thirdButton;

    @NonNull
    public final AppCompatImageButton fourthButton;

    @NonNull
    public final AppCompatImageButton fifthButton;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Don't use this field for binding. Use the property setter method instead.
     */
    protected ExamViewModel exam;

    /**
     * The five AppCompatImageButton arguments map in order to firstButton through fifthButton. The
     * two MaterialTextView arguments map to titleText and then subtitleText. Because these
     * arguments share types, a swapped pair still compiles.
     */
    protected ExamToolbarBinding(Object obj, View view, int localFieldCount, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatImageButton appCompatImageButton4, AppCompatImageButton appCompatImageButton5, View view2, MaterialToolbar materialToolbar, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, localFieldCount);
        this.firstButton = appCompatImageButton;
        this.secondButton = appCompatImageButton2;
        this.thirdButton = appCompatImageButton3;
        this.fourthButton = appCompatImageButton4;
        this.fifthButton = appCompatImageButton5;
        this.divider = view2;
        this.toolbar = materialToolbar;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    /**
     * Accepts null; each concrete binding decides how the value reaches the views.
     */
    public abstract void setExam(@Nullable ExamViewModel examViewModel);
}
