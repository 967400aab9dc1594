/*
 * Holds two static, non-final int identifiers that any code can read or reassign.
 */
package app.ui;

public abstract class ViewIds {
    public static int primaryButtonId = 2131362289;
    public static int secondaryButtonId = 2131362633;
}
