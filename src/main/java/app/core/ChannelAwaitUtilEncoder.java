/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class ChannelAwaitUtilEncoder {
    public static final ChannelAwaitUtilEncoder INSTANCE = new ChannelAwaitUtilEncoder();
}
