/*
 * Wraps BitmapFactory's byte decoding so that a failure comes out as an exception instead of a
 * null bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Decodes image bytes into a bitmap. */
public final class BitmapDecoding {
    private BitmapDecoding() {
    }

    /** The first length bytes of data as a bitmap; data that is no image throws MalformedDataException. */
    public static Bitmap decode(byte[] data, int length, BitmapFactory.Options options) throws IOException, MalformedDataException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        // BitmapFactory returns null for bytes it cannot decode, and also when the options ask
        // only for the bounds.
        if (bitmap == null) {
            throw new MalformedDataException(new IOException("Could not decode image data"));
        }
        return bitmap;
    }
}
