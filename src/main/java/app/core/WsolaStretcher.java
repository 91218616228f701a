/*
 * Static facade over PcmAudioUtils, where each method returns the utility's boolean unchanged.
 * Channel split and merge delegate directly. stretch turns a path into a FileInputStream plus its
 * byte length before handing everything to stretchStream.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/** Channel split/merge and WSOLA stretching of 16-bit PCM, as the stretcher's file and stream paths call them. */
public final class WsolaStretcher {
    private WsolaStretcher() {
    }

    public static boolean splitChannels(String inputPath, String leftPath, String rightPath, CancelSignal cancelled) {
        return PcmAudioUtils.splitStereoToMono(inputPath, leftPath, rightPath, cancelled);
    }

    public static boolean mergeChannels(String leftPath, String rightPath, String outputPath) {
        return PcmAudioUtils.mergeMonoToStereo(leftPath, rightPath, outputPath);
    }

    public static boolean stretch(String inputPath, OutputStream outputStream, float speed, int sampleRate, int channels,
                                  Action2 progress, CancelSignal cancelled) throws FileNotFoundException {
        File file = new File(inputPath);
        // The FileInputStream is opened before file.length() is read, so a missing file throws
        // FileNotFoundException instead of passing a length of 0.
        return stretchStream(inputPath, new FileInputStream(file), outputStream, speed, sampleRate, channels, file.length(), progress, cancelled);
    }

    public static boolean stretchStream(String inputPath, InputStream inputStream, OutputStream outputStream, float speed,
                                        int sampleRate, int channels, long length, Action2 progress, CancelSignal cancelled) {
        // inputPath is forwarded alongside the stream; length is the caller's byte count and is
        // not read from the stream.
        return PcmAudioUtils.stretchStream(inputPath, inputStream, outputStream, speed, sampleRate, channels, length, progress, cancelled);
    }
}
