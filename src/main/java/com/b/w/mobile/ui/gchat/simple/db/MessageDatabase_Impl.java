/*
 * Connects a single-table Room database to its SQLite storage. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks the table schema and passes open, create
 * and destructive-migration events to the registered callbacks. The static accessors expose the
 * inherited callback list and database field to that delegate. The class also supplies the
 * invalidation tracker, a full table wipe, empty auto-migration and converter metadata, and a
 * lazily built DAO.
 */
package com.b.w.mobile.ui.gchat.simple.db;

import app.prefill.ItemDao;
import app.prefill.MessageDao;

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

public final class MessageDatabase_Impl extends MessageDatabase {
	/**
	 * Volatile so the double-checked locking in messageDao() publishes a fully built DAO to other
	 * threads.
	 */
	public volatile MessageDao messageDao;

	// Static accessors for the protected RoomDatabase state, used by the open-helper delegate.
	public static List getDropCallbacks(MessageDatabase_Impl impl) {
		// Each of the callback accessors returns the same mCallbacks list, so create, open and
		// destructive-migration events all go to one list of callbacks.
		return impl.mCallbacks;
	}

	public static List getDropCallbackList(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	public static List getOpenCallbackItems(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	public static List getDropCallbackItems(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	public static List getCreateCallbacks(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	public static List getCreateCallbackList(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	public static List getCreateCallbackItems(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	/**
	 * Returns the database it stores so the call can be used as an expression.
	 */
	public static SupportSQLiteDatabase setDatabase(MessageDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
		impl.mDatabase = mDatabase;
		return mDatabase;
	}

	public static void initInvalidationTracker(MessageDatabase_Impl impl, SupportSQLiteDatabase database) {
		impl.internalInitInvalidationTracker(database);
	}

	public static List getOpenCallbacks(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	public static List getOpenCallbackList(MessageDatabase_Impl impl) {
		return impl.mCallbacks;
	}

	@NonNull
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		// Delegate version 1 is the schema version that RoomOpenHelper compares with the stored
		// database version to choose between creating, migrating or opening.
		final RoomOpenHelper _openCallback =
				new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

					@Override
					public void createAllTables(@NonNull
									SupportSQLiteDatabase _db) {
						// Runs three statements in order on a fresh database; Room calls this
						// before onCreate.
						_db.execSQL(StringDecoder.decode("",
								""));
						_db.execSQL(StringDecoder.decode("",
								""));
						_db.execSQL(StringDecoder.decode("",
								""));
					}

					@Override
					public void dropAllTables(@NonNull
									SupportSQLiteDatabase _db) {
						// Runs one statement, then tells each callback about the destructive
						// migration; the null check skips the loop when no callbacks were
						// registered.
						_db.execSQL(StringDecoder.decode("",
								""));
						if (MessageDatabase_Impl.getDropCallbacks(MessageDatabase_Impl.this) != null) {
							final int _size =
									getDropCallbackList(MessageDatabase_Impl.this).size();
							for (int _i = 0; _i < _size; _i++) {
								((RoomDatabase.Callback) getDropCallbackItems(MessageDatabase_Impl.this).get(_i))
										.onDestructiveMigration(_db);
							}
						}
					}

					@Override
					public void onCreate(@NonNull
									SupportSQLiteDatabase _db) {
						if (MessageDatabase_Impl.getCreateCallbacks(MessageDatabase_Impl.this) != null) {
							final int _size =
									getCreateCallbackList(MessageDatabase_Impl.this).size();
							for (int _i = 0; _i < _size; _i++) {
								((RoomDatabase.Callback) getCreateCallbackItems(MessageDatabase_Impl.this).get(_i))
										.onCreate(_db);
							}
						}
					}

					@Override
					public void onOpen(@NonNull
									SupportSQLiteDatabase _db) {
						// Stores the database before the invalidation tracker is set up, so the
						// tracker and the later open callbacks see the same opened database.
						MessageDatabase_Impl.setDatabase(MessageDatabase_Impl.this, _db);
						MessageDatabase_Impl.this.internalInitInvalidationTracker(_db);
						if (MessageDatabase_Impl.getOpenCallbacks(MessageDatabase_Impl.this) != null) {
							final int _size =
									getOpenCallbackList(MessageDatabase_Impl.this).size();
							for (int _i = 0; _i < _size; _i++) {
								((RoomDatabase.Callback) getOpenCallbackItems(MessageDatabase_Impl.this).get(_i))
										.onOpen(_db);
							}
						}
					}

					@Override
					public void onPreMigrate(@NonNull
									SupportSQLiteDatabase _db) {
						// Runs before any migration so that FTS sync triggers do not fire while
						// the schema changes.
						DBUtil.dropFtsSyncTriggers(_db);
					}

					// Nothing is needed after migrating, because this schema declares no FTS
					// tables whose triggers would need to be rebuilt.
					@Override
					public void onPostMigrate(@NonNull
									SupportSQLiteDatabase _db) {
					}

					@Override
					@NonNull
					public RoomOpenHelper.ValidationResult onValidateSchema(
							@NonNull SupportSQLiteDatabase _db) {
						// Builds the expected layout of seven columns. None is marked not-null,
						// and only the first has primary-key position 1; the others use 0, meaning
						// they are not part of the key.
						final HashMap<String, TableInfo.Column> _columnsItem =
								new HashMap<String, TableInfo.Column>(7);
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 1, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						_columnsItem.put(StringDecoder.decode("",
								""), new TableInfo.Column(StringDecoder.decode("",
								""), StringDecoder.decode("",
								""),
								false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						// The expected table has no foreign keys and no indices, so an index or
						// key added to the stored table also counts as a mismatch.
						final HashSet<TableInfo.ForeignKey> _foreignKeysItem =
								new HashSet<TableInfo.ForeignKey>(0);
						final HashSet<TableInfo.Index> _indicesItem =
								new HashSet<TableInfo.Index>(0);
						final TableInfo _infoItem =
								new TableInfo(StringDecoder.decode("",
								""), _columnsItem, _foreignKeysItem, _indicesItem);
						final TableInfo _existingItem =
								TableInfo.read(_db, StringDecoder.decode("",
								""));
						// TableInfo equality compares columns, foreign keys and indices. A
						// mismatch returns a false result whose message holds the expected and the
						// found table, and RoomOpenHelper then fails the open.
						if (!_infoItem.equals(_existingItem)) {
							return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("",
									"") + _infoItem
									+ StringDecoder.decode("",
									"") + _existingItem);
						}
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				}, StringDecoder.decode("",
						""), StringDecoder.decode("",
						""));
		// The configured name is passed through unchanged; Room uses a null name for an in-memory
		// database.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
				SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
						.name(configuration.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper =
				configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@NonNull
	@Override
	public InvalidationTracker createInvalidationTracker() {
		// No FTS shadow tables and no views, so invalidation watches only the one named table.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
				StringDecoder.decode("",
						""));
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread unless the configuration allows main-thread
		// queries, because the wipe blocks on disk I/O.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		// The delete runs inside a transaction, so it is either applied completely or rolled back.
		try {
			super.beginTransaction();
			_db.execSQL(StringDecoder.decode("",
					""));
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The query result is closed at once, because only its side effect on the database is
			// needed.
			_db.query(StringDecoder.decode("",
					"")).close();
			// Skipped when the wipe ran inside an outer transaction: ending the nested transaction
			// leaves the outer one open, and this statement should run only once no transaction is
			// active.
			if (!_db.inTransaction()) {
				_db.execSQL(StringDecoder.decode("",
						""));
			}
		}
	}

	@NonNull
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// The DAO is registered with an empty list, so Room requires no type converters for it.
		_typeConvertersMap.put(MessageDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	@NonNull
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	@NonNull
	@Override
	public List<Migration> getAutoMigrations(
			@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		// The schema has no auto-migrations; this returns an empty fixed-size list.
		final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
		return _autoMigrations;
	}

	@Override
	public MessageDao messageDao() {
		// The fast path reads the volatile field without locking; only the first callers contend
		// for the lock.
		if (messageDao != null) {
			return messageDao;
		} else {
			synchronized(this) {
				// Checked again under the lock so that two threads racing past the first check do
				// not build two ItemDao instances.
				if(messageDao == null) {
					messageDao = new ItemDao(this);
				}
				return messageDao;
			}
		}
	}
}
