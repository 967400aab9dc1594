/*
 * Stores and reads Notice rows in the SQLite `notice` table through Room's prepared statements.
 * The constructor builds an insert adapter, an update adapter and three shared delete statements,
 * all tied to the one RoomDatabase passed in. The shown write methods follow the same order: check
 * that no suspending transaction is active, begin a transaction, run the statement, mark it
 * successful, then end it, so a thrown exception rolls the change back. The read method binds a
 * banner value into a pooled query and wraps it in LiveData from the invalidation tracker, which
 * re-runs the query and re-maps the cursor after later writes to `notice`.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.melnovia.tanim.melnovia.common.Notice;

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
import java.util.concurrent.Callable;

/**
 * Every field is final and set only in the constructor, so one instance serves only the database
 * it was built with.
 */
public final class NoticeDaoImpl implements NoticeDao {
    private final RoomDatabase database;

    /**
     * Because the statement is INSERT OR REPLACE, inserting a Notice whose id already exists
     * replaces that row instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Writes every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Shared statements are compiled once and handed out through acquire/release, so the same
     * prepared DELETE is reused across calls.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteDisabledStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    public NoticeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Notice>(database) {
            @Override
            protected String createQuery() {
                // The column order here must match the placeholder indexes 1 to 11 used in
                // bindInsert.
                return "INSERT OR REPLACE INTO `Notice` (`id`,`title`,`description`,`image`,`button`,`action`,`expire`,`date`,`version`,`banner`,`enable`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                          Notice entity) {
                bindInsert(statement, entity);
            }

            // Placeholders are 1-based, and the id is bound directly from its getter with no null
            // check. Each other field is checked for null first, so a missing value is stored as
            // SQL NULL.
            protected void bindInsert(SupportSQLiteStatement statement,
                                   Notice entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                if (entity.getButton() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getButton());
                }
                if (entity.getAction() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAction());
                }
                if (entity.getExpire() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getExpire());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDate());
                }
                // Version, banner and enable are Integer values bound with bindLong; the null
                // check must come first because unboxing a null Integer throws
                // NullPointerException.
                if (entity.getVersion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getVersion());
                }
                if (entity.getBanner() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getBanner());
                }
                if (entity.getEnable() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEnable());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Notice>(database) {
            @Override
            protected String createQuery() {
                // There are twelve placeholders: the eleven SET values, plus the WHERE key at
                // index 12. OR REPLACE means that a unique-constraint conflict caused by the
                // update deletes the conflicting row rather than aborting.
                return "UPDATE OR REPLACE `Notice` SET `id` = ?,`title` = ?,`description` = ?,`image` = ?,`button` = ?,`action` = ?,`expire` = ?,`date` = ?,`version` = ?,`banner` = ?,`enable` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                          Notice entity) {
                bindUpdate(statement, entity);
            }

            protected void bindUpdate(SupportSQLiteStatement statement,
                                   Notice entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImage());
                }
                if (entity.getButton() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getButton());
                }
                if (entity.getAction() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAction());
                }
                if (entity.getExpire() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getExpire());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDate());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getVersion());
                }
                if (entity.getBanner() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getBanner());
                }
                if (entity.getEnable() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getEnable());
                }
                // Index 12 is the WHERE key; it is the same id bound at index 1, so the matched
                // row keeps its id.
                statement.bindLong(12, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row.
                final String query = "Delete from notice";
                return query;
            }
        };
        this.deleteDisabledStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes only rows whose enable is 0; rows with enable 1 or NULL stay, since NULL
                // = 0 is not true in SQL.
                final String query = "Delete from notice where enable = 0";
                return query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder takes the id of the row to remove.
                final String query = "Delete from notice where id=?";
                return query;
            }
        };
    }

    // This DAO needs no type converters.
    public static List emptyList() {
        // Returns the JDK's shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }

    @Override
    public void insertNotice(Notice notice) {
        // Fails fast if the thread is inside a suspending Room transaction, where this blocking
        // write is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds the notice through bindInsert and runs the INSERT OR REPLACE inside the open
            // transaction.
            this.insertionAdapter.insert(notice);
            this.database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls back the
            // insert.
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllCourseTypes() {
        this.database.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it goes back to the shared slot even
        // if the transaction throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteDisabledStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteDisabledStatement.release(_stmt);
        }
    }

    @Override
    public LiveData getNoticeById(int banner) {
        final String _sql = "Select * from notice where banner =? and enable = 1 order by version desc ";
        // Takes a query from Room's pool sized for one bind argument; the existing finalize
        // override releases it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, banner);
        // Observes only the `notice` table; false means the callable is not run inside a
        // transaction. While the LiveData is active, each change to the table makes it run the
        // callable again.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notice"}, false, new Callable<List<Notice>>() {
            @Override
            public List<Notice> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once per run rather than per row; a missing
                    // column throws instead of returning -1.
                    final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
                    final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
                    // The list is pre-sized to the row count; an empty result gives an empty list,
                    // not null.
                    final List<Notice> _result = new ArrayList<Notice>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Notice _item;
                        _item = new Notice();
                        final int _tmpId;
                        // The id is read with no isNull check and goes into the int field.
                        _tmpId = _cursor.getInt(_cursorIndexOfId_);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item.setImage(_tmpImage);
                        final String _tmpButton;
                        if (_cursor.isNull(_cursorIndexOfButton)) {
                            _tmpButton = null;
                        } else {
                            _tmpButton = _cursor.getString(_cursorIndexOfButton);
                        }
                        _item.setButton(_tmpButton);
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        _item.setAction(_tmpAction);
                        final String _tmpExpire;
                        if (_cursor.isNull(_cursorIndexOfExpire)) {
                            _tmpExpire = null;
                        } else {
                            _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
                        }
                        _item.setExpire(_tmpExpire);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        // Integer columns are checked with isNull first, so a NULL stays null
                        // instead of becoming 0 as getInt would return.
                        final Integer _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        }
                        _item.setVersion(_tmpVersion);
                        final Integer _tmpBanner;
                        if (_cursor.isNull(_cursorIndexOfBanner)) {
                            _tmpBanner = null;
                        } else {
                            _tmpBanner = _cursor.getInt(_cursorIndexOfBanner);
                        }
                        _item.setBanner(_tmpBanner);
                        final Integer _tmpEnable;
                        if (_cursor.isNull(_cursorIndexOfEnable)) {
                            _tmpEnable = null;
                        } else {
                            _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
                        }
                        _item.setEnable(_tmpEnable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even if mapping throws, but the pooled
                    // query is kept because the callable may run again.
                    _cursor.close();
                }
            }

            // Releases the pooled query once the LiveData's callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
