/*
 * Exercises the exported-files tab against a real database and real audio files: ffmpeg writes
 * short sine tones, and DownloadScope.recordExport records each one as an export. The tab's list,
 * selection mode, delete, join, share, folders, sort and import are then driven through clicks.
 * The static helpers are shared with other frame tests: exported and tone make files, openTab
 * opens the main frame on page 1 and returns its ExportFragment, and list, row and name read what
 * the adapter shows. Loading is asynchronous, so every check on the list waits with waitFor.
 */
package com.ab.main.frame;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.audio.ProbedMedia;
import com.ab.main.databinding.ItemExportFileBinding;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppDirs;
import app.core.DatabaseManager;
import app.core.DownloadScope;
import app.core.ExportFragment;
import app.core.ExportListAdapter;
import app.core.FileListItem;
import app.core.FolderListItem;
import app.core.ViewIds;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** The exported-files tab lists the export records of data_db; its actions work on the selection. */
public class ExportTabTest extends FrameTest {
    /** An audio file made by ffmpeg in the audio library, recorded as the app records an export. */
    static File exported(String name, int seconds) throws Exception {
        // The tone is written under AppDirs.AudioDir before it is recorded, so the record points
        // at a file that exists.
        File out = tone(new File(AppDirs.AudioDir, name), seconds);
        // recordExport is a suspend function, so it is called through runBlocking with the
        // continuation c passed by hand. The lambda returns the suspend call's result, which the
        // next line requires to be Boolean.TRUE.
        Object recorded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new DownloadScope().recordExport(out, c));
        assertEquals(Boolean.TRUE, recorded);
        return out;
    }

    static File tone(File out, int seconds) throws Exception {
        // Creates the parent folders first; mkdirs returns false without harm when they already
        // exist.
        out.getParentFile().mkdirs();
        // -y overwrites an existing file, and lavfi's sine source makes a tone lasting the given
        // seconds. The output format follows the file's extension, so "a.mp3" becomes an MP3.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, out.getAbsolutePath()).redirectErrorStream(true).start();
        // Error output is merged into stdout and read fully before waitFor, so a filled pipe
        // cannot stall the process. If ffmpeg exits nonzero, that log becomes the assertion
        // message.
        String log = new String(p.getInputStream().readAllBytes());
        assertEquals(log, 0, p.waitFor());
        return out;
    }

    public static ExportFragment openTab() {
        // Page 1 is where the export tab lives. The server notice is closed so that later lookups
        // of the latest dialog do not find it.
        MainActivity activity = MainScreen.open(1);
        MainScreen.closeNotice();
        return MainScreen.page(activity, ExportFragment.class);
    }

    public static ExportListAdapter list(ExportFragment tab) {
        // The cast assumes the tab's RecyclerView uses ExportListAdapter, whose items hold
        // FolderListItem and FileListItem entries in display order.
        return (ExportListAdapter) tab.binding.recycleView.getAdapter();
    }

    static View row(RecyclerView list, int position) {
        SignIn.settle();
        // The list is measured and laid out at a fixed 1080 by 1920 pixels so that holders are
        // bound for the visible positions. A position with no holder makes
        // findViewHolderForAdapterPosition return null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String name(ExportFragment tab, int position) {
        // Works only for file rows: a FolderListItem at that position makes the cast fail.
        return ((FileListItem) list(tab).items.get(position)).getInfo().getName();
    }

    static void selectAll(ExportFragment tab, int count) {
        // chooseTv enters selection mode and selectAllTv selects every listed file. The wait ends
        // once the view model reports count selected files.
        tab.binding.chooseTv.performClick();
        tab.binding.selectAllTv.performClick();
        waitFor("selected", () -> tab.getExportViewModel().selectedFilesState.getValue().size() == count);
    }

    static Intent started(String what) {
        Application app = ApplicationProvider.getApplicationContext();
        // Settles up to 300 rounds until some activity start is recorded. peek leaves the intent
        // queued, so the final get consumes it. The failure message carries the latest toast text,
        // showing anything the app toasted instead of opening.
        for (int i = 0; i < 300 && shadowOf(app).peekNextStartedActivity() == null; i++) SignIn.settle();
        assertNotNull(what + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), shadowOf(app).peekNextStartedActivity());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsTheExportsAndDeletesTheSelectedOnesAfterAsking() throws Exception {
        File a = exported("first.mp3", 1);
        File b = exported("second.mp3", 1);
        // This test signs in before opening the tab; the join and share test below stays signed
        // out.
        SignIn.as("13800000001", "pass1234");
        ExportFragment tab = openTab();
        waitFor("both records listed", () -> list(tab).getItemCount() == 2);

        tab.binding.chooseTv.performClick();
        assertTrue(tab.getExportViewModel().isSelectingState.getValue());
        tab.binding.selectAllTv.performClick();
        waitFor("both selected", () -> tab.getExportViewModel().selectedFilesState.getValue().size() == 2);
        tab.binding.deleteTv.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("delete asks first", ask.isShowing());
        // The question is the str_delete_tip format filled with the selected count, 2 here.
        assertEquals(tab.getString(app.core.StringIds.str_delete_tip, 2),
                ((TextView) ask.findViewById(ViewIds.contentTv)).getText().toString());
        // The file is still on disk while the dialog waits, so nothing is deleted before
        // confirming.
        assertTrue(a.exists());
        ask.findViewById(ViewIds.confirmTv).performClick();
        waitFor("the list empties", () -> list(tab).getItemCount() == 0);
        // Confirming removes the files on disk as well as their listed records.
        assertFalse(a.exists());
        assertFalse(b.exists());
    }

    /** The gates on join and share: one file is not joined; signed out, share asks for login first. */
    @Test
    public void joinNeedsTwoFilesAndShareAsksForLoginFirst() throws Exception {
        exported("only.mp3", 1);
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        waitFor("the record listed", () -> list(tab).getItemCount() == 1);
        tab.binding.chooseTv.performClick();
        tab.binding.selectAllTv.performClick();
        waitFor("selected", () -> tab.getExportViewModel().selectedFilesState.getValue().size() == 1);

        // The latest dialog is captured before joining, so an unchanged value proves that join
        // opened nothing for a single file.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.binding.jointTv.performClick();
        assertEquals("one file asks for no joined name", before, ShadowDialog.getLatestDialog());

        // Signed out, share opens a dialog with the login-required text, and confirming it starts
        // LoginActivity.
        tab.binding.sendTv.performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals(tab.getString(app.core.StringIds.str_login_required_tip),
                ((TextView) login.findViewById(ViewIds.contentTv)).getText().toString());
        login.findViewById(ViewIds.confirmTv).performClick();
        Intent next = MainScreen.nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void movesAFileIntoANewFolderAndOpensTheFolder() throws Exception {
        exported("song.mp3", 1);
        // Backdating modify_time by two hours lets the later check tell a kept time from one reset
        // by the move.
        long twoHoursAgo = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
        DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE export_record SET modify_time = ?", new Object[]{twoHoursAgo});
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        waitFor("listed", () -> list(tab).getItemCount() == 1);
        tab.binding.newFolderTv.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(ViewIds.mobileEt)).setText("Songs");
        input.findViewById(ViewIds.confirmTv).performClick();
        // The new folder lists first, ahead of the file, making two rows.
        waitFor("the folder is listed", () -> list(tab).getItemCount() == 2 && list(tab).items.get(0) instanceof FolderListItem);

        selectAll(tab, 1);
        tab.binding.moveTv.performClick();
        waitFor("the folders are offered", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The second entry of the offered list is chosen; the wait below shows the file then
        // leaves the root, where only the folder remains.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("the file left the root", () -> list(tab).getItemCount() == 1);

        // Tapping the folder row opens it, and currentFolderId then leaves 0, the root's id, which
        // is also the parent_id that folders inserted at the root use.
        row(tab.binding.recycleView, 0).performClick();
        waitFor("the folder shows the file", () -> tab.getExportViewModel().currentFolderId.getValue() != 0L
                && list(tab).getItemCount() == 1 && list(tab).items.get(0) instanceof FileListItem && name(tab, 0).equals("song.mp3"));
        assertEquals("a move keeps the file's time", twoHoursAgo, ((FileListItem) list(tab).items.get(0)).getInfo().getModified());
        assertEquals(View.VISIBLE, tab.binding.breadcrumbLL.getVisibility());
        // The breadcrumb joins the root label and the folder name with " / ".
        assertEquals(tab.getString(app.core.StringIds.str_root) + " / Songs", tab.binding.breadcrumbTv.getText().toString());

        MainActivity main = (MainActivity) tab.requireActivity();
        // The page is switched away and back first. Back is then still handled by the tab, which
        // goes up to the root and keeps the pager on page 1.
        main.binding.menu1LL.performClick();
        main.binding.menu2LL.performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("back goes up to the root", () -> tab.getExportViewModel().isAtRoot()
                && list(tab).getItemCount() == 1 && list(tab).items.get(0) instanceof FolderListItem);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(View.GONE, tab.binding.breadcrumbLL.getVisibility());
    }

    /** ExportListBuilder: a folder holding records counts as changed when its newest record came, so it lists first. */
    @Test
    public void listsAFolderByItsNewestRecord() throws Exception {
        SupportSQLiteDatabase db = DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getWritableDatabase();
        String insert = "INSERT INTO export_folder (name, parent_id, sort_order, create_time, update_time) VALUES (?, 0, ?, ?, ?)";
        // Old has sort_order 0 and times of 1000; Empty has sort_order 1 and times of 2000, so by
        // their own times Empty is the newer folder.
        db.execSQL(insert, new Object[]{"Old", 0, 1000L, 1000L});
        db.execSQL(insert, new Object[]{"Empty", 1, 2000L, 2000L});
        exported("song.mp3", 1);
        // Moves the just-made record into Old. Its current time makes Old the newest, so Old must
        // list before Empty despite its older update_time. Two rows means the file no longer shows
        // at the root.
        db.execSQL("UPDATE export_record SET folder_id = (SELECT id FROM export_folder WHERE name = ?)", new Object[]{"Old"});
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        waitFor("the folder with the newest record first", () -> list(tab).getItemCount() == 2
                && ((FolderListItem) list(tab).items.get(0)).getInfo().getName().equals("Old"));
    }

    /** A row shows New only for a file exported within the hour, and its choose box only in selection mode. */
    @Test
    public void marksOnlyAJustExportedFileNewAndShowsTheChooseBoxOnlyWhenChoosing() throws Exception {
        exported("old.mp3", 1);
        long twoHoursAgo = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
        // Only old.mp3's record exists when this runs, so only it is backdated past the one-hour
        // New window.
        DatabaseManager.INSTANCE.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE export_record SET create_time = ?, modify_time = ?", new Object[]{twoHoursAgo, twoHoursAgo});
        exported("new.mp3", 1);
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        // new.mp3 is newer, so it lists first at position 0.
        waitFor("listed", () -> list(tab).getItemCount() == 2 && name(tab, 0).equals("new.mp3"));
        ItemExportFileBinding fresh = ItemExportFileBinding.bind(row(tab.binding.recycleView, 0));
        assertEquals(View.VISIBLE, fresh.newTipTv.getVisibility());
        assertEquals(View.GONE, ItemExportFileBinding.bind(row(tab.binding.recycleView, 1)).newTipTv.getVisibility());
        // The choose box is hidden outside selection mode. After chooseTv the row is fetched
        // again, so the check reads the rebound view.
        assertEquals(View.GONE, fresh.selectRl.getVisibility());
        tab.binding.chooseTv.performClick();
        assertEquals(View.VISIBLE, ItemExportFileBinding.bind(row(tab.binding.recycleView, 0)).selectRl.getVisibility());
    }

    /** A long press enters choose mode with its row; then a row's box and a tap on the row both choose the row or un-choose it; neither opens it. */
    @Test
    public void aBoxOrARowTapInChooseModeChoosesOrUnchoosesTheRow() throws Exception {
        exported("a.mp3", 1);
        exported("b.mp3", 1);
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        waitFor("listed", () -> list(tab).getItemCount() == 2);
        // A long press on position 1 enters choose mode with that row alone selected.
        row(tab.binding.recycleView, 1).performLongClick();
        waitFor("a long press chose its row alone", () -> tab.getExportViewModel().isSelectingState.getValue()
                && tab.getExportViewModel().selectedFilesState.getValue().size() == 1);
        ItemExportFileBinding.bind(row(tab.binding.recycleView, 0)).selectRl.performClick();
        waitFor("both chosen", () -> tab.getExportViewModel().selectedFilesState.getValue().size() == 2);
        // selectIndexTv shows the order of choosing, and this row was chosen second.
        assertEquals("2", ItemExportFileBinding.bind(row(tab.binding.recycleView, 0)).selectIndexTv.getText().toString());
        ItemExportFileBinding.bind(row(tab.binding.recycleView, 0)).selectRl.performClick();
        waitFor("the second box un-chose its row", () -> tab.getExportViewModel().selectedFilesState.getValue().size() == 1);
        // In choose mode a row tap toggles its row: position 1, the only one still chosen, is
        // un-chosen, leaving none.
        row(tab.binding.recycleView, 1).performClick();
        waitFor("a row tap un-chose the first", () -> tab.getExportViewModel().selectedFilesState.getValue().isEmpty());
        row(tab.binding.recycleView, 0).performClick();
        waitFor("a row tap chose the second", () -> tab.getExportViewModel().selectedFilesState.getValue().size() == 1);
        // No activity was started, so none of the taps opened a file.
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());
    }

    @Test
    public void sortsByName() throws Exception {
        exported("a.mp3", 1);
        exported("b.mp3", 1);
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        // The default order puts the newest first, so b.mp3, recorded second, leads.
        waitFor("newest first", () -> list(tab).getItemCount() == 2 && name(tab, 0).equals("b.mp3"));
        tab.binding.orderSetTv.performClick();
        // The sort options are a RecyclerView in previewPlayer's content view, and row lays it out
        // the same way as the main list before the tap.
        RecyclerView orders = tab.previewPlayer.getContentView().findViewById(ViewIds.sortOptionRv);
        row(orders, 0).performClick(); // name A-Z
        waitFor("sorted by name", () -> name(tab, 0).equals("a.mp3"));
    }

    /** Robolectric's media classes learn each file's format from ffprobe (ProbedMedia), as a device reads it. */
    @Test
    @Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
    public void joinsTheSelectedFilesIntoOneMp3ThatIsRecordedAndOpens() throws Exception {
        ProbedMedia.install();
        exported("a.mp3", 1);
        // Tones of 1 and 2 seconds, so the joined file should last about 3 seconds; it is checked
        // within 0.2 seconds below.
        exported("b.mp3", 2);
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        waitFor("listed", () -> list(tab).getItemCount() == 2);
        selectAll(tab, 2);
        tab.binding.jointTv.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(ViewIds.inputET)).setText("joined");
        name.findViewById(ViewIds.confirmTV).performClick();

        // Success shows as AudioDetailActivity starting with the joined file's path in
        // ENABLE_PATH.
        Intent detail = started("the joined file opens");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(AppDirs.AudioDir, "joined.mp3");
        assertEquals(out.getAbsolutePath(), detail.getStringExtra("ENABLE_PATH"));
        assertEquals(3.0, seconds(out), 0.2);
        // The joined file is also recorded, so it becomes the third and newest entry.
        waitFor("the joined file is recorded and listed", () -> list(tab).getItemCount() == 3 && name(tab, 0).equals("joined.mp3"));
    }

    @Test
    public void importsAPickedFileIntoTheList() throws Exception {
        // The source sits in the cache folder, outside the audio library, so it reaches the list
        // only through the import.
        File picked = tone(new File(ApplicationProvider.<Application>getApplicationContext().getCacheDir(), "picked.mp3"), 1);
        com.ab.main.network.Gateway.online();
        ExportFragment tab = openTab();
        tab.binding.moreIv.performClick();
        ListView menu = (ListView) shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 1); // import audio

        MainActivity activity = (MainActivity) tab.requireActivity();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FileSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is told to copy into AppDirs.COPY_DIR.
        assertEquals(AppDirs.COPY_DIR, pick.getStringExtra("file_selector_copy_dir"));
        // The picker is answered directly with a result whose FILE_PATH extra is a one-item list
        // holding the picked path.
        shadowOf(activity).receiveResult(pick, 10001, new Intent().putStringArrayListExtra("FILE_PATH",
                new ArrayList<>(List.of(picked.getAbsolutePath()))));
        waitFor("the picked file is listed", () -> list(tab).getItemCount() == 1 && name(tab, 0).equals("picked.mp3"));
    }

    /** Seconds of audio in a file, as ffprobe reads it. */
    public static double seconds(File file) throws Exception {
        // nw=1:nk=1 prints the bare duration with no section wrapper and no key, so the trimmed
        // output parses as a double.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", file.getAbsolutePath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // If ffprobe exits nonzero, its output becomes the assertion message.
        assertEquals(out, 0, p.waitFor());
        return Double.parseDouble(out);
    }

}
