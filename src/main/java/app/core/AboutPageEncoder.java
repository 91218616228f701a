package app.core;

/**
 * Provides a single shared instance of a stateless final class through INSTANCE.
 */
public final class AboutPageEncoder {
    public static final AboutPageEncoder INSTANCE = new AboutPageEncoder();
}
