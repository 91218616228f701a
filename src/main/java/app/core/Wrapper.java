/*
 * Plain holder: index and key are fixed at construction, while session is the only mutable field
 * and starts null.
 */
package app.core;

/** The window index and media period key events of one source are sent with; session is the one a wrapped task runs in. */
public final class Wrapper {
    public final int index;
    public final Object key;
    public Object session;

    public Wrapper(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}
