/*
 * One compile-time int constant of zero, in a class that cannot be instantiated.
 */
package app.core;

/** A schema constant of the message registry (read only to load the class). */
public final class ProtoConstB {
    public static final int VALUE = 0;

    private ProtoConstB() {
    }
}
