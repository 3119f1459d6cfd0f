package com.b.w.mobile.ui.crossword.db;

import app.dao.IdiomDao;
import app.dao.IdiomDao_Impl;

import androidx.room.RoomMasterTable;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IdiomDatabase_Impl extends IdiomDatabase {
    public volatile IdiomDao _idiomDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `idiom_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_word` TEXT NOT NULL, `second_word` TEXT NOT NULL)");
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery("6a1f4c2e9b7d3a5081c4e2f7d9b3a6c1"));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `idiom_bank`");
                if (IdiomDatabase_Impl.this.mCallbacks != null) {
                    int size = IdiomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) IdiomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (IdiomDatabase_Impl.this.mCallbacks != null) {
                    int size = IdiomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) IdiomDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                IdiomDatabase_Impl.this.mDatabase = _db;
                IdiomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (IdiomDatabase_Impl.this.mCallbacks != null) {
                    int size = IdiomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) IdiomDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("first_word", new TableInfo.Column("first_word", "TEXT", true, 0, null, 1));
                hashMap.put("second_word", new TableInfo.Column("second_word", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo _info = new TableInfo("idiom_bank", hashMap, _foreignKeys, _indices);
                TableInfo _existing = TableInfo.read(_db, "idiom_bank");
                StringBuilder sb;
                if (!_info.equals(_existing)) {
                    sb = new StringBuilder();
                    sb.append("idiom_bank(app.dao.IdiomEntity).\n Expected:\n");
                    sb.append(_info);
                    sb.append("\n Found:\n");
                    sb.append(_existing);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6a1f4c2e9b7d3a5081c4e2f7d9b3a6c1", "6a1f4c2e9b7d3a5081c4e2f7d9b3a6c1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"idiom_bank"});
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `idiom_bank`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public IdiomDao getIdiomDao() {
        IdiomDao dao;
        if (this._idiomDao != null) {
            return this._idiomDao;
        }
        synchronized (this) {
            if (this._idiomDao == null) {
                this._idiomDao = new IdiomDao_Impl(this);
            }
            dao = this._idiomDao;
        }
        return dao;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(IdiomDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
