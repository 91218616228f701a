/*
 * Static aliases with no state; each call forwards straight to the matching Logger3 method.
 */
package app.core;

/** A third set of log and notice names; everything goes through Logger3. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        // One string becomes a single-element varargs array, so it is logged unchanged.
        Logger3.log(message);
    }

    public static void i(String message) {
        // i and info do the same thing.
        Logger3.info(message);
    }

    public static void info(String message) {
        Logger3.info(message);
    }

    public static void warn(String message) {
        Logger3.warn(message);
    }

    public static void error(String message) {
        Logger3.error(message);
    }

    public static void error(String message, Throwable error) {
        Logger3.error(message, error);
    }

    public static void toast(String message) {
        Logger3.toast(message);
    }
}
