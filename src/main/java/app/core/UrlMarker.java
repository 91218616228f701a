/*
 * Immutable holder; the url is fixed at construction and read when the link span is built.
 */
package app.core;

/** Marks a range of styled text as a link to url. */
public final class UrlMarker {
    public final String url;

    public UrlMarker(String url) {
        this.url = url;
    }
}
