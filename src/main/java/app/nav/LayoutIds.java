package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Layout ids the code names; each refers to the linked resource.
 */
public abstract class LayoutIds {
    public static int loadingDialog = R.layout.loading_dialog;
}
