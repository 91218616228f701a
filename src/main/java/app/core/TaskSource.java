/*
 * The contract a session reads to build what it sends. Capabilities answers for one command number
 * at a time.
 */
package app.core;

/** The player state a session sends out: a fresh payload, the commands it supports, and its options (sent only with command 17). */
public interface TaskSource {
    Payload createPayload();

    Capabilities getCapabilities();

    Options getOptions();

    /** A set of supported command numbers. */
    interface Capabilities {
        boolean has(int command);
    }
}
