/*
 * Holds the views of an action bar layout as public final fields, plus a nullable HomeViewModel
 * that a concrete subclass receives through setModel. The subclass constructor passes each view to
 * the protected constructor, which stores it once, so the view references stay fixed while the
 * model can be replaced at any time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.home2.HomeViewModel;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final MaterialTextView detailOne;

    @NonNull
    public final MaterialTextView detailTwo;

    @NonNull
    public final MaterialTextView detailThree;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Protected so the subclass's setModel can store it and its binding code can read it. It is
     * null until a model is set, so any reader must allow for that.
     */
    @Nullable
    protected HomeViewModel model;

    /**
     * Views are taken by position, and several parameters share a type: four MaterialButton, four
     * MaterialTextView, two TextView and two ConstraintLayout. Swapping two of them still compiles
     * but wires the wrong view to a field. The first three arguments go straight to
     * ViewDataBinding.
     */
    protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ConstraintLayout footerLayout, MaterialButton actionButton, TextView titleText, MaterialTextView subtitleText, TextView counterText, MaterialTextView detailOne, MaterialTextView detailTwo, MaterialTextView detailThree, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backIcon = backIcon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.contentLayout = contentLayout;
    }

    /**
     * Each concrete subclass supplies the body, and that body decides whether storing a new model
     * also marks bindings dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable HomeViewModel model);

}
