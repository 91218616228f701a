/*
 * Pairs the items that MediaSourceBuilder.copyOf builds from a list with a duration in
 * milliseconds; EMPTY holds no items and a zero duration.
 */
package app.core;

import java.util.List;

public final class WindowedItems {
    public static final String FIELD_DURATION;
    public static final String FIELD_INDEX;
    public static final WindowedItems EMPTY;
    public final MediaSourceBuilder items;
    public final long durationMs;

    static {
        ItemFactory factory = MediaSourceBuilder.FACTORY;
        EMPTY = new WindowedItems(EmptyImmutableArray.EMPTY, 0L);
        int i = LooperUtils.VERSION_CODE;
        // Integer.toString in base 36 makes the index key "0" and the duration key "1".
        FIELD_INDEX = Integer.toString(0, 36);
        FIELD_DURATION = Integer.toString(1, 36);
    }

    public WindowedItems(List list, long j) {
        this.items = MediaSourceBuilder.copyOf(list);
        this.durationMs = j;
    }
}
