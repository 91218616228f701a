/*
 * Follows the volume tool from entry screen to saved file. A quiet MP3 is picked, the gain is set
 * to 2.0 through the seek bar's listener, and apply plus the name dialog start the edit service.
 * The detail screen's start marks the end of the render. The result is then checked three ways:
 * its codec with ffprobe, its loudness against the source with volumedetect, and the export record
 * the app stored in its database.
 */
package com.ab.main.audio;

import android.content.Intent;
import android.widget.SeekBar;

import com.ab.main.base.database.entity.ExportRecordEntity;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioResizeVolumePreActivity;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;
import com.ab.main.ui.server.AudioEditProcessingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.AppDatabase;
import app.core.ViewIds;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static com.ab.main.Wait.waitFor;
import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Volume change written to a new MP3 file and recorded as an export. */
public class AudioVolumeTest extends ProbedToolTest {
    @Test
    public void pickedMp3AtTwiceTheGainIsWrittenAsANewMp3AndRecorded() throws Exception {
        // volume=0.25 scales the tone to a quarter of its amplitude, about 20 * log10(0.25) = -12
        // dB.
        File source = make("quiet.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-af", "volume=0.25");
        AudioResizeVolumePreActivity pre = Robolectric.buildActivity(AudioResizeVolumePreActivity.class,
                new Intent(app(), AudioResizeVolumePreActivity.class)).setup().get();
        pickThrough(pre, source);
        Intent toVolume = shadowOf(pre).getNextStartedActivity();
        assertEquals(AudioVolumeActivity.class.getName(), toVolume.getComponent().getClassName());

        AudioVolumeActivity volume = Robolectric.buildActivity(AudioVolumeActivity.class, toVolume).setup().get();
        // durationSec stays 0 until the source is loaded, so the test polls before dragging.
        waitFor("the source is loaded", () -> volume.durationSec > 0);
        SeekBar bar = volume.findViewById(ViewIds.volumeFineSeekBar);
        bar.setProgress(19); // the user drags to 0.1 + 19 * 0.1 = 2.0
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 19, true);
        assertEquals(2.0f, volume.volumeValue, 0.001f);

        volume.findViewById(ViewIds.volumeApplyBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTV).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AudioEditProcessingService.class.getName(), service.getComponent().getClassName());

        Intent detail = waitForStarted("the louder file opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        assertTrue(out.getPath(), out.getName().endsWith(".mp3") && !out.equals(source));
        assertEquals("codec_name=mp3", probe(out, "stream=codec_name"));
        // A gain of 2.0 is 20 * log10(2) ≈ 6.02 dB, so the mean volumes must differ by 6 dB give
        // or take 1.
        assertEquals(6.0, meanVolume(out) - meanVolume(source), 1.0);
        // getRecordsByPath is a suspend function. From Java it takes the continuation c,
        // runBlocking waits for its result, and the Object it returns is cast to the entity.
        ExportRecordEntity record = (ExportRecordEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> AppDatabase.INSTANCE.getInstance().exportRecordDao().getRecordsByPath(out.getAbsolutePath(), c));
        // The stored size must equal the file's length on disk.
        assertEquals(out.length(), record.size);
    }
}
