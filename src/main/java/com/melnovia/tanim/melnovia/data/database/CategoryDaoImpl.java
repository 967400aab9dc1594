/*
 * Reads and writes a three-level hierarchy of Category, Subcategory and Chapter rows through Room.
 * Most writes go through insertion adapters (INSERT OR REPLACE, whole lists) or update adapters
 * (UPDATE OR REPLACE, one entity), which all bind columns through the three bind helpers at the
 * end and run inside a transaction. getCategories builds the tree top-down. It collects category
 * ids, and loadSubcategories fetches the subcategories whose parentId is among them.
 * loadSubcategories then collects subcategory ids for loadChapters, and each level attaches
 * children to the lists the level above prepared. deleteAll empties all three tables in one
 * transaction.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;

import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.category.Chapter;
import com.melnovia.tanim.melnovia.model.category.Subcategory;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryDaoImpl extends CategoryDao {
    /**
     * Every adapter, statement, query and transaction in this class runs on this one database.
     */
    private final RoomDatabase database;
    /**
     * Batch inserters, one per table; insert(list) binds each element with the matching bind
     * helper and executes the INSERT OR REPLACE SQL for it.
     */
    private final EntityInsertionAdapter<Category> categoryInsertionAdapter;
    private final EntityInsertionAdapter<Subcategory> subcategoryInsertionAdapter;
    private final EntityInsertionAdapter<Chapter> chapterInsertionAdapter;
    /**
     * Single-row updaters; handle(entity) binds every column and then the id again for the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<Category> categoryUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<Subcategory> subcategoryUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<Chapter> chapterUpdateAdapter;
    /**
     * Each of these statements deletes every row of one table; they are private and used only by
     * deleteAll.
     */
    private final SharedSQLiteStatement deleteCategoryStatement;
    private final SharedSQLiteStatement deleteSubcategoryStatement;
    private final SharedSQLiteStatement deleteChapterStatement;

    /**
     * Stores the database and builds one adapter or statement per write operation; each
     * createQuery() supplies the SQL its owner executes.
     */
    public CategoryDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.categoryInsertionAdapter = new EntityInsertionAdapter<Category>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that breaks a uniqueness constraint removes the clashing
                // row first, so it overwrites instead of failing.
                return "INSERT OR REPLACE INTO `Category` (`quizTime`,`id`,`name`,`sign`,`marked`,`count`,`isEnable`,`parentId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                             final Category entity) {
                // Placeholders 1 to 8 follow the column order in the SQL above, so bindCategory
                // must keep that same order.
                bindCategory(statement, entity);
            }
        };
        this.subcategoryInsertionAdapter = new EntityInsertionAdapter<Subcategory>(__db) {
            @Override
            protected String createQuery() {
                // Here parentId comes first, unlike Category, and bindSubcategory fills
                // placeholders 1 to 7 in this order.
                return "INSERT OR REPLACE INTO `Subcategory` (`parentId`,`id`,`name`,`sign`,`marked`,`count`,`isEnable`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                             final Subcategory entity) {
                bindSubcategory(statement, entity);
            }
        };
        this.chapterInsertionAdapter = new EntityInsertionAdapter<Chapter>(__db) {
            @Override
            protected String createQuery() {
                // Chapter carries both categoryId and parentId; loadChapters matches chapters to
                // their owners by parentId only.
                return "INSERT OR REPLACE INTO `Chapter` (`categoryId`,`parentId`,`id`,`name`,`sign`,`marked`,`count`,`isEnable`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                             final Chapter entity) {
                bindChapter(statement, entity);
            }
        };
        this.categoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            protected String createQuery() {
                // The SET list repeats all eight columns, id included, so placeholders 1 to 8
                // reuse bindCategory and the WHERE id takes placeholder 9.
                return "UPDATE OR REPLACE `Category` SET `quizTime` = ?,`id` = ?,`name` = ?,`sign` = ?,`marked` = ?,`count` = ?,`isEnable` = ?,`parentId` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                             final Category entity) {
                bindCategory(statement, entity);
                // Placeholder 9 gets the same id as placeholder 2, so the row is located by the
                // entity's own id.
                statement.bindLong(9, entity.getId());
            }
        };
        this.subcategoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<Subcategory>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `Subcategory` SET `parentId` = ?,`id` = ?,`name` = ?,`sign` = ?,`marked` = ?,`count` = ?,`isEnable` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                             final Subcategory entity) {
                bindSubcategory(statement, entity);
                // Subcategory has seven SET columns, so its WHERE id is placeholder 8, not 9.
                statement.bindLong(8, entity.getId());
            }
        };
        this.chapterUpdateAdapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR REPLACE `Chapter` SET `categoryId` = ?,`parentId` = ?,`id` = ?,`name` = ?,`sign` = ?,`marked` = ?,`count` = ?,`isEnable` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                             final Chapter entity) {
                bindChapter(statement, entity);
                // Same layout as Category: bindChapter fills the eight SET placeholders, and the
                // id goes at 9.
                statement.bindLong(9, entity.getId());
            }
        };
        this.deleteCategoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this removes every row of the table.
                final String _query = "Delete from category";
                return _query;
            }
        };
        this.deleteSubcategoryStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from subcategory";
                return _query;
            }
        };
        this.deleteChapterStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from chapter";
                return _query;
            }
        };
    }

    /**
     * Fills the lists already in _map, which are keyed by subcategory id, with the chapters whose
     * parentId equals that key. It adds to those lists and returns nothing. For keys {10, 11}, one
     * query binds 10 and 11 into IN (?,?), and a chapter with parentId 11 is appended under 11. A
     * key with no chapters keeps its empty list.
     */
    private void loadChapters(final LongSparseArray<ArrayList<Chapter>> _map) {
        // With no keys there is nothing to load, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters in one statement; each
        // chunk comes back through loadChaptersSafely.
        if (_map.size() > 999) {
            // Too many keys for a single query; let the helper load them in parts.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, map -> loadChaptersSafely((LongSparseArray<ArrayList<Chapter>>) map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // This column order fixes the hard-coded cursor indices 0 to 7 read below.
        _stringBuilder.append("SELECT `categoryId`,`parentId`,`id`,`name`,`sign`,`marked`,`count`,`isEnable` FROM `Chapter` WHERE `parentId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per key, and bind indices start at 1, filled in the map's
        // key order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Looked up by name to read each row's owner key; if the column is absent, the method
            // returns early and leaves every list as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions match the SELECT list above; reordering one without the other
            // would mix up the fields.
            final int _cursorIndexOfCategoryId = 0;
            final int _cursorIndexOfParentId = 1;
            final int _cursorIndexOfId = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfSign = 4;
            final int _cursorIndexOfMarked = 5;
            final int _cursorIndexOfCount = 6;
            final int _cursorIndexOfIsEnable = 7;
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                // A null parentId gives no key, so such a chapter is never attached.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // Only rows whose parentId is a key of this _map are kept; in the batching
                    // branch, each call sees just its chunk's keys.
                    final ArrayList<Chapter> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Chapter _item_1;
                        _item_1 = new Chapter();
                        final Integer _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        }
                        _item_1.setCategoryId(_tmpCategoryId);
                        final Integer _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                        }
                        _item_1.setParentId(_tmpParentId);
                        // id is read as a plain int, without a null check.
                        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item_1.name = null;
                        } else {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSign;
                        if (_cursor.isNull(_cursorIndexOfSign)) {
                            _tmpSign = null;
                        } else {
                            _tmpSign = _cursor.getString(_cursorIndexOfSign);
                        }
                        _item_1.setSign(_tmpSign);
                        _item_1.setMarked(_cursor.getInt(_cursorIndexOfMarked));
                        _item_1.setCount(_cursor.getInt(_cursorIndexOfCount));
                        final boolean _tmp;
                        // isEnable is stored as an integer; any non-zero value reads as true,
                        // matching the 1 or 0 that the bind helpers write.
                        _tmp = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
                        _item_1.setEnable(_tmp);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same pattern as loadChapters, one level up: fills lists keyed by category id with
     * SubcategoryGroup objects, each pairing a Subcategory row with its chapters. For category
     * keys {1}, a subcategory row with parentId 1 and id 10 becomes a group under key 1. That
     * group's items are the chapters loaded for key 10.
     */
    private void loadSubcategories(final LongSparseArray<ArrayList<SubcategoryGroup>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Too many keys for a single query; let the helper load them in parts.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, map -> loadSubcategoriesSafely((LongSparseArray<ArrayList<SubcategoryGroup>>) map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `parentId`,`id`,`name`,`sign`,`marked`,`count`,`isEnable` FROM `Subcategory` WHERE `parentId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // This cursor is walked twice, first to collect ids and then to build groups, so it must
        // be able to move back to its start.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfParentId = 0;
            final int _cursorIndexOfId = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfSign = 3;
            final int _cursorIndexOfMarked = 4;
            final int _cursorIndexOfCount = 5;
            final int _cursorIndexOfIsEnable = 6;
            // These keys are subcategory ids, not category ids; loadChapters fills their lists
            // before the second pass reads them.
            final LongSparseArray<ArrayList<Chapter>> _collectionItems = new LongSparseArray<ArrayList<Chapter>>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                }
                if (_tmpKey_1 != null) {
                    // A duplicate id maps to one shared list, created only the first time that id
                    // is seen.
                    if (!_collectionItems.containsKey(_tmpKey_1)) {
                        _collectionItems.put(_tmpKey_1, new ArrayList<Chapter>());
                    }
                }
            }
            // Rewinds to before the first row so the second loop sees every row again.
            _cursor.moveToPosition(-1);
            // This must run before the second pass, because the groups below take their chapter
            // lists straight from _collectionItems.
            loadChapters(_collectionItems);
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<SubcategoryGroup> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Subcategory _tmpSubcategory;
                        // A row with every column null yields a group whose subcategory is null
                        // rather than an empty object.
                        if (_cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfMarked) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfIsEnable)) {
                            _tmpSubcategory = null;
                        } else {
                            _tmpSubcategory = new Subcategory();
                            final Integer _tmpParentId;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                            }
                            _tmpSubcategory.setParentId(_tmpParentId);
                            _tmpSubcategory.setId(_cursor.getInt(_cursorIndexOfId));
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpSubcategory.name = null;
                            } else {
                                _tmpSubcategory.name = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpSign;
                            if (_cursor.isNull(_cursorIndexOfSign)) {
                                _tmpSign = null;
                            } else {
                                _tmpSign = _cursor.getString(_cursorIndexOfSign);
                            }
                            _tmpSubcategory.setSign(_tmpSign);
                            _tmpSubcategory.setMarked(_cursor.getInt(_cursorIndexOfMarked));
                            _tmpSubcategory.setCount(_cursor.getInt(_cursorIndexOfCount));
                            final boolean _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
                            _tmpSubcategory.setEnable(_tmp);
                        }
                        final Long _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        }
                        final ArrayList<Chapter> _tmpItemsRelation;
                        // The first pass put every non-null id into the map, so this lookup
                        // returns the very list loadChapters filled.
                        if (_tmpKey_2 != null) {
                            _tmpItemsRelation = _collectionItems.get(_tmpKey_2);
                        } else {
                            // Without an id there are no chapters to match, so the group gets a
                            // fresh empty list.
                            _tmpItemsRelation = new ArrayList<Chapter>();
                        }
                        final SubcategoryGroup _item_1 = new SubcategoryGroup();
                        _item_1.subcategory = _tmpSubcategory;
                        _item_1.items = _tmpItemsRelation;
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    /**
     * Adapts loadChapters to the callback at the batching branch, which must return an Unit.
     */
    private Unit loadChaptersSafely(final LongSparseArray<ArrayList<Chapter>> _map) {
        loadChapters(_map);
        return Unit.INSTANCE;
    }

    /**
     * Same adapter as loadChaptersSafely, for the batching branch of loadSubcategories.
     */
    private Unit loadSubcategoriesSafely(
            final LongSparseArray<ArrayList<SubcategoryGroup>> _map) {
        loadSubcategories(_map);
        return Unit.INSTANCE;
    }

    @Override
    public void deleteAll() {
        // Throws if called from inside a suspending Room transaction, since this method runs
        // blocking SQL on the calling thread.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteCategoryStatement.acquire();
        final SupportSQLiteStatement _stmtSubcategory = deleteSubcategoryStatement.acquire();
        final SupportSQLiteStatement _stmtChapter = deleteChapterStatement.acquire();
        try {
            // The three deletes share one transaction, so either all three tables are emptied or
            // none is.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                _stmtSubcategory.executeUpdateDelete();
                _stmtChapter.executeUpdateDelete();
                // setTransactionSuccessful() is reached only when every executeUpdateDelete()
                // returns. On a throw, the finally calls endTransaction() without it.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Each release runs even when a delete throws, pairing with its acquire() above.
            deleteCategoryStatement.release(_stmt);
            deleteSubcategoryStatement.release(_stmtSubcategory);
            deleteChapterStatement.release(_stmtChapter);
        }
    }

    /**
     * Returns one CategoryTree per category row, each holding its subcategory groups and their
     * chapters. This takes three queries when each level has at most 999 keys. A category with no
     * subcategories gets an empty list, not null.
     */
    @Override
    public List<CategoryTree> getCategories() {
        // Every column is selected, so indices are looked up by name, and a missing column throws
        // instead of being skipped.
        final String _sql = "Select * from category";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfQuizTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quizTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            // Keys are category ids, and each gets an empty list that loadSubcategories fills.
            final LongSparseArray<ArrayList<SubcategoryGroup>> _collectionSubcategories = new LongSparseArray<ArrayList<SubcategoryGroup>>();
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                }
                if (_tmpKey != null) {
                    if (!_collectionSubcategories.containsKey(_tmpKey)) {
                        _collectionSubcategories.put(_tmpKey, new ArrayList<SubcategoryGroup>());
                    }
                }
            }
            // Rewinds so the building pass sees every category row again after the key pass.
            _cursor.moveToPosition(-1);
            loadSubcategories(_collectionSubcategories);
            // Sized to the row count, since each row adds exactly one tree.
            final List<CategoryTree> _result = new ArrayList<CategoryTree>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _tmpCategory;
                // A row with every column null gives a tree whose category is null.
                if (_cursor.isNull(_cursorIndexOfQuizTime) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfMarked) && _cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfIsEnable) && _cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = new Category();
                    final Integer _tmpQuizTime;
                    if (_cursor.isNull(_cursorIndexOfQuizTime)) {
                        _tmpQuizTime = null;
                    } else {
                        _tmpQuizTime = _cursor.getInt(_cursorIndexOfQuizTime);
                    }
                    _tmpCategory.setQuizTime(_tmpQuizTime);
                    _tmpCategory.setId(_cursor.getInt(_cursorIndexOfId));
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpCategory.name = null;
                    } else {
                        _tmpCategory.name = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpSign;
                    if (_cursor.isNull(_cursorIndexOfSign)) {
                        _tmpSign = null;
                    } else {
                        _tmpSign = _cursor.getString(_cursorIndexOfSign);
                    }
                    _tmpCategory.setSign(_tmpSign);
                    _tmpCategory.setMarked(_cursor.getInt(_cursorIndexOfMarked));
                    _tmpCategory.setCount(_cursor.getInt(_cursorIndexOfCount));
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsEnable) != 0;
                    _tmpCategory.setEnable(_tmp);
                    final Integer _tmpParentId;
                    if (_cursor.isNull(_cursorIndexOfParentId)) {
                        _tmpParentId = null;
                    } else {
                        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                    }
                    _tmpCategory.setParentId(_tmpParentId);
                }
                final Long _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                }
                final ArrayList<SubcategoryGroup> _tmpSubcategoriesRelation;
                // The lookup returns the list that loadSubcategories filled for this id.
                if (_tmpKey_1 != null) {
                    _tmpSubcategoriesRelation = _collectionSubcategories.get(_tmpKey_1);
                } else {
                    _tmpSubcategoriesRelation = new ArrayList<SubcategoryGroup>();
                }
                final CategoryTree _item = new CategoryTree();
                _item.category = _tmpCategory;
                _item.subcategories = _tmpSubcategoriesRelation;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertCategoryTree(final List<Category> categories) {
        // The superclass work runs between beginTransaction() and endTransaction().
        // setTransactionSuccessful() is skipped if it throws.
        database.beginTransaction();
        try {
            super.insertCategoryTree(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction; an exception partway rolls back every row of this
     * call.
     */
    @Override
    public void insertCategories(final List<Category> categories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            categoryInsertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same as insertCategories, for the Chapter table.
     */
    @Override
    public void insertChapters(final List<Chapter> chapterList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            chapterInsertionAdapter.insert(chapterList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same as insertCategories, for the Subcategory table.
     */
    @Override
    public void insertSubcategories(final List<Subcategory> subcatList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            subcategoryInsertionAdapter.insert(subcatList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE OR REPLACE adapter on one entity, so it changes the row whose id matches the
     * entity's id and adds no row when none matches.
     */
    @Override
    public void insertCategory(final Category category) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            categoryUpdateAdapter.handle(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same single-row UPDATE OR REPLACE as insertCategory, for the Chapter table.
     */
    @Override
    public void insertChapter(final Chapter category) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            chapterUpdateAdapter.handle(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same single-row UPDATE OR REPLACE as insertCategory, for the Subcategory table.
     */
    @Override
    public void insertSubcategory(final Subcategory category) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            subcategoryUpdateAdapter.handle(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes Category's eight columns to placeholders 1 to 8 in the order of its INSERT and UPDATE
     * SQL. Null fields bind SQL NULL, and isEnable binds 1 or 0.
     */
    private void bindCategory(final SupportSQLiteStatement statement, final Category entity) {
        if (entity.getQuizTime() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getQuizTime());
        }
        statement.bindLong(2, entity.getId());
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.name);
        }
        if (entity.getSign() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getSign());
        }
        statement.bindLong(5, entity.getMarked());
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.isEnable() ? 1 : 0);
        if (entity.getParentId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getParentId());
        }
    }

    /**
     * Binds seven columns with parentId first; the update adapter then adds the id at placeholder
     * 8.
     */
    private void bindSubcategory(final SupportSQLiteStatement statement,
                                 final Subcategory entity) {
        if (entity.getParentId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getParentId());
        }
        statement.bindLong(2, entity.getId());
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.name);
        }
        if (entity.getSign() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getSign());
        }
        statement.bindLong(5, entity.getMarked());
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.isEnable() ? 1 : 0);
    }

    /**
     * Binds eight columns with categoryId and parentId first, either of which may be bound as
     * NULL.
     */
    private void bindChapter(final SupportSQLiteStatement statement, final Chapter entity) {
        if (entity.getCategoryId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getCategoryId());
        }
        if (entity.getParentId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getParentId());
        }
        statement.bindLong(3, entity.getId());
        if (entity.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.name);
        }
        if (entity.getSign() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getSign());
        }
        statement.bindLong(6, entity.getMarked());
        statement.bindLong(7, entity.getCount());
        statement.bindLong(8, entity.isEnable() ? 1 : 0);
    }
}
