/*
 * Room database declaration. Each abstract getter hands out the DAO for one table, and getTracker
 * exposes Room's invalidation tracker. clearAllTables empties all nine tables inside a single
 * write transaction.
 */
package com.ab.main.base.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ab.main.base.database.dao.ChatAccountDao;
import com.ab.main.base.database.dao.ChatVoiceDao;
import com.ab.main.base.database.dao.CustomerChatMsgDao;
import com.ab.main.base.database.dao.CustomerServerMessageDao;
import com.ab.main.base.database.dao.DeletedVoiceRecordDao;
import com.ab.main.base.database.dao.ExportFolderDao;
import com.ab.main.base.database.dao.ExportRecordDao;
import com.ab.main.base.database.dao.PushMessageDao;
import com.ab.main.base.database.dao.WechatFriendDao;

/**
 * The app's Room database "data_db": export records and their folders, the chat voices found on
 * the phone with their accounts and friends, deleted-voice marks, pushed messages and the
 * customer-service chat.
 */
public abstract class DatabaseDao extends RoomDatabase {
    public abstract ExportRecordDao exportRecordDao();

    public abstract ExportFolderDao exportFolderDao();

    public abstract ChatVoiceDao chatVoiceDao();

    public abstract ChatAccountDao chatAccountDao();

    public abstract WechatFriendDao wechatFriendDao();

    public abstract DeletedVoiceRecordDao deleteVoiceRecordDao();

    public abstract PushMessageDao pushMessageDao();

    public abstract CustomerServerMessageDao customerServerMessageDao();

    public abstract CustomerChatMsgDao customerChatMsgDao();

    /**
     * Observers registered on this tracker are told which tables changed; Room flows use the same
     * signal to re-query.
     */
    public InvalidationTracker getTracker() {
        return getInvalidationTracker();
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // Every name listed must be a real table, or execSQL throws and the transaction rolls
            // back.
            for (String table : new String[]{"export_record", "export_folder", "chat_voice", "chat_account", "wechat_friend",
                    "deleted_voice_record", "push_message", "customer_server_message", "customer_chat_msg"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marked successful only after all nine deletes, so a failure leaves every table
            // untouched.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
