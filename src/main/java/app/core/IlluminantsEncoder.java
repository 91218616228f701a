/*
 * Exposes one shared instance, INSTANCE, made when the class loads; it declares nothing else.
 */
package app.core;

public final class IlluminantsEncoder {
    public static final IlluminantsEncoder INSTANCE = new IlluminantsEncoder();
}
