/*
 * Holds colour resource ids as public static int fields that callers read wherever a colour id is
 * expected; nothing here computes or looks anything up. One set of fields carries fixed integer
 * literals, and the other copies values from the generated R.color class when this class is
 * initialized. Because no field is final, each gets its value once during static initialization,
 * and any later assignment from outside changes what every subsequent reader sees.
 */
package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Declared abstract so it cannot be created with new; every member is static, so no instance is
 * needed to read a value.
 */
public abstract class ColorIds {
    /**
     * These literal fields keep the exact numbers written here and have no link to R. If the
     * generated resource ids shift, these values stay as they are, while the R.color-backed fields
     * below follow R.
     */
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
     * A second run of literal ids, treated exactly like the run above; the blank line is the only
     * thing that separates them.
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
    /**
     * Each of these fields reads only its own R.color entry, so their declaration order does not
     * affect any value; a name that R.color lacks stops the build.
     */
    public static int colorLowerC = R.color.colorLowerC;
    public static int colorLowerI = R.color.colorLowerI;
    public static int colorLowerJ = R.color.colorLowerJ;
    public static int colorLowerP = R.color.colorLowerP;
    public static int colorLowerT = R.color.colorLowerT;
    public static int colorLowerX = R.color.colorLowerX;
    public static int colorLowerZ = R.color.colorLowerZ;
    public static int colorUpperA = R.color.colorUpperA;
    public static int colorUpperH = R.color.colorUpperH;

    /**
     * More named colours.
     */
    public static int answerResultText = R.color.answerResultText;
    /**
     * Field names here match their R.color names one for one, so the field for a given colour
     * resource is found by its resource name.
     */
    public static int answeredOption = R.color.answeredOption;
    public static int chartText = R.color.chartText;
    public static int clickableText = R.color.clickableText;
    public static int colorActive = R.color.colorActive;
    public static int colorArchived = R.color.colorArchived;
    public static int colorEnded = R.color.colorEnded;
    public static int colorFailure = R.color.colorFailure;
    public static int colorHighlight = R.color.colorHighlight;
    public static int colorInactive = R.color.colorInactive;
    public static int colorRunning = R.color.colorRunning;
    public static int colorRunningTime = R.color.colorRunningTime;
    public static int colorSuccess = R.color.colorSuccess;
    public static int colorUpcoming = R.color.colorUpcoming;
    public static int colorUpperC = R.color.colorUpperC;
    public static int colorUpperD = R.color.colorUpperD;
    public static int colorUpperG = R.color.colorUpperG;
    public static int completedBackground = R.color.completedBackground;
    public static int correctCircleColor = R.color.correctCircleColor;
    public static int correctColor = R.color.correctColor;
    public static int correctOption = R.color.correctOption;
    public static int customTabSecondaryToolbar = R.color.customTabSecondaryToolbar;
    public static int customTabToolbar = R.color.customTabToolbar;
    /**
     * The default and locked/unlocked fields are independent ids; none is derived from another, so
     * changing one resource leaves the others untouched.
     */
    public static int defaultBackground = R.color.defaultBackground;
    public static int defaultTagBackground = R.color.defaultTagBackground;
    public static int defaultTagText = R.color.defaultTagText;
    public static int defaultTextColor = R.color.defaultTextColor;
    public static int disabledOption = R.color.disabledOption;
    public static int disabledTint = R.color.disabledTint;
    public static int enabledOption = R.color.enabledOption;
    public static int filterOptionSelectedText = R.color.filterOptionSelectedText;
    public static int filterOptionText = R.color.filterOptionText;
    public static int lockedBackground = R.color.lockedBackground;
    public static int lockedIconTint = R.color.lockedIconTint;
    public static int lockedText = R.color.lockedText;
    public static int lockedTrack = R.color.lockedTrack;
    public static int navigationBarColor = R.color.navigationBarColor;
    public static int notificationColor = R.color.notificationColor;
    public static int optionDisabledText = R.color.optionDisabledText;
    public static int optionEnabledText = R.color.optionEnabledText;
    public static int optionMarkedText = R.color.optionMarkedText;
    public static int participatedText = R.color.participatedText;
    public static int promoErrorColor = R.color.promoErrorColor;
    public static int ratingAverage = R.color.ratingAverage;
    public static int ratingBad = R.color.ratingBad;
    public static int ratingGood = R.color.ratingGood;
    public static int tagBackground = R.color.tagBackground;
    public static int tagText = R.color.tagText;
    public static int timerText = R.color.timerText;
    public static int toolbarColor = R.color.toolbarColor;
    public static int totalCircleColor = R.color.totalCircleColor;
    public static int totalColor = R.color.totalColor;
    public static int unlockedContent = R.color.unlockedContent;
    public static int unlockedText = R.color.unlockedText;
    public static int unlockedTrack = R.color.unlockedTrack;
    public static int wrongCircleColor = R.color.wrongCircleColor;
    public static int wrongColor = R.color.wrongColor;
    /**
     * Last field of the class; a colour added to R.color is not reachable through this class until
     * a matching field is declared here, since nothing enumerates R.color at run time.
     */
    public static int wrongOption = R.color.wrongOption;
}
