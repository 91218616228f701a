/*
 * Result implementation that carries one fixed value, which may be null. equals and hashCode
 * depend only on that value, so two holders of equal values behave as the same map key.
 */
package app.core;

public final class StaticValueHolder implements Result {
    public final Object value;

    public StaticValueHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticValueHolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((StaticValueHolder) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * A null value hashes to 0, which fits equals: two holders of null are equal.
     */
    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticValueHolder(value=" + this.value + ")";
    }
}
