/*
 * Holds an icon view and a protected notice slot for a subclass; the constructor stores only the
 * icon and leaves the notice null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.common.Notice;

public abstract class NoticeBinding extends ViewDataBinding {

    protected Notice notice;

    public final AppCompatImageView iconView;

    protected NoticeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
}
