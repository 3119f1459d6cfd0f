/*
 * Implements a Room database with one table and one DAO on top of its base class. createOpenHelper
 * installs a delegate in the SQLite open helper, so table creation, dropping, schema checks and
 * the registered callbacks run as the file is created, migrated or opened. onOpen also stores the
 * connection and starts the invalidation tracker that createInvalidationTracker builds.
 * clearAllTables empties the table through the same helper, and getQaDao lazily creates one DAO
 * that all threads share. The schema is version 1, with no auto-migrations or type converters.
 */
package com.b.w.mobile.ui.qa.db;

import app.qa.db.QuestionAnswerDao;
import dao.QuestionAnswerDao_Impl;

import app.util.StringDecoder;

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

public final class QADatabase_Impl extends QADatabase {
    /**
     * Volatile so the unsynchronized read in getQaDao sees a fully constructed DAO that another
     * thread published.
     */
    public volatile QuestionAnswerDao _qaDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version this delegate describes. RoomOpenHelper compares it with the
        // stored version to decide whether to create, migrate or simply open the database.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Called for a fresh database. The three decoded statements run in sequence on the
                // same connection.
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on a destructive migration. It runs the drop statement, then calls
                // onDestructiveMigration on each registered callback; a null callback list means
                // there is no one to notify.
                _db.execSQL(StringDecoder.decode("", ""));
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int size = QADatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) QADatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int size = QADatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) QADatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first, so that both the tracker initialization and the
                // callbacks see an open database held by this instance.
                QADatabase_Impl.this.mDatabase = _db;
                QADatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (QADatabase_Impl.this.mCallbacks != null) {
                    int size = QADatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) QADatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before migrations run; onPostMigrate does nothing
                // afterwards.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected table: four columns, all not null. Only the first has
                // primary-key position 1; the others have 0, and each has created-from value 1. No
                // foreign keys or indices are expected.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo _infoQuestionAnswerEntity = new TableInfo(StringDecoder.decode("", ""), hashMap, _foreignKeys, _indices);
                // Reads the table's actual layout from the open database. If it differs from the
                // expected one, validation fails with a message that joins the expected and found
                // descriptions.
                TableInfo _existingQuestionAnswerEntity = TableInfo.read(_db, StringDecoder.decode("", ""));
                StringBuilder sb;
                if (!_infoQuestionAnswerEntity.equals(_existingQuestionAnswerEntity)) {
                    sb = new StringBuilder();
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(_infoQuestionAnswerEntity);
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(_existingQuestionAnswerEntity);
                    return new RoomOpenHelper.ValidationResult(false, sb.toString());
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The two decoded strings passed to RoomOpenHelper are the identity hash and legacy hash
        // it checks against those stored in the file. The factory from the configuration then
        // opens the file under the configured name, with this helper as its callback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observes exactly one table and has no view or shadow-table mappings, so invalidation
        // covers only that table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{StringDecoder.decode("", "")});
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was configured to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The clearing statement is committed only if setTransactionSuccessful is reached;
            // otherwise endTransaction rolls it back.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode("", ""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether it succeeded or not. The query's cursor is
            // closed at once, and the following statement runs only when no outer transaction is
            // still open on this connection.
            _db.query(StringDecoder.decode("", "")).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public QuestionAnswerDao getQaDao() {
        QuestionAnswerDao questionAnswerDao;
        // Double-checked creation. Once the field is set, callers return without locking. Inside
        // the lock the null check is repeated, so when two threads arrive together only one DAO is
        // built, and the second thread returns the first thread's instance.
        if (this._qaDao != null) {
            return this._qaDao;
        }
        synchronized (this) {
            if (this._qaDao == null) {
                this._qaDao = new QuestionAnswerDao_Impl(this);
            }
            questionAnswerDao = this._qaDao;
        }
        return questionAnswerDao;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared for schema version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Declares that the DAO needs no type converters.
        _typeConvertersMap.put(QuestionAnswerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
