/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class ArchMessageEncoder {
    public static final ArchMessageEncoder INSTANCE = new ArchMessageEncoder();
}
