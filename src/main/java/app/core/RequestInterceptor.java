/*
 * OkHttp interceptor that logs one line before passing the request down the chain and one line
 * after the response returns. It gives back the same response object.
 */
package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request's method and URL and the response code, passing both through unchanged. */
public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger3.log("OkHttp --> " + request.method() + " " + request.url());
        // If proceed throws an IOException, the exception propagates and the second line is never
        // logged.
        Response response = chain.proceed(request);
        // The URL here comes from the request this interceptor saw, not from the response.
        Logger3.log("OkHttp <-- " + response.code() + " " + request.url());
        return response;
    }
}
