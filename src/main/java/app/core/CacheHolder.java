package app.core;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;
    /** Cached entries by key (cleared when the session cache is reset). */
    public static final LinkedHashMap entries = new LinkedHashMap<>();

    static {
        // The instance holds no state.
        CacheHolder holder = new CacheHolder();
        // The map is created and immediately discarded.
        new LinkedHashMap<>();
        INSTANCE = holder;
    }
}
