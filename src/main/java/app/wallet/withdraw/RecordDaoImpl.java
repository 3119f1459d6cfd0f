/*
 * Maps WithdrawItem objects to and from rows of a Room-managed SQLite table and exposes them as
 * blocking lists, an observable flow and suspending writes. Three statement adapters built in the
 * constructor bind an item's fields to positional parameters. The write methods run these adapters
 * inside a transaction on the shared database. Read methods acquire a RoomSQLiteQuery, run it
 * through DBUtil, turn each cursor row back into a WithdrawItem, then close the cursor and release
 * the query. The blocking reads ask Room to check that they are not running inside a suspending
 * transaction before they query.
 */
package app.wallet.withdraw;

import app.util.StringDecoder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

/**
 * Implements WithdrawItemDao over one RoomDatabase; all fields are final and set once, so per-call
 * state lives only in acquired queries and cursors.
 */
public final class RecordDaoImpl implements WithdrawItemDao {
    /**
     * Shared by every adapter and query here for transactions, reads and flow invalidation.
     */
    public final RoomDatabase __db;

    /**
     * Binds ten parameters per insert in field order: id, cash, cashVisible, flag, weight,
     * needViewCount, novice, huge, mirage, fakeNovice; the SQL from createQuery must place its
     * placeholders in that same order.
     */
    public final EntityInsertionAdapter<WithdrawItem> __insertionAdapterOfWithdrawItem;

    /**
     * Binds only item.id, so the other fields of the passed item play no part in the delete.
     */
    public final EntityDeletionOrUpdateAdapter<WithdrawItem> __deletionAdapterOfWithdrawItem;

    /**
     * Binds the same ten values as the insert adapter, then item.id a second time as parameter 11.
     */
    public final EntityDeletionOrUpdateAdapter<WithdrawItem> __updateAdapterOfWithdrawItem;

