/*
 * Static helpers that put a bracketed tag in front of a message before passing it to Logger3. The
 * private constructor keeps the class from being instantiated.
 */
package app.core;

/** Logging with a component tag, written as "[tag] message" to the app log. */
public final class TagLog {
    private TagLog() {
    }

    public static void info(String tag, String message) {
        // For example, info("Player", "ready") logs "[Player] ready".
        Logger3.info("[" + tag + "] " + message);
    }

    public static void warn(String tag, String message) {
        Logger3.warn("[" + tag + "] " + message);
    }
}
