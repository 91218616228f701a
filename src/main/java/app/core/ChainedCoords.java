/*
 * Coordinates link through the public, mutable next field, forming a list.
 */
package app.core;

/** Layout coordinates that may hand on to a further, wrapped set of coordinates (next). */
public abstract class ChainedCoords implements LayoutCoords {
    public ChainedCoords next;
}
