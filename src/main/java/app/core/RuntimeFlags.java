/*
 * Process-wide flags and timestamps for readiness, login and authentication, plus a shared pool
 * object. volatile makes each write visible to other threads, but a read followed by a write is
 * not atomic.
 */
package app.core;

public abstract class RuntimeFlags {
    public static volatile boolean enabled = false;
    public static volatile long timestamp = 0;
    public static volatile boolean ready = false;
    public static volatile boolean loginHandling = false;
    public static volatile long lastLoginTime = 0L;
    public static volatile boolean loginPending = false;
    public static volatile boolean loginSucceeded = false;
    public static volatile boolean scanLoginDone = false;
    public static volatile boolean authPending = false;
    public static volatile long authTimestamp = 0L;

    public static final ObjectPool gate = new ObjectPool(27);
}
