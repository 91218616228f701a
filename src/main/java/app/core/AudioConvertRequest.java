/*
 * Immutable description of one audio conversion: source and target paths, output format, quality
 * preset and channel mode. The constructor rejects null for every argument. equals, hashCode and
 * toString use those five values as the identity of a request, so two requests with the same paths
 * and settings compare equal. The format field holds the same reference as outputFormat and takes
 * no part in equality or hashing.
 */
package app.core;

public final class AudioConvertRequest {
    public final ChannelMode channelMode;
    public final AudioFormat2 outputFormat;
    /** Same as outputFormat. */
    public final AudioFormat2 format;
    public final QualityPreset quality;
    public final String sourcePath;
    public final String targetPath;

    public AudioConvertRequest(String sourcePath, String targetPath, AudioFormat2 outputFormat, QualityPreset quality, ChannelMode channelMode) {
        this.format = outputFormat;
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        Intrinsics.checkNotNullParameter(quality, "quality");
        Intrinsics.checkNotNullParameter(channelMode, "channelMode");
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.outputFormat = outputFormat;
        this.quality = quality;
        this.channelMode = channelMode;
    }

    /**
     * The paths are compared by content through areEqual, while outputFormat, quality and
     * channelMode are compared by reference with !=. The check returns false at the first field
     * that differs, taking the fields in declaration order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioConvertRequest)) {
            return false;
        }
        AudioConvertRequest audioConvertRequest = (AudioConvertRequest) obj;
        if (!Intrinsics.areEqual(this.sourcePath, audioConvertRequest.sourcePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetPath, audioConvertRequest.targetPath)) {
            return false;
        }
        if (this.outputFormat != audioConvertRequest.outputFormat) {
            return false;
        }
        if (this.quality != audioConvertRequest.quality) {
            return false;
        }
        if (this.channelMode != audioConvertRequest.channelMode) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in from the source path to the channel mode and multiplies the running
     * value by 31 before each next field is added. It uses the same fields as equals, so equal
     * requests get equal hashes.
     */
    @Override
    public final int hashCode() {
        return this.channelMode.hashCode() + ((this.quality.hashCode() + ((this.outputFormat.hashCode() + CryptoUtils.hashWithString(this.sourcePath.hashCode() * 31, 31, this.targetPath)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AudioConvertRequest(sourcePath=" + this.sourcePath + ", targetPath=" + this.targetPath + ", outputFormat=" + this.outputFormat + ", quality=" + this.quality + ", channelMode=" + this.channelMode + ")";
    }
}
