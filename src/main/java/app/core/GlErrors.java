/*
 * Static GL and EGL helpers: pendingErrors drains every queued error code into one message that
 * checkError throws and check logs; configureTexture binds a texture and sets its filtering and
 * wrapping; getDefaultDisplay gets and initializes the default EGL display.
 */
package app.core;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;

/** OpenGL error checks, texture setup and default EGL display/config attributes. */
public final class GlErrors {
    /**
     * Config for an OpenGL ES 2 renderable surface with 8-bit red, green, blue and alpha and no
     * depth or stencil; EGL_NONE ends the list.
     */
    public static final int[] ATTRIBS = {
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_STENCIL_SIZE, 0, EGL14.EGL_NONE};
    /**
     * Same config with 10-bit colour channels and 2-bit alpha.
     */
    public static final int[] ATTRIBS_SRGB = {
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_RED_SIZE, 10, EGL14.EGL_GREEN_SIZE, 10, EGL14.EGL_BLUE_SIZE, 10, EGL14.EGL_ALPHA_SIZE, 2,
            EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_STENCIL_SIZE, 0, EGL14.EGL_NONE};

    private GlErrors() {
    }

    private static String pendingErrors() {
        StringBuilder errors = null;
        // glGetError returns one flag per call, so it is read until GL_NO_ERROR to clear them all;
        // two pending codes 1280 and 1282 give "glError: 1280, 1282".
        for (int error = GLES20.glGetError(); error != GLES20.GL_NO_ERROR; error = GLES20.glGetError()) {
            errors = (errors == null ? new StringBuilder("glError: ") : errors.append(", ")).append(error);
        }
        return errors == null ? null : errors.toString();
    }

    public static void checkError() throws GlException {
        String errors = pendingErrors();
        if (errors != null) {
            throw new GlException(errors);
        }
    }

    /** Logs any pending GL error instead of throwing. */
    public static void check() {
        String errors = pendingErrors();
        if (errors != null) {
            Logger3.warn("GlErrors: " + errors);
        }
    }

    public static void configureTexture(int target, int texture, int filter) throws GlException {
        GLES20.glBindTexture(target, texture);
        // Checked right after binding, so a bad target or texture name is reported before the
        // parameters are set.
        checkError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        // Clamp-to-edge wrapping is what OpenGL ES 2 requires for non-power-of-two textures to
        // sample.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkError();
    }

    public static EGLDisplay getDefaultDisplay() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("No EGL display");
        }
        int[] version = new int[2];
        // eglInitialize writes the major and minor version into version[0] and version[1]; they
        // are not read afterwards.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("Error in eglInitialize");
        }
        return display;
    }
}
