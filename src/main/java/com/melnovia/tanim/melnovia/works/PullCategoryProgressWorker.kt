/*
 * Builds one progress row per 50-question page for every leaf of the category tree, as a
 * background WorkManager job. doWork checks that the data manager is ready and logged in, then
 * uses the result of progressDao.deleteProgressFor as a flag: when it is true, rows are seeded
 * without server data, otherwise server category progress is fetched first. walkCategories goes
 * down from category to subcategory to chapter and calls savePages at the deepest level present.
 * savePages reuses a local row, else a matching server row, else a new row, and saves it. The
 * database field is set in doWork, and savePages depends on it.
 */
package com.melnovia.tanim.melnovia.works

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase
import com.melnovia.tanim.melnovia.data.database.flattenCategories
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.toChapter
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import sync.SyncStatus
import java.util.Date
import java.util.UUID
import kotlin.math.min

class PullCategoryProgressWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val dataManager: DataManager
) : CoroutineWorker(context, workerParams) {

    /**
     * Set at the start of doWork. While it is null, savePages neither queries nor saves any rows.
     */
    private var database: MelnoViaDataBase? = null

    override suspend fun doWork(): Result {
        return try {
            database = dataManager.database

            if (dataManager.isReady.not()) return Result.failure()
            if (dataManager.isLoggedIn.not()) return Result.failure()

            val categories = dataManager.database.categoryDao.getCategories().flattenCategories()

            if (categories.isNullOrEmpty()) return Result.failure()
            val progressDao = dataManager.database.progressDao
            val userId = dataManager.user?.id
            // The cast throws ClassCastException if the DAO result is not a Boolean, and the catch
            // below turns that into failure.
            val deletedSharedPref = progressDao.deleteProgressFor(userId) as Boolean

            if (deletedSharedPref) {

                // The server list is empty here, so every page without a local row is created
                // fresh and marked SYNCED.
                walkCategories(categories = categories, serverProgresses = emptyList(), userId = dataManager.user?.id)
                Result.success()
            } else {
                val categoryProgressResponse = dataManager.api.getCategoryProgress()
                if (categoryProgressResponse.isSuccessful.not()) {
                    return Result.failure()
                }
                val body = categoryProgressResponse.body()
                if (body == null || body.success.not()) {
                    return Result.failure()
                }

                walkCategories(categories = categories, serverProgresses = body.categoryProgress, userId = dataManager.user?.id)
                return Result.success()
            }
        } catch (e: Exception) {
            return Result.failure()
        }
    }


    /**
     * The level argument means 0 for a category, 1 for a subcategory and 2 for a chapter. Nothing
     * is written when there is no user id.
     */
    private suspend fun walkCategories(categories: List<Category>?, serverProgresses: List<CategoryProgress>, userId: Int?) {
        if ( userId == null ) {
            return
        }

        categories?.forEach { category ->

            if (!category.subcategories.isNullOrEmpty()) {
                category.subcategories?.forEach { subCategory ->

                    if (!subCategory.chapters.isNullOrEmpty()) {
                        subCategory.chapters?.forEach { topic ->
                            val chapter = topic.toChapter()
                            savePages(topic.count, chapter.categoryId, chapter.parentId, topic.id, 2, userId, serverProgresses)
                        }

                    } else {
                        // A subcategory with no chapters is saved under its parentId as the
                        // category id, with no chapter id.
                        savePages(subCategory.count, subCategory.parentId, subCategory.id, null, 1, userId, serverProgresses)
                    }
                }
            } else {
                savePages(category.count, category.id, null, null, 0, userId, serverProgresses)
            }
        } ?: return
    }

    /**
     * Pages are counted from 0 while pages * 50 < count. For example, count 120 gives pages 0, 1
     * and 2 with question counts 50, 50 and 20. A count of 0 writes nothing.
     */
    suspend fun savePages(count: Int?, categoryId: Int?, subCategoryId: Int?, chapterId: Int?, level: Int, userId: Int, serverProgresses: List<CategoryProgress>) {
        if ( count == null ) {
            return
        }
        var pages = 0

        // Pages hold 50 questions each
        while ((pages * 50) < count) {
            var progress: CategoryProgress?
            progress = database?.progressDao?.let { progressDao ->
                 when (level) {
                    0 -> progressDao.updateAnswerCounts(categoryId, pages, userId)
                    1 -> progressDao.updateQuestionCounts(subCategoryId, pages, userId)
                    else -> progressDao.updateProgressCounts(chapterId, pages, userId)
                } as CategoryProgress?
            }

            // This is the question count of the current page: 50, or whatever remains on the last
            // page.
            val min = min(50, count - (pages * 50))

            // Server data is consulted only when no local row exists for this page.
            if ( progress == null ) {

                val serverProgress = findMatchingProgress(serverProgresses, categoryId, subCategoryId, chapterId, pages)
                if ( serverProgress == null ) {
                    progress = CategoryProgress(
                        id = UUID.randomUUID().toString(),
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                        chapterId = chapterId,
                        page = pages,
                        userId = userId,
                        questionCount = min,
                        questionRead = 0,
                        timeStamp = Date().time,
                        status = SyncStatus.SYNCED
                    )
                } else {
                    progress = serverProgress.apply {
                        timeStamp = Date().time
                        // Example: a server row with questionCount 50 on a page that now holds 20
                        // is rewritten to 20 and marked NOT_SYNCED. A matching count keeps the row
                        // SYNCED.
                        status = if ( min != serverProgress.questionCount ) {
                            questionCount = min
                            SyncStatus.NOT_SYNCED
                        } else {
                            SyncStatus.SYNCED
                        }
                    }
                }
            }

            // Rows that were found locally are saved again unchanged.
            database?.progressDao?.saveCategoryProgress(progress)
            pages++
        }
    }

    /**
     * Scans the list and returns the first row whose four keys are all equal. Nulls compare equal
     * to nulls, which lets category-level rows match.
     */
    fun findMatchingProgress(serverProgresses: List<CategoryProgress>, categoryId: Int?, subCategoryId: Int?, chapterId: Int?, page: Int?) : CategoryProgress? {
        serverProgresses.forEach { progress ->
            if ( progress.categoryId == categoryId && progress.subCategoryId == subCategoryId && progress.chapterId == chapterId && progress.page == page ) {
                return progress
            }
        }
        return null
    }
}
