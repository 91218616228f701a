// Stand-in for the Compressor image library's Compress: the picture, the output folder and quality, and the listener.
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.listener.CompressListener;

public class Compress {
    final File source;
    String targetDir;
    int quality = 75;
    CompressListener listener;

    private Compress(Context context, File source) {
        this.source = source;
        this.targetDir = context.getCacheDir().getPath();
    }

    public static Compress with(Context context, File file) {
        return new Compress(context, file);
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Compress setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public Compressor strategy(Compressor compressor) {
        compressor.compress = this;
        return compressor;
    }
}
