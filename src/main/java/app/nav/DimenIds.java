/*
 * Holds dimension resource ids as changeable static ints: four fixed literals and two values
 * copied from R.dimen when the class initializes.
 */
package app.nav;

import com.melnovia.tanim.melnovia.R;

public abstract class DimenIds {
    public static int dimen_7f070059 = 2131165273;
    public static int dimen_7f07008d = 2131165325;
    public static int dimen_7f070097 = 2131165335;
    public static int dimen_7f070284 = 2131165828;

    /**
     * Text sizes of the compact and regular card.
     */
    public static int compactSize = R.dimen.compact_size;
    public static int regularSize = R.dimen.regular_size;
}
