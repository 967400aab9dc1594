/*
 * Reads and writes QuestionAnswer rows made of four integer columns: questionId, examId,
 * correctAns and givenAns. insertQuestionAnswer runs the INSERT OR REPLACE adapter inside a
 * transaction. getQuestionAnswersByExamId binds the exam id and maps the matching rows back to
 * QuestionAnswer objects. Both operations hand their work to CoroutinesRoom.execute with the
 * caller's continuation, so results reach the caller through the coroutine rather than as a plain
 * return value.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

/**
 * Stores and reads QuestionAnswer rows. Each call takes a continuation, and the work runs inside a
 * Callable handed to CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnswerDaoImpl implements QuestionAnswerDao {
  // The one database that the insertion adapter and both operations use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQuestionAnswer;

  public QuestionAnswerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswer = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // Parameter positions 1 to 4 follow this column list; with INSERT OR REPLACE, a row that
        // clashes on a key constraint is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `QuestionAnswer` (`questionId`,`examId`,`correctAns`,`givenAns`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Object item) {
        // The adapter is untyped, so a non-QuestionAnswer item fails here with ClassCastException.
        final QuestionAnswer entity = (QuestionAnswer) item;
        if (entity.getQuestionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getQuestionId());
        }
        if (entity.getExamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getExamId());
        }
        if (entity.getCorrectAns() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCorrectAns());
        }
        // givenAns has no null branch, unlike the other three fields, and the read side uses a
        // plain getInt for it, so it is treated as a required value.
        statement.bindLong(4, entity.getGivenAns());
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertQuestionAnswer(final QuestionAnswer answer,
      final Continuation continuation) {
    // The single insert(answer) call sits between beginTransaction() and endTransaction().
    // setTransactionSuccessful() is skipped if the insert throws, and endTransaction() runs either
    // way.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuestionAnswer.insert(answer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQuestionAnswersByExamId(final int examId,
      final Continuation continuation) {
    final String _sql = "Select * from QuestionAnswer where examId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // examId is a primitive int, so it has no null case and is bound directly; for example, examId
    // 3 selects rows whose examId column is 3.
    _statement.bindLong(_argIndex, examId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionAnswer>>() {
      @Override
      public List<QuestionAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
          final int _cursorIndexOfCorrectAns = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAns");
          final int _cursorIndexOfGivenAns = CursorUtil.getColumnIndexOrThrow(_cursor, "givenAns");
          // An exam id with no stored rows gives an empty list, not null.
          final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionAnswer _item;
            final Integer _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            }
            final Integer _tmpExamId;
            if (_cursor.isNull(_cursorIndexOfExamId)) {
              _tmpExamId = null;
            } else {
              _tmpExamId = _cursor.getInt(_cursorIndexOfExamId);
            }
            final Integer _tmpCorrectAns;
            if (_cursor.isNull(_cursorIndexOfCorrectAns)) {
              _tmpCorrectAns = null;
            } else {
              _tmpCorrectAns = _cursor.getInt(_cursorIndexOfCorrectAns);
            }
            final int _tmpGivenAns;
            // getInt is called without an isNull check, in line with the write side, which never
            // binds NULL for givenAns.
            _tmpGivenAns = _cursor.getInt(_cursorIndexOfGivenAns);
            _item = new QuestionAnswer(_tmpQuestionId,_tmpExamId,_tmpCorrectAns,_tmpGivenAns);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor close and release() are in finally, once per call(). The PackageInfo
          // queries instead defer release() to finalize.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
