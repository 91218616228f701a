/*
 * The host field holds the connection state. handshake sets it to the first address whose hello
 * request succeeds, and plan, sendDone and buildUrl then use that host; before a successful
 * handshake, buildUrl throws IllegalStateException. Every request is a plain-http GET carrying the
 * token as the tok query parameter. A non-2xx status or a missing body becomes an IOException.
 */
package app.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Receiving side of a device migration: talks to the local server of the sending phone named in
 * the QR payload (addresses, port, access token). The handshake tries each address, primary
 * first, and keeps the first that answers for the manifest, the files and the done notice.
 */
public final class DeviceMigrateSource {
    private static final Gson GSON = new Gson();
    public final DeviceMigratePayload payload;
    /**
     * The 5-second connect timeout keeps an unreachable candidate address from stalling the
     * handshake for long. Reads may take up to 30 seconds.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();
    private String host;

    public DeviceMigrateSource(DeviceMigratePayload payload) {
        this.payload = payload;
    }

    public DeviceMigrateHello handshake() throws IOException {
        // Starts as a placeholder so an empty address list still throws. Once addresses have been
        // tried, the last one's error is the one rethrown.
        IOException failure = new IOException("no address to connect to");
        for (String ip : addresses()) {
            // host is set before the request because buildUrl reads it.
            host = ip;
            try {
                return GSON.fromJson(fetch(buildUrl("/migrate/hello", null)), DeviceMigrateHello.class);
            } catch (IOException e) {
                failure = e;
            }
        }
        // Cleared when every address fails, so later calls fail as not connected instead of
        // reaching a dead address.
        host = null;
        throw failure;
    }

    public MigratePlan plan() throws IOException {
        return GSON.fromJson(fetch(buildUrl("/migrate/manifest", null)), MigratePlan.class);
    }

    public void sendDone(String path) throws IOException {
        fetch(buildUrl(path, null));
    }

    /** The URL of path on the connected sender, with the access token and, when given, the file id. */
    public String buildUrl(String path, Long id) {
        if (host == null) {
            throw new IllegalStateException("not connected");
        }
        HttpUrl.Builder url = new HttpUrl.Builder().scheme("http").host(host).port(payload.getPort())
                .encodedPath(path).addQueryParameter("tok", payload.getToken());
        if (id != null) {
            url.addQueryParameter("id", String.valueOf(id));
        }
        return url.build().toString();
    }

    private List<String> addresses() {
        List<String> result = new ArrayList<>();
        String primary = payload.getPrimaryIp();
        if (primary != null && !primary.isEmpty()) {
            result.add(primary);
        }
        for (String ip : payload.getCandidateIps()) {
            if (ip != null && !ip.isEmpty() && !result.contains(ip)) {
                result.add(ip);
            }
        }
        return result;
    }

    private String fetch(String url) throws IOException {
        // try-with-resources closes the response on every path, including when the status check
        // throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
