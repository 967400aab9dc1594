/*
 * Exposes the app's data access objects from one database and hands out a single shared instance
 * per process through getDatabase. The first call builds the database, and every later call reuses
 * it.
 */
package com.melnovia.tanim.melnovia.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.progress.ExamInformationDao
import app.progress.ProgressDao
import app.progress.RecentSearchDao
import com.melnovia.tanim.melnovia.data.NotificationCallbackDao

abstract class MelnoViaDataBase : RoomDatabase() {
    abstract val examInformationDao: ExamInformationDao
    abstract val categoryDao: CategoryDao
    abstract val categoryRepository: CategoryRepository
    abstract val categoryDataSource: CategoryDataSource
    abstract val noticeDao: NoticeDao
    abstract val notificationCallbackDao: NotificationCallbackDao
    abstract val noticeQuery: NoticeQuery
    abstract val questionAnswerDao: QuestionAnswerDao
    abstract val packageInfoDao: PackageInfoDao
    abstract val progressDao: ProgressDao
    abstract val recentSearchDao: RecentSearchDao
    abstract val courseTypeDao: CourseTypeDao

    companion object DatabaseProvider {
        private val migrationCreateExamCreator = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `exam_creator` (`id` INTEGER, `name` TEXT, `image` TEXT, PRIMARY KEY(`id`))")
            }
        }

        private val migrationAddPubYear = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE En  ADD COLUMN pub_year INTEGER")
            }
        }


        /**
         * Volatile makes a value written inside the synchronized block visible to threads that
         * read it in the unlocked first check.
         */
        @Volatile
        private var instance: MelnoViaDataBase? = null

        fun getDatabase(context: Context): MelnoViaDataBase {
            if (instance == null) {
                synchronized(MelnoViaDataBase::class.java) {
                    // The second check stops a thread that waited on the lock from building
                    // another database after the first thread has finished.
                    if (instance == null) {
                        // Builds the database with destructive fallback: when Room finds no
                        // migration path for the stored schema version, it drops and recreates the
                        // tables, and stored data is lost.
                        instance =
                            Room.databaseBuilder(
                                context,
                                MelnoViaDataBase::class.java,
                                "bcs_prostuti_database",
                            ).fallbackToDestructiveMigration().build()
                    }
                }
            }
            return instance!!
        }
    }
}
