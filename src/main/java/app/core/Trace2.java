/*
 * Both public checks run the same glGetError test; the two names only mark where in the pipeline
 * the check sits. Both must run on a thread with a current GL context.
 */
package app.core;

import android.opengl.GLES20;

/** GL checks of the video frame pipeline: any pending GL error fails the step it follows or precedes. */
public final class Trace2 {
    private Trace2() {
    }

    /** After drawing a frame: throws if the draw left a GL error. */
    public static void flush() {
        checkGlError();
    }

    /** Before scheduling GL work: throws if an earlier call left a GL error. */
    public static void checkThread() {
        checkGlError();
    }

    private static void checkGlError() {
        // glGetError returns and clears one error flag per call, so only the first pending error
        // is reported; for example, GL_INVALID_OPERATION appears as "GL error 0x502".
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new IllegalStateException("GL error 0x" + Integer.toHexString(error));
        }
    }
}
