/*
 * Singleton with a private constructor; INSTANCE is the only instance and has no fields.
 */
package app.core;

/** Settings of the display scale used for size formatting. */
public final class ScaleConfig {
    public static final ScaleConfig INSTANCE = new ScaleConfig();

    private ScaleConfig() {
    }
}
