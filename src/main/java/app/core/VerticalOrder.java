/*
 * Comparator for sorting either anchor blobs or OCR rows by vertical centre; kind is chosen once
 * at construction.
 */
package app.core;

import java.util.Comparator;

/** Orders detected shapes top to bottom by vertical centre: kind 1 anchor blobs, kind 2 OCR rows. */
public final class VerticalOrder implements Comparator<Object> {
    public final int kind;

    public VerticalOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Any kind other than 1 is compared as OcrRow, so a list of another element type throws
        // ClassCastException.
        if (kind == 1) {
            // Integer.compare orders by centre without the overflow that subtracting the two
            // values could give.
            return Integer.compare(((AnchorBlob) first).centerY, ((AnchorBlob) second).centerY);
        }
        return Integer.compare(((OcrRow) first).centerY, ((OcrRow) second).centerY);
    }
}
