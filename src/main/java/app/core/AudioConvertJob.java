/*
 * Cuts the startMs..endMs slice of the audio at sourcePath into the file fileName, and returns a
 * Boolean saying whether it worked. Both branches of convert decode the slice into a temporary
 * ".pcm" file with Transcoder.decodeToFile, and then encode that PCM data into the output file.
 * The constructor sets every field once, and convert only reads them, so one job holds a fixed
 * request. A failed decode returns false before any encoder runs.
 */
package app.core;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class AudioConvertJob implements CancelSignal {
    public final int variant;
    public final ClipConfig config;
    public final String fileName;
    public final int startMs;
    public final int endMs;
    public final String sourcePath;

    public AudioConvertJob(String sourcePath, int startMs, int endMs, String fileName, ClipConfig config, int variant) {
        this.variant = variant;
        this.sourcePath = sourcePath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.fileName = fileName;
        this.config = config;
    }

    // Variant 0 picks the encoder from the output extension; any other variant always encodes to MP3.
    @Override
    public final Object convert() {
        switch (this.variant) {
            case 0:
                TargetFormat target = new TargetFormat(this.startMs, this.endMs);
                String tmpPcm = TempFiles.createTempFile(".pcm");
                boolean ok = Transcoder.decodeToFile(target, new ProgressSink(0), null, this.sourcePath, tmpPcm);
                // A failed decode clears the temporary path, so the null check below stops the job
                // before the encoder is handed a path that holds no usable PCM.
                if (!ok) {
                    tmpPcm = null;
                }
                if (tmpPcm == null) {
                    return false;
                }
                String str = this.fileName;
                String str2 = AudioFileUtils.getExtensionIncludeDot(str);
                Intrinsics.checkNotNullExpressionValue(str2, "getExtensionIncludeDot(...)");
                // Lowercasing with Locale.ROOT lets "clip.MP3" give ".mp3" and take the MP3
                // branch, whatever the device locale is.
                String str3 = str2.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str3, "toLowerCase(...)");
                if (!str3.equals(".mp3")) {
                    // Any extension other than ".mp3", such as ".wav", goes to
                    // WaveformLoader2.encodePcm, which gets the source path along with the PCM
                    // file.
                    return Boolean.valueOf(WaveformLoader2.encodePcm(tmpPcm, str, this.startMs, this.endMs, this.sourcePath, null, new ProgressSink(0)));
                }
                return Boolean.valueOf(AudioClipper.encodePcmToMp3WithDefaults(tmpPcm, str, this.startMs, this.endMs, this.config, 0, null, null, 224));
            default:
                TargetFormat target2 = new TargetFormat(this.startMs, this.endMs);
                String tmpPcm2 = TempFiles.createTempFile(".pcm");
                if (!Transcoder.decodeToFile(target2, new ProgressSink(0), null, this.sourcePath, tmpPcm2)) {
                    tmpPcm2 = null;
                }
                // This branch does the same decode as variant 0, but it skips the extension check
                // and passes config to the MP3 encoder.
                return Boolean.valueOf(tmpPcm2 == null ? false : AudioClipper.encodePcmToMp3WithDefaults(tmpPcm2, this.fileName, this.startMs, this.endMs, this.config, 0, null, null, 224));
        }
    }
}
