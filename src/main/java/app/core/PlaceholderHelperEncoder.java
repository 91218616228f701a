/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PlaceholderHelperEncoder {
    public static final PlaceholderHelperEncoder INSTANCE = new PlaceholderHelperEncoder();
}
