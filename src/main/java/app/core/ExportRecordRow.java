/*
 * Immutable holder built from one row of loadFrame's GROUP BY folder_id query and passed to
 * ExportListBuilder with the folder and record lists.
 */
package app.core;

/**
 * One row of the per-folder record stats: the folder id, how many records it holds, and the
 * latest record create time (null when the query gave none).
 */
public final class ExportRecordRow {
    public final long id;
    public final int recordCount;
    public final Long updateTime;

    public ExportRecordRow(long id, int recordCount, Long updateTime) {
        this.id = id;
        this.recordCount = recordCount;
        this.updateTime = updateTime;
    }
}
