package app.core;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;

    static {
        // The instance holds no state.
        CacheHolder holder = new CacheHolder();
        // The map is created and immediately discarded.
        new LinkedHashMap<>();
        INSTANCE = holder;
    }
}
