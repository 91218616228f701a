/*
 * Immutable result of one loader lookup; sourceKey and alternateKeys name cached data, dataSource
 * fetches it when no cache hit.
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** What a model loader gives for one model: the cache key, alternate keys, and the fetcher of its data. */
public final class LoadResult {
    public final Object sourceKey;
    public final List<Object> alternateKeys;
    public final DataFetcher dataSource;

    public LoadResult(Object sourceKey, DataFetcher dataSource) {
        // With no alternate keys given, it uses the shared immutable empty list, so alternateKeys
        // is never null on this path.
        this(sourceKey, Collections.emptyList(), dataSource);
    }

    public LoadResult(Object sourceKey, List<Object> alternateKeys, DataFetcher dataSource) {
        this.sourceKey = sourceKey;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // through here.
        this.alternateKeys = alternateKeys;
        this.dataSource = dataSource;
    }
}
