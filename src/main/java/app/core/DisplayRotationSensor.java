/*
 * Turns rotation-vector sensor events into a display-aligned rotation matrix and a roll angle,
 * then hands both to every registered RotationListener. Each event fills rotationMatrix, remaps it
 * for the current display rotation, derives roll, rotates the matrix 90° about X and multiplies it
 * by baseMatrix. baseMatrix is filled once, from the first event's matrix, so later output is
 * relative to that starting pose. remapMatrix serves only as scratch space, because the remap and
 * multiply calls need separate input and output arrays.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class DisplayRotationSensor implements SensorEventListener {
    public final Display display;
    public final RotationListener[] listeners;
    public final float[] rotationMatrix = new float[16];
    public final float[] remapMatrix = new float[16];
    public final float[] baseMatrix = new float[16];
    public final float[] orientationAngles = new float[3];
    public boolean initialized;

    public DisplayRotationSensor(Display display, RotationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // The rotation matrix is 4x4 because the array has 16 entries, which suits Matrix.rotateM
        // and multiplyMM later.
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
        int rotation = this.display.getRotation();
        // Display rotations 0 to 3 are 0°, 90°, 180° and 270°. At 0° the sensor axes already match
        // the screen, so no remap is done.
        if (rotation == 0) {
        } else if (rotation == 1) {
            // remapCoordinateSystem cannot write into its own input, so the matrix is copied to
            // remapMatrix first and remapped back into rotationMatrix.
            System.arraycopy(this.rotationMatrix, 0, this.remapMatrix, 0, this.remapMatrix.length);
            SensorManager.remapCoordinateSystem(this.remapMatrix, 2, 129, this.rotationMatrix);
        } else if (rotation == 2) {
            System.arraycopy(this.rotationMatrix, 0, this.remapMatrix, 0, this.remapMatrix.length);
            SensorManager.remapCoordinateSystem(this.remapMatrix, 129, 130, this.rotationMatrix);
        } else if (rotation != 3) {
            throw new IllegalStateException();
        } else {
            System.arraycopy(this.rotationMatrix, 0, this.remapMatrix, 0, this.remapMatrix.length);
            SensorManager.remapCoordinateSystem(this.remapMatrix, 130, 1, this.rotationMatrix);
        }
        // Remapping with X and minus Z makes getOrientation's roll refer to a device held upright.
        // The result goes into remapMatrix, so rotationMatrix keeps the display-aligned form.
        SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 131, this.remapMatrix);
        float[] angles = this.orientationAngles;
        SensorManager.getOrientation(this.remapMatrix, angles);
        float roll = angles[2];
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        // Only the first event after construction sets baseMatrix. Later events reuse it until
        // initialized is cleared.
        if (!this.initialized) {
            TaskState.computeReference(this.baseMatrix, this.rotationMatrix);
            this.initialized = true;
        }
        System.arraycopy(this.rotationMatrix, 0, this.remapMatrix, 0, this.remapMatrix.length);
        // multiplyMM gives undefined results when the output overlaps an input, so the current
        // matrix is copied out first and multiplied by baseMatrix.
        Matrix.multiplyMM(this.rotationMatrix, 0, this.remapMatrix, 0, this.baseMatrix, 0);
        float[] rotationMatrix = this.rotationMatrix;
        RotationListener[] listeners = this.listeners;
        int index = 0;
        int length = listeners.length;
        while (index < length) {
            RotationListener rotationListener = listeners[index];
            index++;
            // Every listener receives the same shared array, and the next event overwrites it.
            rotationListener.onOrientation(roll, rotationMatrix);
        }
    }
}
