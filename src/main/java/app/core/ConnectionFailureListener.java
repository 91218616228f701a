/*
 * Receives the result of a failed connection to a services API.
 */
package app.core;

/** Told when connecting to a services API failed. */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
