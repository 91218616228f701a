/*
 * Keeps the app-wide PreviewMode in three volatile static fields that every setter writes
 * together, so a reader of any one field sees the latest mode; all three start at BACKGROUND.
 */
package app.core;

/** The current PreviewMode; current, currentMode and instance all read the same value. */
public final class PreviewModeHolder {
    public static volatile PreviewMode current = PreviewMode.BACKGROUND;
    public static volatile PreviewMode currentMode = PreviewMode.BACKGROUND;
    public static volatile PreviewMode instance = PreviewMode.BACKGROUND;

    private PreviewModeHolder() {
    }

    /**
     * setCurrent and set route here, so all three fields always receive the same value.
     */
    public static void setMode(PreviewMode mode) {
        current = mode;
        currentMode = mode;
        instance = mode;
    }

    public static void setCurrent(PreviewMode mode) {
        setMode(mode);
    }

    public static void set(PreviewMode mode) {
        setMode(mode);
    }
}
