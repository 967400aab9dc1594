/*
 * Mirrors twenty-three view ids from R.id as public static int fields, set when the class
 * initializes. They are not final, so they are not compile-time constants and are read at run time
 * rather than inlined.
 */
package res;

import com.melnovia.tanim.melnovia.R;

/**
 * View ids under the names the binding classes read.
 */
public abstract class ViewIds {
    /**
     * Field names follow the ids as declared, some camelCase and some snake_case; code that looks
     * a field up by name must use that exact spelling.
     */
    public static int actionButton = R.id.actionButton;
    public static int app_bar = R.id.app_bar;
    public static int backImage = R.id.backImage;
    public static int classDivider = R.id.classDivider;
    public static int firstRadio = R.id.firstRadio;
    public static int headerIcon = R.id.headerIcon;
    public static int headerSubtitle = R.id.headerSubtitle;
    public static int headerTitle = R.id.headerTitle;
    public static int iconImage = R.id.iconImage;
    public static int includeLayout = R.id.includeLayout;
    public static int infoText = R.id.infoText;
    public static int innerLayout = R.id.innerLayout;
    public static int noDataView = R.id.noDataView;
    public static int progressBar = R.id.progressBar;
    public static int progressCircular = R.id.progressCircular;
    public static int radioGroup = R.id.radioGroup;
    public static int recyclerView = R.id.recyclerView;
    public static int resend_button = R.id.resend_button;
    public static int secondRadio = R.id.secondRadio;
    public static int separatorView = R.id.separatorView;
    public static int textDay = R.id.textDay;
    public static int toolbar = R.id.toolbar;
    public static int webView = R.id.webView;
}
