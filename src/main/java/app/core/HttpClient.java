package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's HTTP client, built on OkHttp from an HttpClientBuilder. */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder settings) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(settings.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(settings.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(settings.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .callTimeout(settings.callTimeoutMillis, TimeUnit.MILLISECONDS)
                .pingInterval(settings.pingIntervalMillis, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(settings.retryOnConnectionFailure);
        for (Object interceptor : settings.interceptors) {
            if (interceptor instanceof Interceptor) {
                builder.addInterceptor((Interceptor) interceptor);
            }
        }
        this.client = builder.build();
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
