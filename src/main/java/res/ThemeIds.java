package res;

import com.melnovia.tanim.melnovia.R;

/**
 * Styles of the question screen and its dialog.
 */
public abstract class ThemeIds {
    public static int dialogTheme = R.style.DialogTheme;
    public static int questionTheme = R.style.QuestionTheme;
}
