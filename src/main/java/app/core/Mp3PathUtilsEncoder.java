/*
 * Exposes one shared encoder through INSTANCE and has no other members.
 */
package app.core;

public final class Mp3PathUtilsEncoder {
    public static final Mp3PathUtilsEncoder INSTANCE = new Mp3PathUtilsEncoder();
}
