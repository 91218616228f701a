/*
 * An implementation first creates a context for the display at a GL version, then a surface for
 * that context. Either step reports failure as GlException.
 */
package app.core;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/** Makes the GL objects of a video pipeline: an EGL context of a GL version, and a surface to make it current on. */
public interface MediaSpec {
    EGLContext createContext(EGLDisplay display, int glVersion, int[] configAttributes) throws GlException;

    EGLSurface createSurface(EGLContext context, EGLDisplay display) throws GlException;
}
