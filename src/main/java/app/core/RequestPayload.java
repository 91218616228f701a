/*
 * Static helper with no instances that forwards string content and a media type to OkHttp's
 * RequestBody.create.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** BuyHistoryPage bodies for the gateway. */
public final class RequestPayload {
    private RequestPayload() {
    }

    public static RequestBody create(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }
}
