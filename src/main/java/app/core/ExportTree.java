/*
 * Immutable pair of the folder list and the record list read for a device migration snapshot.
 */
package app.core;

import java.util.List;

/** The exported folders and the records in them, as read for a device migration snapshot. */
public final class ExportTree {
    public final List<MigrateFolderDto> folders;
    public final List<RecordItem> records;

    public ExportTree(List<MigrateFolderDto> folders, List<RecordItem> records) {
        this.folders = folders;
        this.records = records;
    }
}
