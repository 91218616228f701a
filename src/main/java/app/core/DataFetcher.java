/*
 * The three lifecycle calls and the data class getter are abstract. Only the two source-kind
 * getters have default bodies, and these simply forward to each other.
 */
package app.core;

/**
 * Loads one piece of data for an image request and reports it to the callback. The data source kind
 * has two names; each calls the other, so implementers override one.
 */
public interface DataFetcher {
    void loadData(FetchPriority priority, FetchCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    default int getDataSource() {
        return getSourceType();
    }

    default int getSourceType() {
        return getDataSource();
    }
}
