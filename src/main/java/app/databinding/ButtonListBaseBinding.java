/*
 * Base binding that keeps an action button, a progress bar and a recycler view as final public
 * fields. Subclasses fill them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBaseBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored positionally, so the materialButton argument must be the view meant to
     * serve as actionButton.
     */
    protected ButtonListBaseBinding(Object obj, View view, int i, MaterialButton materialButton, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, i);
        this.actionButton = materialButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
