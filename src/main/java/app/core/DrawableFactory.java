/*
 * One shared options instance is built at class load, and the class cannot be instantiated.
 */
package app.core;

/** The default image request options a new request builder starts from. */
public final class DrawableFactory {
    public static final LoaderOptions DEFAULT = new LoaderOptions();

    private DrawableFactory() {
    }
}
