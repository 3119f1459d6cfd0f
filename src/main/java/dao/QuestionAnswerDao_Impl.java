package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.qa.db.QuestionAnswer;
import app.qa.db.QuestionAnswerDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuestionAnswerDao_Impl implements QuestionAnswerDao {
    private final RoomDatabase __db;

    public QuestionAnswerDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<QuestionAnswer> findById(final int id) {
        final String _sql = "SELECT * FROM question_answer WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfAnswer0 = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_0");
            final int _cursorIndexOfAnswer1 = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_1");
            final List<QuestionAnswer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new QuestionAnswer(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfQuestion), _cursor.getString(_cursorIndexOfAnswer0), _cursor.getString(_cursorIndexOfAnswer1)));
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
