package com.ab.main.base.database;

import app.core.AudioEngine;
import app.core.DatabaseMigration;
import app.core.ExportFolderDaoImpl;
import app.core.FrameworkOpenHelper;
import app.core.ImmutableMapBuilder;
import app.core.Intrinsics;
import app.core.InvalidationTracker;
import app.core.RoomConfiguration;
import app.core.SupportDatabase;
import app.core.TaggedWrapper;
import app.core.ViewModelDelegate;

import android.content.Context;

import com.ab.main.base.database.dao.ExportFolderDao;
import com.ab.main.base.database.dao.ExportRecordDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lazily built DAOs for the export_record and export_folder tables, held in volatile fields for
 * double-checked locking.
 */
public final class DatabaseDao_Impl extends DatabaseDao {
    public volatile ViewModelDelegate exportRecordDao;
    public volatile ExportFolderDaoImpl exportFolderDao;
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // With no shadow or view tables, only these two table names are tracked for change
        // notification.
        return new InvalidationTracker(this, shadowTables, viewTables, "export_record", "export_folder");
    }

    @Override
    public final SupportDatabase createOpenHelper(RoomConfiguration roomConfiguration) {
        // The TaggedWrapper with tag 23 is what routes open-helper callbacks back to this
        // database.
        ImmutableMapBuilder callback = new ImmutableMapBuilder(roomConfiguration, new TaggedWrapper(23, this));
        Context context = (Context)roomConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        ((AudioEngine)roomConfiguration.logger).getClass();
        return new FrameworkOpenHelper(context, roomConfiguration.name, callback);
    }

    @Override
    public final ExportFolderDao exportFolderDao() {
        // The unsynchronized fast path reads the volatile field, so once set no lock is taken
        // again.
        if (this.exportFolderDao != null)
            return this.exportFolderDao;
        synchronized (this) {
            // A second check inside the lock stops two threads from each building a DAO; both get
            // the same instance.
            if (this.exportFolderDao == null)
                this.exportFolderDao = new ExportFolderDaoImpl(this);
            return this.exportFolderDao;
        }
    }

    @Override
    public final ExportRecordDao exportRecordDao() {
        if (this.exportRecordDao != null)
            return this.exportRecordDao;
        synchronized (this) {
            if (this.exportRecordDao == null)
                this.exportRecordDao = new ViewModelDelegate(this);
            return this.exportRecordDao;
        }
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // An empty list means no automatic migrations are registered.
        return Arrays.asList(new DatabaseMigration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        // Both DAOs are registered with empty lists because neither needs a type converter.
        typeConvertersMap.put(ExportRecordDao.class, Collections.emptyList());
        typeConvertersMap.put(ExportFolderDao.class, Collections.emptyList());
        return typeConvertersMap;
    }
}
