/*
 * Stateless class whose single shared instance is kept in INSTANCE.
 */
package app.core;

public final class RavenMessageEncoder {
    public static final RavenMessageEncoder INSTANCE = new RavenMessageEncoder();
}
