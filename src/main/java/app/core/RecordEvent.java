/*
 * Every state change goes through lock, and the first of setResult, setError or cancel wins. Later
 * calls return false and change nothing.
 */
package app.core;

/**
 * The outcome of a task that completes later: a value, a failure, or cancellation. Completed once;
 * get and getData read the value, isAvailable tells whether one arrived.
 */
public final class RecordEvent {
    private final Object lock = new Object();
    private boolean complete;
    private Object data;
    private Exception error;
    /**
     * Also set under lock in cancel, but volatile so that isCancelled can read it without taking
     * the lock.
     */
    public volatile boolean cancelled;

    public boolean setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            data = value;
            return true;
        }
    }

    public boolean setError(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            error = exception;
            return true;
        }
    }

    /** Same as setError: completes with the failure unless already complete. */
    public boolean setException(Exception exception) {
        return setError(exception);
    }

    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
            return true;
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isSuccess() {
        synchronized (lock) {
            // A null result still counts as success: setResult(null) completes with isSuccess true
            // and getData null.
            return complete && !cancelled && error == null;
        }
    }

    public boolean isAvailable() {
        return isSuccess();
    }

    public Exception getException() {
        synchronized (lock) {
            return error;
        }
    }

    /**
     * Null until a value arrives, and null after a failure or cancellation. It never waits for a
     * value. A cancel followed by setResult(x) leaves data null, since the second call returns
     * false.
     */
    public Object getData() {
        synchronized (lock) {
            return data;
        }
    }

    public Object get() {
        return getData();
    }
}
