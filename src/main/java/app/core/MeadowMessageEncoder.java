/*
 * Offers one shared instance through INSTANCE; the class declares nothing else.
 */
package app.core;

public final class MeadowMessageEncoder {
    public static final MeadowMessageEncoder INSTANCE = new MeadowMessageEncoder();
}
