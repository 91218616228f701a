/*
 * Mutable holder of one long and two untyped object fields, with no behavior.
 */
package app.core;

public final class ValueHolder2 {

    public long longValue;
    public Object firstObject;

    public Object secondObject;
}
