/*
 * Single eager INSTANCE built at class initialisation; the class declares nothing else.
 */
package app.core;

public final class SageMessageEncoder {
    public static final SageMessageEncoder INSTANCE = new SageMessageEncoder();
}
