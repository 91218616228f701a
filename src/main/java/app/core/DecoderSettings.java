/*
 * Builds each scanner decoder through DefaultDecoderFactory, limited to the public formats field.
 * The field is read again on every createDecoder call.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collection;
import java.util.Map;

/** Decoder factory of the scanner: decodes only the barcode formats in formats (any format when null). */
public final class DecoderSettings implements DecoderFactory {
    public Collection<BarcodeFormat> formats;

    public DecoderSettings(int kind) {
    }

    @Override
    public Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
        // A new default factory is made per call, so a change to formats applies to the next
        // decoder created.
        return new DefaultDecoderFactory(formats).createDecoder(baseHints);
    }
}
