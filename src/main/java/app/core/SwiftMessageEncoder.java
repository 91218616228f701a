/*
 * Its single shared instance, INSTANCE, is created when the class loads; the class has no other
 * members.
 */
package app.core;

public final class SwiftMessageEncoder {
    public static final SwiftMessageEncoder INSTANCE = new SwiftMessageEncoder();
}
