package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * The user list dialog reads its style here and its view-model variable id (the BR id of viewModel, under the name dialogTheme).
 */
public abstract class HomeHelper {
    public static int dialogStyle = R.style.DialogTheme;
    public static int dialogTheme = app.BR.viewModel;
}
