/*
 * Immutable value holding three grey-level integers, with equality, hashing and a readable string
 * built from all three.
 */
package app.core;

public final class GrayStats {

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("GrayStats(fullMax=").append(this.fullMax).append(", roiMin=").append(this.roiMin).append(", roiMax=");
		return builder.append(this.roiMax).append(")").toString();
	}

	@Override
	public final int hashCode() {
		// Mixes the fields in the order fullMax, roiMin, roiMax. Equal objects hash equally
		// because equals compares every field the hash uses.
		int result = Integer.hashCode(this.fullMax) * 31;
		int combined = HashCodes.combine(this.roiMin, result, 31);
		return Integer.hashCode(this.roiMax) + combined;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof GrayStats)) {
			return false;
		}
		GrayStats that = (GrayStats) other;
		if (this.fullMax != that.fullMax) {
			return false;
		}
		if (this.roiMin != that.roiMin) {
			return false;
		}
		return this.roiMax == that.roiMax;
	}

	public GrayStats(int fullMax, int roiMin, int roiMax) {
		this.fullMax = fullMax;
		this.roiMin = roiMin;
		this.roiMax = roiMax;
	}

	public final int fullMax;
	public final int roiMin;
	public final int roiMax;

}
