package com.ab.main.audio;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** Small real audio files for the audio tool tests, made by Debian's ffmpeg (a sine tone). */
final class AudioInputs {
    private AudioInputs() {
    }

    /** A tone of the given seconds at path (format from the extension); the media player learns its length. */
    static File tone(File path, int seconds) throws Exception {
        path.getParentFile().mkdirs();
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=44100:duration=" + seconds, "-ac", "2", path.getAbsolutePath())
                .redirectErrorStream(true).start();
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0 || !path.isFile()) {
            throw new IllegalStateException("ffmpeg could not make " + path);
        }
        return path;
    }

    /** The device's media player opens real files: Robolectric's player is told each file's length by ffprobe. */
    static void mediaPlayerReadsFiles() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                java.lang.reflect.Field field = DataSource.class.getDeclaredField("dataSource");
                field.setAccessible(true);
                File file = new File(String.valueOf(field.get(source)));
                return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) Math.round(seconds(file) * 1000), 0) : null;
            } catch (Exception e) {
                return null;
            }
        });
    }

    /** Seconds of audio in a file, as ffprobe reads it. */
    static double seconds(File path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", path.getAbsolutePath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor(30, TimeUnit.SECONDS);
        return Double.parseDouble(out);
    }

    /** Runs the main looper (and lets background work go on, in real time) until done holds or a minute passes. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** The next activity the app starts (waiting for background work). */
    static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }
}
