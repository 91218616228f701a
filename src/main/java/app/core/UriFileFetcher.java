/*
 * Fetches data in one of two modes, chosen by type. In mode 0, source is a Context and target a
 * content Uri: the Uri is queried for its _data column, and the callback gets a File or a
 * FileNotFoundException. In any other mode, source is a byte array that the Decoder in target
 * turns into the data delivered. getSourceType returns 1 in both modes, and cleanup and cancel do
 * nothing.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileFetcher implements DataFetcher {
    /**
     * Limits the query to the single column that holds the file path.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    public final Object source;
    // 0 resolves a content Uri to a file; otherwise the byte array source is decoded
    public final int type;
    public final Object target;

    public UriFileFetcher(Object source, int type, Object target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    @Override
    public final int getSourceType() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final Class getDataClass() {
        // Mode 0 always yields a File; other modes report whatever class the decoder produces.
        switch (type) {
            case 0:
                return File.class;
            default:
                return ((Decoder) target).getDataClass();
        }
    }

    @Override
    public final void cleanup() {
        switch (type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void loadData(FetchPriority fetchPriority, FetchCallback fetchCallback) {
        switch (type) {
            case 0:
                ContentResolver contentResolver = ((Context) source).getContentResolver();
                String[] projection = DATA_PROJECTION;
                // A null cursor is allowed for and leaves path null.
                Cursor cursor = contentResolver.query((Uri) target, projection, null, null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        // Only the first row is read. An empty cursor leaves path null, and a
                        // missing _data column makes getColumnIndexOrThrow throw
                        // IllegalArgumentException.
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when reading the column
                        // throws.
                        cursor.close();
                    }
                }
                // isEmpty treats both null and an empty string as having no path, so either case
                // reaches onLoadFailed with the Uri in the message.
                if (TextUtils.isEmpty(path)) {
                    fetchCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) target)));
                    return;
                } else {
                    fetchCallback.onDataReady(new File(path));
                    return;
                }
            default:
                // Anything decode throws goes straight to the caller rather than to onLoadFailed.
                fetchCallback.onDataReady(((Decoder) target).decode((byte[]) source));
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (type) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void recycle() {
    }

    private final void pause() {
    }

    private final void resume() {
    }

    private final void stop() {
    }
}
