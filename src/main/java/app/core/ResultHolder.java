/*
 * Holder pairing a ResourceKey with a DataFetcher, each checked non-null at construction. The
 * final entries field is always the shared empty list from Collections.emptyList.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class ResultHolder {
    public final ResourceKey key;
    public final List entries;
    public final DataFetcher dataSource;

    public ResultHolder(ResourceKey key, DataFetcher dataSource) {
        List empty = Collections.emptyList();
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Preconditions.checkNotNull(empty, "Argument must not be null");
        this.entries = empty;
        Preconditions.checkNotNull(dataSource, "Argument must not be null");
        this.dataSource = dataSource;
    }
}
