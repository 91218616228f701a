/*
 * Starts at 0 unless given a value; toString prints just the number, such as "5".
 */
package app.core;

/**
 * A mutable int shared with lambdas and callbacks.
 */
public final class IntRef {
    public int value;

    public IntRef() {
    }

    public IntRef(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
