/*
 * Holds PACKED_NAN, two NaN floats packed into one long by ColorBlend.packFloats, and the int
 * ZERO.
 */
package app.core;

public abstract class FloatConstants {
   public static final long PACKED_NAN = ColorBlend.packFloats(Float.NaN, Float.NaN);
   public static final int ZERO = 0;
}
