/*
 * Value pair of a row's stable key and vertical center, compared by both fields.
 */
package app.core;

public final class RowPosition {

    public final String stableKey;
    public final float centerY;

    public RowPosition(String stableKey, float centerY) {
        this.stableKey = stableKey;
        this.centerY = centerY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowPosition)) return false;
        RowPosition row = (RowPosition) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches Float.hashCode as used in hashCode.
        return Intrinsics.areEqual(this.stableKey, row.stableKey) && Float.compare(this.centerY, row.centerY) == 0;
    }

    @Override
    public int hashCode() {
        String s = this.stableKey;
        // A null key contributes 0 to the hash.
        return Float.hashCode(this.centerY) + ((s == null ? 0 : s.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return "Row(stableKey=" + this.stableKey + ", centerY=" + this.centerY + ")";
    }
}
