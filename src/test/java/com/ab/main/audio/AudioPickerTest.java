/*
 * Checks the file picker the audio tools open. It lists export records from the database, files in
 * the app's music folder, and songs in the device's media store. It returns the chosen absolute
 * paths in a FILE_PATH result with code 10001. The join screen opens it for several files and the
 * format converter for one, where a later tap replaces an earlier one. Setup empties the music
 * folder and releases the database handle, so each test's row count is exact. freshDatabase is
 * shared with the join and detail tests.
 */
package com.ab.main.audio;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.AppTest;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;
import com.ab.main.ui.utils.CommonSqlOperUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.AppContextHolder;
import app.core.DatabaseManager;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** The picker lists the export records, the app's music folder and the media store's audio; the chosen come back. */
public class AudioPickerTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        AudioToolSupport.grantStorage();
        freshDatabase();
        File[] earlier = new File(CommonContent.AppSaveFilePath.MUSIC).listFiles(); // the folder's path is fixed once per run
        // A missing folder lists as null and is treated as empty.
        for (File f : earlier == null ? new File[0] : earlier) {
            // Files left from earlier tests would add rows and break the exact counts.
            f.delete();
        }
    }

    /** Statics outlive a test: the database handle of an earlier test's application is let go. */
    static void freshDatabase() {
        // The holders point at this test's application, so the database is next opened against it.
        AppContextHolder.context = AudioToolSupport.app();
        AppContextHolder.appContext = AudioToolSupport.app();
        if (DatabaseManager.database != null) {
            // Closed and cleared, so the next use opens a new handle rather than one bound to an
            // old application.
            DatabaseManager.database.close();
            DatabaseManager.database = null;
        }
    }

    /**
     * Returns the item view of one adapter row after forcing a layout.
     */
    private static View row(RecyclerView list, int position) {
        // Lets pending adapter updates run first.
        AudioToolSupport.idle();
        // Robolectric does not lay views out by itself. Measuring and laying out at a fixed 1080 x
        // 1920 makes the list bind its visible rows; without this, the holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The message carries the child count, to show how many rows were bound when one is
        // missing.
        assertNotNull("row " + position + " of " + list.getChildCount() + " shown", holder);
        return holder.itemView;
    }

    @Test
    public void theJoinScreensPickerListsExportsAndMusicAndReturnsTheChosenPaths() throws Exception {
        File exported = AudioToolSupport.tone("exported.mp3", 440, 1);
        // Stores an export record, so the picker has a row from the database.
        new CommonSqlOperUtil().exportInsert(exported, 0); // as a finished export stores its record
        // A file in the music folder, the picker's second source.
        File music = AudioInputs.tone(new File(CommonContent.AppSaveFilePath.MUSIC, "saved.wav"), 1);

        AudioJoinActivity join = Robolectric.buildActivity(AudioJoinActivity.class).setup().get();
        join.findViewById(ViewIds.addAudioTv).performClick();
        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        assertEquals(FileSelectorActivity.class.getName(), pick.getComponent().getClassName());

        ActivityController<FileSelectorActivity> picker = Robolectric.buildActivity(FileSelectorActivity.class, pick).setup();
        RecyclerView list = picker.get().findViewById(ViewIds.recycleView);
        // Exactly two rows: the export record and the music file.
        waitFor("both sources are listed", () -> list.getAdapter().getItemCount() == 2);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            View row = row(list, i);
            shown.add(((TextView) row.findViewById(ViewIds.nameTv)).getText().toString());
            row.performClick(); // several may be chosen on the join screen
        }
        // Row order between the sources is not fixed, so the names are compared as a set.
        assertEquals(Set.of("exported.mp3", "saved.wav"), shown);
        // Lets the selection updates from the taps settle before completing.
        AudioToolSupport.idle();
        picker.get().findViewById(ViewIds.completeTv).performClick();

        assertTrue(picker.get().isFinishing());
        // The picker finishes with result code 10001.
        assertEquals(10001, shadowOf(picker.get()).getResultCode());
        List<String> paths = shadowOf(picker.get()).getResultIntent().getStringArrayListExtra("FILE_PATH");
        assertNotNull(paths);
        // Both chosen files return as absolute paths, compared as a set because their order is not
        // fixed.
        assertEquals(Set.of(exported.getAbsolutePath(), music.getAbsolutePath()), new HashSet<>(paths));
    }

    @Test
    public void aSingleChoicePickerKeepsOnlyTheLastTappedFile() throws Exception {
        File one = AudioInputs.tone(new File(CommonContent.AppSaveFilePath.MUSIC, "one.wav"), 1);
        File two = AudioInputs.tone(new File(CommonContent.AppSaveFilePath.MUSIC, "two.wav"), 1);
        AudioChangeTypeActivity convert = Robolectric.buildActivity(AudioChangeTypeActivity.class).setup().get();
        // Tapping the empty audio area opens the picker for a single file.
        convert.findViewById(ViewIds.emptyAudioInfoLL).performClick();
        Intent pick = shadowOf(convert).getNextStartedActivityForResult().intent;

        FileSelectorActivity picker = Robolectric.buildActivity(FileSelectorActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(ViewIds.recycleView);
        // Only the two music-folder files are listed, since setup emptied the folder.
        waitFor("the music folder is listed", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        String firstName = ((TextView) first.findViewById(ViewIds.nameTv)).getText().toString();
        first.performClick();
        View second = row(list, 1);
        String secondName = ((TextView) second.findViewById(ViewIds.nameTv)).getText().toString();
        // On a single-choice picker, the second tap takes over from the first.
        second.performClick();
        AudioToolSupport.idle();
        picker.findViewById(ViewIds.completeTv).performClick();

        List<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("FILE_PATH");
        // Which file is listed second isn't fixed, so the expected path is built from the second
        // row's name; only that path comes back.
        assertEquals(List.of(new File(one.getParentFile(), secondName).getAbsolutePath()), paths);
        // Both shown names are the two music files.
        assertTrue(Set.of("one.wav", "two.wav").containsAll(Set.of(firstName, secondName)));
    }

    @Test
    public void aMediaStoreAudioIsListedByItsTitleAndReturnedByItsPath() throws Exception {
        // a song another app saved: the device's media store keeps its row (title, size, date) and its file
        File made = AudioToolSupport.tone("store.mp3", 440, 1);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, "store.mp3");
        // The store places the file under Music/ in its volume.
        row.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
        row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        row.put(MediaStore.Audio.Media.TITLE, "A stored song");
        row.put(MediaStore.Audio.Media.SIZE, made.length());
        row.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        ContentResolver resolver = AudioToolSupport.app().getContentResolver();
        // The insert gives the row's content URI.
        Uri song = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        String stored;
        // The DATA column gives the file path the store assigned to the row.
        try (Cursor c = resolver.query(song, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            stored = c.getString(0);
        }
        // The tone's bytes are copied to the assigned path, after its folders are created.
        new File(stored).getParentFile().mkdirs();
        java.nio.file.Files.copy(made.toPath(), new File(stored).toPath());

        AudioChangeTypeActivity convert = Robolectric.buildActivity(AudioChangeTypeActivity.class).setup().get();
        convert.findViewById(ViewIds.emptyAudioInfoLL).performClick();
        FileSelectorActivity picker = Robolectric.buildActivity(FileSelectorActivity.class,
                shadowOf(convert).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = picker.findViewById(ViewIds.recycleView);
        // The one row is the store's song, since the music folder was emptied and this test
        // recorded no export.
        waitFor("the media store song is listed", () -> list.getAdapter().getItemCount() == 1);
        View shown = row(list, 0);
        // A media store song is listed by its TITLE, not its display name.
        assertEquals("A stored song", ((TextView) shown.findViewById(ViewIds.nameTv)).getText().toString());
        shown.performClick();
        AudioToolSupport.idle();
        picker.findViewById(ViewIds.completeTv).performClick();

        // The song comes back as its stored file path, not as its content URI.
        assertEquals(List.of(stored), shadowOf(picker).getResultIntent().getStringArrayListExtra("FILE_PATH"));
        // The returned file holds the copied tone.
        assertEquals(made.length(), new File(stored).length());
    }
}
