/*
 * Resolves a media Uri to a concrete delegate fetcher and hands loading to it. loadData calls
 * buildFetcher. On legacy external storage, buildFetcher looks up the file path in the media store
 * and loads it through the file loader. Otherwise it loads the Uri through the Uri loader, asking
 * for the original media when media-location permission is granted. The delegate is kept in a
 * volatile field so cancel and cleanup can reach it. A cancel that arrives before the delegate
 * exists is remembered and applied once the delegate is stored.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFetcher implements DataFetcher {
    /**
     * Only the file-path column is read from the media store.
     */
    public static final String[] PROJECTION = {"_data"};
    public final Context context;
    public final Loader2 fileLoader;
    public final int height;
    /**
     * Set by cancel and checked in loadData after the delegate is stored, so an early cancel still
     * reaches the delegate.
     */
    public volatile boolean isCancelled;
    public final Loader2 uriLoader;
    public final int width;
    public final CacheOptions options;
    public final Class dataClass;
    public final Uri uri;
    /**
     * Null until loadData builds it. Until then, cancel and cleanup do nothing beyond setting the
     * flag.
     */
    public volatile DataFetcher fetcher;

    public MediaStoreFetcher(Context context, Loader2 fileLoader, Loader2 uriLoader, Uri uri, int width, int height, CacheOptions options, Class dataClass) {
        // The application context is kept rather than the caller's context, so the fetcher doesn't
        // hold on to an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void cancel() {
        this.isCancelled = true;
        DataFetcher dataFetcher = this.fetcher;
        if (dataFetcher != null) {
            dataFetcher.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return this.dataClass;
    }

    public final DataFetcher buildFetcher() throws FileNotFoundException {
        ResultHolder build;
        // On legacy storage the media store exposes a real file path, so the file loader is used
        // instead of the Uri loader.
        if (Environment.isExternalStorageLegacy()) {
            Uri uri = this.uri;
            File file;
            Cursor query = null;
            try {
                query = this.context.getContentResolver().query(uri, PROJECTION, null, null, null);
                // A null cursor or a cursor with no rows means there is no entry. This is reported
                // as FileNotFoundException, which loadData passes to the callback.
                if (query == null || !query.moveToFirst()) {
                    throw new FileNotFoundException("Failed to media store entry for: " + uri);
                }
                String string = query.getString(query.getColumnIndexOrThrow("_data"));
                if (TextUtils.isEmpty(string)) {
                    throw new FileNotFoundException("File path was empty in media store for: " + uri);
                }
                file = new File(string);
            } catch (Throwable th) {
                if (query != null) {
                    query.close();
                }
                throw th;
            }
            query.close();
            build = this.fileLoader.load(file, this.width, this.height, this.options);
        } else {
            Uri uri2 = this.uri;
            boolean isMediaContentUri = AboutPage.isMediaContentUri(uri2);
            Loader2 uriLoader = this.uriLoader;
            // Photo picker Uris are loaded as they are, without asking for the original.
            if (isMediaContentUri && uri2.getPathSegments().contains("picker")) {
                build = uriLoader.load(uri2, this.width, this.height, this.options);
            } else {
                // Zero is the granted result. Only then is the Uri wrapped with
                // setRequireOriginal, so location metadata is not redacted.
                if (this.context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0) {
                    uri2 = MediaStore.setRequireOriginal(uri2);
                }
                build = uriLoader.load(uri2, this.width, this.height, this.options);
            }
        }
        // If either loader returns null, the result is null, and loadData reports that as a
        // failure.
        if (build != null) {
            return build.dataSource;
        }
        return null;
    }

    @Override
    public void cleanup() {
        DataFetcher dataFetcher = this.fetcher;
        if (dataFetcher != null) {
            dataFetcher.cleanup();
        }
    }

    @Override
    public int getDataSource() {
        return 1;
    }

    @Override
    public void loadData(FetchPriority priority, FetchCallback callback) {
        try {
            DataFetcher buildFetcher = buildFetcher();
            if (buildFetcher == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                return;
            }
            this.fetcher = buildFetcher;
            // If cancel ran while the delegate was being built, it is repeated so the stored
            // delegate is cancelled and its loadData never starts.
            if (this.isCancelled) {
                cancel();
            } else {
                buildFetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }
}
