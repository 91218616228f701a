/*
 * The constructor parses the stream once through ExifInterface and keeps the result, so
 * getOrientation needs no further reads; a parse failure surfaces as IOException from the
 * constructor.
 */
package app.core;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF data of an image stream, read once; orientation is the EXIF value (1 when absent). */
public final class ExifInfo {
    private final ExifInterface exif;

    public ExifInfo(InputStream input) throws IOException {
        this.exif = new ExifInterface(input);
    }

    public int getOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
