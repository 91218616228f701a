/*
 * Keeps the exported-files tab's state in StateFlows and reads its rows from the database on
 * demand. A change to currentFolderId or sortOrderState, or a Room invalidation of export_record
 * or export_folder, calls reload. reload runs loadFrame on the IO dispatcher and hands the result
 * to publishItems, which replaces listUiState. The navigation methods change pathState and
 * currentFolderId together, and the selection methods keep both selection maps and
 * selectionTypeState in step. The write methods run raw SQL and then call refreshVersionsAsync, so
 * the tracker notices the change and triggers a reload.
 */
package app.core;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ab.main.base.database.DatabaseDao;
import com.ab.main.base.database.entity.ExportFolderEntity;
import com.ab.main.base.database.entity.ExportRecordEntity;
import com.ab.main.base.utils.file.FileUtils;
import com.ab.main.ui.common.CommonContent;

import java.io.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model of the exported-files tab: the open folder (0 is the root), its rows (sub-folders, then the export
 * records in it, in the chosen order, read from data_db and read again whenever either table changes) and the
 * selection, which holds files or folders, never both.
 */
public final class ExportFragmentViewModel extends ViewModel {
    /**
     * Starts as an empty ListUiState and is only ever replaced whole, by publishItems.
     */
    public final MutableStateFlow<ListUiState> listUiState = StateFlowKt.MutableStateFlow(new ListUiState());
    /**
     * Every new value reaches the combine in the constructor and reloads the listing.
     */
    public final MutableStateFlow<Long> currentFolderId = StateFlowKt.MutableStateFlow(0L);
    /** The open path: (folder id, name) pairs from the root (id 0) to the open folder. */
    public final MutableStateFlow<List<CharPair>> pathState = StateFlowKt.MutableStateFlow(
            Collections.singletonList(new CharPair(0L, AppContextHolder.get().getString(StringIds.str_root))));
    /**
     * Defaults to TIME_DESC and is passed to ExportListBuilder on each load; changing it reloads
     * the listing, like a folder change.
     */
    public final MutableStateFlow<SortOrder> sortOrderState = StateFlowKt.MutableStateFlow(SortOrder.TIME_DESC);
    public final MutableStateFlow<Boolean> isSelectingState = StateFlowKt.MutableStateFlow(false);
    /**
     * This is the same flow object as isSelectingState, not a copy, so both names read and write
     * one value.
     */
    public final MutableStateFlow<Boolean> isSelecting = isSelectingState;
    public final MutableStateFlow<SelectionType> selectionTypeState = StateFlowKt.MutableStateFlow(SelectionType.NONE);
    /**
     * This is also the same object as selectionTypeState.
     */
    public final MutableStateFlow<SelectionType> selectionType = selectionTypeState;
    /**
     * Keyed by id. The LinkedHashMap keeps selection order, which the adapter turns into the
     * number shown on each chosen row. The methods here never change a map in place; they build a
     * new one and set it.
     */
    public final MutableStateFlow<Map<Long, FileModel>> selectedFilesState = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    public final MutableStateFlow<Map<Long, FolderModel>> selectedFoldersState = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    public boolean processing;
    /** The latest listing handed over by the session flow (SessionStartCoroutine); kept even while selecting. */
    public Frame contents;
    /**
     * Room reports these tables as invalidated after writes, including after the
     * refreshVersionsAsync calls below, so any change to folders or records reloads the open
     * folder.
     */
    private final InvalidationTracker.Observer tableObserver = new InvalidationTracker.Observer(new String[]{"export_record", "export_folder"}) {
        @Override
        public void onInvalidated(Set<String> tables) {
            reload();
        }
    };

