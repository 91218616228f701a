/*
 * Immutable: both values are fixed in the constructor, so a response is built once per send and
 * only read afterwards.
 */
package app.core;

/** Outcome of sending a batch to a backend: status (1 ok, 2 transient error) and how long to wait before the next request. */
public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
