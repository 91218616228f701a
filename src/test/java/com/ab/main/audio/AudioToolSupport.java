/*
 * Static helpers shared by the audio tool tests. make and tone write inputs under the app's files
 * folder with the host's ffmpeg. duration, probe and meanVolume read results back with ffprobe or
 * ffmpeg. pickThrough, idle and waitForStarted drive the UI through Robolectric's main looper.
 * Every external command runs synchronously and needs ffmpeg or ffprobe on the PATH.
 * waitForStarted takes intents from the application's started-activity queue, so each call
 * consumes the next one.
 */
package com.ab.main.audio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.ViewIds;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** Inputs made with Debian's ffmpeg, the file picker's answer, and waiting for the app's background work. */
final class AudioToolSupport {
    private AudioToolSupport() {
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs ffmpeg on lavfi sources: e.g. make("a.mp3", "-f", "lavfi", "-i", "sine=f=440:d=2"). */
    static File make(String name, String... args) throws Exception {
        // Inputs land in files/input/<name>; mkdirs creates that folder on first use, and -y lets
        // a second run overwrite the file.
        File out = new File(app().getFilesDir(), "input/" + name);
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(List.of(args));
        cmd.add(out.getAbsolutePath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, so a chatty process cannot stall on
        // a full pipe. A non-zero exit then fails with that log as the message.
        String log = new String(p.getInputStream().readAllBytes());
        assertEquals(log, 0, p.waitFor());
        return out;
    }

    static File tone(String name, int hz, int seconds) throws Exception {
        // For example, tone("tone.wav", 440, 3) passes sine=frequency=440:duration=3, and ffmpeg
        // picks the container from the extension.
        return make(name, "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds);
    }

    /** Seconds of a media file, by ffprobe. */
    static double duration(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                f.getAbsolutePath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        // csv=p=0 prints the bare number, for example 2.000000; any other output makes parseDouble
        // throw.
        return Double.parseDouble(out);
    }

    static String probe(File f, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1",
                f.getAbsolutePath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        // default=nw=1 prints bare key=value lines, for example codec_name=mp3, with several
        // entries joined by newlines; callers compare this text whole.
        return out;
    }

    /** Mean volume in dB, by ffmpeg's volumedetect. */
    static double meanVolume(File f) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-i", f.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        // volumedetect reports on the merged stderr; "mean_volume: -20.3 dB" yields -20.3, and no
        // match fails with the whole output as the message.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        assertTrue(out, m.find());
        return Double.parseDouble(m.group(1));
    }

    static void grantStorage() {
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** Clicks the entry screen's "choose" row; the file selector it opens answers with the given file. */
    static void pickThrough(Activity pre, File picked) {
        pickThrough(pre, ViewIds.chooseLL, picked);
    }

    static void pickThrough(Activity pre, int chooseId, File picked) {
        pre.findViewById(chooseId).performClick();
        // Runs the click's posted work so the selector's start is recorded before it is read.
        idle();
        Intent selector = shadowOf(pre).getNextStartedActivity();
        assertNotNull("the file selector opens", selector);
        assertEquals(FileSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(List.of(picked.getAbsolutePath()));
        // The result comes back under request code 10001, with a FILE_PATH list holding only the
        // picked path.
        shadowOf(pre).receiveResult(selector, 10001, new Intent().putStringArrayListExtra("FILE_PATH", paths));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent waitForStarted(String what) {
        // peek leaves the intent queued while polling; getNextStartedActivity then takes it.
        waitFor(what, () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    static Context ctx() {
        return app();
    }
}
