/*
 * Immutable value holding a relative move offset (dx, dy), passing fixed arguments 3, false, false
 * to BaseColor; equals, hashCode and toString all derive from the two floats.
 */
package app.core;

/**
 * Path node that moves by a distance relative to the current point.
 */
public final class RelativeMoveTo extends BaseColor {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3, false, false);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeMoveTo)) {
            return false;
        } else {
            RelativeMoveTo that = (RelativeMoveTo) other;
            float otherDx = that.dx;
            // Float.compare, not ==, so NaN equals NaN and 0.0f differs from -0.0f; hashCode uses
            // Float.hashCode, which stays consistent with this.
            if (Float.compare(this.dx, otherDx) != 0) {
                return false;
            } else {
                return Float.compare(this.dy, that.dy) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.dx);
        int dyHash = Float.hashCode(this.dy);
        // Combines the two as 31 * hash(dx) + hash(dy).
        return result * 31 + dyHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("RelativeMoveTo(dx=")).append(this.dx).append(", dy=");
        return MarkerText.appendAndClose(builder, this.dy, ')');
    }
}
