package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * String resource ids under the names the code reads.
 */
public abstract class StringRes {
    public static int ERROR_EMPTY_ID = R.string.error_empty_id;
    public static int ERROR_EMPTY_NAME = R.string.error_empty_name;
    public static int ERROR_EMPTY_PASSWORD = R.string.error_empty_password;
    public static int ERROR_INVALID_EMAIL = R.string.error_invalid_email;
    public static int ERROR_INVALID_PHONE = R.string.error_invalid_phone;
    public static int ERROR_SHORT_PASSWORD = R.string.error_short_password;
}
