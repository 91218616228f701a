/*
 * Compresses one image file on a worker thread and reports back through a Handler. isSuccessful
 * does the decode, scale and encode steps; handleMessage passes the worker's result messages to
 * the callback held by the listener task. The listener must be set before messages arrive, or they
 * are dropped.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An image compression job: scale the source down to fit maxWidth x maxHeight and write it to target
 * in format and quality. The worker reports on handler: 1 started, 0 done (with the file), 2 failed
 * (with the exception); those messages are handed to the listener task's callback.
 */
public final class CompressorConfig implements Handler.Callback {
    public Handler handler;
    public float maxWidth;
    public float maxHeight;
    public int sampleMode;
    public File source;
    public File target;
    public File outputFile;
    public Object callbackStart;
    public Object callbackEnd;
    public Bitmap.CompressFormat format;
    public int quality;
    public CompressTask listener;

    /** Compresses source into target; true (and outputFile set) on success. */
    public static boolean isSuccessful(CompressorConfig config) throws IOException {
        // Decoding with inJustDecodeBounds reads only the image dimensions and allocates no
        // pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(config.source.getAbsolutePath(), bounds);
        int sample = 1;
        // Doubles the sample size while halving again still leaves both sides at least the
        // maximum. For a 4000x3000 source and a 1000x1000 maximum, sample 2 gives 1000 and 750,
        // which fails the height check, so the image decodes at 2000x1500. If the bounds could not
        // be read, the loop does not run and the full decode below returns null.
        while (bounds.outWidth / (sample * 2) >= config.maxWidth && bounds.outHeight / (sample * 2) >= config.maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(config.source.getAbsolutePath(), options);
        if (bitmap == null) {
            return false;
        }
        // Try-with-resources closes the stream on every path; an IOException from opening or
        // writing goes to the caller.
        try (OutputStream out = new FileOutputStream(config.target)) {
            if (!bitmap.compress(config.format, config.quality, out)) {
                return false;
            }
        } finally {
            // The bitmap is recycled even when compress fails or throws, so its pixel memory is
            // released on every path.
            bitmap.recycle();
        }
        // outputFile is set only on success, so it keeps its earlier value after a failed run.
        config.outputFile = config.target;
        return true;
    }

    @Override
    public boolean handleMessage(Message message) {
        Object callback = listener == null ? null : listener.target;
        // The "started" message (1) is not forwarded; "done" and "failed" pass their object (the
        // file or the exception) to the callback when it is an Action2.
        if (message.what != 1 && callback instanceof Action2) {
            ((Action2) callback).invoke(message.obj);
        }
        // Returning true marks every message as handled, including dropped ones.
        return true;
    }
}
