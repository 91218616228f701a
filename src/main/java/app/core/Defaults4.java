/*
 * Holds one static ObjectPool, constructed with argument 3.
 */
package app.core;

public abstract class Defaults4 {
    public static final ObjectPool POOL = new ObjectPool(3);
}
