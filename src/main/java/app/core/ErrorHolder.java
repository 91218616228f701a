/*
 * Keeps a duplicate key and both of its values so the exception text is built only when it is
 * needed.
 */
package app.core;

/** A key given twice while building an immutable map, with its two values. */
public final class ErrorHolder {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public ErrorHolder(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    public IllegalArgumentException toException() {
        // For example, key k with values 1 and 2 gives 'Multiple entries with same key: k=1 and
        // k=2'.
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.value1 + " and " + this.key + "=" + this.value2);
    }
}
