// Stand-in for the Compressor image library's CompressListener: the start and outcome of a compression.
package me.shouheng.compress.listener;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File result);

    void onError(Throwable throwable);
}
