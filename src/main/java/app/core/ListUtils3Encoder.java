/*
 * Holds one shared ListUtils3Encoder in INSTANCE; the class has no state or methods.
 */
package app.core;

public final class ListUtils3Encoder {
    public static final ListUtils3Encoder INSTANCE = new ListUtils3Encoder();
}
