/*
 * Its single shared instance, INSTANCE, is created when the class loads; the class has no other
 * members.
 */
package app.core;

public final class SunMessageEncoder {
    public static final SunMessageEncoder INSTANCE = new SunMessageEncoder();
}
