/*
 * Value object for a relative vertical move by dy, built on RelativeBase with kind 3 and two false
 * flags. Equality and hash depend only on dy.
 */
package app.core;

public final class RelativeVerticalTo extends RelativeBase {
    public final float dy;

    public RelativeVerticalTo(float f) {
        super(3, false, false);
        this.dy = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return MarkerText.format(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
