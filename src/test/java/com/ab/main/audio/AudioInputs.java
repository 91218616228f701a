/*
 * Makes real sound files with ffmpeg and lets Robolectric's media player report their true
 * lengths. Tests call tone for their inputs, and call mediaPlayerReadsFiles before any screen
 * opens a player.
 */
package com.ab.main.audio;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Small real audio files for the audio tool tests, made by Debian's ffmpeg (a sine tone). */
final class AudioInputs {
    private AudioInputs() {
    }

    /** A tone of the given seconds at path (format from the extension); the media player learns its length. */
    static File tone(File path, int seconds) throws Exception {
        // Creates any missing parent folders for the output.
        path.getParentFile().mkdirs();
        // -y overwrites a file left from an earlier run; the tone is written as stereo.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=44100:duration=" + seconds, "-ac", "2", path.getAbsolutePath())
                .redirectErrorStream(true).start();
        // Fails after 60 s, on a non-zero exit, or when no file was written.
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0 || !path.isFile()) {
            throw new IllegalStateException("ffmpeg could not make " + path);
        }
        return path;
    }

    /** The device's media player opens real files: Robolectric's player is told each file's length by ffprobe. */
    static void mediaPlayerReadsFiles() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // The data source keeps its path in a private field, which is read by reflection.
                java.lang.reflect.Field field = DataSource.class.getDeclaredField("dataSource");
                field.setAccessible(true);
                File file = new File(String.valueOf(field.get(source)));
                // Lengths are whole milliseconds, so a 4.0 s file gives 4000. A path that is not a
                // file gets no info.
                return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) Math.round(AudioToolSupport.duration(file) * 1000), 0) : null;
            } catch (Exception e) {
                // Any failure, whether reflective or from measuring the file, leaves the source
                // without info.
                return null;
            }
        });
    }
}
