/*
 * Mutable holder for one float scale value, with a static create method.
 */
package app.core;

public final class ScaleHolder {
    public float scale;

    public static ScaleResult create() {
        throw null;
    }
}
