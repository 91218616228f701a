package app.core;

import android.database.Cursor;
import android.view.View;
import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;
import kotlin.io.CloseableKt;

public abstract class DatabaseUtil {

    /**
     * 若 [tableName] 存在则 DROP。
     */
    public static void dropTable(DbHandle provider, String tableName) {
        if (tableExists(provider, tableName)) {
            provider.execSql("DROP TABLE IF EXISTS `" + tableName + "`");
            AppLogger.logChunked('I', null, "DatabaseUtil: dropped " + tableName, false);
        }
    }

    public static void addExportRecordColumn(DbHandle provider, String column) {
        if (!tableExists(provider, "export_record")) {
            AppLogger.logChunked('I', null, "DatabaseUtil: 跳过加列，表不存在 export_record." + column, false);
            return;
        }
        boolean exists = false;
        // PRAGMA 返回多行（每列一行），列名在 "name" 列
        Cursor cursor = (Cursor) provider.rawQuery("PRAGMA table_info(`export_record`)");
        try {
            int nameIdx = cursor.getColumnIndex("name");
            if (nameIdx >= 0) {
                while (cursor.moveToNext()) {
                    // The comparison ignores case because SQLite column names are
                    // case-insensitive, so a match in different case already counts as present.
                    if (column.equalsIgnoreCase(cursor.getString(nameIdx))) {
                        exists = true;
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            // Closes the cursor with the failure attached and rethrows it. The success path closes
            // it below instead, so the cursor is closed exactly once either way.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        if (exists) {
            AppLogger.logChunked('I', null, "DatabaseUtil: 列已存在 export_record." + column, false);
            return;
        }
        try {
            // SQLite rejects adding a NOT NULL column without a non-null default, so DEFAULT 0 is
            // what lets existing rows take the new column.
            provider.execSql("ALTER TABLE `export_record` ADD COLUMN `" + column + "` INTEGER NOT NULL DEFAULT 0");
            AppLogger.logChunked('I', null, "DatabaseUtil: 已加列 export_record." + column, false);
        } catch (Exception e) {
            AppLogger.logChunked('I', null, "DatabaseUtil: 加列失败 export_record." + column + ", reason=" + e.getMessage(), false);
        }
    }

    /** 取当前 View 对应的 ViewStateHolder（按 View 缓存），注册其效果并返回其 ViewState。 */
    public static final ViewState rememberViewState(Composer composer) {
        // Three groups are opened here and closed by the three endReplaceGroup calls, and the
        // counts must stay balanced.
        composer.startReplaceGroup(1816710665);
        composer.startReplaceGroup(-282936756);
        composer.startReplaceGroup(-1366542614);
        View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        WeakHashMap holders = ViewStateHolder.viewMap;
        ViewStateHolder holder;
        // The map is static and shared, so lookup and insert happen under one lock and two holders
        // are never created for the same View. Its weak keys let an entry go once its View is
        // collected.
        synchronized (holders) {
            Object cached = holders.get(view);
            if (cached == null) {
                cached = new ViewStateHolder(view);
                holders.put(view, cached);
            }
            holder = (ViewStateHolder) cached;
        }
        PredicateFunction eff = new PredicateFunction(holder, 14, view);
        ComposeUtils.rememberValue(holder, eff, composer);
        composer.endReplaceGroup();
        ViewState state = holder.state;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return state;
    }

    public static boolean tableExists(DbHandle provider, String tableName) {
        boolean exists = false;
        Cursor cursor = (Cursor) provider.queryTableNames(new String[]{tableName});
        try {
            // True when queryTableNames returned at least one row for the name.
            exists=cursor.getCount()>0;
            AppLogger.logChunked('I', null, "表是否存在 "+tableName+"="+exists, false);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return exists;
    }
}
