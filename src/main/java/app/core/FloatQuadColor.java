/*
 * Holds four float components as an immutable color value with field-by-field equality, a matching
 * hash and a text form.
 */
package app.core;

public final class FloatQuadColor extends BaseColor {
    public final float valueA;
    public final float valueB;
    public final float valueC;
    public final float valueD;

    public FloatQuadColor(float valueA, float valueB, float valueC, float valueD) {
        super(1, false, true);
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatQuadColor)) {
            return false;
        }
        FloatQuadColor floatQuadColor = (FloatQuadColor) obj;
        // Float.compare treats NaN as equal to NaN and separates 0.0 from -0.0, matching
        // Float.hashCode so equal objects hash alike.
        if (Float.compare(this.valueA, floatQuadColor.valueA) != 0 || Float.compare(this.valueB, floatQuadColor.valueB) != 0 || Float.compare(this.valueC, floatQuadColor.valueC) != 0) {
            return false;
        }
        return Float.compare(this.valueD, floatQuadColor.valueD) == 0;
    }

    @Override
    public final int hashCode() {
        // Components are combined in order A, B, C with factor 31, and D's hash is added last, so
        // swapping components changes the hash.
        int hashCombine = PathUtils.hashCombine(PathUtils.hashCombine(Float.hashCode(this.valueA) * 31, this.valueB, 31), this.valueC, 31);
        return Float.hashCode(this.valueD) + hashCombine;
    }

    @Override
    public final String toString() {
        // The first three values are appended with empty separators; D and the closing parenthesis
        // are handed to MarkerText.appendWithSuffix.
        return MarkerText.appendWithSuffix(new StringBuilder("").append(this.valueA).append("").append(this.valueB).append("").append(this.valueC).append(""), this.valueD, ')');
    }
}
