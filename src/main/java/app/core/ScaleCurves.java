/*
 * forScale asks FontScaleConverterFactory for a converter and wraps it in a ScaleCurve. table
 * exposes the factory's lookup tables and is read once when the class initialises. Static-only:
 * the private constructor prevents instances.
 */
package app.core;

import androidx.collection.SparseArrayCompat;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

/**
 * Non-linear font scaling (Android 14): from font scale {@link #minScale} on, text sizes follow
 * the platform curves of Compose's FontScaleConverterFactory instead of a straight multiply.
 */
public final class ScaleCurves {
    public static final float minScale = 1.03f;
    public static final SparseArrayCompat<FontScaleConverter> table = FontScaleConverterFactory.INSTANCE.getSLookupTables();

    private ScaleCurves() {
    }

    /** The curve for this font scale, or null when scaling is linear. */
    public static ScaleCurve forScale(float fontScale) {
        FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
        // A null from the factory passes straight through; otherwise a new ScaleCurve is allocated
        // on each call, since nothing is cached here.
        return converter == null ? null : new ScaleCurve(converter);
    }
}
