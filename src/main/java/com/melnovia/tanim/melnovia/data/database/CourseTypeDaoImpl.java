/*
 * Caches CourseType rows in SQLite through Room. insertAll writes a list with INSERT OR REPLACE,
 * getAll reads the whole table back into new CourseType objects, and the two delete methods remove
 * one row by id or every row. Each write runs in its own Room transaction after Room's
 * suspending-transaction check. The reusable statements are built once in the constructor, then
 * acquired and released around every call, so one instance serves many calls on the database it
 * was given.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import com.melnovia.tanim.melnovia.dortevo.model.CourseType;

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

/**
 * CourseTypeDao for the CourseType table. The 11 columns are written and read in the order of
 * the CREATE statement in MelnoViaDataBase_Impl.
 */
public final class CourseTypeDaoImpl implements CourseTypeDao {
    /**
     * The Room database on which every statement is prepared and every transaction is opened.
     */
    private final RoomDatabase __db;

    /**
     * Turns each CourseType into one INSERT OR REPLACE, binding its fields in the INSERT's column
     * order.
     */
    private final EntityInsertionAdapter<CourseType> __insertionAdapterOfCourseType;

    /**
     * Reused DELETE-by-id statement: acquire hands it out and release returns it for the next
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Reused statement that empties the table; it is acquired and released the same way as the
     * by-id delete.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CourseTypeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCourseType = new EntityInsertionAdapter<CourseType>(__db) {
            @Override
            protected String createQuery() {
                // A course type whose id is already stored replaces that row.
                return "INSERT OR REPLACE INTO `CourseType` (`color`,`description`,`id`,`image`,`show`,`thumbnail`,`title`,`display_order`,`tag`,`tag_color`,`running_exam_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CourseType entity) {
                // Nullable text goes through bindText, which binds NULL where the field is null;
                // the slot numbers here must follow the column list of the INSERT above.
                bindText(statement, 1, entity.getColor());
                bindText(statement, 2, entity.getDescription());
                statement.bindLong(3, entity.getId());
                bindText(statement, 4, entity.getImage());
                // show and display_order are nullable numbers, so a null becomes SQL NULL instead
                // of a number.
                if (entity.getShow() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getShow());
                }
                bindText(statement, 6, entity.getThumbnail());
                // title does not pass through bindText, so it must be set before insert; only the
                // text fields given to bindText get NULL handling.
                statement.bindString(7, entity.getTitle());
                if (entity.getDisplay_order() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getDisplay_order());
                }
                bindText(statement, 9, entity.getTag());
                bindText(statement, 10, entity.getTag_color());
                statement.bindLong(11, entity.getRunning_exam_count());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CourseType` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CourseType`";
            }
        };
    }

    /**
     * This DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<CourseType> items) {
        __db.assertNotSuspendingTransaction();
        // One transaction wraps the whole list: if binding or inserting any item throws,
        // endTransaction runs without setTransactionSuccessful, and every row of this call is
        // rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCourseType.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CourseType> getAll() {
        // Zero bind arguments: the query selects every row with no filter or ordering, so rows
        // come back in whatever order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `CourseType`", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name once before the loop, so the mapping does not depend on
            // where SELECT * places them; a missing column throws here, before any row is read.
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_color");
            final int _cursorIndexOfRunningExamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "running_exam_count");
            // Sized from the row count; an empty table gives an empty list, never null.
            final List<CourseType> _result = new ArrayList<CourseType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the CourseType constructor's order; nullable columns map NULL
                // to null, while id, title and running_exam_count are read directly.
                _result.add(new CourseType(
                        _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor),
                        _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                        _cursor.getInt(_cursorIndexOfId),
                        _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage),
                        _cursor.isNull(_cursorIndexOfShow) ? null : _cursor.getInt(_cursorIndexOfShow),
                        _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail),
                        _cursor.getString(_cursorIndexOfTitle),
                        _cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder),
                        _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag),
                        _cursor.isNull(_cursorIndexOfTagColor) ? null : _cursor.getString(_cursorIndexOfTagColor),
                        _cursor.getInt(_cursorIndexOfRunningExamCount)));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool both run even if
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and released in the outer finally,
        // so it goes back even when the delete fails; an id with no row deletes nothing and raises
        // no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release order as deleteById, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    private static void bindText(final SupportSQLiteStatement statement, final int index,
                                 final String value) {
        // SupportSQLiteStatement.bindString does not accept null, so a null string is bound as SQL
        // NULL instead.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
