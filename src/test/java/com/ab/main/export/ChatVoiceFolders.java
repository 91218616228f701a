/*
 * Builds the storage and provider fixtures the export tests read. setUp must run first in each
 * test: it rebinds the app context, drops any open database, creates the app's folders, registers
 * the document provider and installs MediaPlayer lengths. weChatVoice then writes AMR files into
 * the voice tree, which ExternalStorageDocuments serves back by "primary:" document id. idle
 * drains the main looper after asynchronous steps.
 */
package com.ab.main.export;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.core.AppContextHolder;
import app.core.DatabaseManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat apps' voice folders under external storage, made by the test: AMR-NB voice files (12.2 kbit/s frames), the
 * system's external-storage document provider through which the app reads Android/data on Android 11+, and a fresh
 * database for the test's application.
 */
final class ChatVoiceFolders {
    /**
     * The account folder name placed under MicroMsg by weChatVoice.
     */
    static final String WECHAT_ACCOUNT = "0123456789abcdef0123456789abcdef";

    /**
     * Shared by every test in the JVM, so file names never repeat across tests.
     */
    private static final java.util.concurrent.atomic.AtomicInteger UNIQUE = new java.util.concurrent.atomic.AtomicInteger();

    private ChatVoiceFolders() {
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Empty database of this test's application; the document provider; MediaPlayer lengths by ffprobe. */
    static void setUp() {
        // Both context fields point at the current test's application, so nothing keeps using an
        // earlier test's one.
        AppContextHolder.context = app();
        AppContextHolder.appContext = app();
        if (DatabaseManager.database != null) {
            DatabaseManager.database.close();
            DatabaseManager.database = null;
        }
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState(); // the app's folders, made once storage may be used
        // Registered under the system authority, so content URIs the app builds for that authority
        // reach this class.
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, "com.android.externalstorage.documents");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            File f = new File(String.valueOf(org.robolectric.util.ReflectionHelpers.<String>getField(ds, "dataSource")).replaceFirst("^file://", ""));
            double seconds = f.isFile() ? probeSeconds(f) : -1;
            // Length in milliseconds with no preparation delay. For example, 2.5 s probed gives
            // 2500, while a missing file or a failed probe (-1) gives null.
            return seconds < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) (seconds * 1000), 0);
        });
    }

    /** An AMR-NB file of the given seconds: "#!AMR\n" then 50 frames a second (mode 7 header 0x3C, 31 bytes). */
    static File amr(File file, int seconds, long seed) throws Exception {
        file.getParentFile().mkdirs();
        Random random = new Random(seed);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes());
            byte[] frame = new byte[32];
            // seconds * 50 frames of 32 bytes each (the header byte plus 31 random bytes). For 3
            // seconds that is 150 frames, 4800 bytes, plus the 6-byte magic, so 4806 bytes.
            for (int i = 0; i < seconds * 50; i++) {
                random.nextBytes(frame);
                // Overwrites the random first byte so every frame keeps the same header.
                frame[0] = 0x3C;
                out.write(frame);
            }
        }
        return file;
    }

    /** A WeChat voice: MicroMsg/<account>/voice2/<d1>/<d2>/msg_...; name chars 17-22 are the friend id. */
    static File weChatVoice(String account, String friendId, int index, int seconds) throws Exception {
        // unique in the JVM: the app keeps its copies by file name in a folder that outlives one test
        String name = String.format("msg_%013d%s%010d.amr", 1000 + index, friendId, UNIQUE.incrementAndGet());
        // The index picks both subfolders, so index 2 lands in voice2/a2/b2. The index is also the
        // random seed, so the bytes repeat for the same index.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.tencent.mm/MicroMsg/" + account + "/voice2/a" + index + "/b" + index);
        return amr(new File(dir, name), seconds, index);
    }

    /**
     * Runs ffprobe and returns the duration in seconds, or -1 on a non-zero exit or any exception,
     * for example when ffprobe cannot be started.
     */
    static double probeSeconds(File f) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                    f.getAbsolutePath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            // Output is parsed only after a zero exit code.
            return p.waitFor() == 0 ? Double.parseDouble(out) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Runs every task already posted to the main looper, including ones posted by those tasks.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The system's external-storage documents provider, as far as DocumentFile asks it: document ids "primary:<path>"
     * under external storage, their children, columns and content.
     */
    public static class ExternalStorageDocuments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Everything after the first ':' is taken as a path under external storage, so
         * "primary:Android/data" maps there. An id without ':' is used whole, because indexOf
         * returns -1.
         */
        private static File file(String documentId) {
            return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no projection asked, only the document id column is returned.
            String[] columns = projection != null ? projection : new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID};
            MatrixCursor cursor = new MatrixCursor(columns);
            // Document URIs carry their id after "/document/"; the other URIs handled here take
            // the tree's id.
            String id = uri.getPath().contains("/document/")
                    ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
            // A children query lists the folder's entries, and each child's id is the parent id
            // plus "/" plus its name. A plain file or missing folder gives null from listFiles and
            // so an empty cursor.
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file(id).listFiles();
                if (children != null) {
                    for (File child : children) {
                        row(cursor, columns, id + "/" + child.getName(), child);
                    }
                }
            } else if (file(id).exists()) {
                row(cursor, columns, id, file(id));
            }
            return cursor;
        }

        /**
         * Fills only the asked columns, in the asked order. Unknown columns get null.
         */
        private static void row(MatrixCursor cursor, String[] columns, String id, File f) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: values[i] = id; break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: values[i] = f.getName(); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE:
                        // Every non-folder is reported as AMR audio, whatever its name.
                        values[i] = f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "audio/amr"; break;
                    case DocumentsContract.Document.COLUMN_SIZE: values[i] = f.length(); break;
                    case DocumentsContract.Document.COLUMN_LAST_MODIFIED: values[i] = f.lastModified(); break;
                    // Flags 0 advertise no write, delete or rename support.
                    case DocumentsContract.Document.COLUMN_FLAGS: values[i] = 0; break;
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Always opened read-only, whatever mode the caller asks for.
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
