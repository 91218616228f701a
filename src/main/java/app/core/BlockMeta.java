/*
 * Builds one shared HTTP client on the first request for it, and keeps three open slots for other
 * code to fill.
 */
package app.core;

/**
 * Shared holder: the one instance owns the app's HTTP client (made on first use, with the timeouts and
 * logging interceptor of AudioClipper.createOkHttpClient); the slots fourth and fifth hold a list and
 * the handler run on its entries, third the latest (key, result) pair.
 */
public final class BlockMeta {
    public static final BlockMeta instance = new BlockMeta();

    /**
     * Volatile, so a thread that skips the lock still sees a fully built client once another
     * thread has published it.
     */
    private volatile HttpClient okHttpClient;
    public Object third;
    public Object fourth;
    public Object fifth;

    public HttpClient getOkHttpClient() {
        // Read once into a local, so the common path costs one volatile read and takes no lock.
        HttpClient client = okHttpClient;
        if (client == null) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have built the client
                // after the first check; without this, two clients could be made.
                client = okHttpClient;
                if (client == null) {
                    client = AudioClipper.createOkHttpClient();
                    okHttpClient = client;
                }
            }
        }
        return client;
    }
}
