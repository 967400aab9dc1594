/*
 * Holds the view references of an exam list layout. DialogFilterBinding is the concrete subclass
 * that fills them from its thirteen-slot bindings array, and the fields are final, so they are set
 * only once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamListBinding extends ViewDataBinding {
    public final MaterialButton startButton;
    /**
     * Holds the binding of an included layout rather than a view. DialogFilterBinding observes it
     * as local field 0 and forwards invalidation, lifecycle and execution to it.
     */
    public final CheckableItemBinding filterInclude;
    public final RecyclerView categoryList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final MaterialTextView headerText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView statusText;
    public final ConstraintLayout contentLayout;

    /**
     * Parameters are positional: DialogFilterBinding passes slot 12 as startButton, slot 2 as
     * filterInclude and slot 4 as contentLayout. Reordering these parameters therefore means
     * reordering those casts.
     */
    protected ExamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton startButton, CheckableItemBinding filterInclude,
        RecyclerView categoryList, TextView titleText, TextView subtitleText, TextView emptyText,
        MaterialTextView headerText, TextView countText, TextView timeText, TextView statusText,
        ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.filterInclude = filterInclude;
        this.categoryList = categoryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
    }
}
