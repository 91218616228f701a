/*
 * Implements the Room database behind DatabaseDao. It wraps SQLite in an open helper driven by
 * SchemaDelegate, which creates, drops and validates the schema and relays lifecycle events to
 * registered callbacks. It also hands out one lazily built instance per DAO interface, each
 * constructed with this database. The invalidation tracker watches the same nine tables that
 * dropAllTables removes. No auto-migrations are declared, and only the two export DAO interfaces
 * are listed for type converters, each with none.
 */
package com.ab.main.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.core.DatabaseMigration;
import app.core.ExportFolderDaoImpl;
import app.core.Intrinsics;
import app.core.TaggedWrapper;
import app.core.ViewModelDelegate;

import android.content.Context;

import com.ab.main.base.database.dao.ChatAccountDao;
import com.ab.main.base.database.dao.ChatAccountDao_Impl;
import com.ab.main.base.database.dao.ChatVoiceDao;
import com.ab.main.base.database.dao.ChatVoiceDao_Impl;
import com.ab.main.base.database.dao.CustomerChatMsgDao;
import com.ab.main.base.database.dao.CustomerChatMsgDao_Impl;
import com.ab.main.base.database.dao.CustomerServerMessageDao;
import com.ab.main.base.database.dao.CustomerServerMessageDao_Impl;
import com.ab.main.base.database.dao.DeletedVoiceRecordDao;
import com.ab.main.base.database.dao.DeletedVoiceRecordDao_Impl;
import com.ab.main.base.database.dao.ExportFolderDao;
import com.ab.main.base.database.dao.ExportRecordDao;
import com.ab.main.base.database.dao.PushMessageDao;
import com.ab.main.base.database.dao.PushMessageDao_Impl;
import com.ab.main.base.database.dao.WechatFriendDao;
import com.ab.main.base.database.dao.WechatFriendDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lazily built DAOs for the export_record and export_folder tables (and the older push, chat voice
 * and customer-service tables), held in volatile fields for double-checked locking.
 */
