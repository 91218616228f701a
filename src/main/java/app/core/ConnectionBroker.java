/*
 * Links one API client to its service connection. It keeps the registry entry's key and connection
 * state, and reports failures to the callback registered under that key.
 */
package app.core;

import java.util.Set;

/**
 * Connects one API client to its service: the client registry and key it is registered under, the
 * client (a ChannelController), whether the service connected, and the account accessor and scopes
 * resolved by sign-in. Failures go to the client's callback.
 */
public class ConnectionBroker {
    /**
     * Stored as Object; onFailure casts registry and key back to ClientRegistry and ClientKey.
     */
    public final Object registry;
    public final Object key;
    public final Object client;
    public boolean connected;
    public Object account;
    public Set scopes;

    public ConnectionBroker(ClientRegistry registry, ClientKey key, ChannelController client) {
        this.registry = registry;
        this.key = key;
        this.client = client;
    }

    /** Reports a failed connection or sign-in (a Status2, or anything else as an internal error). */
    public void onFailure(Object status) {
        // If no callback is registered under the key, the failure is not reported anywhere.
        ClientCallback callback = ((ClientRegistry) registry).clients.get((ClientKey) key);
        if (callback != null) {
            // A status that is not a Status2, including null, is replaced by Status2(8), and no
            // result object is passed with it.
            callback.deliver(status instanceof Status2 ? (Status2) status : new Status2(8), null);
        }
    }
}
