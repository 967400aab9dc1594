/*
 * Binds an item detail layout through plain view lookups, with no observers or expressions. The
 * static bind method searches the given view for each required id in a fixed order and treats the
 * given view itself as the root ConstraintLayout. Only when every lookup succeeds does it build an
 * instance that keeps all of them as fields. The first view that is not found stops the search and
 * is reported by resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import app.nav.ResourceIds;

/**
 * It does not extend ViewDataBinding, and every field is final, so the references never change
 * after bind returns.
 */
public final class ItemDetailBinding {

    @NonNull
    private final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatImageView photoImage;

    @NonNull
    public final ConstraintLayout photoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final MaterialTextView addressText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final CardView detailCard;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * Parameters are stored as given, except that the one named root becomes photoLayout.
     */
    private ItemDetailBinding(@NonNull ConstraintLayout headerLayout,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull View dividerTop,
                              @NonNull View dividerBottom,
                              @NonNull AppCompatImageView photoImage,
                              @NonNull ConstraintLayout root,
                              @NonNull TextView nameText,
                              @NonNull TextView phoneText,
                              @NonNull MaterialTextView addressText,
                              @NonNull TextView dateText,
                              @NonNull TextView statusText,
                              @NonNull TextView amountText,
                              @NonNull CardView detailCard,
                              @NonNull ConstraintLayout footerLayout,
                              @NonNull ConstraintLayout actionLayout) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.photoImage = photoImage;
        // bind passes the root view both as headerLayout and as root, so headerLayout and
        // photoLayout hold the same view.
        this.photoLayout = root;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.detailCard = detailCard;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when a lookup fails and the nested ifs fall
        // through, it still names the view that was missing.
        int id = ResourceIds.contentLayout;
        // Each cast assumes the view found under the id has the expected widget type; a view of
        // another class throws ClassCastException instead of the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = ResourceIds.dividerTop;
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 != null) {
                id = ResourceIds.dividerBottom;
                View divider2 = ViewBindings.findChildViewById(view, id);
                if (divider2 != null) {
                    id = ResourceIds.photoImage;
                    AppCompatImageView photoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (photoImage != null) {
                        // The root is cast rather than looked up, and id is left unchanged, so a
                        // root that is not a ConstraintLayout fails with ClassCastException.
                        ConstraintLayout photoLayout = (ConstraintLayout) view;
                        id = ResourceIds.nameText;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (nameText != null) {
                            id = ResourceIds.phoneText;
                            TextView phoneText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (phoneText != null) {
                                id = ResourceIds.addressText;
                                MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (addressText != null) {
                                    id = ResourceIds.dateText;
                                    TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (dateText != null) {
                                        id = ResourceIds.statusText;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (statusText != null) {
                                            id = ResourceIds.amountText;
                                            TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (amountText != null) {
                                                id = ResourceIds.detailCard;
                                                CardView detailCard = (CardView) ViewBindings.findChildViewById(view, id);
                                                if (detailCard != null) {
                                                    id = ResourceIds.footerLayout;
                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                    if (footerLayout != null) {
                                                        id = ResourceIds.actionLayout;
                                                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (actionLayout != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // returned views; photoLayout fills both the first
                                                            // and the sixth argument.
                                                            return new ItemDetailBinding(
                                                                    photoLayout,
                                                                    contentLayout,
                                                                    divider1,
                                                                    divider2,
                                                                    photoImage,
                                                                    photoLayout,
                                                                    nameText,
                                                                    phoneText,
                                                                    addressText,
                                                                    dateText,
                                                                    statusText,
                                                                    amountText,
                                                                    detailCard,
                                                                    footerLayout,
                                                                    actionLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if dateText is absent, the chain stops right after addressText is found, id
        // still equals ResourceIds.dateText, and its full resource name is appended to the
        // message.
        String missingId = view.getResources().getResourceName(id);
        // A missing view raises NullPointerException instead of returning null, so callers get
        // either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
