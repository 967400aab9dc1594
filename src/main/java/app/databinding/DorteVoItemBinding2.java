/*
 * Abstract base that holds the views of a list item: an icon, a badge, several text views (title,
 * subtitle, date, duration, status, count, price) and two dividers. It also holds two @Bindable
 * properties, dorteVoType and examDate. A subclass finds the views and passes them to the
 * constructor, which assigns each to its final field after ViewDataBinding sets up the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.google.android.material.textview.MaterialTextView;

import java.time.LocalDateTime;

public abstract class DorteVoItemBinding2 extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView durationView;
    @NonNull
    public final MaterialTextView dateView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView countView;
    @NonNull
    public final MaterialTextView statusView;
    @NonNull
    public final MaterialTextView priceView;
    @Bindable
    protected DorteVoType dorteVoType;

    @Bindable
    protected LocalDateTime examDate;

    /**
     * Views arrive in the order layout, divider, icon, badge, the seven text views, then
     * bottomDivider. This differs from the field order, and a subclass must follow it exactly.
     */
    protected DorteVoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layout, View divider, AppCompatImageView icon, AppCompatImageView badgeIcon, MaterialTextView titleView, MaterialTextView subtitleView,
        MaterialTextView dateView, MaterialTextView durationView, MaterialTextView statusView,
        MaterialTextView countView, MaterialTextView priceView, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.divider = divider;
        this.icon = icon;
        this.badgeIcon = badgeIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.durationView = durationView;
        this.statusView = statusView;
        this.countView = countView;
        this.priceView = priceView;
        this.bottomDivider = bottomDivider;
    }

}
