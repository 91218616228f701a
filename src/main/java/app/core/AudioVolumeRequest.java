/*
 * Value object pairing a source path and a target path with a volume factor, compared, hashed and
 * printed field by field.
 */
package app.core;

public final class AudioVolumeRequest {

    public final String sourcePath;
    public final String targetPath;
    public final float volume;

    public AudioVolumeRequest(String sourcePath, String targetPath, float volume) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AudioVolumeRequest)) return false;

        AudioVolumeRequest other = (AudioVolumeRequest) obj;
        if (!Intrinsics.areEqual(this.sourcePath, other.sourcePath)) return false;
        if (!Intrinsics.areEqual(this.targetPath, other.targetPath)) return false;
        // Float.compare, unlike ==, treats two NaN volumes as equal and 0.0f and -0.0f as
        // different, which matches Float.hashCode below so that equal requests hash alike.
        return Float.compare(this.volume, other.volume) == 0;
    }

    @Override
    public final int hashCode() {
        // The source hash is scaled by 31 before CryptoUtils.accumulateHash folds in targetPath,
        // and the volume's hash is then added.
        int result = CryptoUtils.accumulateHash(sourcePath.hashCode() * 31, 31, targetPath);
        return Float.hashCode(volume) + result;
    }

    @Override
    public final String toString() {
        return "AudioVolumeRequest(sourcePath=" + sourcePath + ", targetPath=" + targetPath + ", volume=" + volume + ')';
    }
}
