/*
 * Room data access for the quizlevel table, built on a RoomDatabase passed in by the caller. The
 * constructor prepares one insert adapter and two reusable shared statements. Reads go through
 * pooled RoomSQLiteQuery objects wrapped in Kotlin Flows, which run the query again whenever Room
 * reports a change to quizlevel. insertAll and update run their writes inside explicit
 * transactions, and first call assertNotSuspendingTransaction so that they are not used from
 * within a suspending transaction.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import com.melnovia.tanim.melnovia.model.quiz.QuizLevel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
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

import kotlinx.coroutines.flow.Flow;

public final class QuizLevelDaoImpl extends PackageInfoDao {

    /**
     * All statements, queries, transactions and Flow invalidation here go through this one
     * instance.
     */
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteStatement;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement updateStatement;

    public QuizLevelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a row that breaks a uniqueness constraint replace the
                // existing row instead of aborting, so insertAll overwrites rows rather than
                // failing on them.
                return "INSERT OR REPLACE INTO `QuizLevel` (`category_id`,`userId`,`level`,`max_level`,`question_count`,`quiz_time`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindValues(statement, (QuizLevel) entity);
            }

            // Placeholder positions follow the column list in the query: category_id is 1 and
            // quiz_time is 6. Reordering one side without the other writes values into the wrong
            // columns.
            protected void bindValues(SupportSQLiteStatement statement, QuizLevel quizLevel) {
                statement.bindLong(1, quizLevel.getCategory_id());
                statement.bindLong(2, quizLevel.getUserId());
                statement.bindLong(3, quizLevel.getLevel());
                statement.bindLong(4, quizLevel.getMax_level());
                statement.bindLong(5, quizLevel.getQuestion_count());
                statement.bindLong(6, quizLevel.getQuiz_time());
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The same level is bound to both the first and the last placeholder, so a row
                // changes only when its current level is lower than the new one.
                return "Update quizlevel Set level=? Where category_id=? and userId=? and level < ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every quizlevel row whose userId matches the value bound to the single
                // placeholder.
                return "Delete from quizlevel Where userId=?";
            }
        };
    }

    /**
     * Each run emits at most one QuizLevel: the first row that matches both ids, or null when none
     * does. Room runs the callable again on each quizlevel change.
     */
    @Override
    public Flow getPackagesByRange(int userId, int categoryId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from quizlevel where category_id=? and userId=?", 2);
        // The binding order differs from the parameter order: categoryId fills placeholder 1 and
        // userId fills placeholder 2, as the SQL text requires.
        query.bindLong(1, categoryId);
        query.bindLong(2, userId);
        // The false argument runs the query outside a transaction. The table array names what Room
        // watches before emitting again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"quizlevel"}, new Callable<QuizLevel>() {
            @Override
            public QuizLevel call() {
                QuizLevel quizLevel = null;
                Cursor cursor = DBUtil.query(QuizLevelDaoImpl.this.database, query, false, null);
                try {
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int maxLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_level");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_count");
                    int quizTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_time");
                    // Only the first row is read, so when several rows match the same pair, the
                    // rest are ignored.
                    if (cursor.moveToFirst()) {
                        quizLevel = new QuizLevel(cursor.getInt(categoryIdIndex), cursor.getInt(userIdIndex), cursor.getInt(levelIndex), cursor.getInt(maxLevelIndex), cursor.getInt(questionCountIndex), cursor.getInt(quizTimeIndex));
                    }
                    return quizLevel;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is reused on every run of the Flow, so it is released only when
            // this callable is finalized, not after each call.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Emits every row for the user as a list, which is empty rather than null when nothing
     * matches, and emits again on each quizlevel change.
     */
    @Override
    public Flow getPackagesByMembership(int userId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from quizlevel where userId=?", 1);
        query.bindLong(1, userId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"quizlevel"}, new Callable<List<QuizLevel>>() {
            @Override
            public List<QuizLevel> call() {
                Cursor cursor = DBUtil.query(QuizLevelDaoImpl.this.database, query, false, null);
                try {
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int maxLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_level");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_count");
                    int quizTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_time");
                    // getCount sizes the list up front, so it does not grow while rows are added.
                    ArrayList<QuizLevel> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new QuizLevel(cursor.getInt(categoryIdIndex), cursor.getInt(userIdIndex), cursor.getInt(levelIndex), cursor.getInt(maxLevelIndex), cursor.getInt(questionCountIndex), cursor.getInt(quizTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List list) {
        // The whole list goes through one adapter call between beginTransaction() and
        // endTransaction(). setTransactionSuccessful() is reached only if every insert returns, and
        // endTransaction() runs in finally even when an insert throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Raises the stored level only when the new level is higher.
    @Override
    public void update(int categoryId, int userId, int level) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, so it is always paired with the release
        // in the outer finally.
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        // Trace: with a stored level of 3, update(c, u, 5) binds 5, c, u, 5, and because 3 < 5 the
        // level is set to 5. A later update(c, u, 2) matches nothing, since 5 < 2 is false. No row
        // is inserted when none matches.
        long levelValue = level;
        statement.bindLong(1, levelValue);
        statement.bindLong(2, categoryId);
        statement.bindLong(3, userId);
        statement.bindLong(4, levelValue);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement is handed back in the outer finally, so it is returned even when
            // execution or endTransaction() throws.
            this.updateStatement.release(statement);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
