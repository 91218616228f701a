/*
 * Stateless holder of a single shared INSTANCE, built at class load.
 */
package app.core;

public final class AlderMessageEncoder {
    public static final AlderMessageEncoder INSTANCE = new AlderMessageEncoder();
}
