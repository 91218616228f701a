/*
 * Callback pair for the end of an export; both methods have empty default bodies, so an
 * implementer overrides only the outcome it needs.
 */
package app.core;

/** Told how an export of a MediaTransformer ended: completed, or failed with its error. */
public interface TransformerListener {
    default void onExportCompleted(TransformerConfig composition, TimelineSegment exportResult) {
    }

    default void onExportError(TransformerConfig composition, TimelineSegment exportResult, Exception exportException) {
    }
}
