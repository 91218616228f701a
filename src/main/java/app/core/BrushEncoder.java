/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BrushEncoder {
    public static final BrushEncoder INSTANCE = new BrushEncoder();
}
