/*
 * Both callbacks default to doing nothing, so an implementer overrides only those it needs.
 */
package app.core;

import java.util.List;

/** Told of a barcode scan: the points found so far, then the decoded result. */
public interface Presenter {
    default void onResultPoints(List points) {
    }

    default void onBarcodeResult(Event3 result) {
    }
}
