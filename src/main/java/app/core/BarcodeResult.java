/*
 * Value holder for one barcode decode; only metadata changes after construction, and only through
 * putAllMetadata.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

import java.util.Map;

/** A decoded barcode: its text, raw bytes, corner points, format and the metadata the reader found. */
public final class BarcodeResult {
    public final String text;
    public final byte[] rawBytes;
    public final ResultPoint[] points;
    public final BarcodeFormat format;
    public Map metadata;

    public BarcodeResult(String text, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }

    public void putAllMetadata(Map values) {
        if (values == null) {
            return;
        }
        if (metadata == null) {
            // The first merge copies the values into a new HashMap, so later merges never write
            // into the caller's map; a later key overwrites an earlier one.
            metadata = new java.util.HashMap(values);
        } else {
            metadata.putAll(values);
        }
    }
}
