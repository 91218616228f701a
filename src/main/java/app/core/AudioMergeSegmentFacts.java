/*
 * Immutable audio facts for one merge segment (sample rate, channel count, optional AAC profile,
 * duration in seconds and bit rate), with value equality, hashing and a text form built from those
 * five values. The mutable labels name, format and part travel along for logging. They take no
 * part in equality, hashing or the text form.
 */
package app.core;

public final class AudioMergeSegmentFacts {
	public final int sampleRate;
	public final int channelCount;
	/**
	 * Null when no profile is known; equals compares it through Intrinsics.areEqual, and hashCode
	 * maps null to 0.
	 */
	public final Integer aacProfile;
	public final double durationSeconds;
	public final long bitRate;
	/** Same as durationSeconds. */
	public final double duration;
	/** Optional description for logs: source name, format and part number. */
	public String name;
	public String format;
	public Object part;

	public AudioMergeSegmentFacts(int sampleRate, int channelCount, Integer aacProfile, double durationSeconds, long bitRate) {
		this.sampleRate = sampleRate;
		this.channelCount = channelCount;
		this.aacProfile = aacProfile;
		this.durationSeconds = durationSeconds;
		this.bitRate = bitRate;
		// Copied once here; equals, hashCode and toString read only durationSeconds.
		this.duration = durationSeconds;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AudioMergeSegmentFacts)) {
			return false;
		}
		AudioMergeSegmentFacts that = (AudioMergeSegmentFacts) other;
		if (this.sampleRate != that.sampleRate) {
			return false;
		}
		if (this.channelCount != that.channelCount) {
			return false;
		}
		if (!Intrinsics.areEqual(this.aacProfile, that.aacProfile)) {
			return false;
		}
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// Double.hashCode below, so equal facts hash alike.
		if (Double.compare(this.durationSeconds, that.durationSeconds) != 0) {
			return false;
		}
		if (this.bitRate != that.bitRate) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int i = Integer.hashCode(this.sampleRate) * 31;
		int j = CryptoUtils.hashCombine(this.channelCount, i, 31);

		Integer num = this.aacProfile;
		int intMajor = j + (num == null ? 0 : num.hashCode());
		intMajor *= 31;
		int intMinor = (Double.hashCode(this.durationSeconds) + intMajor) * 31;
		return Long.hashCode(this.bitRate) + intMinor;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("AudioMergeSegmentFacts(sampleRate=");
		sb.append(this.sampleRate);
		sb.append(", channelCount=");
		sb.append(this.channelCount);
		sb.append(", aacProfile=");
		sb.append(this.aacProfile);
		sb.append(", durationSeconds=");
		sb.append(this.durationSeconds);
		sb.append(", bitRate=");
		long j = this.bitRate;
		return MarkerText.appendWithSuffix(j, ")", sb);
	}
}
