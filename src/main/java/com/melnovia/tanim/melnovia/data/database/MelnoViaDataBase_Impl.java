/*
 * Defines the Room database behind an 18-table SQLite schema and hands out one lazily built DAO
 * per getter. createOpenHelper wraps a RoomOpenHelper.Delegate that does four jobs: it creates the
 * tables on a fresh file, drops them on a destructive migration, checks each table's live shape
 * against the shape declared here, and on every open turns on foreign keys and starts the
 * invalidation tracker. The DAO getters share the lock on this instance and pass the database
 * itself to each DAO they build. Four places each name the same 18 tables and must stay in step:
 * createAllTables, dropAllTables, clearAllTables and createInvalidationTracker.
 */
package com.melnovia.tanim.melnovia.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melnovia.tanim.melnovia.data.NotificationCallbackDao;

import app.progress.ExamInformationDao;
import app.progress.ExamInformationDaoImpl;
import app.progress.NotificationCallbackDaoImpl;
import app.progress.ProgressDao;
import app.progress.ProgressDao2;
import app.progress.RecentSearchDao;
import app.progress.RecentSearchDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements each abstract DAO getter of MelnoViaDataBase, along with the schema, tracker and
 * converter hooks that Room needs. The class is final and every DAO field is private, so the
 * getters below are the only code that assigns those fields.
 */
public final class MelnoViaDataBase_Impl extends MelnoViaDataBase {
  /**
   * Each DAO field is set at most once, under the lock on this, and only read after that.
   * Declaring it volatile means a thread that skips the lock sees a fully built instance, never a
   * half-built one. This field backs getExamInformationDao.
   */
  private volatile ExamInformationDao quizDao;

  /**
   * Backs getCategoryRepository.
   */
  private volatile CategoryRepository dorteVoDao;

  /**
   * Backs getCategoryDataSource.
   */
  private volatile CategoryDataSource lessonDao;

  /**
   * Backs getNoticeDao.
   */
  private volatile NoticeDao packageDao;

  /**
   * Backs getNotificationCallbackDao. It stays null until that getter first runs, and is then set
   * once to a NotificationCallbackDaoImpl under the lock on this.
   */
  private volatile NotificationCallbackDao notificationCallbackDao;

  /**
   * Backs getNoticeQuery.
   */
  private volatile NoticeQuery categoryDao;

  /**
   * Backs getQuestionAnswerDao.
   */
  private volatile QuestionAnswerDao courseTypeDao;

  /**
   * Backs getCategoryDao, which stores the CategoryDaoImpl it builds here. Like the other DAO
   * fields, it is assigned only while it is still null.
   */
  private volatile CategoryDao examDao;

  /**
   * Backs getPackageInfoDao.
   */
  private volatile PackageInfoDao creatorDao;

  /**
   * Backs getProgressDao, which stores a ProgressDao2 here. getRecentSearchDao keeps its instance
   * in categoryProgressDao instead.
   */
  private volatile ProgressDao recentSearchDao;

  /**
   * Backs getRecentSearchDao.
   */
  private volatile RecentSearchDao categoryProgressDao;

  /**
   * Backs getCourseTypeDao. It is null until that getter's first call and is not reassigned after
   * that.
   */
  private volatile CourseTypeDao courseTypeTableDao;

