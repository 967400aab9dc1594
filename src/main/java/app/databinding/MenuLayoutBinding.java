/*
 * Base for a menu screen binding that exposes eighteen LinearLayout rows plus an avatar, a name
 * and an email view as public final fields, together with a protected MorePresenter field named
 * viewModel. No view is updated here, and nothing in this class assigns viewModel; both are left
 * to a subclass, which passes in the found views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import more.MorePresenter;

public abstract class MenuLayoutBinding extends ViewDataBinding {

    /**
     * The eighteen row fields follow the same order as the constructor parameters, from rowHome to
     * rowLogout.
     */
    public final LinearLayout rowHome;
    public final LinearLayout rowProfile;
    public final LinearLayout rowSettings;
    public final LinearLayout rowHelp;
    public final LinearLayout rowAbout;
    public final LinearLayout rowShare;
    public final LinearLayout rowRate;
    public final LinearLayout rowFeedback;
    public final LinearLayout rowPrivacy;
    public final LinearLayout rowTerms;
    public final LinearLayout rowLanguage;
    public final LinearLayout rowNotify;
    public final LinearLayout rowBackup;
    public final LinearLayout rowSupport;
    public final LinearLayout rowFaq;
    public final LinearLayout rowContact;
    public final LinearLayout rowVersion;
    public final LinearLayout rowLogout;
    /**
     * emailText is typed as AppCompatTextView while nameText is a plain TextView.
     */
    public final AppCompatImageView avatarImage;
    public final TextView nameText;
    public final AppCompatTextView emailText;


    /**
     * Passes the component, the root and the count of observed fields to the base class, then
     * stores all twenty-one views as given, without null checks.
     */
    protected MenuLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout rowHome,
                                LinearLayout rowProfile,
                                LinearLayout rowSettings,
                                LinearLayout rowHelp,
                                LinearLayout rowAbout,
                                LinearLayout rowShare,
                                LinearLayout rowRate,
                                LinearLayout rowFeedback,
                                LinearLayout rowPrivacy,
                                LinearLayout rowTerms,
                                LinearLayout rowLanguage,
                                LinearLayout rowNotify,
                                LinearLayout rowBackup,
                                LinearLayout rowSupport,
                                LinearLayout rowFaq,
                                LinearLayout rowContact,
                                LinearLayout rowVersion,
                                LinearLayout rowLogout,
                                AppCompatImageView avatarImage,
                                TextView nameText,
                                AppCompatTextView emailText) {
        super(bindingComponent, root, localFieldCount);
        this.rowHome = rowHome;
        this.rowProfile = rowProfile;
        this.rowSettings = rowSettings;
        this.rowHelp = rowHelp;
        this.rowAbout = rowAbout;
        this.rowShare = rowShare;
        this.rowRate = rowRate;
        this.rowFeedback = rowFeedback;
        this.rowPrivacy = rowPrivacy;
        this.rowTerms = rowTerms;
        this.rowLanguage = rowLanguage;
        this.rowNotify = rowNotify;
        this.rowBackup = rowBackup;
        this.rowSupport = rowSupport;
        this.rowFaq = rowFaq;
        this.rowContact = rowContact;
        this.rowVersion = rowVersion;
        this.rowLogout = rowLogout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emailText = emailText;
    }

    /**
     * Typed as MorePresenter; it stays null until a subclass or caller with access assigns it.
     */
    protected MorePresenter viewModel;

}
