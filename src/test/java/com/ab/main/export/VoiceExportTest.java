/*
 * Exports selected WeChat voices from the scanned list and checks the result both on disk and in
 * the UI. The first test seeds two voices of two friends, selects both and confirms the naming
 * dialog that counts the selection. It then waits for ExportFilesActivity to start and times the
 * MP3 files in the app's audio folder with probeSeconds. The second test shows that with nothing
 * selected only a toast appears and nothing starts. tearDown destroys the list's controller when a
 * test opened one.
 */
package com.ab.main.export;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.export.old.activity.ExportFilesActivity;
import com.ab.main.ui.module.export.old.activity.VoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import static com.ab.main.export.ChatVoiceFolders.WECHAT_ACCOUNT;
import static com.ab.main.export.ChatVoiceFolders.app;
import static com.ab.main.export.ChatVoiceFolders.idle;
import static com.ab.main.export.ChatVoiceFolders.probeSeconds;
import static com.ab.main.Wait.waitFor;
import static com.ab.main.export.ChatVoiceFolders.weChatVoice;
import static com.ab.main.export.VoiceScanTest.list;
import static com.ab.main.export.VoiceScanTest.scannedWeChatVoices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Selected WeChat voices exported one MP3 per message, then the exported-files list opens. */
public class VoiceExportTest extends AppTest {
    private ActivityController<VoiceActivity> controller;

    @Before
    public void setUp() throws Exception {
        ChatVoiceFolders.setUp();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** MP3 files of the audio folder by friend-name prefix, with their probed seconds (rounded). */
    private static Map<String, Long> exportedMp3(String... prefixes) {
        Map<String, Long> found = new TreeMap<>();
        File[] files = new File(CommonContent.PrivatelyFileDir.AudioDir).listFiles();
        // listFiles returns null when the folder is missing, which yields an empty map instead of
        // a failure.
        for (File f : files == null ? new File[0] : files) {
            for (String prefix : prefixes) {
                if (f.getName().startsWith(prefix + "-") && f.getName().endsWith(".mp3")) {
                    found.put(prefix, Math.round(probeSeconds(f)));
                }
            }
        }
        return found;
    }

    @Test
    public void selectedVoicesAreExportedOneMp3PerMessageAndTheExportListOpens() throws Exception {
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 1, 2);
        // The last argument sets each voice's length, 2 and 3 seconds, which the exported files
        // must keep.
        weChatVoice(WECHAT_ACCOUNT, "d4e5f6", 2, 3);
        controller = scannedWeChatVoices(2);
        VoiceActivity activity = controller.get();

        activity.findViewById(R.id.chooseTv).performClick();
        idle();
        RecyclerView rows = list(activity);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.exportListTv).performClick();
        idle();
        Dialog name = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.str_choose_num_list_tip, 2),
                ((TextView) name.findViewById(R.id.tipClickPlayTv)).getText().toString());
        name.findViewById(R.id.confirmTv).performClick();

        // The export ends off the main test flow, so the start is polled with peek, which leaves
        // the intent for getNextStartedActivity to consume.
        waitFor("the export list opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportFilesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app().getString(R.string.str_export_success), ShadowToast.getTextOfLatestToast());
        // each message's own MP3, named after the friend and the message time, as long as the voice
        assertEquals(Map.of("a1b2c3", 2L, "d4e5f6", 3L), exportedMp3("a1b2c3", "d4e5f6"));
    }

    @Test
    public void withNothingSelectedNothingIsExported() throws Exception {
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 1, 2);
        controller = scannedWeChatVoices(1);
        VoiceActivity activity = controller.get();
        // Selection mode is entered but no row is tapped, so the export has nothing to work on.
        activity.findViewById(R.id.chooseTv).performClick();
        activity.findViewById(R.id.exportListTv).performClick();
        idle();
        assertEquals(app().getString(R.string.str_choose_record_tip), ShadowToast.getTextOfLatestToast());
        // Null proves the export list never opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
