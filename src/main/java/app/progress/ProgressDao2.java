/*
 * Implements the progress data-access interface on top of Room, reading and writing two tables,
 * QuestionProgress and CategoryProgress. The constructor builds reusable insert adapters and
 * delete statements once and keeps them in fields. Every public method is the Java form of a
 * Kotlin suspend function: it binds its arguments into a query or statement, wraps the database
 * work in a Callable, and hands that to CoroutinesRoom.execute together with the caller's
 * Continuation. Writes run inside explicit transactions. Reads map cursor rows back into
 * CategoryProgress objects, into a single nullable Integer aggregate, or into a Boolean.
 */
package app.progress;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovia.tanim.melnovia.data.database.SyncStatusConverter;
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress;
import com.melnovia.tanim.melnovia.model.progress.QuestionProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import sync.SyncStatus;

/**
 * Each interface method returns Object because a suspend function compiled for Java returns either
 * its result or a suspension marker, and the real value arrives through the Continuation. Several
 * method names do not match their SQL, so read each query before relying on what a method does.
 */
public final class ProgressDao2 implements ProgressDao {

    /**
     * Shared by every method: it supplies the executor for CoroutinesRoom.execute, the transaction
     * calls, and the connection that the adapters and statements compile against.
     */
    private final RoomDatabase db;
    /**
     * Writes one QuestionProgress row per insert call, and is used only by saveQuestionProgress.
     */
    private final EntityInsertionAdapter questionProgressInsertAdapter;
    /**
     * Writes CategoryProgress rows, and is used both for a single object in saveCategoryProgress
     * and for a whole list in updateQuestionProgressList.
     */
    private final EntityInsertionAdapter categoryProgressInsertAdapter;
    /**
     * Holds the retention delete that trims questionprogress down to its most recent rows;
     * deleteAllProgress runs it.
     */
    private final SharedSQLiteStatement deleteOldQuestionProgressStatement;
    /**
     * Holds the delete that clears question progress for one categoryId; resetCategory binds its
     * argument into it.
     */
    private final SharedSQLiteStatement deleteQuestionProgressByCategoryStatement;
    /**
     * Holds the delete that clears question progress for one subCategoryId; removeCategory binds
     * its argument into it.
     */
    private final SharedSQLiteStatement deleteQuestionProgressBySubCategoryStatement;
    /**
     * Holds the delete that clears question progress for one chapterId; clearCategoryProgress
     * binds its argument into it.
     */
    private final SharedSQLiteStatement deleteQuestionProgressByChapterStatement;

    /**
     * Builds every reusable statement against the same database, so all later calls share one set
     * of compiled SQL objects. Nothing here touches the database yet: the SQL text from each
     * createQuery is compiled lazily, when a statement is first acquired.
     */
    public ProgressDao2(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.questionProgressInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // OR REPLACE makes an insert that collides with an existing key delete the old row
                // and write the new one. Saving the same question twice therefore updates its
                // progress instead of throwing a constraint error.
                return "INSERT OR REPLACE INTO `QuestionProgress` (`questionId`,`categoryId`,`subCategoryId`,`chapterId`,`isRead`,`userId`,`localDateTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                // Room calls this untyped bridge with whatever object was passed to insert. The
                // cast means that anything other than a QuestionProgress fails with
                // ClassCastException before any column is bound.
                bind(supportSQLiteStatement, (QuestionProgress) obj);
            }

