/*
 * Immutable value that places one paragraph inside a larger text by its character range, its line
 * range and its top and bottom positions. Equality and hashing compare every field.
 */
package app.core;

public final class ParagraphInfo {
    public final float bottom;
    public final int endIndex;
    public final int endLineIndex;
    public final Paragraph paragraph;
    public final int startIndex;
    public final int startLineIndex;
    public final float top;

    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Clamps the offset into [startIndex, endIndex], then makes it relative to startIndex. With
     * start 10 and end 20, offset 5 gives 0, 15 gives 5 and 25 gives 10.
     */
    public final int toLocalIndex(int offset) {
        return MathUtils.clamp(offset, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo other = (ParagraphInfo) obj;
        // Intrinsics.areEqual compares with equals and also tolerates null references.
        if (!Intrinsics.areEqual(this.paragraph, other.paragraph)) {
            return false;
        }
        if (this.startIndex != other.startIndex) {
            return false;
        }
        if (this.endIndex != other.endIndex) {
            return false;
        }
        if (this.startLineIndex != other.startLineIndex) {
            return false;
        }
        if (this.endLineIndex != other.endLineIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. This keeps
        // equals consistent with the Float-based hashing below.
        if (Float.compare(this.top, other.top) != 0) {
            return false;
        }
        return Float.compare(this.bottom, other.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, and CryptoUtils.hashCombine
        // and PathUtils.hashCombineFloat each take the running hash and the multiplier 31.
        int result = this.paragraph.hashCode() * 31;
        int startHash = CryptoUtils.hashCombine(this.startIndex, result, 31);
        int endHash = CryptoUtils.hashCombine(this.endIndex, startHash, 31);
        int startLineHash = CryptoUtils.hashCombine(this.startLineIndex, endHash, 31);
        int endLineHash = CryptoUtils.hashCombine(this.endLineIndex, startLineHash, 31);
        return Float.hashCode(this.bottom) + PathUtils.hashCombineFloat(endLineHash, this.top, 31);
    }

    @Override
    public final String toString() {
        // Output follows the data-class style, for example ParagraphInfo(paragraph=...,
        // startIndex=0, ..., bottom=12.0).
        StringBuilder append = new StringBuilder("ParagraphInfo(paragraph=").append(this.paragraph).append(", startIndex=").append(this.startIndex).append(", endIndex=").append(this.endIndex).append(", startLineIndex=").append(this.startLineIndex).append(", endLineIndex=").append(this.endLineIndex).append(", top=").append(this.top).append(", bottom=");
        append.append(this.bottom).append(')');
        return append.toString();
    }
}
