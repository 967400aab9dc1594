/*
 * Stores and reads exam records in a Room-backed SQLite table through hand-built statements.
 * Writes go through CoroutinesRoom.execute, which runs each callable on Room's transaction
 * dispatcher and then resumes the caller's continuation. The read side is a LiveData that reruns
 * its query whenever the ExamInformation table is invalidated. The insert adapter and the shared
 * delete statement are built once in the constructor against the same database and reused by every
 * call. The converter maps the exam type to a stored string on write and back on read.
 */
package app.progress;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.ExamTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExamInformationDaoImpl implements ExamInformationDao {
   /**
    * Used by bind to turn the enum into a string on write and by the read callable to turn the
    * string back on read, so the two conversions must stay inverse for a row to round-trip.
    */
   private final ExamTypeConverter converter = new ExamTypeConverter();
   /**
    * Compiles the INSERT OR REPLACE statement from createQuery once and rebinds it for each
    * insert.
    */
   private final EntityInsertionAdapter<ExamInformation> insertAdapter;
   private final SharedSQLiteStatement deleteAllStatement;
   private final RoomDatabase database;

   @Override
   public Object insertExamInformation(ExamInformation examInformation, Continuation continuation) {
      // Passing true runs the callable in Room's transaction context; the returned Object is the
      // Kotlin suspend result, either Unit or the suspension marker.
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            ExamInformationDaoImpl.this.database.beginTransaction();

            Unit result;
            try {
               // INSERT OR REPLACE: a row that clashes with a stored one on a unique or primary
               // key replaces it instead of failing.
               ExamInformationDaoImpl.this.insertAdapter.insert(examInformation);
               // Must come before endTransaction: if insert throws, this line is skipped,
               // endTransaction rolls the write back, and the exception reaches the caller through
               // the continuation.
               ExamInformationDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               ExamInformationDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object deleteAllExamInformation(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         public final Unit call() {
            // Acquired outside the transaction; the outer finally hands the shared statement back
            // after the transaction has ended, whether or not the delete succeeded.
            SupportSQLiteStatement stmt = ExamInformationDaoImpl.this.deleteAllStatement.acquire();

            Unit result;
            try {
               ExamInformationDaoImpl.this.database.beginTransaction();
               try {
                  // Removes every row; the change invalidates the table, so an active
                  // observeExamInformation LiveData reruns, finds no row and emits null.
                  stmt.executeUpdateDelete();
                  ExamInformationDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  ExamInformationDaoImpl.this.database.endTransaction();
               }
            } finally {
               ExamInformationDaoImpl.this.deleteAllStatement.release(stmt);
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public LiveData observeExamInformation() {
      // LIMIT 1 with no ORDER BY: at most one row is read, and when several rows exist SQLite
      // picks which one comes first.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from ExamInformation limit 1", 0);
      // The callable reruns whenever the ExamInformation table is invalidated while the LiveData
      // is observed; false means the read is not wrapped in a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"ExamInformation"}, false, new Callable() {
         public ExamInformation call() {
            Cursor _cursor = DBUtil.query(ExamInformationDaoImpl.this.database, query, false, null);

            ExamInformation examInformation;
            try {
               // Indexes are looked up by name on each run; a column missing from the table throws
               // IllegalArgumentException instead of reading the wrong field.
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
               int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "examType");
               int _cursorIndexOfIsExam = CursorUtil.getColumnIndexOrThrow(_cursor, "isExam");
               int _cursorIndexOfIsResultPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "isResultPublish");
               int _cursorIndexOfIsViewOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewOnly");
               int _cursorIndexOfSyllabus = CursorUtil.getColumnIndexOrThrow(_cursor, "syllabus");
               int _cursorIndexOfUnitMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMark");
               int _cursorIndexOfNegativeMark = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeMark");
               int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
               int _cursorIndexOfExamTime = CursorUtil.getColumnIndexOrThrow(_cursor, "examTime");
               int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
               int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
               int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
               int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
               // An empty table yields null, so observers must accept a null value, for example
               // right after deleteAllExamInformation.
               if (_cursor.moveToFirst()) {
                  examInformation = new ExamInformation();
                  examInformation.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                  examInformation.setExamId(_cursor.getInt(_cursorIndexOfExamId));
                  String examType = _cursor.isNull(_cursorIndexOfExamType) ? null : _cursor.getString(_cursorIndexOfExamType);
                  examInformation.setExamType(ExamInformationDaoImpl.this.converter.convertToEnum(examType));
                  // Booleans are stored as integers and any nonzero value reads as true, so 1 and
                  // 2 both give true; bind writes only 1 or 0.
                  examInformation.setExam(_cursor.getInt(_cursorIndexOfIsExam) != 0);
                  examInformation.setResultPublish(_cursor.getInt(_cursorIndexOfIsResultPublish) != 0);
                  examInformation.setViewOnly(_cursor.getInt(_cursorIndexOfIsViewOnly) != 0);
                  examInformation.setSyllabus(_cursor.isNull(_cursorIndexOfSyllabus) ? null : _cursor.getString(_cursorIndexOfSyllabus));
                  // Nullable columns check isNull first so SQL NULL stays null instead of becoming
                  // 0.0; total, examTime and the other primitive columns are read directly.
                  examInformation.setUnitMark(_cursor.isNull(_cursorIndexOfUnitMark) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfUnitMark)));
                  examInformation.setNegativeMark(_cursor.isNull(_cursorIndexOfNegativeMark) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfNegativeMark)));
                  examInformation.setTotal(_cursor.getInt(_cursorIndexOfTotal));
                  examInformation.setExamTime(_cursor.getLong(_cursorIndexOfExamTime));
                  examInformation.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
                  examInformation.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
                  examInformation.setPage(_cursor.isNull(_cursorIndexOfPage) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPage)));
                  examInformation.setFavourite(_cursor.getInt(_cursorIndexOfIsFavourite) != 0);
               } else {
                  examInformation = null;
               }
            } finally {
               _cursor.close();
            }

            return examInformation;
         }

         // The query object is shared by every rerun, so it cannot be released after one run; it
         // goes back to Room's query pool only when this callable is collected.
         protected void finalize() {
            query.release();
         }
      });
   }

   /**
    * Empty list: this DAO needs no type converters supplied to it, since its ExamTypeConverter is
    * constructed in the field.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   public ExamInformationDaoImpl(RoomDatabase database) {
      // Assigned first because both statements below are constructed with this.database; created
      // any earlier they would receive null.
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<ExamInformation>(this.database) {
         @Override
         protected String createQuery() {
            // Column order here fixes the placeholder numbers in bind: title is 1 and isFavourite
            // is 15, so adding or moving a column means renumbering every bind call after it.
            return "INSERT OR REPLACE INTO `ExamInformation` (`title`,`examId`,`examType`,`isExam`,`isResultPublish`,`isViewOnly`,`syllabus`,`unitMark`,`negativeMark`,`total`,`examTime`,`startTime`,`endTime`,`page`,`isFavourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, ExamInformation value) {
            if (value.getTitle() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getTitle());
            }

            stmt.bindLong(2, (long)value.getExamId());
            // The enum goes through the converter, and a null string from it is stored as NULL
            // rather than passed to bindString.
            String _tmp = converter.convertToString(value.getExamType());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, _tmp);
            }

            // Booleans are written as 1 or 0, which the read side turns back with a nonzero test.
            stmt.bindLong(4, value.isExam() ? 1L : 0);
            stmt.bindLong(5, value.isResultPublish() ? 1L : 0);
            stmt.bindLong(6, value.isViewOnly() ? 1L : 0);
            if (value.getSyllabus() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getSyllabus());
            }

            if (value.getUnitMark() == null) {
               stmt.bindNull(8);
            } else {
               // The float is widened to double for binding and read back with getFloat, so a
               // value such as 0.25 round-trips exactly.
               stmt.bindDouble(8, value.getUnitMark().floatValue());
            }

            if (value.getNegativeMark() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindDouble(9, value.getNegativeMark().floatValue());
            }

            stmt.bindLong(10, (long)value.getTotal());
            stmt.bindLong(11, value.getExamTime());
            stmt.bindLong(12, value.getStartTime());
            stmt.bindLong(13, value.getEndTime());
            if (value.getPage() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindLong(14, value.getPage().intValue());
            }

            stmt.bindLong(15, value.isFavourite() ? 1L : 0);
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(this.database) {
         @Override
         public String createQuery() {
            return "DELETE from ExamInformation";
         }
      };
   }
}
