/*
 * LOCAL_KEY is created with a null default, so readers with no provider get null.
 */
package app.core;

/** Composition-local keys of the content builders; LOCAL_KEY holds the click indication factory (none by default). */
public final class LocalKeys {
    public static final LocalKey LOCAL_KEY = new LocalKey(null);

    private LocalKeys() {
    }
}
