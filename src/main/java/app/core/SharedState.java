/*
 * Holds one shared ObjectPool2 instance built with the argument 14.
 */
package app.core;

public final class SharedState {
    public static final ObjectPool2 DEFAULT_CONFIG = new ObjectPool2(14);
}
