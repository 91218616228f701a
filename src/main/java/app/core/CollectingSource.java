/*
 * Stores the collector it is built with and adds nothing else to DataSource.
 */
package app.core;

/** A data source that reports what it reads to its collector. */
public final class CollectingSource implements DataSource {
    public final Object collector;

    public CollectingSource(Object collector) {
        this.collector = collector;
    }
}