  /**
   * Returns the one CategoryDaoImpl for this database, using double-checked locking. An unlocked
   * read of the volatile field serves every call once the DAO exists. Only callers that arrive
   * before it is set take the lock on this.
   */
  @Override
  public CategoryDao getCategoryDao() {
    // Fast path. In this class examDao is assigned only while null, so an unlocked read that sees
    // a non-null value can return it at once.
    if (this.examDao != null) {
      return this.examDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and getting the lock. Without this check, two CategoryDaoImpl objects
        // could be created and one caller would keep a copy that no later call returns.
        if(this.examDao == null) {
          this.examDao = new CategoryDaoImpl(this);
        }
        // Returned from inside the lock, so the thread that built the DAO and a thread that waited
        // for it both get the same instance.
        return this.examDao;
      }
    }
  }

  /**
   * Uses the same lock-and-recheck steps as getCategoryDao and stores an ExamInformationDaoImpl in
   * quizDao. The comment on quizDao explains why the volatile read is enough outside the lock.
   */
  @Override
  public ExamInformationDao getExamInformationDao() {
    if (this.quizDao != null) {
      return this.quizDao;
    } else {
      synchronized(this) {
        // A caller that lost the race finds quizDao already set here and returns the existing
        // ExamInformationDaoImpl rather than building a second one.
        if(this.quizDao == null) {
          this.quizDao = new ExamInformationDaoImpl(this);
        }
        return this.quizDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern. The instance is a DataManager, the DorteVo table's DAO.
   */
  @Override
  public CategoryRepository getCategoryRepository() {
    if (this.dorteVoDao != null) {
      return this.dorteVoDao;
    } else {
      synchronized(this) {
        // getRequiredTypeConverters pairs CategoryRepository with DataManager's converter list,
        // the same class built here. If the class built here changes, that entry has to change
        // with it.
        if(this.dorteVoDao == null) {
          this.dorteVoDao = new DataManager(this);
        }
        return this.dorteVoDao;
      }
    }
  }

  /**
   * Returns the single CategoryDataSource, an ExamTypeDaoImpl kept in lessonDao.
   * getRequiredTypeConverters also keys CategoryDataSource to ExamTypeDaoImpl, so replacing the
   * class built here means updating that entry too.
   */
  @Override
  public CategoryDataSource getCategoryDataSource() {
    if (this.lessonDao != null) {
      return this.lessonDao;
    } else {
      synchronized(this) {
        if(this.lessonDao == null) {
          this.lessonDao = new ExamTypeDaoImpl(this);
        }
        return this.lessonDao;
      }
    }
  }

  /**
   * Lazily builds the NoticeDaoImpl kept in packageDao. The lock is the same monitor that every
   * other getter here uses, so first calls to different getters on different threads briefly wait
   * on one another.
   */
  @Override
  public NoticeDao getNoticeDao() {
    if (this.packageDao != null) {
      return this.packageDao;
    } else {
      synchronized(this) {
        if(this.packageDao == null) {
          this.packageDao = new NoticeDaoImpl(this);
        }
        return this.packageDao;
      }
    }
  }

  /**
   * Builds one NotificationCallbackDaoImpl from app.progress and returns it as the
   * NotificationCallbackDao type imported from the data package. getRequiredTypeConverters reads
   * that same implementation's converter list for this DAO type.
   */
  @Override
  public NotificationCallbackDao getNotificationCallbackDao() {
    if (this.notificationCallbackDao != null) {
      return this.notificationCallbackDao;
    } else {
      synchronized(this) {
        if(this.notificationCallbackDao == null) {
          this.notificationCallbackDao = new NotificationCallbackDaoImpl(this);
        }
        return this.notificationCallbackDao;
      }
    }
  }

  /**
   * Returns the NoticeQuery held in categoryDao, which is built as a PackageInfoDaoImpl on the
   * first call. In getRequiredTypeConverters, PackageInfoDaoImpl also supplies the converter list
   * for NoticeQuery.
   */
  @Override
  public NoticeQuery getNoticeQuery() {
    if (this.categoryDao != null) {
      return this.categoryDao;
    } else {
      synchronized(this) {
        if(this.categoryDao == null) {
          this.categoryDao = new PackageInfoDaoImpl(this);
        }
        return this.categoryDao;
      }
    }
  }

  /**
   * Builds the QuestionAnswerDaoImpl once and caches it in courseTypeDao. Every later call returns
   * that instance without taking the lock.
   */
  @Override
  public QuestionAnswerDao getQuestionAnswerDao() {
    if (this.courseTypeDao != null) {
      return this.courseTypeDao;
    } else {
      synchronized(this) {
        if(this.courseTypeDao == null) {
          this.courseTypeDao = new QuestionAnswerDaoImpl(this);
        }
        return this.courseTypeDao;
      }
    }
  }

  /**
   * Returns the PackageInfoDao kept in creatorDao, which is a QuizLevelDaoImpl.
   * getRequiredTypeConverters pairs PackageInfoDao with QuizLevelDaoImpl's converter list to
   * match.
   */
  @Override
  public PackageInfoDao getPackageInfoDao() {
    if (this.creatorDao != null) {
      return this.creatorDao;
    } else {
      synchronized(this) {
        if(this.creatorDao == null) {
          this.creatorDao = new QuizLevelDaoImpl(this);
        }
        return this.creatorDao;
      }
    }
  }

  /**
   * Builds one ProgressDao2 and stores it in recentSearchDao. ProgressDao2 also provides the
   * converter list for ProgressDao in getRequiredTypeConverters.
   */
  @Override
  public ProgressDao getProgressDao() {
    if (this.recentSearchDao != null) {
      return this.recentSearchDao;
    } else {
      synchronized(this) {
        if(this.recentSearchDao == null) {
          this.recentSearchDao = new ProgressDao2(this);
        }
        return this.recentSearchDao;
      }
    }
  }

  /**
   * Caches a RecentSearchDaoImpl in categoryProgressDao, using the same unlocked read, lock and
   * re-check as getCategoryDao.
   */
  @Override
  public RecentSearchDao getRecentSearchDao() {
    if (this.categoryProgressDao != null) {
      return this.categoryProgressDao;
    } else {
      synchronized(this) {
        if(this.categoryProgressDao == null) {
          this.categoryProgressDao = new RecentSearchDaoImpl(this);
        }
        return this.categoryProgressDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern. The instance is a CourseTypeDaoImpl.
   */
  @Override
  public CourseTypeDao getCourseTypeDao() {
    if (this.courseTypeTableDao != null) {
      return this.courseTypeTableDao;
    } else {
      synchronized(this) {
        // If two threads reach the lock together, the second finds the CourseTypeDaoImpl stored by
        // the first and skips construction.
        if(this.courseTypeTableDao == null) {
          this.courseTypeTableDao = new CourseTypeDaoImpl(this);
        }
        return this.courseTypeTableDao;
      }
    }
  }

  /**
   * Registers the 18 table names that observers may watch. Room's InvalidationTracker rejects an
   * observer that names a table not in this list, so a table added to createAllTables must also be
   * added here, as well as to clearAllTables and dropAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no name in the list below stands for a shadow of another table. Observers
    // therefore watch exactly the tables they name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are created in createAllTables, so no view name maps to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must be spelled exactly as in the CREATE statements. The order follows
    // createAllTables, which makes it easy to check that all 18 appear in each list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notice","live_exam_type","CourseType","lesson_type","creator","access_table","ExamInformation","QuestionAnswer","Category","Subcategory","Chapter","PackageInfo","NotificationCallback","DorteVo","QuizLevel","QuestionProgress","CategoryProgress","RecentSearch");
  }

  /**
   * Empties all 18 tables in one transaction. Foreign keys are checked only at commit, so the
   * order of the deletes does not matter.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    // Eighteen deletes followed by a checkpoint and a VACUUM can take a noticeable time.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed. That runs createAllTables or
    // the migrations through createOpenHelper's delegate before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database class rather than on _db, so Room's
      // invalidation tracker is synced first and refreshed when the transaction ends. Observers of
      // the cleared tables are then told once, after all the deletes.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Notice`");
      _db.execSQL("DELETE FROM `live_exam_type`");
      _db.execSQL("DELETE FROM `CourseType`");
      _db.execSQL("DELETE FROM `lesson_type`");
      _db.execSQL("DELETE FROM `creator`");
      _db.execSQL("DELETE FROM `access_table`");
      _db.execSQL("DELETE FROM `ExamInformation`");
      // Some QuestionAnswer rows may already be gone, because deleting ExamInformation on the line
      // above cascades to rows whose examId points at it. Rows with a null examId are not linked
      // to a parent and are removed only here.
      _db.execSQL("DELETE FROM `QuestionAnswer`");
      // Deleting Category cascades into Subcategory and QuizLevel, and from Subcategory on into
      // Chapter. The next two deletes and the QuizLevel delete may therefore find fewer rows.
      // Subcategory and Chapter rows with a null parentId survive until their own delete.
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Subcategory`");
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `PackageInfo`");
      _db.execSQL("DELETE FROM `NotificationCallback`");
      _db.execSQL("DELETE FROM `DorteVo`");
      _db.execSQL("DELETE FROM `QuizLevel`");
      _db.execSQL("DELETE FROM `QuestionProgress`");
      _db.execSQL("DELETE FROM `CategoryProgress`");
      _db.execSQL("DELETE FROM `RecentSearch`");
      // Reached only when every delete succeeded. If any of them throws, endTransaction rolls all
      // of them back and each table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. If clearAllTables was called inside a caller's
      // open transaction, this closes only the nested level, and nothing is committed yet.
      super.endTransaction();
      // Frees the pages of the deleted rows once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open. In that case this call does not shrink the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Wires the schema into an open helper. The SupportSQLiteOpenHelper chooses between create,
   * upgrade and open from the file's stored version, and the RoomOpenHelper callback forwards each
   * of those events to the delegate below. RoomOpenHelper also checks the stored identity hash
   * when the database is opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 78 is the version handed to the delegate. The first string after the delegate is the
    // identity hash, which must equal the value that createAllTables writes into
    // room_master_table. The second string is a legacy hash that RoomOpenHelper also accepts. If
    // neither matches on open, RoomOpenHelper throws instead of opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(78) {
      // Runs on a fresh database and again after dropAllTables. IF NOT EXISTS makes each statement
      // do nothing when its table or index is already there. The last two statements record the
      // schema identity that later opens read.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Notice's id is a NOT NULL INTEGER primary key, and its other ten columns are nullable.
        // onValidateSchema expects exactly these 11 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notice` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `button` TEXT, `action` TEXT, `expire` TEXT, `date` TEXT, `version` INTEGER, `banner` INTEGER, `enable` INTEGER, PRIMARY KEY(`id`))");
        // live_exam_type's id key is nullable. The last five columns, running through
        // standardExam, are NOT NULL with no default, so an insert that leaves any of them out is
        // rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_exam_type` (`id` INTEGER, `creatorId` INTEGER, `title` TEXT, `description` TEXT, `creatorName` TEXT, `thumbnail` TEXT, `tag` TEXT, `tagColor` TEXT, `image` TEXT, `color` TEXT, `startTime` TEXT, `endTime` TEXT, `resultTime` TEXT, `requiredPoints` INTEGER, `ended` INTEGER, `rating` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `running` INTEGER NOT NULL, `upcoming` INTEGER NOT NULL, `userResult` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `standardExam` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // title and running_exam_count are NOT NULL with no default. A CourseType row missing
        // either one fails to insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseType` (`color` TEXT, `description` TEXT, `id` INTEGER NOT NULL, `image` TEXT, `show` INTEGER, `thumbnail` TEXT, `title` TEXT NOT NULL, `display_order` INTEGER, `tag` TEXT, `tag_color` TEXT, `running_exam_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every lesson_type column is nullable, including the id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_type` (`id` INTEGER, `title` TEXT, `creatorName` TEXT, `updatedAt` TEXT, `createdAt` TEXT, `creatorId` INTEGER, `ended` INTEGER, PRIMARY KEY(`id`))");
        // creator keeps its contact and limit fields as nullable columns keyed by a nullable id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `creator` (`id` INTEGER, `name` TEXT, `email` TEXT, `phone` TEXT, `description` TEXT, `autoRegister` INTEGER, `userLimit` INTEGER, `image` TEXT, PRIMARY KEY(`id`))");
        // access_table is keyed by creatorId alone, so it holds at most one email per creatorId.
        // Storing a second email for the same id means replacing the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_table` (`creatorId` INTEGER, `email` TEXT, PRIMARY KEY(`creatorId`))");
        // ExamInformation is keyed by a NOT NULL examId and is the parent that QuestionAnswer rows
        // point to. unitMark and negativeMark are REAL and may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExamInformation` (`title` TEXT, `examId` INTEGER NOT NULL, `examType` TEXT, `isExam` INTEGER NOT NULL, `isResultPublish` INTEGER NOT NULL, `isViewOnly` INTEGER NOT NULL, `syllabus` TEXT, `unitMark` REAL, `negativeMark` REAL, `total` INTEGER NOT NULL, `examTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `page` INTEGER, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`examId`))");
        // QuestionAnswer.examId references ExamInformation.examId with ON DELETE CASCADE. examId
        // itself may be null, and SQLite does not check a null child value against the parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswer` (`questionId` INTEGER, `examId` INTEGER, `correctAns` INTEGER, `givenAns` INTEGER NOT NULL, PRIMARY KEY(`questionId`), FOREIGN KEY(`examId`) REFERENCES `ExamInformation`(`examId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column lets SQLite find the QuestionAnswer rows to cascade-delete
        // without scanning the whole table. onValidateSchema expects this index by this exact
        // name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuestionAnswer_examId` ON `QuestionAnswer` (`examId`)");
        // Category.parentId has no foreign key. Only Subcategory and QuizLevel reference
        // Category.id, so Category rows do not cascade among themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`quizTime` INTEGER, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sign` TEXT, `marked` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, `parentId` INTEGER, PRIMARY KEY(`id`))");
        // Subcategory.parentId references Category.id. Deleting a Category row removes its
        // Subcategory rows, and through them their Chapter rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subcategory` (`parentId` INTEGER, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sign` TEXT, `marked` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column of the Subcategory-to-Category cascade. It is validated by
        // name in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Subcategory_parentId` ON `Subcategory` (`parentId`)");
        // Chapter.parentId points at Subcategory.id, not at Category. categoryId is a plain column
        // with no constraint, so the cascades never read or change it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`categoryId` INTEGER, `parentId` INTEGER, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sign` TEXT, `marked` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Subcategory`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on Chapter.parentId, used when a Subcategory delete cascades into Chapter.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Chapter_parentId` ON `Chapter` (`parentId`)");
        // Every PackageInfo column is nullable, including the id primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageInfo` (`actualDam` INTEGER, `code` TEXT, `cycle` TEXT, `tag` TEXT, `tagColor` TEXT, `packageType` TEXT, `discount` INTEGER, `enable` INTEGER, `id` INTEGER, `membership` INTEGER, `showNitimala` INTEGER, `showPromo` INTEGER, `memSubId` TEXT, `isPercent` INTEGER, `longDescription` TEXT, `name` TEXT, `dam` INTEGER, `shortDescription` TEXT, `autoRenew` INTEGER, `type` TEXT, `validity` INTEGER, `channels` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the url text. A plain insert of a url that is already stored fails with a
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationCallback` (`url` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // exam_id is the NOT NULL key. This column list must stay in step with the 53 entries that
        // onValidateSchema expects for DorteVo, or validation fails after the table is created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DorteVo` (`exam_id` INTEGER NOT NULL, `examTypeId` INTEGER, `creatorUserId` INTEGER, `exam_title` TEXT NOT NULL, `syllabusName` TEXT NOT NULL, `date` TEXT, `unitMark` REAL, `negativeMark` REAL, `time` INTEGER NOT NULL, `exam_total` INTEGER NOT NULL, `lateParticipants` INTEGER, `exam_ended` INTEGER NOT NULL, `best` REAL, `participants` INTEGER NOT NULL, `cutMark` REAL, `passed` INTEGER NOT NULL, `id` INTEGER, `creatorId` INTEGER, `title` TEXT, `description` TEXT, `creatorName` TEXT, `thumbnail` TEXT, `tag` TEXT, `tagColor` TEXT, `image` TEXT, `color` TEXT, `startTime` TEXT, `endTime` TEXT, `resultTime` TEXT, `requiredPoints` INTEGER, `ended` INTEGER, `rating` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `running` INTEGER, `upcoming` INTEGER, `userResult` INTEGER, `displayOrder` INTEGER, `standardExam` INTEGER, `topic` TEXT, `examId` INTEGER, `mark` REAL, `totalMark` INTEGER, `correct` INTEGER, `wrong` INTEGER, `points` INTEGER, `submitTime` TEXT, `late` INTEGER, `total` INTEGER, `examTime` INTEGER, `solveTime` INTEGER, `haveQuestion` INTEGER, `position` INTEGER, PRIMARY KEY(`exam_id`))");
        // The composite key (category_id, userId) allows one row per user and category. Deleting
        // the Category row removes the matching QuizLevel rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizLevel` (`category_id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `max_level` INTEGER NOT NULL, `question_count` INTEGER NOT NULL, `quiz_time` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `userId`), FOREIGN KEY(`category_id`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column of the QuizLevel-to-Category cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuizLevel_category_id` ON `QuizLevel` (`category_id`)");
        // Keyed by questionId alone, so each question has at most one row whatever its userId
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionProgress` (`questionId` INTEGER, `categoryId` INTEGER, `subCategoryId` INTEGER, `chapterId` INTEGER, `isRead` INTEGER NOT NULL, `userId` INTEGER, `localDateTime` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // Uses a NOT NULL TEXT key. categoryId, subCategoryId, chapterId and userId are plain
        // nullable columns with no constraints.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryProgress` (`id` TEXT NOT NULL, `categoryId` INTEGER, `subCategoryId` INTEGER, `chapterId` INTEGER, `page` INTEGER, `userId` INTEGER, `questionCount` INTEGER NOT NULL, `questionRead` INTEGER NOT NULL, `timeStamp` INTEGER, `status` TEXT, PRIMARY KEY(`id`))");
        // Each search string appears at most once, keyed by its text, with a required timeStamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`search` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`search`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. The hash written here must
        // equal the first hash string passed to RoomOpenHelper, or the next open reports an
        // integrity failure.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff86a8a9b264945a124ccc124ef3a2a2')");
      }

      // Used for destructive migrations. It drops all 18 tables but leaves room_master_table, then
      // tells each registered callback. The tables are created again afterwards through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Notice`");
        _db.execSQL("DROP TABLE IF EXISTS `live_exam_type`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseType`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_type`");
        _db.execSQL("DROP TABLE IF EXISTS `creator`");
        _db.execSQL("DROP TABLE IF EXISTS `access_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ExamInformation`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Subcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `PackageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationCallback`");
        _db.execSQL("DROP TABLE IF EXISTS `DorteVo`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizLevel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoryProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
        // mCallbacks is null when the builder was given no callbacks, hence the check before the
        // loop.
        if (mCallbacks != null) {
          // The size is read once and the callbacks run in the order they were registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file, so a callback here can insert seed rows
      // into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object before anything else, so code reached
        // from the callbacks below already sees it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker on this connection before the user callbacks run, ahead of any
        // writes they make.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS sync triggers so that migration steps can
      // alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing after a migration. RoomOpenHelper checks the migrated schema separately
      // through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's live shape, read with TableInfo.read, against the shape declared
      // here, in createAllTables order. It returns a failure naming the first table that differs,
      // and later tables are not checked. RoomOpenHelper turns that failure into an exception, so
      // any mismatched column, key, foreign key or index stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotice = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 if not part of it), default value and origin. For example, Notice.id is NOT NULL and
        // sits at key position 1.
        _columnsNotice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("expire", new TableInfo.Column("expire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("banner", new TableInfo.Column("banner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotice.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotice = new TableInfo("Notice", _columnsNotice, _foreignKeysNotice, _indicesNotice);
        // Reads the live Notice table. If the table is missing, the result has no columns and
        // cannot equal the 11 expected here.
        final TableInfo _existingNotice = TableInfo.read(_db, "Notice");
        if (! _infoNotice.equals(_existingNotice)) {
          // The message names the table and its entity class and prints both shapes, so the first
          // differing column can be found in the exception text.
          return new RoomOpenHelper.ValidationResult(false, "Notice(com.melnovia.tanim.melnovia.common.Notice).\n"
                  + " Expected:\n" + _infoNotice + "\n"
                  + " Found:\n" + _existingNotice);
        }
        // The variables are named DorteVoType but describe live_exam_type: 23 columns whose last
        // five are NOT NULL, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDorteVoType = new HashMap<String, TableInfo.Column>(23);
        _columnsDorteVoType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("tagColor", new TableInfo.Column("tagColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("resultTime", new TableInfo.Column("resultTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("requiredPoints", new TableInfo.Column("requiredPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("ended", new TableInfo.Column("ended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("running", new TableInfo.Column("running", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("upcoming", new TableInfo.Column("upcoming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("userResult", new TableInfo.Column("userResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVoType.put("standardExam", new TableInfo.Column("standardExam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorteVoType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDorteVoType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDorteVoType = new TableInfo("live_exam_type", _columnsDorteVoType, _foreignKeysDorteVoType, _indicesDorteVoType);
        final TableInfo _existingDorteVoType = TableInfo.read(_db, "live_exam_type");
        if (! _infoDorteVoType.equals(_existingDorteVoType)) {
          return new RoomOpenHelper.ValidationResult(false, "live_exam_type(com.melnovia.tanim.melnovia.dortevo.model.DorteVoType).\n"
                  + " Expected:\n" + _infoDorteVoType + "\n"
                  + " Found:\n" + _existingDorteVoType);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseType = new HashMap<String, TableInfo.Column>(11);
        _columnsCourseType.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // CourseType.id is NOT NULL and the sole key column, at position 1.
        _columnsCourseType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("show", new TableInfo.Column("show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("display_order", new TableInfo.Column("display_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("tag_color", new TableInfo.Column("tag_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("running_exam_count", new TableInfo.Column("running_exam_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseType = new TableInfo("CourseType", _columnsCourseType, _foreignKeysCourseType, _indicesCourseType);
        final TableInfo _existingCourseType = TableInfo.read(_db, "CourseType");
        if (! _infoCourseType.equals(_existingCourseType)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseType(com.melnovia.tanim.melnovia.dortevo.model.CourseType).\n"
                  + " Expected:\n" + _infoCourseType + "\n"
                  + " Found:\n" + _existingCourseType);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonType = new HashMap<String, TableInfo.Column>(7);
        // lesson_type's key id is nullable, so notNull is false while the key position is still 1.
        _columnsLessonType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonType.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonType.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonType.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonType.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonType.put("ended", new TableInfo.Column("ended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonType = new TableInfo("lesson_type", _columnsLessonType, _foreignKeysLessonType, _indicesLessonType);
        final TableInfo _existingLessonType = TableInfo.read(_db, "lesson_type");
        if (! _infoLessonType.equals(_existingLessonType)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_type(com.melnovia.tanim.melnovia.dortevo.model.LessonType).\n"
                  + " Expected:\n" + _infoLessonType + "\n"
                  + " Found:\n" + _existingLessonType);
        }
        final HashMap<String, TableInfo.Column> _columnsCreator = new HashMap<String, TableInfo.Column>(8);
        // creator.id is a nullable key at position 1. The other seven columns are nullable and not
        // part of the key.
        _columnsCreator.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("autoRegister", new TableInfo.Column("autoRegister", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("userLimit", new TableInfo.Column("userLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreator.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreator = new TableInfo("creator", _columnsCreator, _foreignKeysCreator, _indicesCreator);
        final TableInfo _existingCreator = TableInfo.read(_db, "creator");
        if (! _infoCreator.equals(_existingCreator)) {
          return new RoomOpenHelper.ValidationResult(false, "creator(com.melnovia.tanim.melnovia.dortevo.model.Creator).\n"
                  + " Expected:\n" + _infoCreator + "\n"
                  + " Found:\n" + _existingCreator);
        }
        final HashMap<String, TableInfo.Column> _columnsAccessTable = new HashMap<String, TableInfo.Column>(2);
        // creatorId is the only key column of access_table and may be null.
        _columnsAccessTable.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessTable = new TableInfo("access_table", _columnsAccessTable, _foreignKeysAccessTable, _indicesAccessTable);
        final TableInfo _existingAccessTable = TableInfo.read(_db, "access_table");
        if (! _infoAccessTable.equals(_existingAccessTable)) {
          return new RoomOpenHelper.ValidationResult(false, "access_table(com.melnovia.tanim.melnovia.dortevo.model.AccessTable).\n"
                  + " Expected:\n" + _infoAccessTable + "\n"
                  + " Found:\n" + _existingAccessTable);
        }
        final HashMap<String, TableInfo.Column> _columnsExamInformation = new HashMap<String, TableInfo.Column>(15);
        _columnsExamInformation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // examId is NOT NULL and the key. Its validated type must be INTEGER to match the CREATE
        // statement.
        _columnsExamInformation.put("examId", new TableInfo.Column("examId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("examType", new TableInfo.Column("examType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("isExam", new TableInfo.Column("isExam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("isResultPublish", new TableInfo.Column("isResultPublish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("isViewOnly", new TableInfo.Column("isViewOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("syllabus", new TableInfo.Column("syllabus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("unitMark", new TableInfo.Column("unitMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("negativeMark", new TableInfo.Column("negativeMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("examTime", new TableInfo.Column("examTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In ExamInformation, startTime and endTime are INTEGER and NOT NULL. In live_exam_type
        // and DorteVo, the columns with the same names are nullable TEXT.
        _columnsExamInformation.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("page", new TableInfo.Column("page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamInformation.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamInformation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamInformation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamInformation = new TableInfo("ExamInformation", _columnsExamInformation, _foreignKeysExamInformation, _indicesExamInformation);
        final TableInfo _existingExamInformation = TableInfo.read(_db, "ExamInformation");
        if (! _infoExamInformation.equals(_existingExamInformation)) {
          return new RoomOpenHelper.ValidationResult(false, "ExamInformation(com.melnovia.tanim.melnovia.data.ExamInformation).\n"
                  + " Expected:\n" + _infoExamInformation + "\n"
                  + " Found:\n" + _existingExamInformation);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsQuestionAnswer.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswer.put("examId", new TableInfo.Column("examId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswer.put("correctAns", new TableInfo.Column("correctAns", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswer.put("givenAns", new TableInfo.Column("givenAns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The capacity of 1 matches QuestionAnswer's single foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswer = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. This entry therefore reads ON DELETE CASCADE and ON UPDATE
        // NO ACTION, from examId to examId, as in the CREATE statement.
        _foreignKeysQuestionAnswer.add(new TableInfo.ForeignKey("ExamInformation", "CASCADE", "NO ACTION", Arrays.asList("examId"), Arrays.asList("examId")));
        final HashSet<TableInfo.Index> _indicesQuestionAnswer = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag, columns and sort orders. false means a
        // non-unique index, and the name must match the CREATE INDEX statement exactly.
        _indicesQuestionAnswer.add(new TableInfo.Index("index_QuestionAnswer_examId", false, Arrays.asList("examId"), Arrays.asList("ASC")));
        final TableInfo _infoQuestionAnswer = new TableInfo("QuestionAnswer", _columnsQuestionAnswer, _foreignKeysQuestionAnswer, _indicesQuestionAnswer);
        final TableInfo _existingQuestionAnswer = TableInfo.read(_db, "QuestionAnswer");
        if (! _infoQuestionAnswer.equals(_existingQuestionAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionAnswer(com.melnovia.tanim.melnovia.data.database.QuestionAnswer).\n"
                  + " Expected:\n" + _infoQuestionAnswer + "\n"
                  + " Found:\n" + _existingQuestionAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsCategory.put("quizTime", new TableInfo.Column("quizTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("marked", new TableInfo.Column("marked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Category.parentId is a plain nullable column, and the foreign-key set below is empty,
        // unlike Subcategory's.
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.melnovia.tanim.melnovia.model.category.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSubcategory = new HashMap<String, TableInfo.Column>(7);
        _columnsSubcategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("marked", new TableInfo.Column("marked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategory = new HashSet<TableInfo.ForeignKey>(1);
        // Subcategory.parentId refers to Category.id, with cascade on delete and no action on
        // update.
        _foreignKeysSubcategory.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSubcategory = new HashSet<TableInfo.Index>(1);
        _indicesSubcategory.add(new TableInfo.Index("index_Subcategory_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoSubcategory = new TableInfo("Subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory);
        final TableInfo _existingSubcategory = TableInfo.read(_db, "Subcategory");
        if (! _infoSubcategory.equals(_existingSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Subcategory(com.melnovia.tanim.melnovia.model.category.Subcategory).\n"
                  + " Expected:\n" + _infoSubcategory + "\n"
                  + " Found:\n" + _existingSubcategory);
        }
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(8);
        // categoryId is checked as a plain nullable INTEGER with no foreign key or index.
        _columnsChapter.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("marked", new TableInfo.Column("marked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(1);
        // Chapter's only foreign key goes to Subcategory.id through parentId. A Chapter row is
        // removed when its Subcategory is, including when that follows from a Category delete.
        _foreignKeysChapter.add(new TableInfo.ForeignKey("Subcategory", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(1);
        _indicesChapter.add(new TableInfo.Index("index_Chapter_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoChapter = new TableInfo("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "Chapter");
        if (! _infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "Chapter(com.melnovia.tanim.melnovia.model.category.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // PackageInfo has 22 columns, all nullable. id is at key position 1 even though notNull is
        // false.
        final HashMap<String, TableInfo.Column> _columnsPackageInfo = new HashMap<String, TableInfo.Column>(22);
        _columnsPackageInfo.put("actualDam", new TableInfo.Column("actualDam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("cycle", new TableInfo.Column("cycle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("tagColor", new TableInfo.Column("tagColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("packageType", new TableInfo.Column("packageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("membership", new TableInfo.Column("membership", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("showNitimala", new TableInfo.Column("showNitimala", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("showPromo", new TableInfo.Column("showPromo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("memSubId", new TableInfo.Column("memSubId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("isPercent", new TableInfo.Column("isPercent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("dam", new TableInfo.Column("dam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("autoRenew", new TableInfo.Column("autoRenew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("validity", new TableInfo.Column("validity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageInfo.put("channels", new TableInfo.Column("channels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageInfo = new TableInfo("PackageInfo", _columnsPackageInfo, _foreignKeysPackageInfo, _indicesPackageInfo);
        final TableInfo _existingPackageInfo = TableInfo.read(_db, "PackageInfo");
        if (! _infoPackageInfo.equals(_existingPackageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PackageInfo(com.melnovia.tanim.melnovia.model.packages.PackageInfo).\n"
                  + " Expected:\n" + _infoPackageInfo + "\n"
                  + " Found:\n" + _existingPackageInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationCallback = new HashMap<String, TableInfo.Column>(2);
        // url is the NOT NULL TEXT key.
        _columnsNotificationCallback.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCallback.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationCallback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationCallback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationCallback = new TableInfo("NotificationCallback", _columnsNotificationCallback, _foreignKeysNotificationCallback, _indicesNotificationCallback);
        final TableInfo _existingNotificationCallback = TableInfo.read(_db, "NotificationCallback");
        if (! _infoNotificationCallback.equals(_existingNotificationCallback)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationCallback(com.melnovia.tanim.melnovia.data.NotificationCallback).\n"
                  + " Expected:\n" + _infoNotificationCallback + "\n"
                  + " Found:\n" + _existingNotificationCallback);
        }
        // DorteVo has 53 columns, and the primary key is exam_id. exam_id, examId and id are
        // three separate columns, as are exam_title and title, exam_total and total, and
        // exam_ended and ended. Writes must target the intended one.
        final HashMap<String, TableInfo.Column> _columnsDorteVo = new HashMap<String, TableInfo.Column>(53);
        // exam_id has notNull true and key position 1. Every other DorteVo column has key position
        // 0.
        _columnsDorteVo.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("examTypeId", new TableInfo.Column("examTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("creatorUserId", new TableInfo.Column("creatorUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // exam_title and syllabusName are the only NOT NULL TEXT columns in DorteVo.
        _columnsDorteVo.put("exam_title", new TableInfo.Column("exam_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("syllabusName", new TableInfo.Column("syllabusName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("unitMark", new TableInfo.Column("unitMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("negativeMark", new TableInfo.Column("negativeMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("exam_total", new TableInfo.Column("exam_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("lateParticipants", new TableInfo.Column("lateParticipants", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("exam_ended", new TableInfo.Column("exam_ended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("best", new TableInfo.Column("best", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("participants", new TableInfo.Column("participants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("cutMark", new TableInfo.Column("cutMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("passed", new TableInfo.Column("passed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("tagColor", new TableInfo.Column("tagColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("resultTime", new TableInfo.Column("resultTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("requiredPoints", new TableInfo.Column("requiredPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("ended", new TableInfo.Column("ended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike live_exam_type, the columns running through standardExam are nullable in DorteVo.
        // The two tables' declarations for these names differ and must each match their own CREATE
        // statement.
        _columnsDorteVo.put("running", new TableInfo.Column("running", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("upcoming", new TableInfo.Column("upcoming", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("userResult", new TableInfo.Column("userResult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("standardExam", new TableInfo.Column("standardExam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("examId", new TableInfo.Column("examId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("mark", new TableInfo.Column("mark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("totalMark", new TableInfo.Column("totalMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("correct", new TableInfo.Column("correct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("wrong", new TableInfo.Column("wrong", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("submitTime", new TableInfo.Column("submitTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("late", new TableInfo.Column("late", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("examTime", new TableInfo.Column("examTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("solveTime", new TableInfo.Column("solveTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("haveQuestion", new TableInfo.Column("haveQuestion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorteVo.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorteVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDorteVo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDorteVo = new TableInfo("DorteVo", _columnsDorteVo, _foreignKeysDorteVo, _indicesDorteVo);
        final TableInfo _existingDorteVo = TableInfo.read(_db, "DorteVo");
        if (! _infoDorteVo.equals(_existingDorteVo)) {
          return new RoomOpenHelper.ValidationResult(false, "DorteVo(com.melnovia.tanim.melnovia.dortevo.model.DorteVo).\n"
                  + " Expected:\n" + _infoDorteVo + "\n"
                  + " Found:\n" + _existingDorteVo);
        }
        final HashMap<String, TableInfo.Column> _columnsQuizLevel = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1 and 2 fix the key order: category_id first, userId second. Swapping them
        // would not match PRIMARY KEY(category_id, userId).
        _columnsQuizLevel.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLevel.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLevel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLevel.put("max_level", new TableInfo.Column("max_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLevel.put("question_count", new TableInfo.Column("question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizLevel.put("quiz_time", new TableInfo.Column("quiz_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizLevel = new HashSet<TableInfo.ForeignKey>(1);
        // Deleting a Category row cascades into QuizLevel through category_id.
        _foreignKeysQuizLevel.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesQuizLevel = new HashSet<TableInfo.Index>(1);
        _indicesQuizLevel.add(new TableInfo.Index("index_QuizLevel_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoQuizLevel = new TableInfo("QuizLevel", _columnsQuizLevel, _foreignKeysQuizLevel, _indicesQuizLevel);
        final TableInfo _existingQuizLevel = TableInfo.read(_db, "QuizLevel");
        if (! _infoQuizLevel.equals(_existingQuizLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizLevel(com.melnovia.tanim.melnovia.model.quiz.QuizLevel).\n"
                  + " Expected:\n" + _infoQuizLevel + "\n"
                  + " Found:\n" + _existingQuizLevel);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionProgress = new HashMap<String, TableInfo.Column>(7);
        // questionId is the key but nullable, as in its CREATE statement.
        _columnsQuestionProgress.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionProgress.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionProgress.put("subCategoryId", new TableInfo.Column("subCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionProgress.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionProgress.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionProgress.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionProgress.put("localDateTime", new TableInfo.Column("localDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionProgress = new TableInfo("QuestionProgress", _columnsQuestionProgress, _foreignKeysQuestionProgress, _indicesQuestionProgress);
        final TableInfo _existingQuestionProgress = TableInfo.read(_db, "QuestionProgress");
        if (! _infoQuestionProgress.equals(_existingQuestionProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionProgress(com.melnovia.tanim.melnovia.model.progress.QuestionProgress).\n"
                  + " Expected:\n" + _infoQuestionProgress + "\n"
                  + " Found:\n" + _existingQuestionProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryProgress = new HashMap<String, TableInfo.Column>(10);
        // CategoryProgress.id is a NOT NULL TEXT key.
        _columnsCategoryProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("subCategoryId", new TableInfo.Column("subCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("page", new TableInfo.Column("page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("questionRead", new TableInfo.Column("questionRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryProgress.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryProgress = new TableInfo("CategoryProgress", _columnsCategoryProgress, _foreignKeysCategoryProgress, _indicesCategoryProgress);
        final TableInfo _existingCategoryProgress = TableInfo.read(_db, "CategoryProgress");
        if (! _infoCategoryProgress.equals(_existingCategoryProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryProgress(com.melnovia.tanim.melnovia.model.progress.CategoryProgress).\n"
                  + " Expected:\n" + _infoCategoryProgress + "\n"
                  + " Found:\n" + _existingCategoryProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(2);
        // search is the NOT NULL TEXT key, and timeStamp is NOT NULL too.
        _columnsRecentSearch.put("search", new TableInfo.Column("search", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.melnovia.tanim.melnovia.data.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        // Reached only when all 18 tables matched. A successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff86a8a9b264945a124ccc124ef3a2a2", "911eafa08031e63bebf64668cc278711");
    // Only the context, file name and callback are set. A null name, which Room uses for in-memory
    // databases, opens a database that is not backed by a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the Room builder's configuration. The callback built above is what
    // makes the delegate run when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list because no automatic migrations are declared. A version change then
   * needs migrations given to the builder or a destructive fallback that calls dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * No AutoMigrationSpec classes are required, which matches the empty auto-migration list.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO type to the converter classes its implementation needs, and Room checks the
   * converters given to the builder against this map. Each value comes from a static method on the
   * class that the matching getter builds: NoticeQuery pairs with PackageInfoDaoImpl, for example,
   * and PackageInfoDao with QuizLevelDaoImpl.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoticeQuery.class, PackageInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDataSource.class, ExamTypeDaoImpl.empty());
    // ChannelMarker and ChannelMarkerB have no getter in this class. Their entries take lists from
    // EmptyListSourceA and EmptyListSourceB.
    _typeConvertersMap.put(ChannelMarker.class, EmptyListSourceA.getEmptyList());
    _typeConvertersMap.put(ChannelMarkerB.class, EmptyListSourceB.getEmptyList());
    _typeConvertersMap.put(ExamInformationDao.class, ExamInformationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionAnswerDao.class, QuestionAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getEmptyList());
    _typeConvertersMap.put(PackageInfoDao.class, QuizLevelDaoImpl.emptyList());
    _typeConvertersMap.put(ProgressDao.class, ProgressDao2.emptyProgressList());
    _typeConvertersMap.put(NotificationCallbackDao.class, NotificationCallbackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryRepository.class, DataManager.getEmptyList());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoticeDao.class, NoticeDaoImpl.emptyList());
    _typeConvertersMap.put(CourseTypeDao.class, CourseTypeDaoImpl.getRequiredConverters());
    // A new HashMap is built and returned on each call.
    return _typeConvertersMap;
  }
}
