package app.prefill;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.GroupMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemDao implements MessageDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfFindById;

    public ItemDao(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfFindById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE group_message SET type=6 WHERE _id=?";
            }
        };
    }

    @Override
    public List<GroupMessage> getMessagesUpToId(final int id) {
        return queryMessages("SELECT * FROM group_message WHERE _id<=?", id);
    }

    @Override
    public List<GroupMessage> getMessageById(final int id) {
        return queryMessages("SELECT * FROM group_message WHERE _id=?", id);
    }

    // Both queries read the same rows for one id argument
    private List<GroupMessage> queryMessages(final String _sql, final int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNpcFace = CursorUtil.getColumnIndexOrThrow(_cursor, "npc_face");
            final int _cursorIndexOfDescText = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_text");
            final int _cursorIndexOfDescUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_url");
            final List<GroupMessage> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new GroupMessage(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfNext) ? null : _cursor.getInt(_cursorIndexOfNext), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfNpcFace) ? null : _cursor.getString(_cursorIndexOfNpcFace), _cursor.isNull(_cursorIndexOfDescText) ? null : _cursor.getString(_cursorIndexOfDescText), _cursor.isNull(_cursorIndexOfDescUrl) ? null : _cursor.getString(_cursorIndexOfDescUrl)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void findById(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfFindById.acquire();
        _stmt.bindLong(1, id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfFindById.release(_stmt);
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
