package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Settings for an HttpClient: timeouts, ping interval, retry and interceptors. */
public final class HttpClientBuilder {
    public long connectTimeoutMillis = 10_000L;
    public long readTimeoutMillis = 10_000L;
    public long writeTimeoutMillis = 10_000L;
    public int callTimeoutMillis;
    public int pingIntervalMillis;
    public boolean retryOnConnectionFailure = true;
    public final List<Object> interceptors = new ArrayList<>();

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
