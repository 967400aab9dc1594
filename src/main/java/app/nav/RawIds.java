/*
 * Gives the quiz's four sounds their raw resource ids as static fields the code reads by name.
 */
package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Sound ids the quiz plays.
 */
public abstract class RawIds {
    public static int correctSound = R.raw.correct_sound;
    public static int loopSound = R.raw.loop_sound;
    public static int timeUpSound = R.raw.time_up_sound;
    public static int wrongSound = R.raw.wrong_sound;
}
