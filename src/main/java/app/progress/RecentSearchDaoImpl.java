/*
 * Keeps a history of search strings with timestamps in SQLite through Room. observeRecentSearches
 * returns a Flow that rereads the whole table, newest first, each time the RecentSearch table
 * changes, so every insert, delete or trim produces a fresh list. The writes run as suspend calls
 * through CoroutinesRoom.execute, each inside its own transaction and each using a statement
 * compiled once in the constructor and then reused. trimRecentSearches deletes all but the 20
 * newest entries.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovia.tanim.melnovia.data.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RecentSearchDaoImpl implements RecentSearchDao {
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement trimStatement;
   private final EntityInsertionAdapter<RecentSearch> insertAdapter;
   private final SharedSQLiteStatement deleteOneStatement;
   private final RoomDatabase database;

   @Override
   public Object insertRecentSearch(RecentSearch recentSearch, Continuation continuation) {
      // Passing true runs the callable in Room's transaction context; the callable still opens its
      // own transaction so that a failed insert rolls back.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            RecentSearchDaoImpl.this.database.beginTransaction();

            Unit result;
            try {
               // INSERT OR REPLACE: a search that clashes with a stored row on a unique key
               // replaces that row, so the new timestamp takes its place.
               RecentSearchDaoImpl.this.insertAdapter.insert(recentSearch);
               RecentSearchDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               RecentSearchDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Flow observeRecentSearches() {
      // Acquired once and kept for every rerun of the flow's callable; finalize releases it back
      // to Room's pool when the callable is collected.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from RecentSearch Order by timeStamp desc", 0);
      // false means the read runs outside a transaction; the Flow emits again after each change to
      // the RecentSearch table.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"RecentSearch"}, new Callable() {
         public List call() {
            Cursor _cursor = DBUtil.query(RecentSearchDaoImpl.this.database, query, false, null);

            List result;
            try {
               int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
               int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
               // An empty table emits an empty list rather than null.
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String search = _cursor.isNull(_cursorIndexOfSearch) ? null : _cursor.getString(_cursorIndexOfSearch);
                  long timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                  RecentSearch recentSearch = new RecentSearch(search, timeStamp);
                  _result.add(recentSearch);
               }

               result = _result;
            } finally {
               _cursor.close();
            }

            return result;
         }

         protected void finalize() {
            query.release();
         }
      });
   }

   @Override
   public Object trimRecentSearches(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            SupportSQLiteStatement stmt = RecentSearchDaoImpl.this.trimStatement.acquire();

            Unit result;
            try {
               RecentSearchDaoImpl.this.database.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  RecentSearchDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  RecentSearchDaoImpl.this.database.endTransaction();
               }
            } finally {
               RecentSearchDaoImpl.this.trimStatement.release(stmt);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object delete(final String search, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            // The outer finally releases the statement after the transaction ends, even when the
            // delete throws.
            SupportSQLiteStatement stmt = RecentSearchDaoImpl.this.deleteOneStatement.acquire();
            // A null search binds NULL, and search = NULL never matches in SQL, so nothing is
            // deleted.
            if (search == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, search);
            }

            Unit result;
            try {
               RecentSearchDaoImpl.this.database.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  RecentSearchDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  RecentSearchDaoImpl.this.database.endTransaction();
               }
            } finally {
               RecentSearchDaoImpl.this.deleteOneStatement.release(stmt);
            }

            return result;
         }
      }, continuation);
   }

   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   public RecentSearchDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<RecentSearch>(this.database) {
         @Override
         protected String createQuery() {
            // search is placeholder 1 and timeStamp is 2, matching the bind calls below.
            return "INSERT OR REPLACE INTO `RecentSearch` (`search`,`timeStamp`) VALUES (?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, RecentSearch value) {
            if (value.getSearch() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getSearch());
            }

            stmt.bindLong(2, value.getTimeStamp());
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(this.database) {
         @Override
         public String createQuery() {
            return "DELETE from RecentSearch";
         }
      };
      this.deleteOneStatement = new SharedSQLiteStatement(this.database) {
         @Override
         public String createQuery() {
            return "Delete from RecentSearch where search=?";
         }
      };
      this.trimStatement = new SharedSQLiteStatement(this.database) {
         @Override
         public String createQuery() {
            // Keeps the 20 newest searches by timeStamp and deletes the rest: with 25 rows the
            // subquery returns the 20 newest search values and the 5 oldest rows are removed, and
            // with 20 or fewer rows nothing is deleted. Rows are matched by search value, so an
            // older row with the same text as a kept one also stays.
            return "DELETE FROM RecentSearch WHERE search not in (SELECT search FROM RecentSearch Order by timeStamp desc LIMIT 20)";
         }
      };
   }
}
