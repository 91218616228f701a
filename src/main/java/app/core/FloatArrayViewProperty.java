/*
 * Maps an animated value with mapValue, stores it in alphaValues[0], and hands the array to
 * AttributeApplier for the view.
 */
package app.core;

import android.view.View;

public final class FloatArrayViewProperty extends ViewValueProperty {
    public float[] alphaValues;

    @Override
    public final void applyToView(View view, float alpha) {
        // alphaValues must be assigned with at least one element before the first call.
        alphaValues[0] = mapValue(alpha);
        AttributeApplier.apply(null, view, alphaValues);
    }
}
