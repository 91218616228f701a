/*
 * Returns half of Angle.length for the packed size, plus DEFAULT_ELEVATION passed through
 * toPxInternal when the flag is true.
 */
package app.core;

public abstract class ShadowUtil {
    public static final float DEFAULT_ELEVATION = 10;

    public static final float shadowRadius(DrawingScope drawingScope, boolean z, long j) {
        float fLength = Angle.length(OffsetFactory.packFloats(Dimension2.xOf(j), Dimension2.yOf(j))) / ((float) 2.0d);
        return z ? fLength + drawingScope.toPxInternal(DEFAULT_ELEVATION) : fLength;
    }
}
