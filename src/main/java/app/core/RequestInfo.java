/*
 * The constructor is private, so EMPTY is the only instance this code creates.
 */
package app.core;

/** BuyHistoryPage metadata of a media item (media3 RequestMetadata); the app only ever uses the empty one. */
public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();

    private RequestInfo() {
    }
}
