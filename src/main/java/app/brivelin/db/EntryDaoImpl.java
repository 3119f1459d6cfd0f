/*
 * Room data access for day tasks: writes run as suspending calls inside a transaction, and reads
 * come back as Flows that run their query again whenever the watched table changes. The
 * constructor builds two reusable statements on the shared RoomDatabase: an entity update adapter
 * and a statement with two parameters. observeTasks turns each cursor row into a BriveLinDayTask,
 * and observeCompletedReward reads one nullable integer. Booleans are stored as the integers 0 and
 * 1 in both directions.
 */
package app.brivelin.db;

import app.util.StringDecoder;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryDaoImpl implements BriveLinDao {
  // Shared database handle; every statement, query and transaction in this class runs against it.
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<BriveLinDayTask> __updateAdapterOfBriveLinDayTask;

  // Acquired and released on each markProgressCompleted call so the compiled statement can be
  // reused; its two placeholders take dayMode first, then day.
  public final SharedSQLiteStatement __preparedStmtOfMarkProgressCompleted;

  public EntryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfBriveLinDayTask = new EntityDeletionOrUpdateAdapter<BriveLinDayTask>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("","");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BriveLinDayTask entity) {
        // Parameters 1 to 10 follow the column order that observeTasks reads and that the entity
        // constructor takes, so a change to one order must be matched in the query text.
        statement.bindLong(1, entity.getTaskId());
        statement.bindLong(2, entity.getDay());
        statement.bindLong(3, entity.getDayMode());
        // True is stored as 1 and false as 0; observeTasks reads any nonzero value back as true.
        final int _tmp = entity.getLockStatus() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getTaskType());
        // The name may be null, so bindNull is used for it, because bindString is only reached for
        // a non-null name.
        if (entity.getTaskName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTaskName());
        }
        statement.bindLong(7, entity.getProgressTotal());
        statement.bindLong(8, entity.getProgressCurrent());
        final int _tmp_1 = entity.getTaskReceive() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getReward());
        // The task id is bound a second time, as parameter 11, so the update query text must have
        // eleven placeholders with the id last.
        statement.bindLong(11, entity.getTaskId());
      }
    };
    this.__preparedStmtOfMarkProgressCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        StringDecoder.decode("","");
        final String _query = StringDecoder.decode("","");
        return _query;
      }
    };
  }

  @Override
  public Object updateTask(final BriveLinDayTask task, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Without setTransactionSuccessful, endTransaction in the finally block rolls back, so an
        // exception thrown by handle leaves no partial update.
        __db.beginTransaction();
        try {
          __updateAdapterOfBriveLinDayTask.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object markProgressCompleted(final int dayMode, final int day,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement may be shared between calls, so both values are bound again on every call
        // before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkProgressCompleted.acquire();
        int _argIndex = 1;
        // dayMode must go to placeholder 1 and day to placeholder 2; swapping them would quietly
        // update other rows.
        _stmt.bindLong(_argIndex, dayMode);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, day);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs after endTransaction and also when the update throws, so the shared
          // statement is always handed back.
          __preparedStmtOfMarkProgressCompleted.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Flow<List<BriveLinDayTask>> observeTasks(final int dayMode) {
    StringDecoder.decode("","");
    final String _sql = StringDecoder.decode("","");
    // One argument slot; the query comes from Room's pool and stays bound for the life of the
    // flow, because every new emission runs this same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMode);
    // The flow runs the callable again each time the named table is invalidated; false means the
    // read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("","")}, new Callable<List<BriveLinDayTask>>() {
      @Override
      @NonNull
      public List<BriveLinDayTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and getColumnIndexOrThrow throws
          // when a column is missing from the result.
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfDayMode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfTaskReceive = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",""));
          // getCount only sizes the list; a query with no rows gives an empty list, not null.
          final List<BriveLinDayTask> _result = new ArrayList<BriveLinDayTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BriveLinDayTask _item;
            final int _tmpTaskId;
            _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpDayMode;
            _tmpDayMode = _cursor.getInt(_cursorIndexOfDayMode);
            final boolean _tmpLockStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLockStatus);
            // Any nonzero value counts as true, so a stored 2 also reads as true.
            _tmpLockStatus = _tmp != 0;
            final int _tmpTaskType;
            _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            final String _tmpTaskName;
            if (_cursor.isNull(_cursorIndexOfTaskName)) {
              _tmpTaskName = null;
            } else {
              _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            }
            final int _tmpProgressTotal;
            _tmpProgressTotal = _cursor.getInt(_cursorIndexOfProgressTotal);
            final int _tmpProgressCurrent;
            _tmpProgressCurrent = _cursor.getInt(_cursorIndexOfProgressCurrent);
            final boolean _tmpTaskReceive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaskReceive);
            _tmpTaskReceive = _tmp_1 != 0;
            final int _tmpReward;
            _tmpReward = _cursor.getInt(_cursorIndexOfReward);
            // The constructor arguments follow the same field order the update adapter binds.
            _item = new BriveLinDayTask(_tmpTaskId,_tmpDay,_tmpDayMode,_tmpLockStatus,_tmpTaskType,_tmpTaskName,_tmpProgressTotal,_tmpProgressCurrent,_tmpTaskReceive,_tmpReward);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query goes back to the pool only when the callable is finalized, not after each run,
        // because later emissions still need its bindings.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> observeCompletedReward(final int dayMode) {
    StringDecoder.decode("","");
    final String _sql = StringDecoder.decode("",
        "");
    // Same pattern as observeTasks: one slot bound to dayMode, held until the callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMode);
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("","")}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first column of the first row is read; no row, or a NULL value such as an
          // aggregate over no matching rows, emits null instead of 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = (int) (_cursor.getInt(0));
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // All fields are ints, booleans stored as ints, or a string, so Room needs no type converters
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
