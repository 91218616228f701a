package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite protobuf messages; keeps each message type's default instance.
 */
public abstract class GeneratedMessage implements HolderSource {
    private static final ConcurrentHashMap<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessage arg);
}
