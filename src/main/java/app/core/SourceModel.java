/*
 * Immutable; data is stored as given, of any type.
 */
package app.core;

/** An image request model wrapping the data actually loaded. */
public final class SourceModel {
    public final Object data;

    public SourceModel(Object data) {
        this.data = data;
    }
}
