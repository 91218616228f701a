/*
 * Mutable box whose value anyone holding it can read or replace.
 */
package app.core;

/** A boxed long value. */
public final class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
