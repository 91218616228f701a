/*
 * A Callable that, for task type 0, opens the app database through DatabaseManager with a chain of
 * fallbacks and returns the result; any other task type returns the calling thread. The chain is a
 * normal open, then removing the sidecar files and retrying, then TRUNCATE journal mode, then
 * backup followed by delete and rebuild, and finally an in-memory database. Each stage runs only
 * when the previous open returned null. The shared abortedByTimeout flag is checked before and
 * after the backup. A successful rebuild clears the rebuilding flag and posts a task to the main
 * looper.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ab.main.base.database.DatabaseDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 任务 0：打开数据库，失败时依次清理 wal/shm 重试、降级 TRUNCATE、备份后删库重建，最后退回内存库。
 * 其他任务返回当前线程。
 */
public final class DatabaseOpener implements Callable<Object> {
	public final int taskType;

	public DatabaseOpener(int taskType) {
		this.taskType = taskType;
	}

	@Override
	public Object call() {
		// Non-zero task types skip all database work.
		if (taskType != 0) {
			return Thread.currentThread();
		}
		DatabaseManager manager = app.core.DatabaseManager.INSTANCE;
		Context context = AppContextHolder.context;
		// AppContextHolder must be initialized first; otherwise the call throws
		// IllegalStateException instead of opening anything.
		if (context == null) {
			throw new IllegalStateException("AppContextHolder 未初始化，请在 Application.onCreate 调用 init");
		}
		File databaseDir = context.getDatabasePath("data_db").getParentFile();
		// Creates the databases directory if it is missing; the mkdirs result is only logged, so
		// the open goes ahead either way.
		if (databaseDir != null && !databaseDir.exists()) {
			boolean created = databaseDir.mkdirs();
			app.core.AppLogger.logChunked('I', null, "DatabaseManager: mkdirs databases dir=" + databaseDir + " created=" + created, false);
		}
		// The TRUNCATE attempts below pass mode 2; the string is a label for each attempt.
		DatabaseDao database = manager.openDatabase(
				context,
				1,
				"default"
		);
		if (database == null) {
			app.core.AppLogger.logChunked('I', null, "DatabaseManager: 清理 wal/shm 后重试", false);
			manager.cleanupSidecars(context);
			try {
				// Short pause after removing the sidecars before reopening; an interrupt is
				// restored on the thread rather than lost.
				Thread.sleep(50L);
			} catch (InterruptedException ignore) {
				Thread.currentThread().interrupt();
			}
			database = manager.openDatabase(
					context,
					1,
					"retry_after_sidecar_cleanup"
			);
		}
		if (database == null) {
			app.core.AppLogger.logChunked('I', null, "DatabaseManager: 降级 JournalMode.TRUNCATE", false);
			database = manager.openDatabase(context, 2, "truncate_journal");
		}
		if (database == null) {
			long free = manager.freeBytes();
			manager.recordEvent(context, "before_delete_rebuild", null, "truncate_rebuild");
			// A timeout abort skips deletion entirely and goes straight to the in-memory database.
			if (manager.abortedByTimeout.get()) {
				Logger3.warn("DatabaseManager: skip delete-rebuild (aborted by timeout) → in-memory");
				database = manager.openInMemory(context, "rebuild_aborted");
			}else if (free < 33554432L) {
				String reason = free < 0 ? MarkerText.format(free, "unknown disk freeBytes=") : "low disk freeBytes=" + free + " min=33554432";
				Logger3.warn("DatabaseManager: refuse delete-rebuild, " + reason + " → in-memory fallback");
				database = manager.openInMemory(context, reason);
			} else {
				java.io.File backupDir = null;
				try {
java.io.File mainFile = context.getDatabasePath("data_db");
					StringList existingFiles = ListUtils3.newList();
					if (mainFile.exists()) existingFiles.add(mainFile);
					List<java.io.File> sidecars = manager.listDatabaseFiles(context);
					{
						// Only sidecar files that exist and are non-empty are backed up; the main
						// file is included whenever it exists, even if it is empty.
						ArrayList<java.io.File> nonEmptySidecars = new ArrayList<>();
						for (Object element : sidecars) {
							java.io.File it = (java.io.File) element;
							if (it.exists() && it.length() > 0L) {
								nonEmptySidecars.add(it);
							}
						}
						existingFiles.addAll(nonEmptySidecars);
					}
					StringList filesToBackup = ListUtils3.snapshot(existingFiles);
					if (filesToBackup.isEmpty()) {
						app.core.AppLogger.logChunked('I', null, "DatabaseManager: backup skipped, no db/sidecar files", false);
					} else {
						java.io.File backupRoot = new java.io.File(context.getFilesDir(), "db_open_fail_backup");
						if (!backupRoot.exists() && !backupRoot.mkdirs()) {
							Logger3.warn("DatabaseManager: backup mkdirs failed path=" + backupRoot.getAbsolutePath());
						} else {
							manager.prepareBackupDir(backupRoot);
							java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US);
							String timestamp = formatter.format(new java.util.Date());
							// The subfolder is named by the local time to the second in
							// yyyyMMdd_HHmmss form. Two failures in the same second would reuse
							// the name, mkdirs would return false and the backup would be skipped.
							java.io.File backupTargetDir = new java.io.File(backupRoot, timestamp);
							if (!backupTargetDir.mkdirs()) {
								Logger3.warn("DatabaseManager: backup dest mkdirs failed path=" + backupTargetDir.getAbsolutePath());
								backupDir = null;
							} else {
								int backedUpCount = 0;
								for (java.io.File fileToCopy : (java.util.List<java.io.File>) filesToBackup) {
									java.io.File targetFile = new java.io.File(backupTargetDir, fileToCopy.getName());
									if (manager.copyFile(fileToCopy, targetFile)) {
										backedUpCount++;
									} else {
										Logger3.warn("DatabaseManager: backup copy failed " + fileToCopy.getName());
									}
								}
								app.core.AppLogger.logChunked('I', null, "DatabaseManager: backup done dir=" + backupTargetDir.getAbsolutePath() + " files=" + backedUpCount, false);
								// backupDir stays null unless at least one copy succeeded, so the
								// log shows none when every copy failed.
								backupDir = backedUpCount > 0 ? backupTargetDir : null;
							}
						}
					}
				} catch (Exception exception) {
					// Any backup exception is logged and swallowed; deletion still goes ahead.
					Logger3.error("DatabaseManager: backup failed: " + exception.getClass().getSimpleName() + ": " + exception.getMessage(), exception);
				}
				// Checked again because the backup may take time; if the flag is now set, the
				// files are kept and the in-memory database is used.
				if (manager.abortedByTimeout.get()) {
					// 备份完成后再次检查是否已被超时abort
					String backupLogDir = backupDir != null ? backupDir.getAbsolutePath() : "none";
					Logger3.warn("DatabaseManager: abort after backup, skip delete backupDir=" + backupLogDir);
					database = manager.openInMemory(context, "rebuild_aborted_after_backup");
				} else {
					String backupLogDir = backupDir != null ? backupDir.getAbsolutePath() : "none";
					Logger3.warn("DatabaseManager: last-resort delete-rebuild freeBytes=" + free + " backupDir=" + backupLogDir);
					// Deletes the main database and then removes the sidecars before the rebuild
					// attempt in TRUNCATE mode.
					boolean deleted = context.deleteDatabase("data_db");
					manager.cleanupSidecars(context);
					app.core.AppLogger.logChunked('I', null, "DatabaseManager: deleteDatabase(data_db)=" + deleted + "，TRUNCATE 重建", false);
					try {
						Thread.sleep(50L);
					} catch (InterruptedException ignore) {
						Thread.currentThread().interrupt();
					}
					// 重建后使用 TRUNCATE 日志模式
					database = manager.openDatabase(context, 2, "rebuild_after_delete");
					if (database != null) {
						manager.rebuilding.set(false);
						new Handler(Looper.getMainLooper()).post(new app.core.TaskRunnable2(0));
					} else {
						Logger3.warn("DatabaseManager: rebuild failed → in-memory fallback");
						database = manager.openInMemory(context, "rebuild_failed");
					}
				}
			}
		}
		return database;
	}
}
