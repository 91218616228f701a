/*
 * Declares the operations DatabaseDao_Impl serves for export folders. Methods that take a
 * Continuation follow the Kotlin suspend calling convention and return their result through it,
 * while observeFolderById returns a Flow.
 */
package com.ab.main.base.database.dao;

import app.core.SuspendContinuation;

import com.ab.main.base.database.entity.ExportFolderEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ExportFolderDao {
    Object getAllFolders(Continuation continuation);

    Flow observeFolderById(long id);

    Object getFolderById(long id, Continuation continuation);

    Object insertFolder(ExportFolderEntity exportFolderEntity, Continuation continuation);

    Object updateFolder(ExportFolderEntity exportFolderEntity, Continuation continuation);

    /**
     * Here the continuation comes before the name, unlike every other method, so callers must keep
     * this argument order.
     */
    Object renameFolder(long id, Continuation continuation, String name);

    Object updateParentId(long id, Continuation continuation);

    Object deleteFolderById(long id, Continuation continuation);
}
