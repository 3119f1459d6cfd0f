package com.b.w.mobile.ui.core.wallet;

import app.wallet.withdraw.RecordDaoImpl;
import app.wallet.withdraw.WithdrawItemDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of {@link WithdrawItemDatabase}: the table of {@code WithdrawItem}, DAO {@link RecordDaoImpl}. */
public final class WithdrawItemDatabase_Impl extends WithdrawItemDatabase {
	private static final String TABLE = "withdraw_item_2";
	private static final String IDENTITY_HASH = "5d0c3a1e9b7f4c2a8e6d1b3f0a9c7e52";

	private volatile WithdrawItemDao itemDao;

	@NonNull
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
		final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `withdraw_item_2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cash` INTEGER NOT NULL, `cash_visible` INTEGER NOT NULL, `flag` TEXT, `weight` INTEGER NOT NULL, `need_view_count` INTEGER NOT NULL, `novice` INTEGER NOT NULL, `huge` INTEGER NOT NULL, `mirage` INTEGER NOT NULL, `fake_novice` INTEGER NOT NULL)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `withdraw_item_2`");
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
			}

			@Override
			public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
				_columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				for (String _name : new String[] {"cash", "cash_visible", "weight", "need_view_count", "novice", "huge", "mirage", "fake_novice"}) {
					_columns.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				}
				_columns.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final TableInfo _info = new TableInfo(TABLE, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				final TableInfo _existing = TableInfo.read(_db, TABLE);
				if (!_info.equals(_existing)) {
					return new RoomOpenHelper.ValidationResult(false, TABLE + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, IDENTITY_HASH);
		return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name).callback(_openCallback).build());
	}

	@NonNull
	@Override
	public InvalidationTracker createInvalidationTracker() {
		return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE);
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `withdraw_item_2`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
		}
	}

	@NonNull
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(WithdrawItemDao.class, RecordDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@NonNull
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@NonNull
	@Override
	public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return Collections.emptyList();
	}

	@Override
	public WithdrawItemDao itemDao() {
		if (itemDao != null) {
			return itemDao;
		}
		synchronized (this) {
			if (itemDao == null) {
				itemDao = new RecordDaoImpl(this);
			}
			return itemDao;
		}
	}
}
