/*
 * A single method; its caller passes an AllEntriesCallback, and completion is reported through it.
 */
package app.core;

/** Loads the emoji metadata in the background and reports to the callback when done. */
public interface MetadataLoader {
    void initialize(AllEntriesCallback callback);
}
