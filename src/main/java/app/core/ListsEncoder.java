/*
 * Holds one shared ListsEncoder in INSTANCE; the class has no state or methods.
 */
package app.core;

public final class ListsEncoder {
    public static final ListsEncoder INSTANCE = new ListsEncoder();
}
