/*
 * Keeps thirteen views from one row layout as public final fields, so callers reach them directly.
 * The two variable fields are protected, so only subclasses can assign them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a live exam row. Subclasses pass in the views, and dorteVoType and dataManager
 * are the layout variables.
 */
public abstract class DorteVoBinding2 extends ViewDataBinding {
    /**
     * Starts null and nothing in this class reads it. dataManager below behaves the same way.
     */
    protected DorteVoType dorteVoType;
    protected DataManager dataManager;

    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView timeText;
    public final MaterialTextView statusText;
    public final MaterialTextView countText;
    public final MaterialTextView durationText;
    public final MaterialTextView priceText;
    public final View bottomDivider;

    protected DorteVoBinding2(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, View divider, AppCompatImageView iconStart, AppCompatImageView iconEnd, ConstraintLayout contentLayout, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView timeText, MaterialTextView statusText, MaterialTextView countText, MaterialTextView durationText, MaterialTextView priceText, View bottomDivider) {
        // localFieldCount goes straight to ViewDataBinding and must equal the number of observable
        // slots the subclass registers. The views are then stored in parameter order with no null
        // checks.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        this.durationText = durationText;
        this.priceText = priceText;
        this.bottomDivider = bottomDivider;
    }
}
