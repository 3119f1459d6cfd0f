package app.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdiomDao_Impl implements IdiomDao {
    private final RoomDatabase __db;

    public IdiomDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<IdiomEntity> findById(final int id) {
        final String _sql = "SELECT * FROM idiom_bank WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstWord = CursorUtil.getColumnIndexOrThrow(_cursor, "first_word");
            final int _cursorIndexOfSecondWord = CursorUtil.getColumnIndexOrThrow(_cursor, "second_word");
            final List<IdiomEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new IdiomEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFirstWord), _cursor.getString(_cursorIndexOfSecondWord)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
