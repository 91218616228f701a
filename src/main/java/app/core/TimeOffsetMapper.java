/*
 * Maps a drawing scope to a Defaults6 that holds a packed offset built from the fixed
 * offsetSeconds value.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class TimeOffsetMapper extends Lambda implements Action2 {

    public final float offsetSeconds;

    public TimeOffsetMapper(float offsetSeconds) {
        super(1);
        this.offsetSeconds = offsetSeconds;
    }

    @Override
    public final Object apply(Object input) {
        // The input is only cast, so a non-DrawingScope argument throws ClassCastException; the
        // result does not otherwise depend on it.
        DrawingScope scope = (DrawingScope) input;
        // The converted offset is packed as the first component and 0 as the second.
        long offset = OffsetPacker.pack(FloatMath.toFixed(offsetSeconds), 0);
        return new Defaults6(offset);
    }
}
