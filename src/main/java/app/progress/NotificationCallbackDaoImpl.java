/*
 * Persists notification callback entries, each a url and a timestamp, in SQLite through Room.
 * getAllResult is a blocking read that returns every row newest first. insert, update and both
 * deletes are suspend operations run through CoroutinesRoom.execute, each in its own transaction.
 * The insert adapter and two shared delete statements are built once in the constructor and
 * reused. update goes through the same INSERT OR REPLACE adapter as insert, so the two behave
 * alike.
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

import com.melnovia.tanim.melnovia.data.NotificationCallback;
import com.melnovia.tanim.melnovia.data.NotificationCallbackDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationCallbackDaoImpl implements NotificationCallbackDao {
   private final EntityInsertionAdapter<NotificationCallback> insertAdapter;
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement deleteByUrlStatement;
   private final RoomDatabase database;

   @Override
   public List getAllResult() {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from notificationcallback Order by timeStamp desc", 0);
      // Room rejects this blocking read when the current thread is inside a suspending
      // transaction.
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, query, false, null);

      List result;
      try {
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
         // Presized to the row count; an empty table gives an empty list, never null.
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String url = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            long timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            NotificationCallback callback = new NotificationCallback(url, timeStamp);
            _result.add(callback);
         }

         result = _result;
      } finally {
         _cursor.close();
         // Unlike the observable queries, this one-shot query is released right after use, and
         // doing it in finally means it is released even when reading throws.
         query.release();
      }

      return result;
   }

   @Override
   public Object insert(NotificationCallback notificationCallback, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            NotificationCallbackDaoImpl.this.database.beginTransaction();

            Unit result;
            try {
               NotificationCallbackDaoImpl.this.insertAdapter.insert(notificationCallback);
               // Marking success before endTransaction commits the write; if insert throws,
               // endTransaction rolls it back instead.
               NotificationCallbackDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               NotificationCallbackDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object update(NotificationCallback notificationCallback, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            NotificationCallbackDaoImpl.this.database.beginTransaction();

            Unit result;
            try {
               // Same INSERT OR REPLACE adapter as insert: a new url is added and one clashing on
               // a unique key replaces the stored row, so a missing row is inserted rather than
               // reported.
               NotificationCallbackDaoImpl.this.insertAdapter.insert(notificationCallback);
               NotificationCallbackDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               NotificationCallbackDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object delete(final String url, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            // Bound before the transaction starts; the outer finally releases the statement
            // whether or not the delete commits.
            SupportSQLiteStatement stmt = NotificationCallbackDaoImpl.this.deleteByUrlStatement.acquire();
            // A null url binds NULL, and url = NULL is never true in SQL, so that call deletes
            // nothing.
            if (url == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, url);
            }

            Unit result;
            try {
               NotificationCallbackDaoImpl.this.database.beginTransaction();
               try {
                  stmt.executeUpdateDelete();
                  NotificationCallbackDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  NotificationCallbackDaoImpl.this.database.endTransaction();
               }
            } finally {
               NotificationCallbackDaoImpl.this.deleteByUrlStatement.release(stmt);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object delete(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            SupportSQLiteStatement stmt = NotificationCallbackDaoImpl.this.deleteAllStatement.acquire();

            Unit result;
            try {
               NotificationCallbackDaoImpl.this.database.beginTransaction();
               try {
                  // Deletes every row in the table, unlike the url overload above.
                  stmt.executeUpdateDelete();
                  NotificationCallbackDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  NotificationCallbackDaoImpl.this.database.endTransaction();
               }
            } finally {
               NotificationCallbackDaoImpl.this.deleteAllStatement.release(stmt);
            }

            return result;
         }
      }, continuation);
   }

   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   public NotificationCallbackDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<NotificationCallback>(this.database) {
         @Override
         protected String createQuery() {
            // url is placeholder 1 and timeStamp is 2, matching the bind calls below.
            return "INSERT OR REPLACE INTO `NotificationCallback` (`url`,`timeStamp`) VALUES (?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, NotificationCallback value) {
            if (value.getUrl() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getUrl());
            }

            stmt.bindLong(2, value.getTimeStamp());
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(this.database) {
         @Override
         public String createQuery() {
            return "DELETE from notificationcallback";
         }
      };
      this.deleteByUrlStatement = new SharedSQLiteStatement(this.database) {
         @Override
         public String createQuery() {
            return "Delete from notificationcallback where url=?";
         }
      };
   }
}
