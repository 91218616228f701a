/*
 * A mutable slot for the current canvas; nothing here sets or clears it.
 */
package app.core;

/** Holds the canvas a draw scope currently draws into. */
public final class CanvasHolder {
    public Object canvas;
}
