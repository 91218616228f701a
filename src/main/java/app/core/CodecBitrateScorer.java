/*
 * Scores a MediaCodecInfo for a MIME type and a target value, where a lower score is better. Mode
 * 0 measures how far the target lies from the codec's bitrate range, and any other mode tests
 * support for a bitrate mode.
 */
package app.core;

import android.media.MediaCodecInfo;

public final class CodecBitrateScorer implements CodecScorer {
    public final int mode;
    public final String mimeType;
    public final int bitrate;

    public CodecBitrateScorer(String str, int i, int i2) {
        this.mode = i2;
        this.mimeType = str;
        this.bitrate = i;
    }

    @Override // app.core.CodecScorer
    public final int score(MediaCodecInfo mediaCodecInfo) {
        int i = this.bitrate;
        String str = this.mimeType;
        switch (this.mode) {
            case 0:
                // If the range clamps 12000000 to 10000000, the score is 2000000, and a bitrate
                // inside the range scores 0.
                return Math.abs(((Integer) NameIndex.getBitrateRange(mediaCodecInfo, str).clamp(Integer.valueOf(i))).intValue() - i);
            default:
                NameIndexCompanion companion = NameIndex.INSTANCE;
                // In this mode the bitrate field is passed as a bitrate-mode constant, and an
                // unsupported mode scores Integer.MAX_VALUE.
                return mediaCodecInfo.getCapabilitiesForType(str).getEncoderCapabilities().isBitrateModeSupported(i) ? 0 : Integer.MAX_VALUE;
        }
    }
}
