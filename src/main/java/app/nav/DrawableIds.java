package app.nav;

/**
 * Each value is the decimal form of the hex in its name: 0x7f080173 = 2131231091. The fields are
 * not final, so javac does not copy them into callers as constants, and a reassignment at run time
 * is seen by every reader.
 */
public abstract class DrawableIds {

    /**
     * All ids here share the 0x7f08 prefix; only the low 16 bits differ between fields.
     */
    public static int drawable_7f080173 = 2131231091;
    public static int drawable_7f080174 = 2131231092;
    public static int drawable_7f08017f = 2131231103;
    public static int drawable_7f080187 = 2131231111;
    public static int drawable_7f08018d = 2131231117;
    public static int drawable_7f0801ad = 2131231149;
    public static int drawable_7f0801ae = 2131231150;
    public static int drawable_7f0801af = 2131231151;
    public static int drawable_7f0801f6 = 2131231222;
    public static int drawable_7f0801f8 = 2131231224;
    public static int drawable_7f0801fa = 2131231226;
    public static int drawable_7f0801fc = 2131231228;
    public static int drawable_7f0801ff = 2131231231;
    public static int drawable_7f080202 = 2131231234;
    public static int drawable_7f08020a = 2131231242;
    public static int drawable_7f08020c = 2131231244;
    public static int drawable_7f080214 = 2131231252;
    public static int drawable_7f080215 = 2131231253;
    public static int drawable_7f080219 = 2131231257;
    public static int drawable_7f08021a = 2131231258;
    public static int drawable_7f08021b = 2131231259;
    public static int drawable_7f08021c = 2131231260;
    public static int drawable_7f08021d = 2131231261;

    /**
     * This group holds lower ids than the one above, e.g. 0x7f08007e = 2131230846. Lookups by
     * field name do not depend on order.
     */
    public static int drawable_7f08007e = 2131230846;
    public static int drawable_7f08007f = 2131230847;
    public static int drawable_7f080085 = 2131230853;
    public static int drawable_7f080086 = 2131230854;
    public static int drawable_7f080089 = 2131230857;
    public static int drawable_7f08008b = 2131230859;
    public static int drawable_7f08008c = 2131230860;
    public static int drawable_7f080091 = 2131230865;
    public static int drawable_7f0800e1 = 2131230945;
    public static int drawable_7f0800e2 = 2131230946;
    public static int drawable_7f0800e3 = 2131230947;
    public static int drawable_7f0800f7 = 2131230967;
    public static int drawable_7f0800fa = 2131230970;
    public static int drawable_7f0800fd = 2131230973;
    public static int drawable_7f0800fe = 2131230974;
    public static int drawable_7f080113 = 2131230995;
    public static int drawable_7f080114 = 2131230996;
    public static int drawable_7f080121 = 2131231009;
    public static int drawable_7f08012b = 2131231019;
    public static int drawable_7f08012f = 2131231023;
    public static int drawable_7f080133 = 2131231027;
    public static int drawable_7f080141 = 2131231041;
    public static int drawable_7f080146 = 2131231046;
    public static int drawable_7f08014d = 2131231053;
    public static int drawable_7f080154 = 2131231060;
    public static int drawable_7f080161 = 2131231073;

    /**
     * The Custom Tab close button: the platform's close icon.
     */
    public static int customTabCloseIcon = android.R.drawable.ic_menu_close_clear_cancel;
}
