/*
 * Adapts the DAOs reachable through dataManager.database to the ExamRepository interface, mostly
 * by forwarding each call and casting the DAO result to the declared type. Progress methods use an
 * integer argument (timeSpent or action) as a selector: 0, 1 and 2 pick different progressDao
 * queries, and other values return early or yield a default. Records this class changes before
 * saving get status NOT_SYNCED and, if they already had one, a fresh timestamp. The sync methods
 * insert incoming items first and prune stored rows only when dataManager.user is set. saveUser
 * writes that same user, and the progress queries read its id at call time.
 */
package app.repository

import android.content.Context
import com.melnovia.tanim.melnovia.common.Notice
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.data.database.flattenCategories
import com.melnovia.tanim.melnovia.data.database.QuestionAnswer
import com.melnovia.tanim.melnovia.dortevo.model.CourseType
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import com.melnovia.tanim.melnovia.model.progress.QuestionProgress
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel
import com.melnovia.tanim.melnovia.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import sync.SyncStatus
import java.util.Date

/**
 * Holds no state of its own. Every read and write goes through dataManager, so the result of a
 * user-scoped query depends on the last saveUser call.
 */
class ExamRepositoryImpl(private val context: Context, private val dataManager: DataManager) : ExamRepository {

    /**
     * The generic argument of the cast is unchecked, so an element of the wrong type shows up only
     * when collected values are used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getProgressRange(fromId: Int, toId: Int): Flow<QuizLevel> = dataManager.database.packageInfoDao.getPackagesByRange(fromId, toId) as Flow<QuizLevel>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getCourseTypeList(): List<DorteVo> = dataManager.database.categoryRepository.getAll() as List<DorteVo>

    override suspend fun clearRecentSearches() {
        dataManager.database.recentSearchDao.trimRecentSearches()
    }

    override suspend fun deleteRecentSearch(query: String) {
        dataManager.database.recentSearchDao.delete(query)
    }

    override suspend fun getCourseTypes(): List<CourseType> = dataManager.database.courseTypeDao.getAll()

    /**
     * Not a suspend function, so the two DAO calls run on the caller's thread. Deleting first
     * means the stored set becomes exactly the given packages.
     */
    override fun saveDorteVoTypes(packages: List<PackageInfo>) {
        dataManager.database.noticeQuery.deleteAll()
        dataManager.database.noticeQuery.insertAll(packages)
    }

    override suspend fun saveExamInformation(information: ExamInformation) {
        dataManager.database.examInformationDao.insertExamInformation(information)
    }

    override suspend fun saveCourseTypes(packages: List<DorteVo>) {
        dataManager.database.categoryRepository.saveAll(packages)
    }

    override suspend fun getExamResultSummary(
        categoryId: Int?,
        subjectId: Int?,
        timeSpent: Int?,
        forceRefresh: Boolean
    ) {
    }

    /**
     * With a subjectId, timeSpent is passed on as the selector of getCategoryProgress and the
     * questionRead of that result is returned. Without one, timeSpent 0, 1 or 2 picks a
     * progressDao call on the category and the current user id. For example, subjectId null and
     * timeSpent 3 returns 0 without touching the database.
     */
    override suspend fun getQuestionReadCount(categoryId: Int?, subjectId: Int?, timeSpent: Int?): Any? {
        return if (subjectId != null) {
            val progress = getCategoryProgress(categoryId, subjectId, timeSpent)
            progress?.questionRead
        } else {
            when (timeSpent) {
                0 -> dataManager.database.progressDao.updateBestScore(categoryId, dataManager.user?.id)
                1 -> dataManager.database.progressDao.updateTimeSpent(categoryId, dataManager.user?.id)
                2 -> dataManager.database.progressDao.updateLastAnswered(categoryId, dataManager.user?.id)
                else -> 0
            }
        }
    }

    override suspend fun updateCategoryProgress(
        categoryId: Int?,
        subjectId: Int?,
        timeSpent: Int
    ) {
        // If either id is null the call does nothing and reports nothing.
        if (categoryId != null && subjectId != null) {
            dataManager.database.packageInfoDao.update(categoryId, subjectId, timeSpent)
        }
    }

    override suspend fun saveNotices(notices: List<Notice>) {
        // Each notice is inserted by its own insertNotice call between the two DAO calls. No
        // transaction is opened in this method.
        dataManager.database.noticeDao.apply {
            deleteAllCourseTypes()
            notices.forEach { insertNotice(it) }
            deleteAll()
        }
    }

