/*
 * Collects pending entries in insertion order and merges them over the wrapped map only when build
 * is called.
 */
package app.core;

import java.util.LinkedHashMap;

/** Builds a composition-local map: map plus the values put; build() gives map itself when nothing was put. */
public final class PersistentComposerBuilder {
    public TypedPersistentMap map;
    private final LinkedHashMap<Object, Object> puts = new LinkedHashMap<>();

    public PersistentComposerBuilder(TypedPersistentMap map) {
        this.map = map;
    }

    public Object put(Object key, Object value) {
        return puts.put(key, value);
    }

    /**
     * Put values override existing keys in place and new keys are appended: {a=1,b=2} plus b=3 and
     * c=4 gives {a=1,b=3,c=4} with size 3. Puts are never cleared, so every later build includes
     * them again.
     */
    public TypedPersistentMap build() {
        if (puts.isEmpty()) {
            return map;
        }
        LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(map.node.entries);
        entries.putAll(puts);
        return new TypedPersistentMap(new TrieNode(entries), entries.size());
    }
}
