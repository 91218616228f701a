/*
 * Keeps a process-wide map from message class to default instance, filled through
 * registerDefaultInstance.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite protobuf messages; keeps each message type's default instance.
 */
public abstract class GeneratedMessage implements HolderSource {
    private static final ConcurrentHashMap<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage defaultInstance) {
        // A second registration for the same class replaces the first; ConcurrentHashMap rejects
        // null keys and values.
        defaultInstances.put(type, defaultInstance);
    }

    public static GeneratedMessage getDefaultInstance(Class<?> type) {
        GeneratedMessage instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // Running the class's static initializer gives it a chance to call
                // registerDefaultInstance; ClassNotFoundException cannot occur for a class object
                // already in hand.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            // Still null if initialization registered nothing.
            instance = defaultInstances.get(type);
        }
        return instance;
    }

    public abstract Object dynamicMethod(int method, GeneratedMessage arg);
}
