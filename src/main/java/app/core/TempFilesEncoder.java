/*
 * A stateless singleton reached through INSTANCE; it has no other members.
 */
package app.core;

public final class TempFilesEncoder {
    public static final TempFilesEncoder INSTANCE = new TempFilesEncoder();
}
