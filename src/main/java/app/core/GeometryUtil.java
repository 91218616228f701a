/*
 * Small static helpers: the absolute area of a triangle from six packed coordinates, a 2x2
 * determinant, and closing a Closeable while attaching a close failure to an existing exception as
 * suppressed.
 */
package app.core;

import java.io.Closeable;

public abstract class GeometryUtil {

    /**
     * Uses the shoelace formula on x1,y1,x2,y2,x3,y3: (0,0),(4,0),(0,3) gives 12 * 0.5 = 6;
     * vertices needs at least six entries.
     */
    public static float triangleArea(float[] vertices) {
        float x1 = vertices[0], y1 = vertices[1];
        float x2 = vertices[2], y2 = vertices[3];
        float x3 = vertices[4], y3 = vertices[5];

        float cross = (x1 * y2 + y1 * x3 + x2 * y3 - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f;
        return cross < 0 ? -cross : cross;
    }

    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionFormatter.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Throws any Throwable unchecked, so a checked close error escapes without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static float determinant(float a, float b, float c, float d) {
        return a * d - b * c;
    }
}
