package app.core;

/**
 * Process-wide flags; volatile makes writes from one thread visible to others.
 */
public abstract class RuntimeFlags {
    public static volatile boolean enabled = false;
    public static volatile long timestamp = 0;
    public static volatile boolean ready = false;

    public static final ObjectPool gate = new ObjectPool(27);
}
