/*
 * Offers static logging entry points for messages with format arguments and for throwables; every
 * method body is empty, so each call returns without any effect.
 */
package app.util;

public abstract class Logger {
    public static void log(String message, Object... args) {
    }

    public static void d(String message, Object... args) {
    }

    public static void debug(String message, Object... args) {
    }

    public static void info(String message, Object... args) {
    }

    public static void error(String message, Object... args) {
    }

    public static void error(Throwable throwable) {
    }

    public static void logError(Throwable throwable) {
    }

    public static void logException(Throwable throwable) {
    }
}
