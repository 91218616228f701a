/*
 * Carries only a fixed kind number naming which local-data fetcher the image loader should build;
 * nothing else is stored.
 */
package app.core;

/**
 * Fetcher factory of the image loader for local data, chosen by kind: 0 asset URIs, 1 bitmaps, 2 byte buffers,
 * 3 content URIs, 4 drawables, 5 files, 6 resource URIs (the type each is registered for is given with it in
 * {@link RegistryBuilder#addFetcher}).
 */
public final class IndexedFactory {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }
}
