package com.ab.main.base.database.dao;

import app.core.Continuation2;
import app.core.DeleteContinuation;
import app.core.FolderListContinuation;
import app.core.ObservableFlow;
import app.core.RemapFoldersContinuation;
import app.core.SuspendContinuation;

import com.ab.main.base.database.entity.ExportFolderEntity;

/**
 * Suspend-style DAO for export folders; each Object-returning method takes its continuation as a
 * parameter.
 */
public interface ExportFolderDao {
    Object getAllFolders(FolderListContinuation continuation);

    /**
     * Gives a stream that emits the folder with this id again whenever the table changes.
     */
    ObservableFlow observeFolderById(long id);

    Object getFolderById(long id, SuspendContinuation continuation);

    Object insertFolder(ExportFolderEntity exportFolderEntity, RemapFoldersContinuation continuation);

    Object updateFolder(ExportFolderEntity exportFolderEntity, Continuation2 continuation);

    /**
     * The name comes after the continuation in this signature, so keep the argument order when
     * calling.
     */
    Object renameFolder(long id, Continuation2 continuation, String name);

    Object updateParentId(long id, Continuation2 continuation);

    Object deleteFolderById(long id, DeleteContinuation continuation);
}
