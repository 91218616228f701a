/*
 * Declares the operations DatabaseDao_Impl serves for export records. Methods that take a
 * Continuation follow the Kotlin suspend convention. Three Flow methods observe all records, one
 * record by id, or the record count, and only observeAllRecords states its element type.
 */
package com.ab.main.base.database.dao;

import app.core.SuspendContinuation;

import com.ab.main.base.database.entity.ExportRecordEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ExportRecordDao {
    Object getAllRecords(Continuation continuation);

    Object getRecordById(long id, Continuation continuation);

    /**
     * The two String arguments are passed through in the order first, second, ahead of the
     * continuation.
     */
    Object getRecordsByFolder(String first, String second, Continuation continuation);

    Flow<java.util.List<ExportRecordEntity>> observeAllRecords();

    Flow observeRecordById(long id);

    Object insertRecord(ExportRecordEntity exportRecordEntity, Continuation continuation);

    Object deleteRecordById(long id, Continuation continuation);

    Object deleteByPaths(String[] paths, Continuation continuation);

    Object updateSortOrder(long id, Continuation continuation);

    Object getRecordsByPath(String path, Continuation continuation);

    /**
     * The continuation comes last, after the new size and time that go with the moved path.
     */
    Object updateRecordPaths(String oldPath, String newPath, long size, long time, Continuation continuation);

    Flow observeRecordCount();
}
