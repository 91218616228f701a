/*
 * A stateless class with one shared instance reached through INSTANCE.
 */
package app.core;

public final class PreviewSourceFactoryEncoder {
    public static final PreviewSourceFactoryEncoder INSTANCE = new PreviewSourceFactoryEncoder();
}
