/*
 * Runs one step of a Room schema migration on the app's SQLite database, and the step is chosen by
 * stepIndex rather than by the start and end versions. Room's entry point wraps the
 * SupportSQLiteDatabase in a DbHandle and hands it to the step switch. The switch issues DDL and
 * DML through DbHandle.execSql and DatabaseUtil helpers and logs progress through
 * AudioEngine.logChunked. Many steps only log, while others create, drop, import or deduplicate
 * tables, mostly export_record and export_folder. countExportRecords and execSqlQuietly serve the
 * export-index step.
 */
package app.core;

import android.database.Cursor;

import java.io.Closeable;
import java.util.Iterator;
import java.util.List;

public final class DatabaseMigration extends androidx.room.migration.Migration {
    /**
     * Picks the branch in migrate. It is set separately from the two versions, so the branch taken
     * depends only on this value, and each branch's log text names the version pair it reports.
     */
    public final int stepIndex;
    /**
     * Holds the same value that the constructor hands to the Room superclass as its start version.
     */
    public final int startVersion;
    /**
     * Holds the same value that the constructor hands to the Room superclass as its end version.
     */
    public final int endVersion;

    /**
     * i and i2 go to Room as the start and end versions and are also stored; i3 becomes the branch
     * selector.
     */
    public DatabaseMigration(int i, int i2, int i3) {
        super(i, i2);
        this.stepIndex = i3;
        this.startVersion = i;
        this.endVersion = i2;
    }

    /**
     * Returns the row count of export_record. The cursor is closed on both paths: on a throw it is
     * closed with that throwable passed to GeometryUtil.closeWithSuppressed and the throwable is
     * rethrown, and on success it is closed with null. Case 22 calls this before and after
     * deduplication to work out how many rows were removed.
     */
    public static int countExportRecords(DbHandle db) {
        Closeable closeable = (Closeable) db.query("SELECT COUNT(*) FROM export_record");
        int cursorInt;
        try {
            Cursor cursor = (Cursor) closeable;
            // moveToFirst is false when the cursor has no row, and the count then falls back to 0.
            cursorInt = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Throwable safeNested) {
            try {
                throw safeNested;
            } finally {
                GeometryUtil.closeWithSuppressed(closeable, safeNested);
            }
        }
        GeometryUtil.closeWithSuppressed(closeable, null);
        return cursorInt;
    }

    /**
     * Runs one statement and swallows any Exception, logging the SQL and the message. Only case 22
     * uses it, for the two non-unique indexes, which is why the log text names that step.
     */
    public static void execSqlQuietly(DbHandle db, String sql) {
        try {
            db.execSql(sql);
        } catch (Exception e) {
            AudioEngine.logChunked('I', null, "Migration23to24: 非唯一索引跳过 " + sql + ", reason=" + e.getMessage(), false);
        }
    }

