/*
 * Switches Z ordering on a Canvas through one shared instance: true calls enableZ and false calls
 * disableZ.
 */
package app.core;

import android.graphics.Canvas;

public final class CanvasZHelper {
    public static final CanvasZHelper INSTANCE = new CanvasZHelper();

    public final void setZEnabled(Canvas canvas, boolean z) {
        if (z) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
