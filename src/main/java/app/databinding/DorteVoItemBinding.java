/*
 * Holds direct references to the views of an exam list item, so callers can reach them without
 * lookups, and keeps two protected slots for the exam and its manager. A concrete subclass maps
 * the inflated layout and passes each view to the constructor, which stores it once in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.google.android.material.textview.MaterialTextView;

public abstract class DorteVoItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final AppCompatImageView statusIcon;

    public final ConstraintLayout infoLayout;

    public final TextView totalText;

    public final TextView participantsText;

    public final MaterialTextView titleText;

    public final TextView passedText;

    public final TextView markText;

    public final TextView cutMarkText;

    public final MaterialTextView examTypeText;

    public final TextView timeText;

    public final CardView cardView;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    /**
     * This class leaves it null and declares no setter, so only a subclass or code in the same
     * package can assign it.
     */
    protected DataManager dorteVoManager;

    protected DorteVo dorteVo;

    /**
     * Arguments are stored in the order given, so a subclass must pass views that match this
     * parameter list; localFieldCount goes to ViewDataBinding as the number of observable fields
     * the binding can track.
     */
    protected DorteVoItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View topDivider, View bottomDivider, AppCompatImageView statusIcon, ConstraintLayout infoLayout, TextView totalText, TextView participantsText, MaterialTextView titleText, TextView passedText, TextView markText, TextView cutMarkText, MaterialTextView examTypeText, TextView timeText, CardView cardView, ConstraintLayout leftLayout, ConstraintLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.statusIcon = statusIcon;
        this.infoLayout = infoLayout;
        this.totalText = totalText;
        this.participantsText = participantsText;
        this.titleText = titleText;
        this.passedText = passedText;
        this.markText = markText;
        this.cutMarkText = cutMarkText;
        this.examTypeText = examTypeText;
        this.timeText = timeText;
        this.cardView = cardView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
