/*
 * Immutable bundle of a migration snapshot's parts: the summary head, the folder and record tree,
 * a map from record id to its file, and the file count and byte total. The constructor sets every
 * field once.
 */
package app.core;

import java.io.File;
import java.util.Map;

/** The export records that still have their file: summary, folder tree and each record's file by id. */
public final class ExportSnapshot {
    public final ExportSummary summary;
    public final ExportTree tree;
    public final Map<Long, File> filesById;
    public final int fileCount;
    public final long totalBytes;

    public ExportSnapshot(ExportSummary summary, ExportTree tree, Map<Long, File> filesById, int fileCount, long totalBytes) {
        this.summary = summary;
        this.tree = tree;
        this.filesById = filesById;
        this.fileCount = fileCount;
        this.totalBytes = totalBytes;
    }
}