public final class DatabaseDao_Impl extends DatabaseDao {
    /**
     * Stays null until exportRecordDao() first runs; after that, every caller gets this same
     * instance for the life of this database object.
     */
    public volatile ViewModelDelegate exportRecordDao;
    /**
     * Set once by exportFolderDao() and then shared the same way.
     */
    public volatile ExportFolderDaoImpl exportFolderDao;
    private volatile ChatVoiceDao chatVoiceDao;
    private volatile ChatAccountDao chatAccountDao;
    private volatile WechatFriendDao wechatFriendDao;
    private volatile DeletedVoiceRecordDao deletedVoiceRecordDao;
    private volatile PushMessageDao pushMessageDao;
    private volatile CustomerServerMessageDao customerServerMessageDao;
    private volatile CustomerChatMsgDao customerChatMsgDao;
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so every name below is tracked as a real table. If a table is added
        // to createAllTables, it belongs in this list and in dropAllTables too.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // With no shadow or view tables, only these table names are tracked for change
        // notification.
        return new InvalidationTracker(this, shadowTables, viewTables, "export_record", "export_folder", "chat_voice", "chat_account",
                "wechat_friend", "deleted_voice_record", "push_message", "customer_server_message", "customer_chat_msg");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration roomConfiguration) {
        // The schema delegate (version 27) is what routes open-helper callbacks back to this
        // database.
        RoomOpenHelper callback = new RoomOpenHelper(roomConfiguration, new SchemaDelegate(), "12277a23a9a6f67b88b29b8870d5580e");
        Context context = (Context)roomConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // getClass() makes a null factory fail with a NullPointerException here, before any create
        // call.
        roomConfiguration.sqliteOpenHelperFactory.getClass();
        return roomConfiguration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(roomConfiguration.name).callback(callback).build());
    }

    /**
     * Room's open-helper delegate for schema version 27: export_record and export_folder as
     * TaggedWrapper creates and validates them, plus the push, chat voice and customer-service
     * tables the older DAOs read, created as the 19-to-21 migrations create them.
     */
    private final class SchemaDelegate extends RoomOpenHelper.Delegate {
        SchemaDelegate() {
            super(27);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            TaggedWrapper.createTables(db);
            // Each of these seven tables uses IF NOT EXISTS, so a table of the same name that is
            // already present is kept as it is, even if its columns differ. Every column is NOT
            // NULL with a default, so a column left out of an insert gets '' or 0;
            // chat_voice.duration is TEXT with default '0'. Each table has one UNIQUE key
            // (push_id, friend_id, source_path, send_user_id, chat_account_id or chat_id), so
            // SQLite rejects a second row with the same key unless the insert names a conflict
            // resolution.
            db.execSQL("CREATE TABLE IF NOT EXISTS push_message (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `push_id` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '',`title` TEXT NOT NULL DEFAULT '',`sub_title` TEXT NOT NULL DEFAULT '',`content` TEXT NOT NULL DEFAULT '', `time` INTEGER NOT NULL DEFAULT 0,UNIQUE (push_id) )");
            db.execSQL("CREATE TABLE IF NOT EXISTS wechat_friend (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `friend_id` TEXT NOT NULL DEFAULT '', `voice_count` INTEGER NOT NULL DEFAULT 0,`nickname` TEXT NOT NULL DEFAULT '',`friend_name` TEXT NOT NULL DEFAULT '',`icon_path` TEXT NOT NULL DEFAULT '',UNIQUE (friend_id) )");
            db.execSQL("CREATE TABLE IF NOT EXISTS deleted_voice_record (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_path` TEXT NOT NULL DEFAULT '', `path_hashcode` INTEGER NOT NULL DEFAULT 0,`create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (source_path) )");
            db.execSQL("CREATE TABLE IF NOT EXISTS customer_server_message (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_user_id` TEXT NOT NULL DEFAULT '', `message_content` TEXT NOT NULL DEFAULT '', `update_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (send_user_id) )");
            db.execSQL("CREATE TABLE IF NOT EXISTS chat_voice (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_path` TEXT NOT NULL DEFAULT '', `friend_id` TEXT NOT NULL DEFAULT '', `enabled_path` TEXT NOT NULL DEFAULT '', `pcm_path` TEXT NOT NULL DEFAULT '', `source_type` INTEGER NOT NULL DEFAULT 0, `file_name` TEXT NOT NULL DEFAULT '', `chat_account_id` TEXT NOT NULL DEFAULT '', `duration` TEXT NOT NULL DEFAULT '0', `file_size` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (source_path) )");
            db.execSQL("CREATE TABLE IF NOT EXISTS chat_account (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_account_id` TEXT NOT NULL DEFAULT '', `source_type` INTEGER NOT NULL DEFAULT 0, `nickname` TEXT NOT NULL DEFAULT '', `note` TEXT NOT NULL DEFAULT '',UNIQUE (chat_account_id) )");
            db.execSQL("CREATE TABLE IF NOT EXISTS customer_chat_msg (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` TEXT NOT NULL DEFAULT '', `send_user_id` TEXT NOT NULL DEFAULT '',`target_user_id` TEXT NOT NULL DEFAULT '',`message_type` TEXT NOT NULL DEFAULT '',`message_content` TEXT NOT NULL DEFAULT '',`create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (chat_id))");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // These nine names match the tracker's list. Callbacks hear onDestructiveMigration
            // only after every table is gone.
            for (String table : new String[]{"export_record", "export_folder", "chat_voice", "chat_account", "wechat_friend",
                    "deleted_voice_record", "push_message", "customer_server_message", "customer_chat_msg"}) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
            // mCallbacks is null when no callbacks were registered, so each relay checks it first.
            List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Room calls this once, when a fresh file has been given its tables by
            // createAllTables, and not on later opens.
            List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is assigned before the tracker is started and before callbacks run, so
            // code run from those callbacks already sees the open database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Before any migration step, triggers that keep FTS tables in sync are removed, so
            // that migrations which change tables do not fire them.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Validation is left wholly to TaggedWrapper; its result decides whether Room accepts
            // the schema it found after a migration.
            return TaggedWrapper.validateTables(db);
        }
    }

    @Override
    public final ExportFolderDao exportFolderDao() {
        // The unlocked read serves the common case once the DAO exists. Inside the lock, the null
        // check is repeated so that two threads that both saw null build only one instance. Every
        // getter locks on this, so first calls to different DAOs wait for each other briefly.
        if (this.exportFolderDao != null)
            return this.exportFolderDao;
        synchronized (this) {
            if (this.exportFolderDao == null)
                this.exportFolderDao = new ExportFolderDaoImpl(this);
            return this.exportFolderDao;
        }
    }

    @Override
    public final ExportRecordDao exportRecordDao() {
        // The same double-checked pattern applies, but the ExportRecordDao handed out is a
        // ViewModelDelegate.
        if (this.exportRecordDao != null)
            return this.exportRecordDao;
        synchronized (this) {
            if (this.exportRecordDao == null)
                this.exportRecordDao = new ViewModelDelegate(this);
            return this.exportRecordDao;
        }
    }

    @Override
    public final ChatVoiceDao chatVoiceDao() {
        // The same double-checked pattern is used by each getter from here to the end of the DAO
        // list.
        if (this.chatVoiceDao != null)
            return this.chatVoiceDao;
        synchronized (this) {
            if (this.chatVoiceDao == null)
                this.chatVoiceDao = new ChatVoiceDao_Impl(this);
            return this.chatVoiceDao;
        }
    }

    @Override
    public final ChatAccountDao chatAccountDao() {
        if (this.chatAccountDao != null)
            return this.chatAccountDao;
        synchronized (this) {
            if (this.chatAccountDao == null)
                this.chatAccountDao = new ChatAccountDao_Impl(this);
            return this.chatAccountDao;
        }
    }

    @Override
    public final WechatFriendDao wechatFriendDao() {
        if (this.wechatFriendDao != null)
            return this.wechatFriendDao;
        synchronized (this) {
            if (this.wechatFriendDao == null)
                this.wechatFriendDao = new WechatFriendDao_Impl(this);
            return this.wechatFriendDao;
        }
    }

    @Override
    public final DeletedVoiceRecordDao deleteVoiceRecordDao() {
        if (this.deletedVoiceRecordDao != null)
            return this.deletedVoiceRecordDao;
        synchronized (this) {
            if (this.deletedVoiceRecordDao == null)
                this.deletedVoiceRecordDao = new DeletedVoiceRecordDao_Impl(this);
            return this.deletedVoiceRecordDao;
        }
    }

    @Override
    public final PushMessageDao pushMessageDao() {
        if (this.pushMessageDao != null)
            return this.pushMessageDao;
        synchronized (this) {
            if (this.pushMessageDao == null)
                this.pushMessageDao = new PushMessageDao_Impl(this);
            return this.pushMessageDao;
        }
    }

    @Override
    public final CustomerServerMessageDao customerServerMessageDao() {
        if (this.customerServerMessageDao != null)
            return this.customerServerMessageDao;
        synchronized (this) {
            if (this.customerServerMessageDao == null)
                this.customerServerMessageDao = new CustomerServerMessageDao_Impl(this);
            return this.customerServerMessageDao;
        }
    }

    @Override
    public final CustomerChatMsgDao customerChatMsgDao() {
        if (this.customerChatMsgDao != null)
            return this.customerChatMsgDao;
        synchronized (this) {
            if (this.customerChatMsgDao == null)
                this.customerChatMsgDao = new CustomerChatMsgDao_Impl(this);
            return this.customerChatMsgDao;
        }
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // The list is empty and fixed-size, and the map argument is never read.
        return Arrays.asList(new DatabaseMigration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A new empty mutable set is returned on every call.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Only ExportRecordDao and ExportFolderDao appear, each mapped to an empty list, meaning
        // neither needs converters; the other seven DAO interfaces have no entry.
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(ExportRecordDao.class, Collections.emptyList());
        typeConvertersMap.put(ExportFolderDao.class, Collections.emptyList());
        return typeConvertersMap;
    }
}
