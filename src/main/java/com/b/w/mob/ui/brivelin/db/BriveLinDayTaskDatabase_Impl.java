package com.b.w.mob.ui.brivelin.db;

import app.brivelin.db.BriveLinDao;
import app.brivelin.db.EntryDaoImpl;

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

/** Room's implementation of {@link BriveLinDayTaskDatabase}: the table of {@code BriveLinDayTask}, DAO {@link EntryDaoImpl}. */
public final class BriveLinDayTaskDatabase_Impl extends BriveLinDayTaskDatabase {
	private static final String TABLE = "novice_award_day_task";
	private static final String IDENTITY_HASH = "b1e5c7a0d2f34e6b8c9a0b1c2d3e4f50";

	public volatile BriveLinDao briveLinDao;

	@NonNull
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		final RoomOpenHelper _openCallback =
				new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

					@Override
					public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
						_db.execSQL("CREATE TABLE IF NOT EXISTS `novice_award_day_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `day_mode` INTEGER NOT NULL, `lock_status` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `task_name` TEXT, `task_progress_total` INTEGER NOT NULL, `task_progress_current` INTEGER NOT NULL, `task_receive` INTEGER NOT NULL, `task_reward` INTEGER NOT NULL)");
						_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
						_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
					}

					@Override
					public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
						_db.execSQL("DROP TABLE IF EXISTS `novice_award_day_task`");
						if (mCallbacks != null) {
							for (RoomDatabase.Callback _callback : mCallbacks) {
								_callback.onDestructiveMigration(_db);
							}
						}
					}

					@Override
					public void onCreate(@NonNull SupportSQLiteDatabase _db) {
						if (mCallbacks != null) {
							for (RoomDatabase.Callback _callback : mCallbacks) {
								_callback.onCreate(_db);
							}
						}
					}

					@Override
					public void onOpen(@NonNull SupportSQLiteDatabase _db) {
						mDatabase = _db;
						internalInitInvalidationTracker(_db);
						if (mCallbacks != null) {
							for (RoomDatabase.Callback _callback : mCallbacks) {
								_callback.onOpen(_db);
							}
						}
					}

					@Override
					public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
						DBUtil.dropFtsSyncTriggers(_db);
					}

					@Override
					public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
					}

					@Override
					@NonNull
					public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
						final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
						_columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
						for (String _name : new String[] {"day", "day_mode", "lock_status", "task_type",
								"task_progress_total", "task_progress_current", "task_receive", "task_reward"}) {
							_columns.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
						}
						_columns.put("task_name", new TableInfo.Column("task_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
						final TableInfo _info = new TableInfo(TABLE, _columns,
								new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
						final TableInfo _existing = TableInfo.read(_db, TABLE);
						if (!_info.equals(_existing)) {
							return new RoomOpenHelper.ValidationResult(false, TABLE + "\n Expected:\n" + _info
									+ "\n Found:\n" + _existing);
						}
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				}, IDENTITY_HASH, IDENTITY_HASH);
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
				SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
						.name(configuration.name).callback(_openCallback).build();
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@NonNull
	@Override
	public InvalidationTracker createInvalidationTracker() {
		return new InvalidationTracker(this, new HashMap<String, String>(0),
				new HashMap<String, Set<String>>(0), TABLE);
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `novice_award_day_task`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@NonNull
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(BriveLinDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	@NonNull
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@NonNull
	@Override
	public List<Migration> getAutoMigrations(
			@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return Arrays.asList(new Migration[0]);
	}

	@Override
	public BriveLinDao briveLinDao() {
		if (briveLinDao != null) {
			return briveLinDao;
		}
		synchronized (this) {
			if (briveLinDao == null) {
				briveLinDao = new EntryDaoImpl(this);
			}
			return briveLinDao;
		}
	}
}
