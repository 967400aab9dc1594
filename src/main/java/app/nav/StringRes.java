/*
 * Holds string resource ids in static int fields so code can fetch a string by a field name
 * instead of by R.string. The fields are not final, so they are not compile-time constants, and
 * callers read them at run time rather than baking the id in.
 */
package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * String resource ids under the names the code reads.
 */
public abstract class StringRes {
    /**
     * ERROR_SHORT_PASSWORD and passwordTooShort below name two different resources,
     * error_short_password and password_too_short, so changing one message leaves the other as it
     * is.
     */
    public static int ERROR_EMPTY_ID = R.string.error_empty_id;
    public static int ERROR_EMPTY_NAME = R.string.error_empty_name;
    /**
     * ERROR_EMPTY_PASSWORD is a resource apart from passwordRequired and password_required below.
     */
    public static int ERROR_EMPTY_PASSWORD = R.string.error_empty_password;
    public static int ERROR_INVALID_EMAIL = R.string.error_invalid_email;
    public static int ERROR_INVALID_PHONE = R.string.error_invalid_phone;
    public static int ERROR_SHORT_PASSWORD = R.string.error_short_password;

    /**
     * More strings; names in either spelling point at one string.
     */
    public static int authentication_request_missing = R.string.authentication_request_missing;
    public static int correctLabel = R.string.correct_label;
    public static int customExamTitle = R.string.custom_exam_title;
    public static int dialogDismiss = R.string.dialog_dismiss;
    public static int dorteVoTab = R.string.dorte_vo_tab;
    public static int emptyFeedback = R.string.empty_feedback;
    public static int exam_details = R.string.exam_details;
    /**
     * fieldRequired and fieldsRequired differ by one letter and point at different strings.
     */
    public static int fieldRequired = R.string.field_required;
    public static int fieldsRequired = R.string.fields_required;
    /**
     * google_sign_in_failed names this same resource. passwordRequired with password_required, and
     * socialLoginFailed with social_login_failed, are likewise one string each, so a text change
     * reaches both names.
     */
    public static int googleSignInFailed = R.string.google_sign_in_failed;
    public static int google_sign_in_failed = R.string.google_sign_in_failed;
    public static int logoutConfirmation = R.string.logout_confirmation;
    public static int markConfirmMessage = R.string.mark_confirm_message;
    public static int markInfoFormat = R.string.mark_info_format;
    public static int membershipTitle = R.string.membership_title;
    /**
     * noConnection and noInternet are two separate resources, not two names for one.
     */
    public static int noConnection = R.string.no_connection;
    public static int noInternet = R.string.no_internet;
    public static int noItems = R.string.no_items;
    public static int notificationChannelId = R.string.notification_channel_id;
    public static int notificationChannelName = R.string.notification_channel_name;
    public static int okLabel = R.string.ok_label;
    public static int participation_button_text = R.string.participation_button_text;
    public static int passwordRequired = R.string.password_required;
    public static int passwordTooShort = R.string.password_too_short;
    public static int password_required = R.string.password_required;
    public static int placeholder = R.string.placeholder;
    public static int promoCodeRequired = R.string.promo_code_required;
    public static int readLessText = R.string.read_less_text;
    public static int readMoreText = R.string.read_more_text;
    public static int reportLoadError = R.string.report_load_error;
    public static int resultListTab = R.string.result_list_tab;
    public static int resultPublished = R.string.result_published;
    public static int socialLoginFailed = R.string.social_login_failed;
    public static int social_login_failed = R.string.social_login_failed;
    public static int totalLabel = R.string.total_label;
    public static int transaction_id_label = R.string.transaction_id_label;
    public static int unansweredLabel = R.string.unanswered_label;
    public static int verification_failed = R.string.verification_failed;
    public static int wrongLabel = R.string.wrong_label;
}
