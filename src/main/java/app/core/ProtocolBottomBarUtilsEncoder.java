/*
 * A stateless class offering one shared instance through INSTANCE.
 */
package app.core;

public final class ProtocolBottomBarUtilsEncoder {
    public static final ProtocolBottomBarUtilsEncoder INSTANCE = new ProtocolBottomBarUtilsEncoder();
}
