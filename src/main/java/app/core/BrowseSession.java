/*
 * Keeps the connections of registered clients in one map exposed under two field names, and keeps
 * pending connections in a list.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The clients of the media browser service: the connection of each registered client, keyed by the
 * client's callback binder (bindings, also read as binders), and the connections still waiting for
 * their client to register (connections).
 */
public class BrowseSession {
    public final HashMap bindings = new HashMap();
    /**
     * The same map object as bindings, not a copy: a put through either field shows in both.
     */
    public final HashMap binders = bindings;
    public final ArrayList connections = new ArrayList();
}
