/*
 * loader is typed Object, so users cast it back to FontLoader.
 */
package app.core;

/** The emoji font provider that was found, as a loader. */
public final class FontLookupResult {
    public final Object loader;

    public FontLookupResult(FontLoader loader) {
        this.loader = loader;
    }
}