    override suspend fun getCategoryProgress(
        categoryId: Int?,
        subjectId: Int?,
        timeSpent: Int?
    ): CategoryProgress? {
        // A null or out-of-range selector returns null without a query. The user id is null when
        // no user has been saved.
        return when (timeSpent) {
            0 -> dataManager.database.progressDao.updateAnswerCounts(categoryId, subjectId, dataManager.user?.id)
            1 -> dataManager.database.progressDao.updateQuestionCounts(categoryId, subjectId, dataManager.user?.id)
            2 -> dataManager.database.progressDao.updateProgressCounts(categoryId, subjectId, dataManager.user?.id)
            else -> null
        }
    }

    override suspend fun resetCategoryProgress(
        categoryId: Int?,
        subjectId: Int?,
        action: Int?,
        reset: Boolean,
    ) {
        // Any exception from a DAO call is caught below and dropped. A failure after
        // updateQuestionProgressList therefore leaves the question rows written and skips the
        // category step, with no signal to the caller.
        try {
            val progressDao = dataManager.database.progressDao

            // Reset question progress; a single subject yields one entry, a whole category a list
            val questionProgressList: List<CategoryProgress?>? = when (action) {
                0 -> if (subjectId != null) {
                    progressDao.updateAnswerCounts(categoryId, subjectId, dataManager.user?.id)?.let { listOf(it) } ?: emptyList()
                } else {
                    progressDao.updateStreak(categoryId, dataManager.user?.id)
                }
                1 -> if (subjectId != null) {
                    progressDao.updateQuestionCounts(categoryId, subjectId, dataManager.user?.id)?.let { listOf(it) } ?: emptyList()
                } else {
                    progressDao.updateScore(categoryId, dataManager.user?.id)
                }
                2 -> if (subjectId != null) {
                    progressDao.updateProgressCounts(categoryId, subjectId, dataManager.user?.id)?.let { listOf(it) } ?: emptyList()
                } else {
                    progressDao.updateTotalScore(categoryId, dataManager.user?.id)
                }
                else -> null
            }

            // With reset true, an entry with questionCount 20 and questionRead 5 ends with
            // questionRead 20. With reset false it ends with 0. A null questionCount leaves
            // questionRead unchanged when reset is true.
            questionProgressList?.forEach { questionProgress ->
                if (reset) {
                    if (questionProgress?.questionCount != null) {
                        questionProgress.questionRead = questionProgress.questionCount
                    }
                } else if (questionProgress != null) {
                    questionProgress.questionRead = 0
                }
                // Only an existing timestamp is refreshed. A null one stays null.
                if (questionProgress?.timeStamp != null) {
                    questionProgress.timeStamp = Date().time
                }
                questionProgress?.status = SyncStatus.NOT_SYNCED
            }
            // Reached with null only when action is outside 0..2, so nothing is written.
            if (questionProgressList == null) {
                return
            }
            progressDao.updateQuestionProgressList(questionProgressList)

            // Reset category progress
            if (subjectId == null && !reset && categoryId != null) {
                // Only actions 0, 1 and 2 get this far, so the else branch runs only for action 2.
                when (action) {
                    0 -> progressDao.resetCategory(categoryId)
                    1 -> progressDao.removeCategory(categoryId)
                    else -> progressDao.clearCategoryProgress(categoryId)
                }
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    /**
     * Takes the first emission of the observed flow, so the list is a snapshot and does not follow
     * later changes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getRecentSearches(): List<RecentSearch> = dataManager.database.recentSearchDao.observeRecentSearches().first() as List<RecentSearch>

    override suspend fun saveRecentSearch(search: RecentSearch) {
        dataManager.database.recentSearchDao.insertRecentSearch(search)
    }

    override suspend fun clearExamInformation() {
        dataManager.database.examInformationDao.deleteAllExamInformation()
    }

    override suspend fun clearCourseTypes() {
        dataManager.database.categoryRepository.fetchAll()
    }

    /**
     * Only id 1 is looked up by membership: the packages the user holds. Any other id, including
     * null, returns every stored package.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getDorteVoTypes(id: Int?): Flow<List<PackageInfo>> = if (id == 1) {
        dataManager.database.noticeQuery.getByBanner(id)
    } else {
        dataManager.database.noticeQuery.getAll()
    } as Flow<List<PackageInfo>>

    /**
     * Returns the live membership flow. getExamInformation below uses the same query but only its
     * first emission.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getCategoryProgressById(id: Int): Flow<List<QuizLevel>> = dataManager.database.packageInfoDao.getPackagesByMembership(id) as Flow<List<QuizLevel>>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getExamInformation(id: Int): List<QuizLevel> = dataManager.database.packageInfoDao.getPackagesByMembership(id).first() as List<QuizLevel>

    /**
     * Mutates the passed object in place, so the caller sees the new status and timestamp after
     * the call.
     */
    override suspend fun saveCategoryProgress(categoryProgress: CategoryProgress) {
        categoryProgress.apply {
            if (categoryProgress.timeStamp != null) {
                categoryProgress.timeStamp = Date().time
            }
            status = SyncStatus.NOT_SYNCED
        }

        dataManager.database.progressDao.saveCategoryProgress(categoryProgress)
    }

    override suspend fun saveUser(user: User?) {
        // Setting null makes the sync methods skip pruning and sends a null user id to the
        // progress queries.
        dataManager.user = user
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getExamInformationList() = dataManager.database.categoryDataSource.getPending() as List<DorteVoType>

    override suspend fun syncCourseTypes(items: List<CourseType>, cancelRemaining: Boolean) {
        dataManager.database.courseTypeDao.apply {
            insertAll(items)

            // Because apply is inline, this return leaves syncCourseTypes itself. Items are
            // already inserted by this point.
            if ((dataManager).user == null)
                return

            // An empty list clears every stored course type. With cancelRemaining, stored types
            // missing from items are deleted. For example, stored ids 1, 2, 3 and items 1, 3 lead
            // to deleteById(2).
            if (items.isEmpty()) {
                deleteAll()
            } else if (cancelRemaining) {
                // Each stored type is compared by id against every item, so the work grows with
                // stored count times item count.
                getAll()?.let { courseTypes ->
                    courseTypes.forEach { type ->
                        if (!items.any { item -> type != null && type.id == item.id }) {
                            deleteById(type.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * On failure the stack trace is printed and an empty list is returned, which callers cannot
     * tell apart from having no progress.
     */
    override suspend fun getQuestionProgressList() = try {
        dataManager.database.categoryDao.getCategories().flattenCategories()
    } catch (e: Exception) {
        e.printStackTrace()
        ArrayList<QuestionProgress>()
    }

    /**
     * Only the question ids reach the DAO. Other Question fields are not passed.
     */
    override suspend fun syncQuestionProgress(items: List<Question>) =
        dataManager.database.progressDao.insertQuestionProgressList(items.map { it.id })

    override suspend fun syncDorteVoTypes(items: List<DorteVoType>, cancelRemaining: Boolean) {
        dataManager.database.categoryDataSource.apply {
            // As in syncCourseTypes, inserting happens even without a user. Only pruning needs
            // one, and it works on getMarked rather than all items.
            insertAll(items)

            // As above, this return exits syncDorteVoTypes after the insert, skipping both clear
            // and pruning.
            if ((dataManager).user == null)
                return

            // An empty list calls clear instead of clearing everything.
            if (items.isEmpty()) {
                clear()
            } else if (cancelRemaining) {
                (getMarked() as List<DorteVoType?>?)?.let { storedTypes ->
                    storedTypes.forEach { type ->
                        if (!items.any { item -> type?.id == item.id }) {
                            deleteById(type?.id)
                        }
                    }
                }
            }
        }
    }

    override suspend fun saveCategoryProgressList(items: List<QuizLevel>) {
        dataManager.database.packageInfoDao.insertAll(items)
    }

    override suspend fun saveQuestionProgress(questionProgress: QuestionProgress) {
        dataManager.database.progressDao.saveQuestionProgress(questionProgress)
    }

    override suspend fun saveQuestionAnswer(questionAnswer: QuestionAnswer) {
        dataManager.database.questionAnswerDao.insertQuestionAnswer(questionAnswer)
    }

    /**
     * The cast assumes the DAO returns QuestionAnswer elements. Elements are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getQuestionAnswers(examId: Int): List<QuestionAnswer> =
        dataManager.database.questionAnswerDao.getQuestionAnswersByExamId(examId) as List<QuestionAnswer>
}