            // Placeholder numbers are 1-based and follow the column order in the INSERT text
            // above, so adding or reordering a column means changing both places together. A
            // nullable Integer getter that returns null becomes SQL NULL rather than 0.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, QuestionProgress questionProgress) {
                if (questionProgress.getQuestionId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // The Integer is unboxed to int and widened to long, because SQLite stores
                    // every integer as a 64-bit value.
                    supportSQLiteStatement.bindLong(1, questionProgress.getQuestionId().intValue());
                }
                if (questionProgress.getCategoryId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, questionProgress.getCategoryId().intValue());
                }
                if (questionProgress.getSubCategoryId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, questionProgress.getSubCategoryId().intValue());
                }
                if (questionProgress.getChapterId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, questionProgress.getChapterId().intValue());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for read and 0 for
                // unread.
                supportSQLiteStatement.bindLong(5, questionProgress.isRead() ? 1L : 0L);
                if (questionProgress.getUserId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, questionProgress.getUserId().intValue());
                }
                // The timestamp is bound with no null branch, so the getter yields a primitive.
                // The retention delete orders rows by this column.
                supportSQLiteStatement.bindLong(7, questionProgress.getLocalDateTime());
            }
        };
        this.categoryProgressInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // The same replace-on-conflict rule applies here: saving a CategoryProgress whose
                // key matches an existing row overwrites that row. This is what lets
                // updateQuestionProgressList re-save rows read earlier without creating
                // duplicates.
                return "INSERT OR REPLACE INTO `CategoryProgress` (`id`,`categoryId`,`subCategoryId`,`chapterId`,`page`,`userId`,`questionCount`,`questionRead`,`timeStamp`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                // As with the question adapter, a list element or argument that is not a
                // CategoryProgress fails at this cast, which matters most for the untyped list in
                // updateQuestionProgressList.
                bind(supportSQLiteStatement, (CategoryProgress) obj);
            }

            protected void bind(SupportSQLiteStatement supportSQLiteStatement, CategoryProgress categoryProgress) {
                // id is the only text key in this table; every other identifier is bound as an
                // integer.
                if (categoryProgress.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, categoryProgress.getId());
                }
                if (categoryProgress.getCategoryId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, categoryProgress.getCategoryId().intValue());
                }
                if (categoryProgress.getSubCategoryId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, categoryProgress.getSubCategoryId().intValue());
                }
                if (categoryProgress.getChapterId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, categoryProgress.getChapterId().intValue());
                }
                if (categoryProgress.getPage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, categoryProgress.getPage().intValue());
                }
                if (categoryProgress.getUserId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, categoryProgress.getUserId().intValue());
                }
                // The count and read totals are bound directly, with no null branch, so they are
                // written as primitives. The SUM queries later add up the questionRead column.
                supportSQLiteStatement.bindLong(7, categoryProgress.getQuestionCount());
                supportSQLiteStatement.bindLong(8, categoryProgress.getQuestionRead());
                if (categoryProgress.getTimeStamp() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    // The Long timestamp is unboxed here, and only after the null check above, so
                    // a null timestamp never reaches bindLong.
                    supportSQLiteStatement.bindLong(9, categoryProgress.getTimeStamp());
                }
                // The SyncStatus enum is stored as text through the converter. Queries that filter
                // on status, such as updateCategoryProgressFor, have to convert their argument the
                // same way so the strings compare equal.
                String from = SyncStatusConverter.from(categoryProgress.getStatus());
                if (from == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, from);
                }
            }
        };
        this.deleteOldQuestionProgressStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The subquery picks the questionIds of the 2500 rows with the newest
                // localDateTime, and every other row is deleted. For example, with 2600 rows and
                // distinct questionIds, the 100 oldest go. Matching is by questionId, so any row
                // whose questionId appears among those 2500 survives.
                return "DELETE FROM questionprogress WHERE questionId not in (SELECT questionId FROM questionprogress Order by localDateTime desc LIMIT 2500)";
            }
        };
        this.deleteQuestionProgressByCategoryStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The one bound argument is the category whose question progress is wiped; a
                // categoryId with no rows deletes nothing.
                return "DELETE FROM questionprogress WHERE categoryId=?";
            }
        };
        this.deleteQuestionProgressBySubCategoryStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Works like the category delete, but matches on subCategoryId instead.
                return "DELETE FROM questionprogress WHERE subCategoryId=?";
            }
        };
        this.deleteQuestionProgressByChapterStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Works like the category delete, but matches on chapterId instead.
                return "DELETE FROM questionprogress WHERE chapterId=?";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so a caller that tries to add to
     * it gets UnsupportedOperationException.
     */
    public static List emptyProgressList() {
        return Collections.emptyList();
    }

    @Override // app.progress.ProgressDao
    public Object saveCategoryProgress(final CategoryProgress categoryProgress, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The transaction is committed only if setTransactionSuccessful is reached. If
                // insert throws, endTransaction in the finally block rolls the write back and the
                // exception travels to the caller through the Continuation.
                ProgressDao2.this.db.beginTransaction();
                try {
                    ProgressDao2.this.categoryProgressInsertAdapter.insert(categoryProgress);
                    ProgressDao2.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProgressDao2.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateTotalScore(Integer chapterId, Integer userId, Continuation continuation) {
        // acquire takes a pooled query object sized for two arguments. It must be released exactly
        // once, which the finally block inside the Callable does after the read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where chapterId=? and userId=?", 2);
        if (chapterId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chapterId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        // false means no transaction is needed for this read. The cancellation signal lets a
        // cancelled coroutine abort the running query rather than wait for it to finish.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryProgress>>() {
            @Override // java.util.concurrent.Callable
            public List<CategoryProgress> call() throws Exception {
                String id;
                String status;
                // The query is passed in with no copy flag and no extra signal; the cursor stays
                // open until the finally block below.
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    // Column positions are looked up once, before the loop, rather than for each
                    // row. getColumnIndexOrThrow throws IllegalArgumentException if the table ever
                    // lacks one of these columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // The list is sized to the row count up front, so it does not grow while
                    // filling; an empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each nullable column is tested with isNull before it is read, because
                        // getInt and getLong return a number and cannot report NULL, which would
                        // turn a missing value into 0.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        Integer categoryIdValue = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                        Integer subCategoryIdValue = cursor.isNull(subCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        Integer chapterIdValue = cursor.isNull(chapterIdIndex) ? null : Integer.valueOf(cursor.getInt(chapterIdIndex));
                        Integer pageValue = cursor.isNull(pageIndex) ? null : Integer.valueOf(cursor.getInt(pageIndex));
                        Integer userIdValue = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
                        // These two counts are read with no NULL check, matching the insert side,
                        // which writes them as primitives.
                        int questionCount = cursor.getInt(questionCountIndex);
                        int questionRead = cursor.getInt(questionReadIndex);
                        Long timeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        if (cursor.isNull(statusIndex)) {
                            status = null;
                        } else {
                            status = cursor.getString(statusIndex);
                        }
                        // The status text goes back through the converter's reverse method, so an
                        // enum written by the insert adapter reads back as the same SyncStatus.
                        arrayList.add(new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, userIdValue, questionCount, questionRead, timeStamp, SyncStatusConverter.to(status)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query goes back to the pool. Both happen
                    // even if mapping a row throws, so a failed read leaks neither object.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateQuestionCounts(Integer subCategoryId, Integer page, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where subCategoryId=? and page=? and userId=?", 3);
        if (subCategoryId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, subCategoryId.intValue());
        }
        if (page == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, page.intValue());
        }
        if (userId == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, userId.intValue());
        }
        // The Callable's result type is a single nullable CategoryProgress rather than a list, so
        // the caller has to handle the null case.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<CategoryProgress>() {
            public CategoryProgress call() throws Exception {
                String id;
                Integer categoryIdValue;
                Integer subCategoryIdValue;
                Integer chapterIdValue;
                Integer pageValue;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Starts as null, so an empty cursor returns null instead of throwing.
                    CategoryProgress categoryProgress = null;
                    // moveToFirst is false on an empty result, which skips the whole mapping
                    // block.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryIdValue = null;
                        } else {
                            categoryIdValue = Integer.valueOf(cursor.getInt(categoryIdIndex));
                        }
                        if (cursor.isNull(subCategoryIdIndex)) {
                            subCategoryIdValue = null;
                        } else {
                            subCategoryIdValue = Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        }
                        if (cursor.isNull(chapterIdIndex)) {
                            chapterIdValue = null;
                        } else {
                            chapterIdValue = Integer.valueOf(cursor.getInt(chapterIdIndex));
                        }
                        if (cursor.isNull(pageIndex)) {
                            pageValue = null;
                        } else {
                            pageValue = Integer.valueOf(cursor.getInt(pageIndex));
                        }
                        // The constructor arguments follow the same column order as the list
                        // readers: id, the four optional identifiers, userId, the two counts,
                        // timestamp, status.
                        categoryProgress = new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)), cursor.getInt(questionCountIndex), cursor.getInt(questionReadIndex), cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex)), SyncStatusConverter.to(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
                    }
                    return categoryProgress;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateAnswerCounts(Integer categoryId, Integer page, Integer userId, Continuation continuation) {
        // LIMIT 1 makes SQLite stop after the first match, so at most one row reaches the cursor.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where categoryId=? and userId=? and page=? limit 1", 3);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, categoryId.intValue());
        }
        // userId goes to placeholder 2 and page to placeholder 3, because that is their order in
        // the WHERE clause above.
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        if (page == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, page.intValue());
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<CategoryProgress>() {
            public CategoryProgress call() throws Exception {
                String id;
                Integer categoryIdValue;
                Integer subCategoryIdValue;
                Integer chapterIdValue;
                Integer pageValue;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    CategoryProgress categoryProgress = null;
                    // With LIMIT 1 the cursor holds zero or one row, so this branch runs at most
                    // once.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryIdValue = null;
                        } else {
                            categoryIdValue = Integer.valueOf(cursor.getInt(categoryIdIndex));
                        }
                        if (cursor.isNull(subCategoryIdIndex)) {
                            subCategoryIdValue = null;
                        } else {
                            subCategoryIdValue = Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        }
                        if (cursor.isNull(chapterIdIndex)) {
                            chapterIdValue = null;
                        } else {
                            chapterIdValue = Integer.valueOf(cursor.getInt(chapterIdIndex));
                        }
                        if (cursor.isNull(pageIndex)) {
                            pageValue = null;
                        } else {
                            pageValue = Integer.valueOf(cursor.getInt(pageIndex));
                        }
                        // Builds the single result from the current row, converting status text
                        // back to SyncStatus the same way the list readers do.
                        categoryProgress = new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)), cursor.getInt(questionCountIndex), cursor.getInt(questionReadIndex), cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex)), SyncStatusConverter.to(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
                    }
                    return categoryProgress;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateScore(Integer subCategoryId, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where subCategoryId=?  and userId=?", 2);
        if (subCategoryId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, subCategoryId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        // Runs outside a transaction with a cancellation signal, like the other list readers.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryProgress>>() {
            @Override // java.util.concurrent.Callable
            public List<CategoryProgress> call() throws Exception {
                String id;
                String status;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // An empty result gives an empty ArrayList; the caller never receives null
                    // from this method.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        Integer categoryIdValue = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                        Integer subCategoryIdValue = cursor.isNull(subCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        Integer chapterIdValue = cursor.isNull(chapterIdIndex) ? null : Integer.valueOf(cursor.getInt(chapterIdIndex));
                        Integer pageValue = cursor.isNull(pageIndex) ? null : Integer.valueOf(cursor.getInt(pageIndex));
                        Integer userIdValue = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
                        int questionCount = cursor.getInt(questionCountIndex);
                        int questionRead = cursor.getInt(questionReadIndex);
                        Long timeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        if (cursor.isNull(statusIndex)) {
                            status = null;
                        } else {
                            status = cursor.getString(statusIndex);
                        }
                        // Each row becomes one object, in whatever order SQLite returns them,
                        // since the query has no ORDER BY.
                        arrayList.add(new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, userIdValue, questionCount, questionRead, timeStamp, SyncStatusConverter.to(status)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object clearCategoryProgress(final int chapterId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The argument is bound before the transaction opens. The outer finally returns
                // the shared statement to its holder even if beginTransaction or the delete
                // throws, so later calls can reuse it.
                SupportSQLiteStatement statement = ProgressDao2.this.deleteQuestionProgressByChapterStatement.acquire();
                statement.bindLong(1, (long) chapterId);
                try {
                    ProgressDao2.this.db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows removed, but the count is
                        // dropped and the caller receives only Unit.
                        statement.executeUpdateDelete();
                        ProgressDao2.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ProgressDao2.this.db.endTransaction();
                    }
                } finally {
                    ProgressDao2.this.deleteQuestionProgressByChapterStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateTimeSpent(Integer subCategoryId, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select SUM(questionRead) from categoryprogress where subCategoryId=? and userId=? ", 2);
        if (subCategoryId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, subCategoryId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        // The result is a nullable Integer, so the caller can tell "no matching rows" apart from a
        // real total of 0.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer sum = null;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    // An aggregate with no GROUP BY always yields one row, but SUM over zero rows
                    // is NULL. The isNull check turns that case into a null result instead of 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        sum = Integer.valueOf(cursor.getInt(0));
                    }
                    return sum;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object saveQuestionProgress(final QuestionProgress questionProgress, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ProgressDao2.this.db.beginTransaction();
                try {
                    // The insert goes through the adapter, which binds the seven columns and runs
                    // the replace-on-conflict INSERT.
                    ProgressDao2.this.questionProgressInsertAdapter.insert(questionProgress);
                    ProgressDao2.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProgressDao2.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object deleteProgressFor(Integer userId, Continuation continuation) {
        // EXISTS stops at the first matching row and evaluates to 1 or 0. A null userId is bound
        // as NULL, matches nothing, and so gives 0, which becomes false.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM categoryprogress WHERE userId = ? limit 1) ", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, userId.intValue());
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Integer existsValue;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    Boolean exists = null;
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            existsValue = null;
                        } else {
                            existsValue = Integer.valueOf(cursor.getInt(0));
                        }
                        if (existsValue != null) {
                            // Any value other than 0 counts as true; EXISTS produces only 0 or 1,
                            // so this maps 1 to true and 0 to false.
                            exists = Boolean.valueOf(existsValue.intValue() != 0);
                        }
                    }
                    return exists;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object insertQuestionProgressList(List list, Continuation continuation) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("Select questionId from questionprogress where questionId in (");
        int size = list.size();
        // For a list of [4, 7, 9] this appends "?,?,?", giving "... in (?,?,?)", and the three ids
        // are then bound to placeholders 1, 2 and 3.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // The argument count passed to acquire must equal the number of placeholders, which here
        // is the list size.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int index = 1;
        for (Object obj : list) {
            if (obj == null) {
                query.bindNull(index);
            } else {
                // Elements are cast to Integer, so a list holding any other type fails with
                // ClassCastException before the query runs. A null element is bound as NULL, and
                // since it matches nothing it adds nothing to the result.
                query.bindLong(index, ((Integer) obj).intValue());
            }
            index++;
        }
        // The query is built and bound on the calling thread; only the read itself runs on Room's
        // executor.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<Integer>>() {
            @Override // java.util.concurrent.Callable
            public List<Integer> call() throws Exception {
                Integer questionId;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    // The result holds the ids found, in cursor order; ids with no stored row
                    // simply do not appear.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(0)) {
                            questionId = null;
                        } else {
                            questionId = Integer.valueOf(cursor.getInt(0));
                        }
                        arrayList.add(questionId);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateQuestionProgressList(final List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // A single transaction covers the whole list. If any element fails to bind or
                // insert, none of the rows are committed.
                ProgressDao2.this.db.beginTransaction();
                try {
                    ProgressDao2.this.categoryProgressInsertAdapter.insert(list);
                    ProgressDao2.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ProgressDao2.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateLastAnswered(Integer chapterId, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select SUM(questionRead) from categoryprogress where chapterId=? and userId=? ", 2);
        if (chapterId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chapterId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer sum = null;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    // moveToFirst succeeds for the single aggregate row, and isNull catches the
                    // NULL that SUM returns over an empty set.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        sum = Integer.valueOf(cursor.getInt(0));
                    }
                    return sum;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object deleteAllProgress(Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // This statement has no placeholders, so nothing is bound before it executes; the
                // statement is still released in the outer finally.
                SupportSQLiteStatement statement = ProgressDao2.this.deleteOldQuestionProgressStatement.acquire();
                try {
                    ProgressDao2.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ProgressDao2.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ProgressDao2.this.db.endTransaction();
                    }
                } finally {
                    ProgressDao2.this.deleteOldQuestionProgressStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateCategoryProgressFor(SyncStatus syncStatus, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where status = ? and userId =? ", 2);
        // The enum goes through the same converter the insert adapter uses, so the bound text
        // equals the stored text. If the converter returns null, NULL is bound and no row can
        // match.
        String from = SyncStatusConverter.from(syncStatus);
        if (from == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, from);
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        // Maps each row the same way as the other list readers, converting status back to the
        // enum.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryProgress>>() {
            @Override // java.util.concurrent.Callable
            public List<CategoryProgress> call() throws Exception {
                String id;
                String status;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        Integer categoryIdValue = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                        Integer subCategoryIdValue = cursor.isNull(subCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        Integer chapterIdValue = cursor.isNull(chapterIdIndex) ? null : Integer.valueOf(cursor.getInt(chapterIdIndex));
                        Integer pageValue = cursor.isNull(pageIndex) ? null : Integer.valueOf(cursor.getInt(pageIndex));
                        Integer userIdValue = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
                        int questionCount = cursor.getInt(questionCountIndex);
                        int questionRead = cursor.getInt(questionReadIndex);
                        Long timeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        if (cursor.isNull(statusIndex)) {
                            status = null;
                        } else {
                            status = cursor.getString(statusIndex);
                        }
                        // The rows returned carry the status that was filtered on, since only rows
                        // with equal status text pass the WHERE clause.
                        arrayList.add(new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, userIdValue, questionCount, questionRead, timeStamp, SyncStatusConverter.to(status)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateBestScore(Integer categoryId, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select SUM(questionRead) from categoryprogress where categoryId=? and userId=? ", 2);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, categoryId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Integer sum = null;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    // As in the other SUM readers, a NULL sum from an empty match becomes a null
                    // Integer rather than 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        sum = Integer.valueOf(cursor.getInt(0));
                    }
                    return sum;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object resetCategory(final int categoryId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired from its shared holder and must be released, which the
                // outer finally guarantees.
                SupportSQLiteStatement statement = ProgressDao2.this.deleteQuestionProgressByCategoryStatement.acquire();
                statement.bindLong(1, (long) categoryId);
                try {
                    ProgressDao2.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ProgressDao2.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ProgressDao2.this.db.endTransaction();
                    }
                } finally {
                    ProgressDao2.this.deleteQuestionProgressByCategoryStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object removeCategory(final int subCategoryId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ProgressDao2.this.deleteQuestionProgressBySubCategoryStatement.acquire();
                statement.bindLong(1, (long) subCategoryId);
                try {
                    ProgressDao2.this.db.beginTransaction();
                    try {
                        // Runs the bound delete; a subcategory with no rows commits an empty
                        // transaction without error.
                        statement.executeUpdateDelete();
                        ProgressDao2.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ProgressDao2.this.db.endTransaction();
                    }
                } finally {
                    ProgressDao2.this.deleteQuestionProgressBySubCategoryStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateProgressCounts(Integer chapterId, Integer page, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where chapterId=? and userId=? and page=? limit 1", 3);
        if (chapterId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, chapterId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        // page fills placeholder 3 because it comes last in the WHERE clause, even though it is
        // the second method parameter.
        if (page == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, page.intValue());
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<CategoryProgress>() {
            public CategoryProgress call() throws Exception {
                String id;
                Integer categoryIdValue;
                Integer subCategoryIdValue;
                Integer chapterIdValue;
                Integer pageValue;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    CategoryProgress categoryProgress = null;
                    // LIMIT 1 leaves at most one row, so a single moveToFirst is enough.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryIdValue = null;
                        } else {
                            categoryIdValue = Integer.valueOf(cursor.getInt(categoryIdIndex));
                        }
                        if (cursor.isNull(subCategoryIdIndex)) {
                            subCategoryIdValue = null;
                        } else {
                            subCategoryIdValue = Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        }
                        if (cursor.isNull(chapterIdIndex)) {
                            chapterIdValue = null;
                        } else {
                            chapterIdValue = Integer.valueOf(cursor.getInt(chapterIdIndex));
                        }
                        if (cursor.isNull(pageIndex)) {
                            pageValue = null;
                        } else {
                            pageValue = Integer.valueOf(cursor.getInt(pageIndex));
                        }
                        categoryProgress = new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex)), cursor.getInt(questionCountIndex), cursor.getInt(questionReadIndex), cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex)), SyncStatusConverter.to(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)));
                    }
                    return categoryProgress;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.progress.ProgressDao
    public Object updateStreak(Integer categoryId, Integer userId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from categoryprogress where categoryId=? and userId=?", 2);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, categoryId.intValue());
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, userId.intValue());
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryProgress>>() {
            @Override // java.util.concurrent.Callable
            public List<CategoryProgress> call() throws Exception {
                String id;
                String status;
                Cursor cursor = DBUtil.query(ProgressDao2.this.db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int subCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subCategoryId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int questionCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionCount");
                    int questionReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionRead");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // The list is presized to the row count and is filled in cursor order.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        Integer categoryIdValue = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                        Integer subCategoryIdValue = cursor.isNull(subCategoryIdIndex) ? null : Integer.valueOf(cursor.getInt(subCategoryIdIndex));
                        Integer chapterIdValue = cursor.isNull(chapterIdIndex) ? null : Integer.valueOf(cursor.getInt(chapterIdIndex));
                        Integer pageValue = cursor.isNull(pageIndex) ? null : Integer.valueOf(cursor.getInt(pageIndex));
                        Integer userIdValue = cursor.isNull(userIdIndex) ? null : Integer.valueOf(cursor.getInt(userIdIndex));
                        int questionCount = cursor.getInt(questionCountIndex);
                        int questionRead = cursor.getInt(questionReadIndex);
                        Long timeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        if (cursor.isNull(statusIndex)) {
                            status = null;
                        } else {
                            status = cursor.getString(statusIndex);
                        }
                        // Each row is built with its status converted back to SyncStatus, the same
                        // mapping every reader in this class uses.
                        arrayList.add(new CategoryProgress(id, categoryIdValue, subCategoryIdValue, chapterIdValue, pageValue, userIdValue, questionCount, questionRead, timeStamp, SyncStatusConverter.to(status)));
                    }
                    return arrayList;
                } finally {
                    // The cursor and the pooled query are both released whether the mapping loop
                    // finishes or throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
