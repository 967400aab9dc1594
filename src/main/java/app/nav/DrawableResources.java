package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Drawable ids the option view shows.
 */
public abstract class DrawableResources {
    public static int correctIcon = R.drawable.correct_icon;
    public static int wrongIcon = R.drawable.wrong_icon;
}
