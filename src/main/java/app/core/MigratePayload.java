/*
 * An immutable value: the constructor stores all four fields. configJson and metaJson are typed
 * Object, so readers must cast them to whatever type they were built with.
 */
package app.core;

/** The local data a migration sender offers: file count, total bytes, and the config and meta documents. */
public final class MigratePayload {
    public final int fileCount;
    public final long totalBytes;
    public final Object configJson;
    public final Object metaJson;

    public MigratePayload(int fileCount, long totalBytes, Object configJson, Object metaJson) {
        this.fileCount = fileCount;
        this.totalBytes = totalBytes;
        this.configJson = configJson;
        this.metaJson = metaJson;
    }
}
