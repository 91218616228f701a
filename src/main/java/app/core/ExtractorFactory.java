/*
 * Builds an Extractor from an input and a long; reset does nothing by default.
 */
package app.core;

public interface ExtractorFactory {
    Extractor createExtractor(ExtractorInput extractorInput, long j);

    default void reset() {
    }
}
