/*
 * An abstract optional-value type whose of factory wraps a value in a PresentOption.
 */
package app.core;

import java.io.Serializable;
import java.util.Objects;

public abstract class Option implements Serializable {
    public static PresentOption of(final Object value) {
        // A null value throws NullPointerException through Objects.requireNonNull instead of
        // making an option.
        return new PresentOption(Objects.requireNonNull(value));
    }
    public abstract boolean equals(final Object p0);
    
    public abstract Object get();
    
    public abstract int hashCode();
    
    public abstract boolean isPresent();
    
    public abstract Object getOrNull();
}
