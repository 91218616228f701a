package app.core;

import java.util.ArrayList;
import java.util.Arrays;

/** Takes the first audio track out of a video into an audio file; the target's extension picks the format. */
public final class AudioExtractor {
    private AudioExtractor() {
    }

    /** True when FFmpeg succeeded and wrote a non-empty target; progress gets the percentage. */
    public static Object extractAudio(String sourcePath, String targetPath, Action2 progress) {
        ArrayList<String> args = new ArrayList<>(Arrays.asList("-y", "-i", sourcePath));
        FfmpegTranscoder.addAudioMapArgs(args, true);
        args.add(targetPath);
        ProgressListener listener = progress == null ? null : new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                return progress.invoke(value);
            }
        };
        boolean success = FfmpegExecutor.execute(args.toArray(new String[0]), ErrorLog.getDuration(sourcePath),
                listener, new ResultProvider(0));
        return FfmpegTranscoder.isOutputReady(targetPath, success);
    }
}
