/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class CrystalMessageEncoder {
    public static final CrystalMessageEncoder INSTANCE = new CrystalMessageEncoder();
}
