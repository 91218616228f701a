package app.core;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.ResponseBody;

/** Mutable copy of an HttpResponse's parts; build() makes a new response. */
public final class HttpResponseBuilder {
    public Request3 request;
    public Protocol protocol;
    public int code = -1;
    public String message;
    public Handshake handshake;
    public Headers.Builder headers = new Headers.Builder();
    public ResponseBody body;
    public HttpResponse networkResponse;
    public HttpResponse cacheResponse;
    public HttpResponse priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public Exchange exchange;

    public HttpResponseBuilder(int unused) {
    }

    public HttpResponse build() {
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        return new HttpResponse(request, protocol, message, code, handshake, headers.build(), body, networkResponse,
                cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}
