/*
 * Single-method callback interface, usable from Kotlin or Java as a lambda.
 */
package app.core;

/** Receives the value of a completed request. */
public interface DataListener {
    void onSuccess(Object value);
}
