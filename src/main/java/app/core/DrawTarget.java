/*
 * A single-method interface, so a lambda can supply the clip behavior.
 */
package app.core;

/** The transform of a draw scope: clip moves the drawing area in by the given left, top, right and bottom amounts. */
public interface DrawTarget {
    void clip(float left, float top, float right, float bottom);
}
