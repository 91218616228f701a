/*
 * A static holder of one TextEngine, created when the class loads.
 */
package app.core;

/** The shared text layout engine. */
public final class TextEngineHolder {
    public static final TextEngine INSTANCE = new TextEngine();

    private TextEngineHolder() {
    }
}
