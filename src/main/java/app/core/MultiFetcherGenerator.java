/*
 * Tries a list of source keys in order and looks each one up in the disk cache. For each cached
 * file it tries the registry's model loaders until one yields a fetcher whose data class has a
 * load path, then starts that fetcher with this object as its callback. isCancelled does this
 * advancing step and returns whether a fetch was started. sourceIndex, loaderIndex and
 * currentLoaders let a later call resume with the next loader or the next key. Results and
 * failures go to the generator callback together with the current key.
 */
package app.core;

import java.io.File;
import java.util.List;

public final class MultiFetcherGenerator implements Cancellable, FetchCallback {
    public final GeneratorCallback callback;
    public CharsetHolder currentKey;
    public File currentFile;
    public List currentLoaders;
    public final DecodeContext options;
    public volatile ResultHolder loadData;
    public int loaderIndex;
    /**
     * Starts at -1 so the first advance moves to key 0.
     */
    public int sourceIndex = -1;
    public final List keys;

    public MultiFetcherGenerator(List keys, DecodeContext options, GeneratorCallback callback) {
        this.keys = keys;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        ResultHolder loadData = this.loadData;
        if (loadData != null) {
            loadData.dataSource.cancel();
        }

    }

    @Override
    public boolean isCancelled() {
        while (true) {
            List list = this.currentLoaders;
            boolean z = false;
            // Any loaders left for the current file are tried before moving on to the next key.
            if (list != null && loaderIndex < list.size()) {
                this.loadData = null;
                while (!z && loaderIndex < this.currentLoaders.size()) {
                    Loader2 loader = (Loader2) this.currentLoaders.get(loaderIndex++);
                    File file2 = this.currentFile;
                    DecodeContext im2 = this.options;
                    this.loadData = loader.load(file2, im2.width, im2.height, im2.options);
                    // A loader result is used only when the options have a load path for its data
                    // class; otherwise the next loader is tried.
                    if (this.loadData != null && this.options.getLoadPath(this.loadData.dataSource.getDataClass()) != null) {
                        this.loadData.dataSource.loadData(this.options.priority, this);
                        z = true;
                    }
                }
                // False here means this file's loaders ran out. Because loaderIndex now equals the
                // list size, the next call moves on to the next key.
                return z;
            }
            // Returns false once every key has been tried.
            if (++this.sourceIndex >= this.keys.size()) {
                return false;
            }
            CharsetHolder ss = (CharsetHolder) this.keys.get(this.sourceIndex);
            DecodeContext im = this.options;
            SourceCacheKey cacheKey = new SourceCacheKey(ss, im.signature);
            File file = im.diskCache.getCache().get(cacheKey);
            this.currentFile = file;
            // On a cache miss the loop continues to the next key, because the previous loader list
            // is already exhausted.
            if (file != null) {
                this.currentKey = ss;
                this.currentLoaders = this.options.registry.getRegistry().getModelLoaders(file);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public void onLoadFailed(Exception exc) {
        this.callback.onFetcherFailed(this.currentKey, exc, this.loadData.dataSource, 3);
    }

    @Override
    public void onDataReady(Object obj) {
        this.callback.onFetcherReady(this.currentKey, obj, this.loadData.dataSource, 3, this.currentKey);
    }
}
