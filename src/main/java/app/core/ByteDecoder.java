/*
 * Declares a decoder that pushes decoded values into a consumer, plus a default decode that
 * collects those values into an immutable list wrapped as a RecordIndex.
 */
package app.core;

import com.google.common.collect.ImmutableList.Builder;

public interface ByteDecoder {

    void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink);

    int getCapacity();

    /**
     * Decodes with the default mode and collects the results into a RecordIndex
     */
    default RecordIndex decode(byte[] data, int offset, int length) {
        Builder output = com.google.common.collect.ImmutableList.builder();
        DecodeMode mode = DecodeMode.DEFAULT;

        // The dispatcher feeds the builder, and the builder is only built after decodeInto has
        // returned.
        CallbackDispatcher2 cb = new CallbackDispatcher2(19, output);
        decodeInto(data, offset, length, mode, cb);

        return new RecordIndexImpl(output.build());
    }

    default void reset() {
    }
}
