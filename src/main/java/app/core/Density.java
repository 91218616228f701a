/*
 * Holds a fixed display density and font scale for DrawingScope, as an immutable value with
 * value-based equality.
 */
package app.core;

public final class Density implements DrawingScope {

    public final float density;

    public final float fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Density)) {
            return false;
        }
        Density density2 = (Density) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // the bit-based Float.hashCode, so equal objects always hash alike.
        return Float.compare(this.density, density2.density) == 0 && Float.compare(this.fontScale, density2.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as density * 31 + fontScale, using each float's bit hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final String toString() {
        return MarkerText.appendValue(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }
}
