package app.core;

/** An OpenGL or EGL call failed. */
public final class GlException extends Exception {
    public GlException(String message) {
        super(message);
    }
}
