/*
 * Holds ZXing's QR field constant so that QR error-correction code here can refer to one shared
 * field.
 */
package app.core;

import com.google.zxing.common.reedsolomon.GenericGF;

/** The Galois field QR codes are error-corrected in. */
public final class ErrorCorrectionField {
    public static final GenericGF DEFAULT = GenericGF.QR_CODE_FIELD_256;

    private ErrorCorrectionField() {
    }
}
