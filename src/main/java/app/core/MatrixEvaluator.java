/*
 * TypeEvaluator that blends two 3×3 Matrix values entry by entry for an animation and records each
 * fraction into the owner's scaleFactor. The two arrays and the result matrix are reused on every
 * call, so the returned Matrix is overwritten by the next evaluation and must not be kept.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final FloatingButtonImpl owner;
    public final float[] fromValues = new float[9];
    public final float[] toValues = new float[9];
    public final Matrix resultMatrix;

    public MatrixEvaluator(FloatingButtonImpl floatingButtonImpl) {
        this.owner = floatingButtonImpl;
        this.resultMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        FloatingButtonImpl floatingButtonImpl = this.owner;
        floatingButtonImpl.scaleFactor = f;
        matrix.getValues(this.fromValues);
        matrix2.getValues(this.toValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.toValues;
            float f2 = fArr[i];
            float f3 = this.fromValues[i];
            // Each of the nine entries is combined from its start value, end value and the
            // fraction, and written back into toValues, which then becomes the result's contents.
            fArr[i] = ErrorLog.lerp(f2, f3, f, f3);
        }
        Matrix matrix3 = this.resultMatrix;
        matrix3.setValues(this.toValues);
        return matrix3;
    }
}
