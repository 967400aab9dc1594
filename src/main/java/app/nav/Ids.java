/*
 * Exposes two R.id navigation action ids as static, non-final ints for other code to read.
 */
package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Navigation action ids.
 */
public abstract class Ids {
    public static int actionNavigateExam = R.id.actionNavigateExam;
    public static int actionNavigateVerificationCode = R.id.actionNavigateVerificationCode;
}
