/*
 * The present case of Option: get and getOrNull both return the held value, and isPresent is
 * always true.
 */
package app.core;

/** An {@link Option} holding a non-null value. */
public final class PresentOption extends Option {
    public final Object value;

    public PresentOption(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object getOrNull() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes by value, and hashCode adds a fixed offset to the value's hash, so equal
        // options hash alike; a null value would make both throw NullPointerException.
        return other instanceof PresentOption && value.equals(((PresentOption) other).value);
    }

    @Override
    public int hashCode() {
        return 0x598df91c + value.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + value + ")";
    }
}
