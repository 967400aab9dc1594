package account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.model.packages.MembershipStatus;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import app.nav.DrawableIds;

/** Binds the signed-in user to the profile, account and user-list screens. */
public final class UserBindingAdapter {
    private UserBindingAdapter() {
    }

    /** The membership badge: gold for an ACTIVE membership, the plain icon otherwise. */
    public static void setUserImage(ImageView view, User user) {
        if (user == null) {
            view.setImageDrawable(null);
            return;
        }
        int drawableId = user.getMembership() == MembershipStatus.ACTIVE
                ? DrawableIds.ic_verified_gold : DrawableIds.ic_gallery_icon;
        view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), drawableId));
    }

    /**
     * The user's warning message, shown only where the store gate is open (current version 85 or
     * later and lenden) and the user has one; hidden otherwise.
     */
    public static void setUserInfo(TextView view, User user, AppInfo info) {
        boolean show = info != null && info.getCurrentVersion() >= 85 && info.getLenden()
                && user != null && !TextUtils.isEmpty(user.getWarningMessage());
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            view.setText(user.getWarningMessage());
        }
    }

    /** Asks for a valid phone number while the profile has none; a null user leaves the text. */
    public static void bindUser(TextView view, User user) {
        if (user == null) {
            return;
        }
        view.setText(user.getMobile() != null && QuizUtils.isValidPhone(user.getMobile())
                ? "" : "Please complete your profile by adding a valid phone number.");
    }
}
