/*
 * Pairs two final references fixed at construction and stored exactly as passed, with no checks.
 */
package app.core;

/** A scan result: the decoded barcode and the camera frame it came from. */
public final class Event3 {
    public final BarcodeResult result;
    public final ImageFrame frame;

    public Event3(BarcodeResult result, ImageFrame frame) {
        this.result = result;
        this.frame = frame;
    }
}
