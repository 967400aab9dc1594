package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Each value is the decimal form of the hex in its name: 0x7f060143 = 2131099971. The fields are
 * not final, so javac does not inline them into callers, and a reassignment at run time is seen by
 * every reader.
 */
public abstract class ColorIds {
    public static int color_7f060143 = 2131099971;
    public static int color_7f060146 = 2131099974;
    public static int color_7f06014d = 2131099981;
    public static int color_7f06014e = 2131099982;
    public static int color_7f06016c = 2131100012;
    public static int color_7f06016d = 2131100013;
    public static int color_7f06016e = 2131100014;
    public static int color_7f06016f = 2131100015;
    public static int color_7f060434 = 2131100724;

    /**
     * This group starts below the first one (0x7f06003e = 2131099710), so the class is not sorted
     * as a whole. Lookups by field name do not depend on order.
     */
    public static int color_7f06003e = 2131099710;
    public static int color_7f060040 = 2131099712;
    public static int color_7f060041 = 2131099713;
    public static int color_7f060049 = 2131099721;
    public static int color_7f060059 = 2131099737;
    public static int color_7f06006d = 2131099757;
    public static int color_7f06008c = 2131099788;
    public static int color_7f060092 = 2131099794;
    public static int color_7f060099 = 2131099801;
    public static int color_7f0600a4 = 2131099812;
    public static int color_7f0600b9 = 2131099833;
    public static int color_7f0600bc = 2131099836;
    public static int color_7f0600dd = 2131099869;
    public static int color_7f0600de = 2131099870;
    public static int color_7f0600df = 2131099871;
    public static int color_7f0600e0 = 2131099872;
    public static int color_7f0600f7 = 2131099895;
    public static int color_7f0600f8 = 2131099896;
    public static int color_7f0600f9 = 2131099897;
    public static int color_7f060107 = 2131099911;
    public static int color_7f060108 = 2131099912;
    public static int color_7f060126 = 2131099942;
    public static int color_7f060128 = 2131099944;
    public static int color_7f06012a = 2131099946;
    public static int color_7f06012b = 2131099947;
    public static int color_7f06013f = 2131099967;

    /**
     * Named colours refer to the linked resources.
     */
    public static int colorLowerB = R.color.colorLowerB;
    public static int colorLowerC = R.color.colorLowerC;
    public static int colorLowerI = R.color.colorLowerI;
    public static int colorLowerJ = R.color.colorLowerJ;
    public static int colorLowerP = R.color.colorLowerP;
    public static int colorLowerT = R.color.colorLowerT;
    public static int colorLowerX = R.color.colorLowerX;
    public static int colorLowerZ = R.color.colorLowerZ;
    public static int colorUpperA = R.color.colorUpperA;
    public static int colorUpperH = R.color.colorUpperH;
    public static int customTabToolbar = R.color.customTabToolbar;
    public static int customTabSecondaryToolbar = R.color.customTabSecondaryToolbar;
}
