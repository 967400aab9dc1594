package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import j1.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores and reads QuestionAnswer rows. Each call takes a continuation, and the work runs inside a
 * Callable handed to androidx.room.a_2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnswerDaoImpl implements QuestionAnswerDao {
  private final h1.r_2 __db;

  private final h1.j_2 __insertionAdapterOfQuestionAnswer;

  public QuestionAnswerDaoImpl(final h1.r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswer = new h1.j_2(__db) {
      @Override
      protected String e() {
        // A row that conflicts on a unique key is replaced rather than failing. Four placeholders
        // are bound at indices 1 to 4 in the order listed.
        return "INSERT OR REPLACE INTO `QuestionAnswer` (`questionId`,`examId`,`correctAns`,`givenAns`) VALUES (?,?,?,?)";
      }

      @Override
      protected void i(final l1.k_2 statement,
          final Object item) {
        final QuestionAnswer entity = (QuestionAnswer) item;
        if (entity.getQuestionId() == null) {
          statement.T(1);
        } else {
          statement.y0(1, entity.getQuestionId());
        }
        if (entity.getExamId() == null) {
          statement.T(2);
        } else {
          statement.y0(2, entity.getExamId());
        }
        if (entity.getCorrectAns() == null) {
          statement.T(3);
        } else {
          statement.y0(3, entity.getCorrectAns());
        }
        // givenAns is the only field bound without a null check, and it is read below with plain
        // getInt and no isNull test.
        statement.y0(4, entity.getGivenAns());
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertQuestionAnswer(final QuestionAnswer answer,
      final se.d_2 continuation) {
    // The single k(answer) call sits between e() and i(). D() is skipped if k throws, and i() runs
    // either way.
    return androidx.room.a_2.c(__db, true, new Callable<oe.x_2>() {
      @Override
      public oe.x_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfQuestionAnswer.k(answer);
          __db.D();
          return oe.x_2.a;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQuestionAnswersByExamId(final int examId,
      final se.d_2 continuation) {
    final String _sql = "Select * from QuestionAnswer where examId=?";
    // One placeholder, filled with examId. examId is a primitive int here, so no null branch is
    // needed.
    final h1.u_2 _statement = h1.u_2.h(_sql, 1);
    int _argIndex = 1;
    _statement.y0(_argIndex, examId);
    // A new CancellationSignal is created for each call and passed along with the query.
    final CancellationSignal _cancellationSignal = b_2.a();
    return androidx.room.a_2.b(__db, false, _cancellationSignal, new Callable<List<QuestionAnswer>>() {
      @Override
      public List<QuestionAnswer> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = j1.a_2.e(_cursor, "questionId");
          final int _cursorIndexOfExamId = j1.a_2.e(_cursor, "examId");
          final int _cursorIndexOfCorrectAns = j1.a_2.e(_cursor, "correctAns");
          final int _cursorIndexOfGivenAns = j1.a_2.e(_cursor, "givenAns");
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
            // givenAns is read as an int with no null branch, which matches the unchecked bind on
            // the write side.
            final int _tmpGivenAns;
            _tmpGivenAns = _cursor.getInt(_cursorIndexOfGivenAns);
            _item = new QuestionAnswer(_tmpQuestionId,_tmpExamId,_tmpCorrectAns,_tmpGivenAns);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and m() are in finally, once per call(). The PackageInfo queries
          // instead defer m() to finalize.
          _cursor.close();
          _statement.m();
        }
      }
    }, continuation);
  }
}
