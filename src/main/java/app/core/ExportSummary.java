/*
 * Immutable head of a migration snapshot: the record count, byte total, name, description and
 * whether files are included. The constructor sets them all once and nothing changes them.
 */
package app.core;

/** Head of a migration snapshot: how many records and bytes it holds, its name and description. */
public final class ExportSummary {
    public final int recordCount;
    public final long totalBytes;
    public final String name;
    public final String description;
    public final boolean includesFiles;

    public ExportSummary(int recordCount, long totalBytes, String name, String description, boolean includesFiles) {
        this.recordCount = recordCount;
        this.totalBytes = totalBytes;
        this.name = name;
        this.description = description;
        this.includesFiles = includesFiles;
    }
}
