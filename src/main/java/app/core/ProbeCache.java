/*
 * Wraps AudioProbe.probe with an optional per-thread memo: runScoped installs a map for the length
 * of a task, and probe uses it when one is present.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers audio probes while a scoped task runs on this thread (a merge probes each source several times);
 * outside a scope every probe reads the file again.
 */
public final class ProbeCache {
    private static final ThreadLocal<Map<String, AudioFileInfo>> scope = new ThreadLocal<>();

    private ProbeCache() {
    }

    public static Object runScoped(CancelSignal task) {
        // A nested call reuses the outer scope's map, so only the outermost call clears it.
        if (scope.get() != null) {
            return task.invoke();
        }
        scope.set(new HashMap<>());
        try {
            return task.invoke();
        } finally {
            // Removing in finally drops the map even when the task throws, so later probes on a
            // reused thread read files again.
            scope.remove();
        }
    }

    public static AudioFileInfo probe(String path) {
        Map<String, AudioFileInfo> cache = scope.get();
        if (cache == null) {
            return AudioProbe.probe(path);
        }
        if (!cache.containsKey(path)) {
            cache.put(path, AudioProbe.probe(path));
        }
        return cache.get(path);
    }
}
