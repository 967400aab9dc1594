package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Menu ids under the names the code reads; reportMenu and report_menu are one menu.
 */
public abstract class MenuRes {
    public static int categoryMenu = R.menu.category_menu;
    public static int questionListMenu = R.menu.question_list_menu;
    public static int questionMenu = R.menu.question_menu;
    public static int reportMenu = R.menu.report_menu;
    public static int report_menu = R.menu.report_menu;
    public static int statistics = R.menu.statistics;
}
