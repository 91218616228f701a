/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class MapleMessageEncoder {
    public static final MapleMessageEncoder INSTANCE = new MapleMessageEncoder();
}