    /**
     * Only builds the three adapters; they obtain their statement from createQuery when first
     * used, so construction itself runs no SQL.
     */
    public RecordDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfWithdrawItem = new EntityInsertionAdapter<WithdrawItem>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final WithdrawItem item) {
                statement.bindLong(1, item.id);
                statement.bindLong(2, item.cash);
                statement.bindLong(3, item.cashVisible);
                // SupportSQLiteStatement takes null only through bindNull, so a missing flag is
                // stored as SQL NULL and comes back as null from the readers.
                if (item.flag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.flag);
                }
                statement.bindLong(5, item.weight);
                statement.bindLong(6, item.needViewCount);
                // Booleans are stored as integers, true as 1 and false as 0; for example
                // novice=true and huge=false bind parameter 7 to 1 and parameter 8 to 0, and the
                // readers turn any nonzero value back into true.
                final int _tmp = item.novice ? 1 : 0;
                statement.bindLong(7, _tmp);
                final int _tmp_1 = item.huge ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2 = item.mirage ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final int _tmp_3 = item.fakeNovice ? 1 : 0;
                statement.bindLong(10, _tmp_3);
            }

            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }
        };
        this.__deletionAdapterOfWithdrawItem = new EntityDeletionOrUpdateAdapter<WithdrawItem>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final WithdrawItem item) {
                statement.bindLong(1, item.id);
            }

            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }
        };
        this.__updateAdapterOfWithdrawItem = new EntityDeletionOrUpdateAdapter<WithdrawItem>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final WithdrawItem item) {
                statement.bindLong(1, item.id);
                statement.bindLong(2, item.cash);
                statement.bindLong(3, item.cashVisible);
                if (item.flag == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.flag);
                }
                statement.bindLong(5, item.weight);
                statement.bindLong(6, item.needViewCount);
                final int _tmp = item.novice ? 1 : 0;
                statement.bindLong(7, _tmp);
                final int _tmp_1 = item.huge ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2 = item.mirage ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final int _tmp_3 = item.fakeNovice ? 1 : 0;
                statement.bindLong(10, _tmp_3);
                // Parameter 11 repeats item.id after the ten values; adding or removing a field
                // means renumbering this index as well.
                statement.bindLong(11, item.id);
            }

            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }
        };
    }

    /**
     * Returns a flow that reruns the query and emits a fresh list each time Room reports that the
     * listed table has changed.
     */
    @Override
    public Flow<List<WithdrawItem>> getAllItems() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument runs each query outside a transaction; the string array names the
        // tables whose invalidation triggers a rerun.
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("", "")}, new Callable<List<WithdrawItem>>() {
            @Override
            public List<WithdrawItem> call() throws Exception {
                // Each emission opens a new cursor on the one shared query and closes it in
                // finally, even when a column lookup or row mapping throws.
                final Cursor cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow makes the emission fail with an exception if a named
                    // column is absent, rather than returning an index of -1.
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfCashVisible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfNeedViewCount = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfNovice = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfMirage = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    final int _cursorIndexOfFakeNovice = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
                    // Presized from the row count; an empty result gives an empty list, never
                    // null.
                    final List<WithdrawItem> _result = new ArrayList<WithdrawItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int _tmpItemId;
                        _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
                        final int _tmpCash;
                        _tmpCash = cursor.getInt(_cursorIndexOfCash);
                        final int _tmpCashVisible;
                        _tmpCashVisible = cursor.getInt(_cursorIndexOfCashVisible);
                        final String _tmpFlag;
                        if (cursor.isNull(_cursorIndexOfFlag)) {
                            _tmpFlag = null;
                        } else {
                            _tmpFlag = cursor.getString(_cursorIndexOfFlag);
                        }
                        final int _tmpWeight;
                        _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
                        final int _tmpNeedViewCount;
                        _tmpNeedViewCount = cursor.getInt(_cursorIndexOfNeedViewCount);
                        // Each boolean is read as an int and compared with 0, so 1 maps to true
                        // and 0 to false; the eighth constructor argument is taken from the column
                        // resolved into _cursorIndexOfHidden.
                        final boolean _tmpNovice;
                        final int _tmp;
                        _tmp = cursor.getInt(_cursorIndexOfNovice);
                        _tmpNovice = _tmp != 0;
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        final boolean _tmpMirage;
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(_cursorIndexOfMirage);
                        _tmpMirage = _tmp_2 != 0;
                        final boolean _tmpFakeNovice;
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(_cursorIndexOfFakeNovice);
                        _tmpFakeNovice = _tmp_3 != 0;
                        // Arguments follow the WithdrawItem constructor order: id, cash,
                        // cashVisible, flag, weight, needViewCount, then the four booleans.
                        _result.add(new WithdrawItem(_tmpItemId, _tmpCash, _tmpCashVisible, _tmpFlag, _tmpWeight, _tmpNeedViewCount, _tmpNovice, _tmpHidden, _tmpMirage, _tmpFakeNovice));
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read with one bound argument; it runs on the caller's thread and builds a new list
     * on each call.
     */
    @Override
    public List<WithdrawItem> getItemsByFlag(final String flag) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // The 1 declares one bind argument; the query comes from Room's shared pool, so it must be
        // released exactly once, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null flag is bound as SQL NULL rather than rejected.
        if (flag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, flag);
        }
        // Room's guard, which throws if this blocking query is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCashVisible = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfNeedViewCount = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfNovice = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfMirage = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfFakeNovice = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            final List<WithdrawItem> _result = new ArrayList<WithdrawItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int _tmpItemId;
                _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
                final int _tmpCash;
                _tmpCash = cursor.getInt(_cursorIndexOfCash);
                final int _tmpCashVisible;
                _tmpCashVisible = cursor.getInt(_cursorIndexOfCashVisible);
                final String _tmpFlag;
                if (cursor.isNull(_cursorIndexOfFlag)) {
                    _tmpFlag = null;
                } else {
                    _tmpFlag = cursor.getString(_cursorIndexOfFlag);
                }
                final int _tmpWeight;
                _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
                final int _tmpNeedViewCount;
                _tmpNeedViewCount = cursor.getInt(_cursorIndexOfNeedViewCount);
                final boolean _tmpNovice;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfNovice);
                _tmpNovice = _tmp != 0;
                final boolean _tmpHidden;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_1 != 0;
                final boolean _tmpMirage;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfMirage);
                _tmpMirage = _tmp_2 != 0;
                final boolean _tmpFakeNovice;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfFakeNovice);
                _tmpFakeNovice = _tmp_3 != 0;
                _result.add(new WithdrawItem(_tmpItemId, _tmpCash, _tmpCashVisible, _tmpFlag, _tmpWeight, _tmpNeedViewCount, _tmpNovice, _tmpHidden, _tmpMirage, _tmpFakeNovice));
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool, and both steps run even
            // when mapping a row throws.
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose novice column equals the argument; writers here store 1 for true and 0
     * for false, so getItems(1) gives novice items, getItems(0) gives the rest, and 2 matches no
     * row written through this class.
     */
    @Override
    public List<WithdrawItem> getItems(final int novice) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM withdraw_item_2 WHERE novice = ?", 1);
        _statement.bindLong(1, novice);
        return queryItems(_statement);
    }

    @Override
    public List<WithdrawItem> getIsNeedShowNoviceWithdrawItems() {
        // No bind arguments; a row matches when either flag is set, so an item with novice=false
        // and fakeNovice=true is included, and queryItems releases the query afterwards.
        return queryItems(RoomSQLiteQuery.acquire("SELECT * FROM withdraw_item_2 WHERE novice = 1 OR fake_novice = 1", 0));
    }

    @Override
    public int getUnfinishedItemCount() {
        // Counts every row in the table, with no filter on any column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM withdraw_item_2", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields a single row, so three stored items return 3; the fallback 0 covers
            // a cursor that has no first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Shared mapper for the blocking reads; it takes ownership of the acquired query and releases
     * it, so callers must not touch the query afterwards, and columns are looked up by name on
     * every row.
     */
    private List<WithdrawItem> queryItems(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<WithdrawItem> _result = new ArrayList<WithdrawItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The flag index is kept in a local because it is used twice, once for the NULL
                // check and once to read the string.
                final int flagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
                // Each boolean column reads true for any nonzero value; if a column is missing,
                // getColumnIndexOrThrow throws, and the finally block still closes the cursor and
                // releases the query.
                _result.add(new WithdrawItem(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "cash")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "cash_visible")),
                        cursor.isNull(flagIndex) ? null : cursor.getString(flagIndex),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "weight")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "need_view_count")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "novice")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "huge")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mirage")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "fake_novice")) != 0));
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending write; it returns Object in the continuation-passing form Kotlin uses for suspend
     * functions, which is either Unit or a suspension marker.
     */
    @Override
    public Object delete(final WithdrawItem item, final Continuation<? super Unit> continuation) {
        // The true argument tells Room to run the callable as a transaction on its transaction
        // dispatcher; the explicit begin and end calls below wrap the single adapter call.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfWithdrawItem.handle(item);
                    // Marked successful only after handle returns; if handle throws,
                    // endTransaction rolls the change back and the exception reaches the caller.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Follows the same transaction pattern as delete, so a failing insert leaves the table
     * unchanged and the exception propagates.
     */
    @Override
    public Object insert(final WithdrawItem item, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Binds the ten fields through the insertion adapter and executes its
                    // statement once.
                    __insertionAdapterOfWithdrawItem.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final WithdrawItem item, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The affected-row count returned by handle is discarded, so updating an item
                    // that matches no row still completes normally.
                    __updateAdapterOfWithdrawItem.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Lists the type converters this DAO needs; the list is empty because every field maps
     * directly to an int, boolean or String column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
