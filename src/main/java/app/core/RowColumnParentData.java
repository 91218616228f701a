/*
 * Mutable holder of a weight, a fill flag and a cross-axis alignment, with equality, hashing and
 * text all built from those three fields.
 */
package app.core;

public final class RowColumnParentData {
    public float weight;
    public boolean fill;
    public CrossAxisAlignment crossAxisAlignment;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RowColumnParentData)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.weight, ((RowColumnParentData) object).weight) != 0) {
            return false;
        }
        if (this.fill != ((RowColumnParentData) object).fill) {
            return false;
        }
        return Intrinsics.areEqual(this.crossAxisAlignment, ((RowColumnParentData) object).crossAxisAlignment);
    }

    @Override
    public int hashCode() {
        int combineHash = PathUtils.combineHash(Float.hashCode(this.weight) * 31, 31, this.fill);
        CrossAxisAlignment crossAxisAlignment = this.crossAxisAlignment;
        // A null alignment adds 0 here, matching equals, which accepts null for that field.
        return combineHash + (crossAxisAlignment == null ? 0 : crossAxisAlignment.hashCode());
    }

    @Override
    public String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ")";
    }
}
