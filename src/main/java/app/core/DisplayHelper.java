/*
 * init has an empty body, so calling it has no effect.
 */
package app.core;

/** Display set-up a screen runs before inflating its views; nothing needs preparing here yet. */
public final class DisplayHelper {
    private DisplayHelper() {
    }

    public static void init() {
    }
}
