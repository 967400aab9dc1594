/*
 * Binds a card layout holding a constraint container with an icon and a title, by looking the
 * children up by id. inflate creates the view and hands it to bind. bind fetches each child in
 * turn and builds the holder only when all three exist; otherwise it throws, naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import res.ResourceIds;

/**
 * A card containing a title and image pair of views.
 */
public final class ItemCardBinding {
    private final CardView rootView;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public final TextView title;

    private ItemCardBinding(CardView rootView, ConstraintLayout container,
            AppCompatImageView icon, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the card itself rather than the
        // parent; the parent still supplies layout parameters. The card is added to the parent by
        // hand only when asked, and a null parent then fails at addView.
        View root = inflater.inflate(LayoutIds.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding bind(View rootView) {
        int id;
        // id always holds the id currently being looked up, so after a break it names the view
        // that was not found, and the error message reports it.
        missingId: {
            id = ResourceIds.card_container;
            ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.card_icon;
            AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.card_title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a CardView, or this cast throws ClassCastException.
            return new ItemCardBinding((CardView) rootView, container, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
