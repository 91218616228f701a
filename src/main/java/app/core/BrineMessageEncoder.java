/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BrineMessageEncoder {
    public static final BrineMessageEncoder INSTANCE = new BrineMessageEncoder();
}
