/*
 * obtain builds a new object on each call from null and 0, so nothing is shared between callers.
 */
package app.core;

/** Makes the paint an icon draws through when it can't apply alpha or a color filter itself. */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static DownloadHandle obtain() {
        return new DownloadHandle(null, 0);
    }
}