    public ExportFragmentViewModel() {
        // Registered here and removed in onCleared, so the tracker stops calling this model once
        // it is cleared.
        database().getInvalidationTracker().addObserver(tableObserver);
        // combine emits once both flows hold a value, which gives the first load, and then again
        // on each change. The lambda only passes the order through because reload reads both flows
        // itself. The collection runs in viewModelScope and ends with it.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.combine(currentFolderId, sortOrderState, (folder, order, c) -> order),
                (order, c) -> {
                    reload();
                    return Unit.INSTANCE;
                }), ScopeExtensions.getViewModelScope(this));
    }

    @Override
    protected void onCleared() {
        database().getInvalidationTracker().removeObserver(tableObserver);
    }

    private static DatabaseDao database() {
        return DatabaseManager.INSTANCE.getDatabase();
    }

    public boolean isAtRoot() {
        return currentFolderId.getValue() == 0L;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /** Turns selection mode on or off; either way the selection starts empty. */
    public void setSelectionMode(boolean selecting) {
        // Clearing both maps and the type together keeps the rule that at most one kind is
        // selected, and no session starts with old picks.
        selectedFilesState.setValue(Collections.emptyMap());
        selectedFoldersState.setValue(Collections.emptyMap());
        selectionTypeState.setValue(SelectionType.NONE);
        isSelectingState.setValue(selecting);
    }

    /** Selects every file row of the open folder, or clears the selection. */
    public void setAllSelected(boolean all) {
        // Example: rows [folder 4, file 7, file 9] with all true give {7, 9} and type FILE. With
        // no file rows, or with all false, the map ends empty and the type is NONE.
        // isSelectingState is left unchanged.
        Map<Long, FileModel> files = new LinkedHashMap<>();
        if (all) {
            for (Object item : listUiState.getValue().items) {
                if (item instanceof FileListItem) {
                    FileModel file = ((FileListItem) item).getInfo();
                    files.put(file.getId(), file);
                }
            }
        }
        selectedFoldersState.setValue(Collections.emptyMap());
        selectedFilesState.setValue(files);
        selectionTypeState.setValue(files.isEmpty() ? SelectionType.NONE : SelectionType.FILE);
    }

    /** Adds the row at index to the selection or takes it out; a row of the other kind than the selection is ignored. */
    public static void setSelectionState(ExportFragmentViewModel viewModel, int index, boolean selected) {
        List items = viewModel.listUiState.getValue().items;
        // The check is against the rows published last, so a stale or -1 position from the adapter
        // is dropped here.
        if (index < 0 || index >= items.size()) {
            return;
        }
        Object item = items.get(index);
        // Any row that is not a folder row is taken as a file row.
        SelectionType type = item instanceof FolderListItem ? SelectionType.FOLDER : SelectionType.FILE;
        SelectionType current = viewModel.selectionTypeState.getValue();
        // Example: while folders are selected, tapping a file row's box changes nothing. Once the
        // last folder is removed, the type is NONE again and files can be chosen.
        if (current != SelectionType.NONE && current != type) {
            return;
        }
        Map<Long, FileModel> files = new LinkedHashMap<>(viewModel.selectedFilesState.getValue());
        Map<Long, FolderModel> folders = new LinkedHashMap<>(viewModel.selectedFoldersState.getValue());
        if (item instanceof FolderListItem) {
            FolderModel folder = ((FolderListItem) item).getInfo();
            if (selected) folders.put(folder.getId(), folder); else folders.remove(folder.getId());
        } else {
            FileModel file = ((FileListItem) item).getInfo();
            if (selected) files.put(file.getId(), file); else files.remove(file.getId());
        }
        // Choosing through a row also switches selection mode on; removing the last item does not
        // switch it off.
        viewModel.isSelectingState.setValue(true);
        viewModel.selectedFilesState.setValue(files);
        viewModel.selectedFoldersState.setValue(folders);
        // After the check above only one map can be non-empty, so the type follows whichever map
        // holds items.
        viewModel.selectionTypeState.setValue(!folders.isEmpty() ? SelectionType.FOLDER
                : !files.isEmpty() ? SelectionType.FILE : SelectionType.NONE);
    }

    /** Opens the parent of the open folder. Blocking: call off the main thread. */
    public void navigateUp() {
        // The root has no export_folder row, so the query finds nothing and the parent stays 0. A
        // folder whose row is gone also leads to the root.
        long parent = 0L;
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(
                "SELECT parent_id FROM export_folder WHERE id = ?", new Object[]{currentFolderId.getValue()})) {
            if (cursor.moveToFirst()) {
                parent = cursor.getLong(0);
            }
        }
        navigateUpTo(parent);
    }

    /** Goes back up the open path until folderId (0: the root) is the open folder. */
    public void navigateUpTo(long folderId) {
        List<CharPair> path = new ArrayList<>(pathState.getValue());
        // The root entry at index 0 is never removed. Example: path [0, 5, 8] with folderId 5
        // gives [0, 5]. An id that is not on the path strips the path down to [0], while
        // currentFolderId still takes folderId.
        while (path.size() > 1 && (Long) path.get(path.size() - 1).first != folderId) {
            path.remove(path.size() - 1);
        }
        pathState.setValue(path);
        currentFolderId.setValue(folderId);
    }

    /** Opens folder folderId, named folderName, inside the open folder. */
    public void openFolder(long folderId, String folderName) {
        // The path is copied and extended rather than changed in place so the flow gets a new
        // list; nothing stops the same id from being appended twice.
        List<CharPair> path = new ArrayList<>(pathState.getValue());
        path.add(new CharPair(folderId, folderName));
        pathState.setValue(path);
        currentFolderId.setValue(folderId);
    }

    /** Moves the selected files into folder folderId and ends selection mode. Blocking: call off the main thread. */
    public void moveSelectedToFolder(long folderId, String folderName) {
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        // All updates commit together or not at all. Only the selected files move; selected
        // folders are never touched here.
        db.beginTransaction();
        try {
            for (Long id : selectedFilesState.getValue().keySet()) {
                db.execSQL("UPDATE export_record SET folder_id = ? WHERE id = ?", new Object[]{folderId, id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Asks Room's tracker to check for changed tables now, which reaches tableObserver and
        // reloads the listing.
        database().getInvalidationTracker().refreshVersionsAsync();
        // Ending selection also clears the maps, so the moved files are no longer chosen.
        setSelectionMode(false);
    }

    /**
     * Deletes folder folderId and, depth first, every folder under it; the export records in them move up to the root.
     * Blocking: call off the main thread. Returns Unit (it never suspends).
     */
    public Object deleteFolderRecursively(long folderId, Continuation continuation) {
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        // Child ids are read in full and the cursor is closed before recursing, so no cursor stays
        // open across the nested calls.
        List<Long> children = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT id FROM export_folder WHERE parent_id = ?", new Object[]{folderId})) {
            while (cursor.moveToNext()) {
                children.add(cursor.getLong(0));
            }
        }
        // Children go first, so for the tree 3 → 4 → 6 the rows are deleted in the order 6, 4, 3.
        // Each folder gets its own transaction, so folders already handled stay deleted even if a
        // later one fails.
        for (Long child : children) {
            deleteFolderRecursively(child, continuation);
        }
        db.beginTransaction();
        try {
            // Records move to the root (0), not to the parent folder.
            db.execSQL("UPDATE export_record SET folder_id = 0 WHERE folder_id = ?", new Object[]{folderId});
            db.execSQL("DELETE FROM export_folder WHERE id = ?", new Object[]{folderId});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // This runs once per folder, so deleting a tree asks the tracker to refresh several times.
        database().getInvalidationTracker().refreshVersionsAsync();
        return Unit.INSTANCE;
    }

    /** True when folder folderId lies (at any depth) under one of the folders in ancestors. Blocking: call off the main thread. */
    public boolean isDescendantOfAny(long folderId, Set<Long> ancestors) {
        SupportSQLiteDatabase db = database().getOpenHelper().getReadableDatabase();
        // One query per level, walking parent_id upward until the root id 0; a missing folder row
        // also yields 0 and ends the walk. folderId itself is not tested against ancestors, only
        // the folders above it.
        long current = folderId;
        while (current != 0L) {
            long parent = 0L;
            try (Cursor cursor = db.query("SELECT parent_id FROM export_folder WHERE id = ?", new Object[]{current})) {
                if (cursor.moveToFirst()) {
                    parent = cursor.getLong(0);
                }
            }
            // A chain that leads back to folderId ends with false instead of looping forever.
            if (parent == folderId) {
                return false;
            }
            // Example: for the chain 9 → 5 → 2 → 0 with ancestors {2}, 5 is not in the set but 2
            // is, so the answer is true.
            if (ancestors.contains(parent)) {
                return true;
            }
            current = parent;
        }
        return false;
    }

    /** Creates a folder named name in the open folder, after its other sub-folders. Blocking: call off the main thread. */
    public void createFolder(String name) {
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        long parent = currentFolderId.getValue();
        int sortOrder = 0;
        // COALESCE turns "no siblings" into -1, so the first folder gets 0; siblings with orders
        // 0, 1 and 4 give 5.
        try (Cursor cursor = db.query("SELECT COALESCE(MAX(sort_order), -1) + 1 FROM export_folder WHERE parent_id = ?", new Object[]{parent})) {
            if (cursor.moveToFirst()) {
                sortOrder = cursor.getInt(0);
            }
        }
        // Both timestamps start as the same creation time.
        long now = System.currentTimeMillis();
        db.execSQL("INSERT INTO export_folder (name, parent_id, sort_order, create_time, update_time) VALUES (?, ?, ?, ?, ?)",
                new Object[]{name, parent, sortOrder, now, now});
        database().getInvalidationTracker().refreshVersionsAsync();
    }

    /**
     * Deletes the given exported files: each file, its copy under the music save folder and its export_record row.
     * Blocking: call off the main thread.
     */
    public void deleteFiles(List<FileModel> files) {
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (FileModel file : files) {
                FileUtils.delete(file.getPath());
                // The copy under the music folder is found by the exported file's name alone, not
                // by its full path.
                FileUtils.delete(CommonContent.AppSaveFilePath.MUSIC + new File(file.getPath()).getName());
                db.execSQL("DELETE FROM export_record WHERE id = ?", new Object[]{file.getId()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database().getInvalidationTracker().refreshVersionsAsync();
    }

    /** Shows the listing as the rows of the open folder: its folders, then its files. */
    public void publishItems(Frame frame) {
        // Folders always come before files; within each group the order is the one
        // ExportListBuilder gave the frame.
        List<ListItem> rows = new ArrayList<>();
        for (Object folder : frame.folders) {
            rows.add(new FolderListItem((FolderModel) folder));
        }
        for (Object file : frame.files) {
            rows.add(new FileListItem((FileModel) file));
        }
        listUiState.setValue(new ListUiState(rows, true));
    }

    private void reload() {
        // Runs on the IO dispatcher inside viewModelScope, so pending loads stop when the model is
        // cleared.
        CoroutineLauncher.launch(ScopeExtensions.getViewModelScope(this), Dispatchers3.IO, 0, (Function2<Object, Object, Object>) (scope, c) -> {
            // Reloads from the tracker and from the combined flow can overlap. The lock lets each
            // load-and-publish finish before the next starts, and each reads the folder and order
            // when it runs, so the last one to run reflects the latest state.
            synchronized (this) {
                publishItems(loadFrame(currentFolderId.getValue(), sortOrderState.getValue()));
            }
            return Unit.INSTANCE;
        }, 2);
    }

    /** Reads the open folder's sub-folders and export records (newest first) and the per-folder record stats, and has ExportListBuilder sort them. */
    private Frame loadFrame(long folderId, SortOrder order) {
        SupportSQLiteDatabase db = database().getOpenHelper().getReadableDatabase();
        List<ExportFolderEntity> folders = new ArrayList<>();
        // Reads only the direct sub-folders of the open folder; their order is left to
        // ExportListBuilder.
        try (Cursor cursor = db.query("SELECT id, name, parent_id, sort_order, create_time, update_time FROM export_folder WHERE parent_id = ?",
                new Object[]{folderId})) {
            while (cursor.moveToNext()) {
                folders.add(new ExportFolderEntity(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3),
                        cursor.getLong(4), cursor.getLong(5)));
            }
        }
        List<ExportRecordEntity> records = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT id, path, size, create_time, folder_id, sort_order, modify_time FROM export_record"
                + " WHERE folder_id = ? ORDER BY create_time DESC, id DESC", new Object[]{folderId})) {
            while (cursor.moveToNext()) {
                records.add(new ExportRecordEntity(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                        cursor.getLong(4), cursor.getInt(5), cursor.getLong(6)));
            }
        }
        List<ExportRecordRow> stats = new ArrayList<>();
        // Stats are grouped over all records, not just the open folder's, so every sub-folder's
        // count and latest time reach the builder. A NULL MAX is kept as null.
        try (Cursor cursor = db.query("SELECT folder_id, COUNT(*), MAX(create_time) FROM export_record GROUP BY folder_id", new Object[0])) {
            while (cursor.moveToNext()) {
                stats.add(new ExportRecordRow(cursor.getLong(0), cursor.getInt(1), cursor.isNull(2) ? null : cursor.getLong(2)));
            }
        }
        // No search query: every folder and record of the open folder is listed.
        return (Frame) new ExportListBuilder(this, null).apply(order, null, folders, records, stats, null);
    }
}
