/*
 * Holds the views of a user list layout as final public fields: a toolbar, a card with an avatar
 * plus name, id and info texts, a RecyclerView with a ViewNoData placeholder, and a progress bar.
 * A subclass sets them once. UserListBindingImpl fills them from its mapped view slots and stores
 * the UserListViewModel in the viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.users.UserListViewModel;

import com.melnovia.tanim.melnovia.views.ui.ViewNoData;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewNoData noDataView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView idText;

    @NonNull
    public final MaterialTextView infoText;

    /**
     * Don't use this field for binding. Use the property setter method instead.
     */
    protected UserListViewModel viewModel;

    /**
     * Parameters follow a different order from the field declarations. The first
     * AppCompatImageView becomes icon, while the tenth parameter becomes avatarImage. The three
     * MaterialTextView arguments become nameText, idText and infoText in that order. Because types
     * repeat, a misordered call still compiles.
     */
    protected UserListBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, AppCompatImageView appCompatImageView2, ViewNoData viewNoData, ConstraintLayout constraintLayout, CardView cardView) {
        super(obj, view, localFieldCount);
        this.icon = appCompatImageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.nameText = materialTextView;
        this.idText = materialTextView2;
        this.infoText = materialTextView3;
        this.avatarImage = appCompatImageView2;
        this.noDataView = viewNoData;
        this.rootLayout = constraintLayout;
        this.cardView = cardView;
    }
}
