/*
 * Converts between dp, sp and pixel units from two inputs: a density and a font scale. Every pixel
 * conversion multiplies by the density, while sp conversions divide or multiply by the font scale.
 * At large scales, when the non-linear option is not disabled, sp conversions use a ScaleCurve
 * instead. Sp values travel as packed longs whose unit tag must match 4294967296L.
 */
package app.core;

import androidx.collection.SparseArrayCompat;

public interface DrawingScope {
    float getDensity();

    float getFontScale();

    default int roundToPx(float f) {
        // An infinite result maps to Integer.MAX_VALUE rather than to a rounded value.
        float pxInternal = toPxInternal(f);
        return !Float.isInfinite(pxInternal) ? Rounding.roundToInt(pxInternal) : Integer.MAX_VALUE;
    }

    /**
     * Each half of the packed long holds the raw bits of one float. The high 32 bits hold the
     * first value and the low 32 bits the second. Each value is multiplied by the density and
     * packed again through Sizes.of. With density 2, the pair (3, 4) becomes (6, 8). An
     * unspecified input returns Dimension2.UNSPECIFIED.
     */
    default long toDpSize(long j) {
        if (j != ComputeFlagsB.UNSPECIFIED) {
            if (j == ComputeFlagsB.UNSPECIFIED) {
                throw new IllegalStateException("DpSize is unspecified".toString());
            }
            float dpToPxInternal = toPxInternal(Float.intBitsToFloat((int) (j >> 32)));
            if (j == ComputeFlagsB.UNSPECIFIED) {
                throw new IllegalStateException("DpSize is unspecified".toString());
            }
            float xMax = toPxInternal(Float.intBitsToFloat((int) (j & 4294967295L)));
            return Sizes.of(dpToPxInternal, xMax);
        }
        return Dimension2.UNSPECIFIED;
    }

    /**
     * First maps the sp value to dp through toPxSp, then multiplies by the density. With font
     * scale 1.5 and density 2, 10sp gives 15, then 30px.
     */
    default float toPx(long j) {
        if (!UnitTypes.isEqual(SpUnits.getUnitType(j), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        return toPxInternal(toPxSp(j));
    }

    /**
     * Divides the pixels by the density first, then converts to sp. With density 2 and linear
     * scale 1.5, 30px gives 15 and then 10sp.
     */
    default long toSp(float f) {
        return toSpInternal(fromPx(f));
    }

    default float toDp(int i) {
        return ((float) i) / getDensity();
    }

    default long toSpInternal(float f) {
        SparseArrayCompat table = ScaleCurves.table;
        // Non-linear scaling applies only from ScaleCurves.minScale upward, and only while the
        // flag does not disable it. If no curve is found for the scale, the code falls back to
        // plain division.
        if ((getFontScale() >= ScaleCurves.minScale) && !((Boolean) ScaleFlags.nonLinearDisabled.getValue()).booleanValue()) {
            ScaleCurve converter = ScaleCurves.forScale(getFontScale());
            return DiffCallback.packFloatInto(4294967296L, converter != null ? converter.dpToSp(f) : f / getFontScale());
        }
        return DiffCallback.packFloatInto(4294967296L, f / getFontScale());
    }

    default float toPxInternal(float f) {
        return getDensity() * f;
    }

    default float fromPx(float f) {
        return f / getDensity();
    }

    /**
     * Despite its name, returns the dp value, not pixels. The linear path multiplies by the font
     * scale, and the curve path uses spToDp.
     */
    default float toPxSp(long j) {
        if (!UnitTypes.isEqual(SpUnits.getUnitType(j), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        SparseArrayCompat table = ScaleCurves.table;
        if ((getFontScale() >= ScaleCurves.minScale) && !((Boolean) ScaleFlags.nonLinearDisabled.getValue()).booleanValue()) {
            ScaleCurve converter = ScaleCurves.forScale(getFontScale());
            return converter == null ? SpUnits.getFloatValue(j) * getFontScale() : converter.spToDp(SpUnits.getFloatValue(j));
        }
        return SpUnits.getFloatValue(j) * getFontScale();
    }

    /** The density (primary scale value). */
    default float getPrimaryValue() {
        return getDensity();
    }

    /** The font scale (secondary scale value). */
    default float getSecondaryValue() {
        return getFontScale();
    }
}
