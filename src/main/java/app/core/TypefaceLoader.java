/*
 * Synchronous fetcher: loadData opens the asset at once and reports through the callback. The
 * opened object stays in data until cleanup closes it, and getDataClass must match what kind
 * opened.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches one asset file for an image request: kind 0 opens it as an AssetFileDescriptor, any
 * other kind as an InputStream. The opened data is closed in cleanup.
 */
public final class TypefaceLoader implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;
    private Object data;

    public TypefaceLoader(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void loadData(FetchPriority priority, FetchCallback callback) {
        try {
            data = kind == 0 ? assetManager.openFd(path) : assetManager.open(path);
        } catch (IOException e) {
            // On failure data stays unset, and onDataReady is never called.
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        Object opened = data;
        // Clearing the field before closing makes a second cleanup call do nothing.
        data = null;
        if (opened instanceof Closeable) {
            // Close errors are dropped; AssetFileDescriptor and InputStream are both Closeable.
            try {
                ((Closeable) opened).close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Nothing to cancel: the open in loadData has finished by the time it returns.
     */
    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return kind == 0 ? AssetFileDescriptor.class : InputStream.class;
    }

    @Override
    public int getSourceType() {
        return 1;
    }
}
