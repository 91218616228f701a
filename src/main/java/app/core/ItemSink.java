/*
 * Receives indexed list edits (add, put, set, move, remove, clear) and change notices; reset
 * defaults to nothing.
 */
package app.core;

public interface ItemSink {
    void clear();
    void put(int index, Object item);
    void add(Object item);
    void set(int index, Object item);
    default void reset() {}
    void move(int from, int to, int count);
    Object get();
    void remove(int index, int count);
    void notifyChanged();
}
