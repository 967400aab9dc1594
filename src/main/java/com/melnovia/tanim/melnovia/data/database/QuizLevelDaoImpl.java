package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import com.melnovia.tanim.melnovia.model.quiz.QuizLevel;

import h1.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import sync.b_2;

/**
 * Reads and writes QuizLevel rows in the quizlevel table. Columns are always looked up by name,
 * never by position.
 */
public final class QuizLevelDaoImpl extends PackageInfoDao {

    private final h1.r_2 database;
    private final z_2 deleteStatement;
    private final h1.j_2 insertAdapter;
    private final z_2 updateStatement;

    public QuizLevelDaoImpl(h1.r_2 database) {
        this.database = database;
        this.insertAdapter = new h1.j_2(database) {
            @Override
            protected String e() {
                // INSERT OR REPLACE makes a row whose key already exists replace the stored row
                // instead of failing. The column order here must match bind positions 1 to 6
                // below.
                return "INSERT OR REPLACE INTO `QuizLevel` (`category_id`,`userId`,`level`,`max_level`,`question_count`,`quiz_time`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void i(l1.k_2 statement, Object entity) {
                bindValues(statement, (QuizLevel) entity);
            }

            // Bind indexes 1 to 6 follow the column list in the INSERT. Reordering either side
            // silently swaps values between columns.
            protected void bindValues(l1.k_2 statement, QuizLevel quizLevel) {
                statement.y0(1, quizLevel.getCategory_id());
                statement.y0(2, quizLevel.getUserId());
                statement.y0(3, quizLevel.getLevel());
                statement.y0(4, quizLevel.getMax_level());
                statement.y0(5, quizLevel.getQuestion_count());
                statement.y0(6, quizLevel.getQuiz_time());
            }
        };
        this.updateStatement = new z_2(database) {
            @Override
            public String e() {
                // The "level < ?" guard only ever raises level. With a stored level of 5, passing
                // 3 leaves 5 and passing 7 stores 7. The new level fills placeholders 1 and 4.
                return "Update quizlevel Set level=? Where category_id=? and userId=? and level < ?";
            }
        };
        this.deleteStatement = new z_2(database) {
            @Override
            public String e() {
                // Removes every quizlevel row of one user, across all categories.
                return "Delete from quizlevel Where userId=?";
            }
        };
    }

    @Override
    public b_2 getPackagesByRange(int userId, int categoryId) {
        // Placeholder 1 is category_id and placeholder 2 is userId, the reverse of this method's
        // parameter order.
        final h1.u_2 query = h1.u_2.h("Select * from quizlevel where category_id=? and userId=?", 2);
        query.y0(1, categoryId);
        query.y0(2, userId);
        return androidx.room.a_2.a(this.database, false, new String[]{"quizlevel"}, new Callable<QuizLevel>() {
            @Override
            public QuizLevel call() {
                QuizLevel quizLevel = null;
                Cursor cursor = j1.b_2.c(QuizLevelDaoImpl.this.database, query, false, null);
                try {
                    // Name lookups keep the mapping correct whatever column order "Select *"
                    // returns.
                    int categoryIdIndex = j1.a_2.e(cursor, "category_id");
                    int userIdIndex = j1.a_2.e(cursor, "userId");
                    int levelIndex = j1.a_2.e(cursor, "level");
                    int maxLevelIndex = j1.a_2.e(cursor, "max_level");
                    int questionCountIndex = j1.a_2.e(cursor, "question_count");
                    int quizTimeIndex = j1.a_2.e(cursor, "quiz_time");
                    // Only the first matching row is read. When no row matches, the result is
                    // null.
                    if (cursor.moveToFirst()) {
                        quizLevel = new QuizLevel(cursor.getInt(categoryIdIndex), cursor.getInt(userIdIndex), cursor.getInt(levelIndex), cursor.getInt(maxLevelIndex), cursor.getInt(questionCountIndex), cursor.getInt(quizTimeIndex));
                    }
                    return quizLevel;
                } finally {
                    // The cursor is closed even when a read throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // call() reuses the same query on every run, so it is handed back only when the
                // callable itself is finalized.
                query.m();
            }
        });
    }

    @Override
    public b_2 getPackagesByMembership(int userId) {
        final h1.u_2 query = h1.u_2.h("Select * from quizlevel where userId=?", 1);
        query.y0(1, userId);
        return androidx.room.a_2.a(this.database, false, new String[]{"quizlevel"}, new Callable<List<QuizLevel>>() {
            @Override
            public List<QuizLevel> call() {
                Cursor cursor = j1.b_2.c(QuizLevelDaoImpl.this.database, query, false, null);
                try {
                    int categoryIdIndex = j1.a_2.e(cursor, "category_id");
                    int userIdIndex = j1.a_2.e(cursor, "userId");
                    int levelIndex = j1.a_2.e(cursor, "level");
                    int maxLevelIndex = j1.a_2.e(cursor, "max_level");
                    int questionCountIndex = j1.a_2.e(cursor, "question_count");
                    int quizTimeIndex = j1.a_2.e(cursor, "quiz_time");
                    // Sized to the row count. No rows gives an empty list, never null.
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
                query.m();
            }
        });
    }

    @Override
    public void insertAll(List list) {
        // The whole list goes through one adapter call between e() and i(). D() is reached only if
        // every insert returns, and i() runs in finally even when an insert throws.
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.j(list);
            this.database.D();
        } finally {
            this.database.i();
        }
    }

    // Raises the stored level only when the new level is higher.
    @Override
    public void updatePackageFlags(int categoryId, int userId, int level) {
        this.database.d();
        l1.k_2 statement = this.updateStatement.b();
        // The level is widened once and bound twice, as the new value and as the "level < ?"
        // bound.
        long levelValue = level;
        statement.y0(1, levelValue);
        statement.y0(2, categoryId);
        statement.y0(3, userId);
        statement.y0(4, levelValue);
        try {
            this.database.e();
            try {
                statement.K();
                this.database.D();
            } finally {
                this.database.i();
            }
        } finally {
            // The statement is handed back in the outer finally, so it is returned even when
            // execution or i() throws.
            this.updateStatement.h(statement);
        }
    }

    /**
     * Collections.emptyList() is immutable, so adding to the returned list throws.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
