/*
 * load opens the file with MediaExtractor and takes the longest track duration as startUs. It
 * picks a track, seeks it to the next sync sample at or after timeUs, and stores that sample time
 * as endUs. The extractor is released on every path, including failures.
 */
package app.core;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;

/**
 * Sample timing of an MP4 file for trim progress: {@code startUs} holds the file's duration and {@code endUs} the
 * first sync sample at or after the requested time (both in microseconds).
 */
public final class Mp4SampleTimes {
    public final long startUs;
    public final long endUs;

    public Mp4SampleTimes(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public static Mp4SampleTimes load(Context context, String filePath, long timeUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(context, Uri.parse(filePath), null);
            long durationUs = 0;
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // Tracks without a duration contribute nothing. If no track has one, the
                    // duration stays 0.
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                String mime = format.getString(MediaFormat.KEY_MIME);
                // The first track is taken, then replaced by each later video track. Example:
                // [audio, video] selects 1, and [video, audio] keeps 0. So the last video track
                // wins, or track 0 when none is video.
                if (track < 0 || (mime != null && mime.startsWith("video/"))) {
                    track = i;
                }
            }
            // Reached only when the file has no tracks at all.
            if (track < 0) {
                throw new IOException("no tracks in " + filePath);
            }
            extractor.selectTrack(track);
            extractor.seekTo(timeUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
            long syncUs = extractor.getSampleTime();
            // getSampleTime is -1 when no sample remains, for example when timeUs is past the last
            // sync sample. endUs then falls back to the duration.
            return new Mp4SampleTimes(durationUs, syncUs < 0 ? durationUs : syncUs);
        } finally {
            extractor.release();
        }
    }
}
