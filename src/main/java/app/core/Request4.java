/*
 * Plain mutable holder of three fields, all zero or null until set.
 */
package app.core;

/** When and where (which item, at what position) an analytics event happened. */
public final class Request4 {
    public long realtimeMs;
    public Object mediaItem;
    public long positionMs;
}
