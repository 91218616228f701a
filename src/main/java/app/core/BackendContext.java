/*
 * Immutable routing details for an event batch, all set once in the constructor; the extras array
 * is stored as given, not copied.
 */
package app.core;

/** Where a batch of events goes: the backend's name, its optional extras and the priority. */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
