/*
 * Pairs a BarcodeResult with its ImageFrame. toString returns the result's text and throws
 * NullPointerException if state is unset.
 */
package app.core;

public final class ResultEvent {
    public BarcodeResult state;
    public ImageFrame source;

    @Override
    public final String toString() {
        return this.state.text;
    }
}
