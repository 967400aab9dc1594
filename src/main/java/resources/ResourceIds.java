/*
 * Copies the generated view id constants from the app's R class into static fields, so code
 * reading these fields gets the same integers the layouts assign.
 */
package resources;

import com.melnovia.tanim.melnovia.R;

/**
 * View ids under the names the binding classes read.
 */
public abstract class ResourceIds {
    /**
     * Each field is a non-final static set once, when the class is first initialized; assigning
     * one later changes what its readers see, not the layout's id.
     */
    public static int appBarLayout = R.id.appBarLayout;
    public static int bottomNavigation = R.id.bottomNavigation;
    public static int formDivider = R.id.formDivider;
    public static int formFab = R.id.formFab;
    public static int formHint = R.id.formHint;
    public static int formInput = R.id.formInput;
    public static int formTitle = R.id.formTitle;
    /**
     * The only field named differently from its source: fragmentContainer holds the
     * nav_host_fragment id.
     */
    public static int fragmentContainer = R.id.nav_host_fragment;
    public static int iconImage = R.id.iconImage;
    public static int itemCheckBox = R.id.itemCheckBox;
    public static int itemSubtitle = R.id.itemSubtitle;
    public static int itemTitle = R.id.itemTitle;
    public static int listHeaderText = R.id.listHeaderText;
    public static int listRecycler = R.id.listRecycler;
    public static int passwordIcon = R.id.passwordIcon;
    public static int passwordInfo = R.id.passwordInfo;
    public static int passwordProgress = R.id.passwordProgress;
    public static int passwordTitle = R.id.passwordTitle;
    public static int secondRecycler = R.id.secondRecycler;
    public static int toolbar = R.id.toolbar;
}
