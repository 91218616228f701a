/*
 * Turns a sparse set of keyframes, keyed by integer position, into a Curve2 over positions and
 * per-keyframe value arrays, then samples that curve to apply values to a view. setup must run
 * before applyTo, because setup allocates values and assigns curve. Both methods reuse the values
 * buffer, and the first keyframe decides how many values each keyframe has.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class AttributeKeyFrames extends AttributeBase {
    public SparseArray keyframes;
    public float[] values;

    @Override
    public final void setPoint2(float pos, int unused) {
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override
    public final void applyTo(View view, float pos) {
        curve.getPos(pos, values);
        AttributeApplier.apply((KeyFrame) keyframes.valueAt(0), view, values);
    }

    @Override
    public final void setup(int curveType) {
        SparseArray array = keyframes;
        int size = array.size();
        int valueCount = ((KeyFrame) array.valueAt(0)).getValueCount();
        double[] positions = new double[size];
        values = new float[valueCount];
        int[] dims = new int[2];
        dims[1] = valueCount;
        dims[0] = size;
        double[][] curveValues = (double[][]) Array.newInstance(double.class, dims);
        for (int index = 0; index < size; index++) {
            int keyAt = array.keyAt(index);
            KeyFrame keyFrame = (KeyFrame) array.valueAt(index);
            // A key of 50 becomes position 0.5, so keys are read as percentages.
            positions[index] = keyAt * 0.01d;
            // values serves as scratch space: each keyframe fills it, then its contents are copied
            // into that keyframe's row of curveValues.
            keyFrame.fillValues(values);
            int valueIndex = 0;
            while (true) {
                float[] current = values;
                if (valueIndex < current.length) {
                    curveValues[index][valueIndex] = current[valueIndex];
                    valueIndex++;
                } else {
                    break;
                }
            }
        }
        curve = Curve2.create(curveType, positions, curveValues);
    }
}
