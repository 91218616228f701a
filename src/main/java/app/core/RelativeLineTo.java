/*
 * Path command for a relative line by dx and dy, compared and hashed by those two floats.
 */
package app.core;

public final class RelativeLineTo extends PathCommand {

    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3, false, false);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo rhs = (RelativeLineTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(dx, rhs.dx) == 0
                && Float.compare(dy, rhs.dy) == 0;
    }

    public final int hashCode() {
        // This matches equals because Float.hashCode uses the float's bits, so values that
        // Float.compare treats as equal hash alike.
        return Float.hashCode(dy) + Float.hashCode(dx) * 31;
    }

    public final String toString() {
        return MarkerText.buildWithFloat(new StringBuilder("RelativeLineTo(dx=").append(dx)
                .append(", dy="), dy, ')');
    }
}
