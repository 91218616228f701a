/*
 * Keeps a kind code and a value, with holder starting as that same value; decode runs ZXing's
 * Reed-Solomon decoder and rethrows its failure as SpanException.
 */
package app.core;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Holds one value by kind: 4 key bytes, 2 a Reed-Solomon field to decode with, or a span's
 * holder for redraws.
 */
public final class SpanCache {
    public final int kind;
    public final Object value;
    public Object holder;

    public SpanCache(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.holder = value;
    }

    /** Corrects received in place using twoS error-correction symbols; returns the symbol count. */
    public int decode(int[] received, int twoS) throws SpanException {
        try {
            // Always uses the QR code field, whatever kind or value hold; received is corrected in
            // place.
            new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256).decode(received, twoS);
            // The result is the array length, not the number of errors corrected.
            return received.length;
        } catch (ReedSolomonException e) {
            throw new SpanException(e.getMessage());
        }
    }
}
