// Stand-in for the Compressor image library's compressor strategy: scales the picture to fit the bounds and writes it as JPEG, off the main thread.
package me.shouheng.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.shouheng.compress.listener.CompressListener;

public class Compressor {
    Compress compress;
    private float maxWidth = Float.MAX_VALUE;
    private float maxHeight = Float.MAX_VALUE;

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** Accepted; the picture is always fitted within both bounds, keeping its aspect ratio. */
    public Compressor setScaleMode(int scaleMode) {
        // The mode argument is ignored in this stub, unlike the library, where it chooses which
        // side drives the scaling.
        return this;
    }

    /** Calls onStart here, then onSuccess or onError on the main thread. */
    public void launch() {
        CompressListener listener = compress.listener;
        if (listener != null) {
            listener.onStart();
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }
        }, "compress").start();
    }

    private File compress() throws IOException {
        Bitmap source = BitmapFactory.decodeFile(compress.source.getPath());
        if (source == null) {
            throw new IOException("not a picture: " + compress.source);
        }
        float scale = Math.min(1f, Math.min(maxWidth / source.getWidth(), maxHeight / source.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        File dir = new File(compress.targetDir);
        dir.mkdirs();
        File result = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(result)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, compress.quality, out)) {
                throw new IOException("cannot write " + result);
            }
        }
        return result;
    }
}
