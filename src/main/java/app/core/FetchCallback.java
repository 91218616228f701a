/*
 * Two-method callback contract for the success or failure of a fetch.
 */
package app.core;

/** Receives the outcome of a data fetch: the loaded data (null when there is none) or the failure. */
public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
