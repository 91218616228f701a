/*
 * Thin wrapper around one FontScaleConverter. dpToSp and spToDp delegate directly, so the curve's
 * shape and interpolation are entirely the converter's.
 */
package app.core;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

/** A non-linear font scaling curve: converts between dp and sp for one font scale. */
public final class ScaleCurve {
    public final FontScaleConverter converter;

    public ScaleCurve(FontScaleConverter converter) {
        this.converter = converter;
    }

    public float dpToSp(float dp) {
        return converter.convertDpToSp(dp);
    }

    public float spToDp(float sp) {
        return converter.convertSpToDp(sp);
    }
}
