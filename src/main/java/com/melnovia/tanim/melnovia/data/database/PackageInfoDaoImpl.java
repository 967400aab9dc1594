/*
 * Moves PackageInfo objects in and out of the PackageInfo table through Room. The constructor
 * builds three helpers around the one RoomDatabase kept in __db: an INSERT OR REPLACE adapter, an
 * UPDATE OR REPLACE adapter keyed on id, and a shared DELETE statement. Writes bind the 22 entity
 * fields by position, storing the three Boolean fields as 1 or 0 and the channel list as one
 * string through ChannelListConverter. getAll and getByBanner each return a Flow whose Callable
 * re-reads the table and rebuilds PackageInfo objects column by column. Room reruns that Callable
 * when the packageinfo table is invalidated.
 */
package com.melnovia.tanim.melnovia.data.database;

import android.database.Cursor;

import com.melnovia.tanim.melnovia.model.packages.Channel;
import com.melnovia.tanim.melnovia.model.packages.PackageInfo;

import androidx.room.CoroutinesRoom;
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

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageInfoDaoImpl extends NoticeQuery {
  // The database that every adapter, prepared statement, query and transaction in this class is
  // tied to; all four methods run against this one instance.
  private final RoomDatabase __db;

  // Built once in the constructor and used by insertAll; its bind fills parameters 1 to 22 from
  // one PackageInfo per list element.
  private final EntityInsertionAdapter __insertionAdapterOfPackageInfo;

  // UPDATE OR REPLACE adapter whose bind fills 23 parameters, the last one repeating id for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPackageInfo;

  // Prepared DELETE shared across calls; deleteAll borrows it with acquire() and must give it back
  // with release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three write helpers from the same __db, so inserts, updates and the delete all use
  // that database's connection and transaction state.
  public PackageInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL text once, and Room calls bind once for
    // each element handed to insert, reusing the compiled statement between elements.
    this.__insertionAdapterOfPackageInfo = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes parameter positions 1 to 22, and bind must use the same
        // numbers. For example, `channels` is the 22nd name, so it is bound at 22. Adding or
        // moving a column means renumbering every bind after it, both here and in the update
        // adapter.
        return "INSERT OR REPLACE INTO `PackageInfo` (`actualDam`,`code`,`cycle`,`tag`,`tagColor`,`packageType`,`discount`,`enable`,`id`,`membership`,`showNitimala`,`showPromo`,`memSubId`,`isPercent`,`longDescription`,`name`,`dam`,`shortDescription`,`autoRenew`,`type`,`validity`,`channels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 insert parameters from one PackageInfo in column order. Every field except
      // channels is checked for null first, and a null becomes SQL NULL. Otherwise numbers go
      // through bindLong and text through bindString.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object item) {
        // The adapter is untyped, so the item arrives as Object; an element that is not a
        // PackageInfo fails here with ClassCastException and, inside insertAll, aborts the whole
        // batch.
        final PackageInfo entity = (PackageInfo) item;
        if (entity.getActualDam() == null) {
          statement.bindNull(1);
        } else {
          // Integer values are widened to long for bindLong; for example, an actualDam of 500 is
          // stored as the integer 500 and read back with getInt as 500.
          statement.bindLong(1, entity.getActualDam());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getCycle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCycle());
        }
        if (entity.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag());
        }
        if (entity.getTagColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTagColor());
        }
        if (entity.getPackageType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageType());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDiscount());
        }
        if (entity.getEnable() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEnable());
        }
        if (entity.getId() == null) {
          // id is written at position 9 like any other column, and the update adapter binds the
          // same value again at position 23 for its WHERE clause.
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
        // Booleans are stored as 1 or 0, and null stays null, so the column holds three states:
        // true -> 1, false -> 0, null -> NULL. The read side turns any non-zero value back into
        // true.
        final Integer _tmp;
        if (entity.getMembership() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getMembership() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getShowNitimala() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShowNitimala() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getShowPromo() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getShowPromo() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getMemSubId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMemSubId());
        }
        // isPercent goes through bindLong directly with no 1 or 0 mapping, unlike the three
        // Boolean fields, and the read side keeps it as an Integer; a stored 5 reads back as 5.
        if (entity.isPercent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.isPercent());
        }
        if (entity.getLongDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLongDescription());
        }
        if (entity.getName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getName());
        }
        if (entity.getDam() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDam());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getShortDescription());
        }
        if (entity.getAutoRenew() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getAutoRenew());
        }
        if (entity.getType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getType());
        }
        if (entity.getValidity() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getValidity());
        }
        // The channel list is flattened into a single string column. listToString is called even
        // when getChannels() is null, and only a null result from it takes the bindNull branch.
        final String _tmp_3;
        _tmp_3 = ChannelListConverter.INSTANCE.listToString(entity.getChannels());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_3);
        }
      }
    };
    // Binds the same 22 values in the same positions as the insert adapter, then binds id once
    // more so the statement knows which row to rewrite.
    this.__updateAdapterOfPackageInfo = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // The SET list mirrors the insert column list, so positions 1 to 22 line up with the
        // insert bind; the placeholder in WHERE `id` = ? is the 23rd parameter.
        return "UPDATE OR REPLACE `PackageInfo` SET `actualDam` = ?,`code` = ?,`cycle` = ?,`tag` = ?,`tagColor` = ?,`packageType` = ?,`discount` = ?,`enable` = ?,`id` = ?,`membership` = ?,`showNitimala` = ?,`showPromo` = ?,`memSubId` = ?,`isPercent` = ?,`longDescription` = ?,`name` = ?,`dam` = ?,`shortDescription` = ?,`autoRenew` = ?,`type` = ?,`validity` = ?,`channels` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object item) {
        final PackageInfo entity = (PackageInfo) item;
        if (entity.getActualDam() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getActualDam());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getCycle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCycle());
        }
        if (entity.getTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTag());
        }
        if (entity.getTagColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTagColor());
        }
        if (entity.getPackageType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPackageType());
        }
        if (entity.getDiscount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDiscount());
        }
        if (entity.getEnable() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEnable());
        }
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
        final Integer _tmp;
        if (entity.getMembership() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getMembership() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getShowNitimala() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getShowNitimala() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getShowPromo() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getShowPromo() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (entity.getMemSubId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMemSubId());
        }
        if (entity.isPercent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.isPercent());
        }
        if (entity.getLongDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLongDescription());
        }
        if (entity.getName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getName());
        }
        if (entity.getDam() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDam());
        }
        if (entity.getShortDescription() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getShortDescription());
        }
        if (entity.getAutoRenew() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getAutoRenew());
        }
        if (entity.getType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getType());
        }
        if (entity.getValidity() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getValidity());
        }
        final String _tmp_3;
        _tmp_3 = ChannelListConverter.INSTANCE.listToString(entity.getChannels());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_3);
        }
        // Position 23 feeds the WHERE clause. For an entity with id 7, 7 is bound at both 9 and
        // 23, so the row with id 7 is rewritten in place. A null id binds NULL here, and id = NULL
        // is never true in SQL, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getId());
        }
      }
    };
    // Built once and shared for the life of this object; acquire() lends out the compiled
    // statement, and deleteAll hands it back through release().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lowercase packageinfo names the same
        // PackageInfo table the adapters write to; with no WHERE clause the statement removes
        // every row.
        final String _query = "Delete from packageinfo";
        return _query;
      }
    };
  }

  // Returns an empty list; the channel conversion in this class calls
  // ChannelListConverter.INSTANCE directly.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  // The whole list goes through one insert call between beginTransaction() and endTransaction().
  // setTransactionSuccessful() is reached only if insert returns without throwing, and
  // endTransaction() runs in every case, so a failure partway through skips
  // setTransactionSuccessful(). Each
  // element follows the INSERT OR REPLACE rule.
  @Override
  public void insertAll(final List item) {
    // Rejects a call made while a suspending Room transaction is active, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert walks the list and binds each element in turn; an empty list opens and commits a
      // transaction that writes nothing.
      __insertionAdapterOfPackageInfo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if the transaction was marked successful. Otherwise it rolls
      // back every row inserted before the failure, so the table never keeps part of a batch.
      __db.endTransaction();
    }
  }

  // Returns a Flow of every PackageInfo row as one List. Each collection runs call() once, and
  // runs it again whenever Room reports a change to packageinfo.
  @Override
  public Flow getAll() {
    final String _sql = "Select * from packageinfo";
    // acquire(_sql, 0) takes a pooled query object with zero arguments; it is created once per
    // getAll call and shared by every run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction; the String array names the tables
    // whose invalidation makes the Flow re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {
      "packageinfo"}, new Callable<List>() {
      @Override
      public List call() throws Exception {
        // Runs the SELECT afresh on each call with no cancellation signal; the finally below
        // closes the cursor even if a column lookup or conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run instead of being assumed from
          // SELECT *. getColumnIndexOrThrow throws if a name is missing, for example after a
          // column is renamed without these strings being updated.
          final int _cursorIndexOfActualDam = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDam");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final int _cursorIndexOfShowNitimala = CursorUtil.getColumnIndexOrThrow(_cursor, "showNitimala");
          final int _cursorIndexOfShowPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "showPromo");
          final int _cursorIndexOfMemSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "memSubId");
          final int _cursorIndexOfIsPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPercent");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDam = CursorUtil.getColumnIndexOrThrow(_cursor, "dam");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          // getCount() sizes the list up front. On an empty table getCount() is 0, the loop never
          // runs, and an empty list is emitted rather than null.
          final List _result = new ArrayList(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on the first
          // row, and the loop ends once it returns false after the last row.
          while (_cursor.moveToNext()) {
            final PackageInfo _item;
            final Integer _tmpActualDam;
            // isNull is checked before getInt so that a NULL column stays null in the entity
            // instead of becoming whatever number getInt yields for NULL; every nullable field
            // below repeats this pattern.
            if (_cursor.isNull(_cursorIndexOfActualDam)) {
              _tmpActualDam = null;
            } else {
              _tmpActualDam = _cursor.getInt(_cursorIndexOfActualDam);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpCycle;
            if (_cursor.isNull(_cursorIndexOfCycle)) {
              _tmpCycle = null;
            } else {
              _tmpCycle = _cursor.getString(_cursorIndexOfCycle);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpTagColor;
            if (_cursor.isNull(_cursorIndexOfTagColor)) {
              _tmpTagColor = null;
            } else {
              _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
            }
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Integer _tmpEnable;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmpEnable = null;
            } else {
              _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmp;
            // membership is read in two steps, first as a nullable Integer and then as a Boolean
            // only when that Integer is present, so the three stored states map back to three
            // Boolean states.
            if (_cursor.isNull(_cursorIndexOfMembership)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMembership);
            }
            final Boolean _tmpMembership;
            if (_tmp == null) {
              _tmpMembership = null;
            } else {
              _tmpMembership = _tmp != 0;
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowNitimala)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowNitimala);
            }
            final Boolean _tmpShowNitimala;
            if (_tmp_1 == null) {
              _tmpShowNitimala = null;
            } else {
              _tmpShowNitimala = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowPromo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowPromo);
            }
            final Boolean _tmpShowPromo;
            if (_tmp_2 == null) {
              _tmpShowPromo = null;
            } else {
              _tmpShowPromo = _tmp_2 != 0;
            }
            final String _tmpMemSubId;
            if (_cursor.isNull(_cursorIndexOfMemSubId)) {
              _tmpMemSubId = null;
            } else {
              _tmpMemSubId = _cursor.getString(_cursorIndexOfMemSubId);
            }
            final Integer _tmpIsPercent;
            if (_cursor.isNull(_cursorIndexOfIsPercent)) {
              _tmpIsPercent = null;
            } else {
              _tmpIsPercent = _cursor.getInt(_cursorIndexOfIsPercent);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpDam;
            if (_cursor.isNull(_cursorIndexOfDam)) {
              _tmpDam = null;
            } else {
              _tmpDam = _cursor.getInt(_cursorIndexOfDam);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final Integer _tmpAutoRenew;
            if (_cursor.isNull(_cursorIndexOfAutoRenew)) {
              _tmpAutoRenew = null;
            } else {
              _tmpAutoRenew = _cursor.getInt(_cursorIndexOfAutoRenew);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getInt(_cursorIndexOfValidity);
            }
            // The list is declared as List<Channel> because the converter below produces typed
            // channel objects from the single text column.
            final List<Channel> _tmpChannels;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChannels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChannels);
            }
            // fromStringToList also receives null when the channels column is NULL, so whatever it
            // returns for null is what the entity gets.
            _tmpChannels = ChannelListConverter.INSTANCE.fromStringToList(_tmp_3);
            // The 22 values are passed in the same order as the insert column list. Two values of
            // the same type, such as code and cycle, could be swapped here without a compile
            // error, so the order must be kept in step with the entity.
            _item = new PackageInfo(_tmpActualDam,_tmpCode,_tmpCycle,_tmpTag,_tmpTagColor,_tmpPackageType,_tmpDiscount,_tmpEnable,_tmpId,_tmpMembership,_tmpShowNitimala,_tmpShowPromo,_tmpMemSubId,_tmpIsPercent,_tmpLongDescription,_tmpName,_tmpDam,_tmpShortDescription,_tmpAutoRenew,_tmpType,_tmpValidity,_tmpChannels);
            _result.add(_item);
          }
          // A new list is built on every run, so each emission of the Flow is a separate list
          // object.
          return _result;
        } finally {
          // Closing in finally frees the cursor on both success and failure; the query object
          // itself is kept because later runs of call() need it.
          _cursor.close();
        }
      }

      // Unlike getQuestionAnswersByExamId, which calls release() in finally, this defers
      // release() to finalize. The same _statement therefore stays usable across repeated call()
      // runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of rows whose membership column equals banner. Because membership is written as
  // 1 or 0, banner 1 selects rows with membership true and banner 0 selects false. A null banner
  // binds NULL, and membership = NULL is never true in SQL, so it yields an empty list.
  @Override
  public Flow getByBanner(final Integer banner) {
    final String _sql = "Select * from packageinfo where membership=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameters are numbered from 1, and this query has exactly one.
    int _argIndex = 1;
    if (banner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, banner);
    }
    // The argument is bound once, before the Flow is created, so every re-run of call() reuses the
    // same banner value; filtering on a different value takes a new getByBanner call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {
      "packageinfo"}, new Callable<List>() {
      @Override
      public List call() throws Exception {
        // Apart from the WHERE filter, reading and mapping match getAll column for column, so a
        // schema change has to be applied to both readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActualDam = CursorUtil.getColumnIndexOrThrow(_cursor, "actualDam");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "cycle");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final int _cursorIndexOfShowNitimala = CursorUtil.getColumnIndexOrThrow(_cursor, "showNitimala");
          final int _cursorIndexOfShowPromo = CursorUtil.getColumnIndexOrThrow(_cursor, "showPromo");
          final int _cursorIndexOfMemSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "memSubId");
          final int _cursorIndexOfIsPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPercent");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDam = CursorUtil.getColumnIndexOrThrow(_cursor, "dam");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenew");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          // As in getAll, no matching rows gives an empty list, and the Flow still emits it.
          final List _result = new ArrayList(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackageInfo _item;
            final Integer _tmpActualDam;
            if (_cursor.isNull(_cursorIndexOfActualDam)) {
              _tmpActualDam = null;
            } else {
              _tmpActualDam = _cursor.getInt(_cursorIndexOfActualDam);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpCycle;
            if (_cursor.isNull(_cursorIndexOfCycle)) {
              _tmpCycle = null;
            } else {
              _tmpCycle = _cursor.getString(_cursorIndexOfCycle);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpTagColor;
            if (_cursor.isNull(_cursorIndexOfTagColor)) {
              _tmpTagColor = null;
            } else {
              _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
            }
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Integer _tmpEnable;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmpEnable = null;
            } else {
              _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMembership)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMembership);
            }
            final Boolean _tmpMembership;
            if (_tmp == null) {
              _tmpMembership = null;
            } else {
              _tmpMembership = _tmp != 0;
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowNitimala)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowNitimala);
            }
            final Boolean _tmpShowNitimala;
            if (_tmp_1 == null) {
              _tmpShowNitimala = null;
            } else {
              _tmpShowNitimala = _tmp_1 != 0;
            }
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowPromo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowPromo);
            }
            final Boolean _tmpShowPromo;
            if (_tmp_2 == null) {
              _tmpShowPromo = null;
            } else {
              _tmpShowPromo = _tmp_2 != 0;
            }
            final String _tmpMemSubId;
            if (_cursor.isNull(_cursorIndexOfMemSubId)) {
              _tmpMemSubId = null;
            } else {
              _tmpMemSubId = _cursor.getString(_cursorIndexOfMemSubId);
            }
            final Integer _tmpIsPercent;
            if (_cursor.isNull(_cursorIndexOfIsPercent)) {
              _tmpIsPercent = null;
            } else {
              _tmpIsPercent = _cursor.getInt(_cursorIndexOfIsPercent);
            }
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpDam;
            if (_cursor.isNull(_cursorIndexOfDam)) {
              _tmpDam = null;
            } else {
              _tmpDam = _cursor.getInt(_cursorIndexOfDam);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final Integer _tmpAutoRenew;
            if (_cursor.isNull(_cursorIndexOfAutoRenew)) {
              _tmpAutoRenew = null;
            } else {
              _tmpAutoRenew = _cursor.getInt(_cursorIndexOfAutoRenew);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getInt(_cursorIndexOfValidity);
            }
            final List<Channel> _tmpChannels;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChannels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChannels);
            }
            // As in getAll, a NULL channels column still goes through fromStringToList.
            _tmpChannels = ChannelListConverter.INSTANCE.fromStringToList(_tmp_3);
            _item = new PackageInfo(_tmpActualDam,_tmpCode,_tmpCycle,_tmpTag,_tmpTagColor,_tmpPackageType,_tmpDiscount,_tmpEnable,_tmpId,_tmpMembership,_tmpShowNitimala,_tmpShowPromo,_tmpMemSubId,_tmpIsPercent,_tmpLongDescription,_tmpName,_tmpDam,_tmpShortDescription,_tmpAutoRenew,_tmpType,_tmpValidity,_tmpChannels);
            _result.add(_item);
          }
          // Each emission carries only the rows matching the banner value bound when the Flow was
          // made.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // assertNotSuspendingTransaction() comes first, then the statement is taken from acquire(). The
  // beginTransaction(), setTransactionSuccessful(), endTransaction() steps run inside the inner
  // try.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the prepared DELETE; the outer finally is what pairs this acquire() with a
    // release().
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // setTransactionSuccessful() runs only if executeUpdateDelete() returns normally, and
        // endTransaction() always follows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction commits the delete if it was marked successful; otherwise it rolls the
        // delete back and leaves every row in place.
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns _stmt through release() even when beginTransaction(),
      // executeUpdateDelete() or endTransaction() throws, so the
      // prepared DELETE can be reused on the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
