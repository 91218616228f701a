/*
 * Immutable value that pairs a row index and a hit index with a float score, with equality and
 * hashing over all three fields.
 */
package app.core;

public final class PairCandidate {
    public final int rowIndex;
    public final int hitIndex;
    public final float score;

    /**
     * The arguments come in the order row, score, hit, which is not the order of the fields.
     */
    public PairCandidate(int rowIndex, float score, int hitIndex) {
        this.rowIndex = rowIndex;
        this.hitIndex = hitIndex;
        this.score = score;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairCandidate pair)) {
            return false;
        }
        if (rowIndex != pair.rowIndex) {
            return false;
        }
        if (hitIndex != pair.hitIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode in hashCode.
        return Float.compare(score, pair.score) == 0;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(rowIndex) * 31;
        int combined = CryptoUtils.hashCombine(hitIndex, hash, 31);
        return Float.hashCode(score) + combined;
    }

    @Override
    public String toString() {
        return "PairCandidate(rowIndex=" + rowIndex + ", hitIndex=" + hitIndex + "" + score + ")";
    }
}
