package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * The notices dialog reads its style and its view-model variable id here.
 */
public abstract class ResIds {
    public static int STYLE = R.style.DialogTheme;
    public static int VIEW_MODEL = app.BR.viewModel;
}
