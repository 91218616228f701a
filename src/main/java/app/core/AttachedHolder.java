/*
 * Single-method callback interface that receives the current value, or null.
 */
package app.core;

/** Holds the current value tied to an attached view; cleared (set to null) when the view detaches. */
public interface AttachedHolder {
    void setCurrent(Object current);
}
