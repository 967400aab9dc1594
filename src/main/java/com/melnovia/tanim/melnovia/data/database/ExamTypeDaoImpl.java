/*
 * Caches exam types (DorteVoType) in live_exam_type and tracks their state through each row's own
 * upcoming and ended flags. Writes go through insertAll (insert or replace), updateAll (row-by-row
 * update keyed on id), the two deletes, markById and clear. Each write runs in its own transaction
 * and acquires and releases a reused statement or adapter. All reads go through query, which maps
 * every selected row onto a new DorteVoType. bindDorteVoType supplies the shared slot order for
 * both the insert and the update.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * CategoryDataSource for the live_exam_type table, which caches the exam types (DorteVoType) of
 * the exam-types endpoint. The 23 columns are written and read in the order of the CREATE
 * statement in MelnoViaDataBase_Impl.
 *
 * The three state methods use the exam type's own flags: an exam type is pending while upcoming is
 * 1, and marked once ended is 1. markById sets ended to 1, and clear removes the marked rows.
 */
public final class ExamTypeDaoImpl implements CategoryDataSource {
    /**
     * The database on which the adapters and statements are prepared and every transaction opens.
     */
    private final RoomDatabase __db;

    /**
     * Raw-typed: bind casts each list element to DorteVoType, so a list holding anything else
     * throws ClassCastException during insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDorteVoType;

    /**
     * Runs the UPDATE once per element, binding the 23 SET slots and then the id as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDorteVoType;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * DELETE filtered on the ended value; clear always binds 1 to it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Two slots: the new ended value first, then the id to match.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkById;

    /**
     * Builds the adapters and reusable statements once; each one prepares its SQL against __db
     * when first acquired.
     */
    public ExamTypeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDorteVoType = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // An exam type whose id is already stored replaces that row.
                return "INSERT OR REPLACE INTO `live_exam_type` (`id`,`creatorId`,`title`,`description`,`creatorName`,`thumbnail`,`tag`,`tagColor`,`image`,`color`,`startTime`,`endTime`,`resultTime`,`requiredPoints`,`ended`,`rating`,`createdAt`,`updatedAt`,`running`,`upcoming`,`userResult`,`displayOrder`,`standardExam`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object item) {
                // Shares bindDorteVoType with the update adapter, so both statements bind the same
                // fields to the same slots.
                bindDorteVoType(statement, (DorteVoType) item);
            }
        };
        this.__updateAdapterOfDorteVoType = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // The 24th placeholder is the WHERE key. An exam type with no stored row changes
                // nothing.
                return "UPDATE OR ABORT `live_exam_type` SET `id` = ?,`creatorId` = ?,`title` = ?,`description` = ?,`creatorName` = ?,`thumbnail` = ?,`tag` = ?,`tagColor` = ?,`image` = ?,`color` = ?,`startTime` = ?,`endTime` = ?,`resultTime` = ?,`requiredPoints` = ?,`ended` = ?,`rating` = ?,`createdAt` = ?,`updatedAt` = ?,`running` = ?,`upcoming` = ?,`userResult` = ?,`displayOrder` = ?,`standardExam` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object item) {
                final DorteVoType entity = (DorteVoType) item;
                bindDorteVoType(statement, entity);
                // Slot 24 repeats the id for the WHERE clause; a null id binds NULL, which matches
                // no row, so that item updates nothing.
                if (entity.getId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `live_exam_type` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `live_exam_type`";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `live_exam_type` WHERE `ended` = ?";
            }
        };
        this.__preparedStmtOfMarkById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE `live_exam_type` SET `ended` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * This DAO needs no type converters.
     */
    public static List empty() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List items) {
        __db.assertNotSuspendingTransaction();
        // All items commit together or not at all: an exception from any item, such as a failed
        // cast, skips setTransactionSuccessful and rolls the whole list back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDorteVoType.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final Integer id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id matches no row, since NULL = NULL is not true in SQL.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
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

    /**
     * Removes the exam types that have ended, keeping the running and upcoming ones.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        // Binds 1 to the ended placeholder: rows with ended 1 are deleted, while rows with ended 0
        // or NULL stay, since neither 0 = 1 nor NULL = 1 is true.
        _stmt.bindLong(1, 1);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void updateAll(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per item inside this one transaction; items
            // whose id has no row change nothing and raise no error, while a constraint conflict
            // under OR ABORT throws and rolls the whole batch back.
            __updateAdapterOfDorteVoType.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List getAll() {
        // Zero arguments: every row, in SQLite's own order, mapped by query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `live_exam_type`", 0);
        return query(_statement);
    }

    /**
     * The exam types whose upcoming flag is 1.
     */
    @Override
    public List getPending() {
        // The second argument of acquire is the number of placeholders; slot 1 is then bound to 1,
        // so rows with upcoming 0 or NULL are left out.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `live_exam_type` WHERE `upcoming` = ?", 1);
        _statement.bindLong(1, 1);
        return query(_statement);
    }

    /**
     * Sets ended to 1 on the exam type with this id.
     */
    @Override
    public void markById(final Integer id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkById.acquire();
        // Slot 1 is the new ended value, always 1, and slot 2 is the id. Marking a row that is
        // already marked, or an id with no row, leaves the table as it was, and a null id binds
        // NULL and matches nothing.
        _stmt.bindLong(1, 1);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, id);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfMarkById.release(_stmt);
        }
    }

    /**
     * The exam types whose ended flag is 1.
     */
    @Override
    public List getMarked() {
        // Filters on the same value that clear binds, so getMarked returns exactly the rows the
        // next clear would delete.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `live_exam_type` WHERE `ended` = ?", 1);
        _statement.bindLong(1, 1);
        return query(_statement);
    }

    /**
     * Runs a SELECT * on live_exam_type and maps every row, then releases the query.
     */
    private List<DorteVoType> query(final RoomSQLiteQuery _statement) {
        // Each caller passes a freshly acquired query, and the finally below releases it, so the
        // statement must not be used again once this returns.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, so the mapping holds
            // whatever order SELECT * yields; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resultTime");
            final int _cursorIndexOfRequiredPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredPoints");
            final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "running");
            final int _cursorIndexOfUpcoming = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming");
            final int _cursorIndexOfUserResult = CursorUtil.getColumnIndexOrThrow(_cursor, "userResult");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfStandardExam = CursorUtil.getColumnIndexOrThrow(_cursor, "standardExam");
            // Presized from the row count; no matching rows gives an empty list.
            final List<DorteVoType> _result = new ArrayList<DorteVoType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row builds a new DorteVoType through its setters; nullable columns turn SQL
                // NULL into null.
                final DorteVoType _item = new DorteVoType();
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
                _item.setCreatorId(_cursor.isNull(_cursorIndexOfCreatorId) ? null : _cursor.getInt(_cursorIndexOfCreatorId));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _item.setCreatorName(_cursor.isNull(_cursorIndexOfCreatorName) ? null : _cursor.getString(_cursorIndexOfCreatorName));
                _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
                _item.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
                _item.setTagColor(_cursor.isNull(_cursorIndexOfTagColor) ? null : _cursor.getString(_cursorIndexOfTagColor));
                _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
                _item.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
                _item.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
                _item.setResultTime(_cursor.isNull(_cursorIndexOfResultTime) ? null : _cursor.getString(_cursorIndexOfResultTime));
                _item.setRequiredPoints(_cursor.isNull(_cursorIndexOfRequiredPoints) ? null : _cursor.getInt(_cursorIndexOfRequiredPoints));
                _item.setEnded(_cursor.isNull(_cursorIndexOfEnded) ? null : _cursor.getInt(_cursorIndexOfEnded));
                _item.setRating(_cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getInt(_cursorIndexOfRating));
                _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                // The five int columns are NOT NULL, so they are read without a null check.
                _item.setRunning(_cursor.getInt(_cursorIndexOfRunning));
                _item.setUpcoming(_cursor.getInt(_cursorIndexOfUpcoming));
                _item.setUserResult(_cursor.getInt(_cursorIndexOfUserResult));
                _item.setDisplayOrder(_cursor.getInt(_cursorIndexOfDisplayOrder));
                _item.setStandardExam(_cursor.getInt(_cursorIndexOfStandardExam));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the query to Room's
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds slots 1 to 23 in the column order of the INSERT and of the UPDATE's SET list.
     */
    private static void bindDorteVoType(final SupportSQLiteStatement statement,
                                        final DorteVoType entity) {
        // Nullable Integer fields bind NULL when absent instead of a number; text fields go
        // through bindText for the same reason.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        if (entity.getCreatorId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getCreatorId());
        }
        bindText(statement, 3, entity.getTitle());
        bindText(statement, 4, entity.getDescription());
        bindText(statement, 5, entity.getCreatorName());
        bindText(statement, 6, entity.getThumbnail());
        bindText(statement, 7, entity.getTag());
        bindText(statement, 8, entity.getTagColor());
        bindText(statement, 9, entity.getImage());
        bindText(statement, 10, entity.getColor());
        bindText(statement, 11, entity.getStartTime());
        bindText(statement, 12, entity.getEndTime());
        bindText(statement, 13, entity.getResultTime());
        if (entity.getRequiredPoints() == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, entity.getRequiredPoints());
        }
        if (entity.getEnded() == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, entity.getEnded());
        }
        if (entity.getRating() == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.getRating());
        }
        bindText(statement, 17, entity.getCreatedAt());
        bindText(statement, 18, entity.getUpdatedAt());
        // Slots 19 to 23 have no null branch, mirroring how query reads those columns back.
        statement.bindLong(19, entity.getRunning());
        statement.bindLong(20, entity.getUpcoming());
        statement.bindLong(21, entity.getUserResult());
        statement.bindLong(22, entity.getDisplayOrder());
        statement.bindLong(23, entity.getStandardExam());
    }

    private static void bindText(final SupportSQLiteStatement statement, final int index,
                                 final String value) {
        // bindString does not accept null, so a null string is bound as SQL NULL instead.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
