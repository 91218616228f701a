/*
 * A mutable holder with public int fields and no validation; each field starts at 0.
 */
package app.core;

/** Settings of a media probe: timeout (ms), retries and flags. */
public final class ProbeOptions {
    public int timeout;
    public int retries;
    public int flags;
}
