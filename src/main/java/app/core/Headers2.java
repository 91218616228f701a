package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An immutable name-to-value map of request tags or options. */
public final class Headers2 {
    public static final Headers2 EMPTY = new Headers2(Collections.emptyMap());

    public final Map<Object, Object> values;

    public Headers2(Map<?, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
