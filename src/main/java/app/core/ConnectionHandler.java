/*
 * Contract of four calls: a readiness check, handle, onTimeout given nowMs, and reset.
 */
package app.core;

public interface ConnectionHandler {
    boolean isReady();

    int handle(ServiceRegistry2 cfg, Base seq, int serialCount);

    int onTimeout(long nowMs);

    void reset();
}
