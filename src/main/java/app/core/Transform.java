/*
 * Bounds and paint are untyped, so each implementation decides which clip shape and paint types it
 * accepts.
 */
package app.core;

/** Moves, turns and clips what is drawn next, and undoes a saved clip. */
public interface Transform {
    void translate(float dx, float dy);

    void rotate(float degrees, float pivot);

    void clip(Object bounds, Object paint);

    void restore();
}
