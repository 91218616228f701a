/*
 * appendSample and commitSample are default methods that forward their arguments unchanged to
 * appendData and sampleMetadata, so an implementation only supplies format, readFromInput,
 * appendData and sampleMetadata, and either name reaches the same code.
 */
package app.core;


import androidx.media3.common.DataReader;
import androidx.media3.extractor.TrackOutput.CryptoData;
import java.io.IOException;

/** Receives a track's format, its sample bytes and each sample's timing and flags. */
public interface FrameParser {
    void format(Handle format);

    int readFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException;

    void appendData(FlvReader data, int length, int flags);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    default void appendSample(FlvReader data, int length, int flags) {
        appendData(data, length, flags);
    }

    default void commitSample(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
