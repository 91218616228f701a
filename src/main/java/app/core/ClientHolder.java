/*
 * Keeps the configuration in a final field set once at construction.
 */
package app.core;

/** A client together with the settings it was made from. */
public final class ClientHolder {
    public final ClientConfig config;

    public ClientHolder(ClientConfig config) {
        this.config = config;
    }
}
