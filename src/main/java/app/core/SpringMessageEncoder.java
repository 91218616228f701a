/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class SpringMessageEncoder {
    public static final SpringMessageEncoder INSTANCE = new SpringMessageEncoder();
}
