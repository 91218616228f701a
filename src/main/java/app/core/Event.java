/*
 * After the first getContentIfNotHandled call sets handled, every later call returns null, while
 * peekContent keeps returning the content to anyone who only needs to look.
 */
package app.core;

/** A value posted once through LiveData: getContentIfNotHandled hands it out a single time. */
public final class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
