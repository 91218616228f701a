/*
 * Not final, so subclasses share the same handled flag; content cannot change after construction.
 */
package app.core;

/** A one-time event carrying a value: get() hands it out the first time only; getContent() always. */
public class Event7 {
    private final Object content;
    private boolean handled;

    public Event7(Object content) {
        this.content = content;
    }

    public Object get() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public Object getContent() {
        return content;
    }
}
