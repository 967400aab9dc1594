package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Each value is the decimal form of the hex in its name, e.g. 0x7f010032 = 2130772018.
 */
public abstract class AttrIds {
    public static int attr_7f010032 = 2130772018;
    public static int attr_7f010034 = 2130772020;
    public static int attr_7f010037 = 2130772023;
    public static int attr_7f010038 = 2130772024;
    public static int attr_7f01003b = 2130772027;

    /**
     * The shake played on a field whose input is rejected.
     */
    public static int attrOne = R.anim.shake;

    /**
     * Animations the question view and the editor panel play.
     */
    public static int explanationReveal = R.anim.explanation_reveal;
    public static int panelShow = R.anim.panel_show;
    public static int submitHide = R.anim.submit_hide;
}
