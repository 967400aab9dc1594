package app.util;

public abstract class Logger {
    /**
     * Discards every message, so a call has no effect beyond evaluating its argument.
     */
    public static void log(String message) {
    }
}
