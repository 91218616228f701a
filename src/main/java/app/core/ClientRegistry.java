/*
 * Holds one callback per key; putting a key again replaces its callback.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** The API clients of a service connection, by key. */
public final class ClientRegistry {
    public final Map<ClientKey, ClientCallback> clients = new HashMap<>();
}
