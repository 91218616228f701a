/*
 * Turns event and batch payloads into byte arrays by looking up the encoder registered for the
 * payload's class and running it against a writer over an in-memory stream. Both encode methods
 * share the encoder map, decoder map and fallback encoder, and differ only in the writer type and
 * the class used as key.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PayloadEncoder {

    /**
     * Keyed by payload class; each encode needs an entry for its own payload class.
     */
    public final Map encoders;
    public final Map decoders;
    public final BiAction fallbackEncoder;

    public PayloadEncoder(HashMap encoders, HashMap decoders, BiAction kb) {
        this.encoders = encoders;
        this.decoders = decoders;
        this.fallbackEncoder = kb;
    }

    public byte[] encode(EventPayload eventPayload) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            Map map = this.encoders;
            EventPayloadWriter writer = new EventPayloadWriter(byteArrayOutputStream, map, this.decoders, this.fallbackEncoder);
            BiEncoder encoder = (BiAction) map.get(EventPayload.class);
            // A missing entry raises EncodingError instead of returning an empty array.
            if (encoder == null) {
                throw new EncodingError("No encoder for ".concat(String.valueOf(EventPayload.class)));
            }
            encoder.encode(eventPayload, writer);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    public byte[] encode(BatchPayload batchPayload) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            Map map = this.encoders;
            BatchPayloadWriter writer = new BatchPayloadWriter(byteArrayOutputStream, map, this.decoders, this.fallbackEncoder);
            BiEncoder encoder = (BiAction) map.get(BatchPayload.class);
            if (encoder == null) {
                throw new EncodingError("No encoder for ".concat(String.valueOf(BatchPayload.class)));
            }
            encoder.encode(batchPayload, writer);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
