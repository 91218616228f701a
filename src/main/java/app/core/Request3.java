/*
 * Immutable wrapper around a single OkHttp HttpUrl, set once by the constructor.
 */
package app.core;

import okhttp3.HttpUrl;

/** The request an HTTP response answers; only its url is read (response toString). */
public final class Request3 {
    public final HttpUrl url;

    public Request3(HttpUrl url) {
        this.url = url;
    }
}