    /**
     * Room calls this overload. It wraps the database in a DbHandle so every step runs through the
     * same handle type.
     */
    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        migrate(new DbHandle(db));
    }

    /**
     * Dispatches on stepIndex, and every branch returns on its own. Any value without a case,
     * whether negative or above 24, falls into default.
     */
    public final void migrate(DbHandle dbHandle) {
        switch (this.stepIndex) {
            case 0:
                // The DDL for all seven tables is built up front. Only export_record runs at once;
                // the other six run after the old export and push tables are dealt with.
                StringBuilder sb = new StringBuilder();
                sb.append("CREATE TABLE IF NOT EXISTS wechat_friend (\n");
                sb.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb.append("    `friend_id` TEXT NOT NULL DEFAULT '',\n");
                sb.append("    `voice_count` INTEGER NOT NULL DEFAULT 0,\n");
                sb.append("    `nickname` TEXT NOT NULL DEFAULT '',\n");
                sb.append("    `friend_name` TEXT NOT NULL DEFAULT '',\n");
                sb.append("    `icon_path` TEXT NOT NULL DEFAULT '',\n");
                sb.append("    UNIQUE (friend_id)\n");
                sb.append(")");
                String friendDdl = sb.toString();

                StringBuilder sb2 = new StringBuilder();
                sb2.append("CREATE TABLE IF NOT EXISTS deleted_voice_record (\n");
                sb2.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb2.append("    `source_path` TEXT NOT NULL DEFAULT '',\n");
                sb2.append("    `path_hashcode` INTEGER NOT NULL DEFAULT 0,\n");
                sb2.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                sb2.append("    UNIQUE (source_path)\n");
                sb2.append(")");
                String deletedDdl = sb2.toString();

                StringBuilder sb3 = new StringBuilder();
                sb3.append("CREATE TABLE IF NOT EXISTS customer_server_message (\n");
                sb3.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb3.append("    `send_user_id` TEXT NOT NULL DEFAULT '',\n");
                sb3.append("    `message_content` TEXT NOT NULL DEFAULT '',\n");
                sb3.append("    `update_time` INTEGER NOT NULL DEFAULT 0,\n");
                sb3.append("    UNIQUE (send_user_id)\n");
                sb3.append(")");
                String custServerDdl = sb3.toString();

                StringBuilder sb4 = new StringBuilder();
                sb4.append("CREATE TABLE IF NOT EXISTS customer_message (\n");
                sb4.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb4.append("    `send_user_id` TEXT NOT NULL DEFAULT '',\n");
                sb4.append("    `target_user_id` TEXT NOT NULL DEFAULT '',\n");
                sb4.append("    `message_type` TEXT NOT NULL DEFAULT '',\n");
                sb4.append("    `message_content` TEXT NOT NULL DEFAULT '',\n");
                sb4.append("    `create_time` INTEGER NOT NULL DEFAULT 0\n");
                sb4.append(")");
                String custMessageDdl = sb4.toString();

                StringBuilder sb5 = new StringBuilder();
                sb5.append("CREATE TABLE IF NOT EXISTS chat_voice (\n");
                sb5.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb5.append("    `source_path` TEXT NOT NULL DEFAULT '',\n");
                sb5.append("    `friend_id` TEXT NOT NULL DEFAULT '',\n");
                sb5.append("    `enabled_path` TEXT NOT NULL DEFAULT '',\n");
                sb5.append("    `pcm_path` TEXT NOT NULL DEFAULT '',\n");
                sb5.append("    `source_type` INTEGER NOT NULL DEFAULT 0,\n");
                sb5.append("    `file_name` TEXT NOT NULL DEFAULT '',\n");
                sb5.append("    `chat_account_id` TEXT NOT NULL DEFAULT '',\n");
                sb5.append("    `duration` TEXT NOT NULL DEFAULT '0',\n");
                sb5.append("    `file_size` INTEGER NOT NULL DEFAULT 0,\n");
                sb5.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                sb5.append("    UNIQUE (source_path)\n");
                sb5.append(")");
                String chatVoiceDdl = sb5.toString();

                StringBuilder sb6 = new StringBuilder();
                sb6.append("CREATE TABLE IF NOT EXISTS chat_account (\n");
                sb6.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb6.append("    `chat_account_id` TEXT NOT NULL DEFAULT '',\n");
                sb6.append("    `source_type` INTEGER NOT NULL DEFAULT 0,\n");
                sb6.append("    `nickname` TEXT NOT NULL DEFAULT '',\n");
                sb6.append("    `note` TEXT NOT NULL DEFAULT '',\n");
                sb6.append("    UNIQUE (chat_account_id)\n");
                sb6.append(")");
                String chatAccountDdl = sb6.toString();

                StringBuilder sb7 = new StringBuilder();
                sb7.append("CREATE TABLE IF NOT EXISTS export_record (\n");
                sb7.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sb7.append("    `path` TEXT NOT NULL DEFAULT '',\n");
                sb7.append("    `size` INTEGER NOT NULL DEFAULT 0,\n");
                sb7.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                sb7.append("    UNIQUE (path)\n");
                sb7.append(")");
                String exportRecordDdl = sb7.toString();

                AudioEngine.logChunked('I', null, "执行数据库迁移 v19->20（崩溃兜底：去重写入 / 下线表不迁脏数据）", false);

                // export_record must exist before the import below, because the INSERT targets it.
                // IF NOT EXISTS means no error is raised when the table is already there.
                dbHandle.execSql(exportRecordDdl);

                // Without EXPORT_VO there is nothing to import, and export_record stays empty.
                if (!DatabaseUtil.tableExists(dbHandle, "EXPORT_VO")) {
                    AudioEngine.logChunked('I', null, "Migration19to20: EXPORT_VO 不存在，export_record 保持空表", false);
                } else {
                    try {
                        StringBuilder sbExport = new StringBuilder();
                        // Keeps one row per sourcePath, the one with the highest _id, and maps
                        // NULL columns to '' or 0. For example, rows _id 3 and _id 7 with path a
                        // plus _id 5 with a NULL path import as id 7 with path a and id 5 with
                        // path ''. OR IGNORE skips any row that clashes with an existing id or
                        // path.
                        sbExport.append("INSERT OR IGNORE INTO export_record (id, path, size, create_time)\n");
                        sbExport.append("SELECT _id,\n");
                        sbExport.append("       COALESCE(sourcePath, ''),\n");
                        sbExport.append("       COALESCE(fileSize, 0),\n");
                        sbExport.append("       COALESCE(createTime, 0)\n");
                        sbExport.append("FROM EXPORT_VO\n");
                        sbExport.append("WHERE _id IN (\n");
                        sbExport.append("    SELECT MAX(_id) FROM EXPORT_VO GROUP BY COALESCE(sourcePath, '')\n");
                        sbExport.append(")");
                        String exportInsertSql = sbExport.toString();
                        dbHandle.execSql(exportInsertSql);
                        AudioEngine.logChunked('I', null, "Migration19to20: EXPORT_VO -> export_record 去重导入完成", false);
                    } catch (Exception e) {
                        AudioEngine.logChunked('I', null, "Migration19to20: EXPORT_VO 导入失败，丢弃旧表继续升级, reason=" + e.getMessage(), false);
                    }
                    // Once the old table is dropped, a later run of this step finds no EXPORT_VO
                    // and takes the empty-table branch.
                    dbHandle.execSql("DROP TABLE IF EXISTS EXPORT_VO");
                }

                // The push tables are removed without copying any rows.
                DatabaseUtil.dropTable(dbHandle, "PUSH_VO");
                DatabaseUtil.dropTable(dbHandle, "push_message");
                // These six tables start empty. No rows are moved from the matching *_VO tables,
                // which are dropped right after.
                dbHandle.execSql(friendDdl);
                dbHandle.execSql(deletedDdl);
                dbHandle.execSql(custServerDdl);
                dbHandle.execSql(custMessageDdl);
                dbHandle.execSql(chatVoiceDdl);
                dbHandle.execSql(chatAccountDdl);

                AudioEngine.logChunked('I', null, "Migration19to20: 已下线业务空表已创建（不迁入脏数据）", false);

                String[] dropTables = {
                        "FRIEND_VO",
                        "DELETE_VOICE_RECORD_VO",
                        "CUSTOMER_SERVICE_USER_VO",
                        "CUSTOMER_MESSAGE_VO",
                        "CHAT_VOICE_VO",
                        "CHAT_ACCOUNT_VO"
                };
                // Drops each listed legacy table through DatabaseUtil.dropTable, in array order.
                for (Iterator it = ((List<String>) ListUtils3.toList(dropTables)).iterator(); it.hasNext(); ) {
                    String tableName = (String) it.next();
                    DatabaseUtil.dropTable(dbHandle, tableName);
                }

                AudioEngine.logChunked('I', null, "数据库迁移 v19->20 完成", false);
                return;
            // Only logs; no SQL runs here, and the same holds for cases 2 to 8, 10 to 16 and 18.
            case 1:
                AudioEngine.logChunked('I', null, "执行数据库迁移10->11", false);
                return;
            case 2:
                AudioEngine.logChunked('I', null, "执行数据库迁移11->12", false);
                return;
            case 3:
                AudioEngine.logChunked('I', null, "执行数据库迁移12->13", false);
                return;
            case 4:
                AudioEngine.logChunked('I', null, "执行数据库迁移13->14", false);
                return;
            case 5:
                AudioEngine.logChunked('I', null, "执行数据库迁移14->15", false);
                return;
            case 6:
                AudioEngine.logChunked('I', null, "执行数据库迁移15->16", false);
                return;
            case 7:
                AudioEngine.logChunked('I', null, "执行数据库迁移16->17", false);
                return;
            case 8:
                AudioEngine.logChunked('I', null, "执行数据库迁移17->18", false);
                return;
            case 9:
                AudioEngine.logChunked('I', null, "执行数据库迁移18->19", false);
                // Each legacy table is dropped only if DatabaseUtil.tableExists reports it,
                // because a plain DROP TABLE fails on a missing table. PUSH_VO additionally uses
                // IF EXISTS.
                if (DatabaseUtil.tableExists(dbHandle, "CHAT_ACCOUNT_VO")) {
                    dbHandle.execSql("DROP TABLE CHAT_ACCOUNT_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "CHAT_VOICE_VO")) {
                    dbHandle.execSql("DROP TABLE CHAT_VOICE_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "CUSTOMER_MESSAGE_VO")) {
                    dbHandle.execSql("DROP TABLE CUSTOMER_MESSAGE_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "CUSTOMER_SERVICE_USER_VO")) {
                    dbHandle.execSql("DROP TABLE CUSTOMER_SERVICE_USER_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "DELETE_VOICE_RECORD_VO")) {
                    dbHandle.execSql("DROP TABLE DELETE_VOICE_RECORD_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "FRIEND_VO")) {
                    dbHandle.execSql("DROP TABLE FRIEND_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "LOCAL_DUB_VO")) {
                    dbHandle.execSql("DROP TABLE LOCAL_DUB_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "MINI_CACHE_VO")) {
                    dbHandle.execSql("DROP TABLE MINI_CACHE_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "OPER_FILE_VO")) {
                    dbHandle.execSql("DROP TABLE OPER_FILE_VO");
                }
                if (DatabaseUtil.tableExists(dbHandle, "PUSH_VO")) {
                    dbHandle.execSql("DROP TABLE IF EXISTS PUSH_VO");
                }
                return;
            case 10:
                AudioEngine.logChunked('I', null, "执行数据库迁移1->2", false);
                return;
            case 11:
                AudioEngine.logChunked('I', null, "执行数据库迁移2->3", false);
                return;
            case 12:
                AudioEngine.logChunked('I', null, "执行数据库迁移3->4", false);
                return;
            case 13:
                AudioEngine.logChunked('I', null, "执行数据库迁移4->5", false);
                return;
            case 14:
                AudioEngine.logChunked('I', null, "执行数据库迁移5->6", false);
                return;
            case 15:
                AudioEngine.logChunked('I', null, "执行数据库迁移6->7", false);
                return;
            case 16:
                AudioEngine.logChunked('I', null, "执行数据库迁移7->8", false);
                return;
            case 17:
                AudioEngine.logChunked('I', null, "执行数据库迁移8->9", false);
                // Removes EXPORT_VO when present. Case 0 checks for the same table before
                // importing from it, so after this drop it imports nothing.
                if (DatabaseUtil.tableExists(dbHandle, "EXPORT_VO")) {
                    dbHandle.execSql("DROP TABLE EXPORT_VO");
                }
                return;
            case 18:
                AudioEngine.logChunked('I', null, "执行数据库迁移9->10", false);
                return;
            case 19:
                AudioEngine.logChunked('I', null, "执行数据库迁移 v20->21", false);
                // Creates customer_chat_msg with a unique chat_id.
                StringBuilder sbDdl20 = new StringBuilder();
                sbDdl20.append("CREATE TABLE IF NOT EXISTS customer_chat_msg (\n");
                sbDdl20.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sbDdl20.append("    `chat_id` TEXT NOT NULL DEFAULT '',\n");
                sbDdl20.append("    `send_user_id` TEXT NOT NULL DEFAULT '',\n");
                sbDdl20.append("    `target_user_id` TEXT NOT NULL DEFAULT '',\n");
                sbDdl20.append("    `message_type` TEXT NOT NULL DEFAULT '',\n");
                sbDdl20.append("    `message_content` TEXT NOT NULL DEFAULT '',\n");
                sbDdl20.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                sbDdl20.append("    UNIQUE (chat_id)\n");
                sbDdl20.append(")");
                String createCustomerChatMsg = sbDdl20.toString();
                dbHandle.execSql(createCustomerChatMsg);
                // Drops customer_message, which case 0 created; its rows are not copied into
                // customer_chat_msg.
                DatabaseUtil.dropTable(dbHandle, "customer_message");
                return;
            case 20:
                AudioEngine.logChunked('I', null, "执行数据库迁移 v21->22", false);
                // Creates export_folder first, then brings export_record to the seven-column
                // layout.
                StringBuilder sbDdl21 = new StringBuilder();
                sbDdl21.append("CREATE TABLE IF NOT EXISTS export_folder (\n");
                sbDdl21.append("    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                sbDdl21.append("    name TEXT NOT NULL DEFAULT '',\n");
                sbDdl21.append("    parent_id INTEGER NOT NULL DEFAULT 0,\n");
                sbDdl21.append("    sort_order INTEGER NOT NULL DEFAULT 0,\n");
                sbDdl21.append("    create_time INTEGER NOT NULL DEFAULT 0,\n");
                sbDdl21.append("    update_time INTEGER NOT NULL DEFAULT 0\n");
                sbDdl21.append(")");
                String t1 = sbDdl21.toString();
                dbHandle.execSql(t1);

                // When export_record is missing, a fresh seven-column table is created and the
                // step returns early. The new table has no rows to backfill and no columns to add.
                if (!DatabaseUtil.tableExists(dbHandle, "export_record")) {
                    StringBuilder sbDdl21record = new StringBuilder();
                    sbDdl21record.append("CREATE TABLE IF NOT EXISTS export_record (\n");
                    sbDdl21record.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                    sbDdl21record.append("    `path` TEXT NOT NULL DEFAULT '',\n");
                    sbDdl21record.append("    `size` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl21record.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl21record.append("    `folder_id` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl21record.append("    `sort_order` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl21record.append("    `modify_time` INTEGER NOT NULL DEFAULT 0\n");
                    sbDdl21record.append(")");
                    String ddl21fresh = sbDdl21record.toString();
                    dbHandle.execSql(ddl21fresh);
                    AudioEngine.logChunked('I', null, "Migration21to22: export_record 缺失，已重建完整表", false);
                    return;
                }

                // On an existing table the three columns are added through
                // DatabaseUtil.addExportRecordColumn. This must happen before the backfill below
                // reads modify_time.
                DatabaseUtil.addExportRecordColumn(dbHandle, "folder_id");
                DatabaseUtil.addExportRecordColumn(dbHandle, "sort_order");
                DatabaseUtil.addExportRecordColumn(dbHandle, "modify_time");
                try {
                    StringBuilder sbMod = new StringBuilder();
                    // Backfills modify_time from create_time for rows still at the default 0. A
                    // row with create_time 1200 and modify_time 0 ends with modify_time 1200, and
                    // rows with a nonzero modify_time are left as they are.
                    sbMod.append("UPDATE export_record SET modify_time = create_time");
                    sbMod.append(" WHERE modify_time = 0");
                    String modifyBackfillSql = sbMod.toString();
                    dbHandle.execSql(modifyBackfillSql);
                    return;
                } catch (Exception e2) {
                    String modifySkipMsg = "Migration21to22: 跳过 modify_time 回填, reason=" + e2.getMessage();
                    AudioEngine.logChunked('I', null, modifySkipMsg, false);
                    return;
                }
            case 21:
                AudioEngine.logChunked('I', null, "执行数据库迁移 v22->23：删除旧语音导出相关表", false);
                // Drops the four voice-export tables that case 0 created, in array order.
                String[] voice23DropTables = {"chat_voice", "chat_account", "wechat_friend", "deleted_voice_record"};
                for (Iterator voice23Iter = ((List<String>) ListUtils3.toList(voice23DropTables)).iterator(); voice23Iter.hasNext(); ) {
                    DatabaseUtil.dropTable(dbHandle, (String) voice23Iter.next());
                }
                return;
            case 22:
                AudioEngine.logChunked('I', null, "执行数据库迁移 v23->24：清理下线表并补齐导出索引", false);

                // Removes the offline tables first, so only the export tables remain to be
                // processed.
                DatabaseUtil.dropTable(dbHandle, "push_message");
                DatabaseUtil.dropTable(dbHandle, "customer_chat_msg");
                DatabaseUtil.dropTable(dbHandle, "customer_server_message");

                // export_record is either created with all seven columns or, when present, given
                // folder_id, sort_order and modify_time through addExportRecordColumn.
                // export_folder is created only when missing, so the index statements below find
                // both tables.
                boolean recordExists23 = DatabaseUtil.tableExists(dbHandle, "export_record");
                if (!recordExists23) {
                    StringBuilder sbDdl23 = new StringBuilder();
                    sbDdl23.append("CREATE TABLE IF NOT EXISTS export_record (\n");
                    sbDdl23.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                    sbDdl23.append("    `path` TEXT NOT NULL DEFAULT '',\n");
                    sbDdl23.append("    `size` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23.append("    `folder_id` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23.append("    `sort_order` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23.append("    `modify_time` INTEGER NOT NULL DEFAULT 0\n");
                    sbDdl23.append(")");
                    String ddl23Fresh = sbDdl23.toString();
                    dbHandle.execSql(ddl23Fresh);
                    AudioEngine.logChunked('I', null, "Migration23to24: 重建缺失的 export_record", false);
                } else {
                    DatabaseUtil.addExportRecordColumn(dbHandle, "folder_id");
                    DatabaseUtil.addExportRecordColumn(dbHandle, "sort_order");
                    DatabaseUtil.addExportRecordColumn(dbHandle, "modify_time");
                }

                boolean folderExists23 = DatabaseUtil.tableExists(dbHandle, "export_folder");
                if (!folderExists23) {
                    StringBuilder sbDdl23folder = new StringBuilder();
                    sbDdl23folder.append("CREATE TABLE IF NOT EXISTS export_folder (\n");
                    sbDdl23folder.append("    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n");
                    sbDdl23folder.append("    `name` TEXT NOT NULL DEFAULT '',\n");
                    sbDdl23folder.append("    `parent_id` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23folder.append("    `sort_order` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23folder.append("    `create_time` INTEGER NOT NULL DEFAULT 0,\n");
                    sbDdl23folder.append("    `update_time` INTEGER NOT NULL DEFAULT 0\n");
                    sbDdl23folder.append(")");
                    String ddl23Folder = sbDdl23folder.toString();
                    dbHandle.execSql(ddl23Folder);
                    AudioEngine.logChunked('I', null, "Migration23to24: 重建缺失的 export_folder", false);
                }

                // Gives every NULL or empty path a distinct placeholder, so those rows cannot
                // collide in the unique path index. For example, the row with id 12 gets
                // 'legacy_empty_12_' followed by 16 hex digits from eight random bytes.
                StringBuilder sbFixNull = new StringBuilder();
                sbFixNull.append("UPDATE export_record\n");
                sbFixNull.append("SET path = 'legacy_empty_' || id || '_' || hex(randomblob(8))\n");
                sbFixNull.append("WHERE path IS NULL OR path = ''");
                String fixNullPathSql = sbFixNull.toString();
                dbHandle.execSql(fixNullPathSql);

                // The counts before and after the delete give the number of duplicates removed,
                // and that number is used only in the log.
                int beforeDedup = countExportRecords(dbHandle);
                StringBuilder sbDedup = new StringBuilder();
                // Deletes every row whose id is not the largest for its path, so exactly one row,
                // the highest id, remains per path. Without this step the unique index below would
                // fail on duplicate paths.
                sbDedup.append("DELETE FROM export_record\n");
                sbDedup.append("WHERE id NOT IN (\n");
                sbDedup.append("    SELECT id FROM (\n");
                sbDedup.append("        SELECT MAX(id) AS id FROM export_record GROUP BY path\n");
                sbDedup.append("    )\n");
                sbDedup.append(")");
                String dedupInsert = sbDedup.toString();
                dbHandle.execSql(dedupInsert);
                int afterDedup = countExportRecords(dbHandle);
                // For example, 10 rows before and 7 after logs 3 removed; when nothing was
                // removed, the else branch logs the row count instead.
                int removed = beforeDedup - afterDedup;
                if (removed > 0) {
                    StringBuilder sbRemoved = new StringBuilder();
                    sbRemoved.append("Migration23to24: export_record(path) 去重删除 ");
                    sbRemoved.append(removed);
                    sbRemoved.append(" 行 (before=");
                    sbRemoved.append(beforeDedup);
                    sbRemoved.append(", after=");
                    sbRemoved.append(afterDedup);
                    sbRemoved.append(")");
                    String removedMsg = sbRemoved.toString();
                    AudioEngine.logChunked('I', null, removedMsg, false);
                } else {
                    StringBuilder sbDedupOk = new StringBuilder();
                    sbDedupOk.append("Migration23to24: export_record path 预处理完成 (rows=");
                    sbDedupOk.append(afterDedup);
                    sbDedupOk.append(")");
                    String dedupOkMsg = sbDedupOk.toString();
                    AudioEngine.logChunked('I', null, dedupOkMsg, false);
                }

                StringBuilder sbUnique = new StringBuilder();
                sbUnique.append("CREATE UNIQUE INDEX IF NOT EXISTS index_export_record_path ON export_record (path)");
                String uniqueIndexSql = sbUnique.toString();
                // The unique index is required. If creating it fails, the error is logged and
                // rethrown as IllegalStateException, so the exception leaves migrate and the rest
                // of this step does not run.
                try {
                    dbHandle.execSql(uniqueIndexSql);
                } catch (Exception e23) {
                    AudioEngine.logChunked('I', null, "Migration23to24 唯一索引创建失败，迁移中止: " + uniqueIndexSql + ", reason=" + e23.getMessage(), false);
                    String indexMsg = "Migration23to24 unique index failed: " + uniqueIndexSql;
                    throw new IllegalStateException(indexMsg, e23);
                }

                StringBuilder sbFolderIdx = new StringBuilder();
                sbFolderIdx.append("CREATE INDEX IF NOT EXISTS index_export_record_folder_id ON export_record (folder_id)");
                String folderIdxSql = sbFolderIdx.toString();
                // The two plain indexes go through execSqlQuietly, so a failure here is only
                // logged and the step still completes.
                execSqlQuietly(dbHandle, folderIdxSql);

                StringBuilder sbParentIdx = new StringBuilder();
                sbParentIdx.append("CREATE INDEX IF NOT EXISTS index_export_folder_parent_id ON export_folder (parent_id)");
                String parentIdxSql = sbParentIdx.toString();
                execSqlQuietly(dbHandle, parentIdxSql);

                AudioEngine.logChunked('I', null, "数据库迁移 v23->24 完成", false);
                return;

            case 23:
                // Cases 23 and 24 and the default branch repeat drops that case 22 already
                // performs, and each logs completion.
                DatabaseUtil.dropTable(dbHandle, "customer_server_message");
                DatabaseUtil.dropTable(dbHandle, "push_message");
                AudioEngine.logChunked('I', null, "Migration24to25 完成", false);
                return;
            case 24:
                DatabaseUtil.dropTable(dbHandle, "customer_chat_msg");
                DatabaseUtil.dropTable(dbHandle, "push_message");
                AudioEngine.logChunked('I', null, "Migration25to26 完成", false);
                return;
            default:
                // Reached by any stepIndex above 24 or below 0.
                DatabaseUtil.dropTable(dbHandle, "push_message");
                AudioEngine.logChunked('I', null, "Migration26to27 完成", false);
                return;
        }
    }
}
