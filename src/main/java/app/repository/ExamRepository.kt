package app.repository

import com.melnovia.tanim.melnovia.common.Notice
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.data.database.QuestionAnswer
import com.melnovia.tanim.melnovia.dortevo.model.CourseType
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import com.melnovia.tanim.melnovia.model.progress.QuestionProgress
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel
import com.melnovia.tanim.melnovia.model.user.User
import kotlinx.coroutines.flow.Flow

/**
 * The local side of the repository layer: the Room tables and the signed-in user that
 * CombinedRepository caches into and falls back on. ExamRepositoryImpl is its one
 * implementation.
 */
interface ExamRepository {
    /** The quiz level of one category for one user, observed. */
    suspend fun getProgressRange(fromId: Int, toId: Int): Flow<QuizLevel>

    /** The cached live exams. */
    suspend fun getCourseTypeList(): List<DorteVo>

    /** Keeps only the newest recent searches. */
    suspend fun clearRecentSearches()

    suspend fun deleteRecentSearch(query: String)

    /** The cached course types. */
    suspend fun getCourseTypes(): List<CourseType>

    /** Replaces the cached packages. */
    fun saveDorteVoTypes(packages: List<PackageInfo>)

    suspend fun saveExamInformation(information: ExamInformation)

    /** Adds live exams to the cache. */
    suspend fun saveCourseTypes(packages: List<DorteVo>)

    /** Called when a question is marked (true) or unmarked (false) for review, with its category, subcategory and chapter. */
    suspend fun getExamResultSummary(categoryId: Int?, subjectId: Int?, timeSpent: Int?, forceRefresh: Boolean)

    suspend fun getQuestionReadCount(categoryId: Int?, subjectId: Int?, timeSpent: Int?): Any?

    /** Raises a user's quiz level in a category. */
    suspend fun updateCategoryProgress(categoryId: Int?, subjectId: Int?, timeSpent: Int)

    suspend fun saveNotices(notices: List<Notice>)

    suspend fun getCategoryProgress(categoryId: Int?, subjectId: Int?, timeSpent: Int?): CategoryProgress?

    suspend fun resetCategoryProgress(categoryId: Int?, subjectId: Int?, action: Int?, reset: Boolean)

    suspend fun getRecentSearches(): List<RecentSearch>

    suspend fun saveRecentSearch(search: RecentSearch)

    suspend fun clearExamInformation()

    /** Removes every cached live exam. */
    suspend fun clearCourseTypes()

    /** The cached packages: with id 1 only those with an active membership. */
    suspend fun getDorteVoTypes(id: Int?): Flow<List<PackageInfo>>

    /** A user's quiz levels, observed. */
    suspend fun getCategoryProgressById(id: Int): Flow<List<QuizLevel>>

    /** A user's quiz levels as stored now. */
    suspend fun getExamInformation(id: Int): List<QuizLevel>

    suspend fun saveCategoryProgress(categoryProgress: CategoryProgress)

    suspend fun saveUser(user: User?)

    /** The cached exam types. */
    suspend fun getExamInformationList(): List<DorteVoType>

    suspend fun syncCourseTypes(items: List<CourseType>, cancelRemaining: Boolean)

    /** The stored category tree. */
    suspend fun getQuestionProgressList(): List<Any>

    /** Which of these questions have been read. */
    suspend fun syncQuestionProgress(items: List<Question>): Any?

    suspend fun syncDorteVoTypes(items: List<DorteVoType>, cancelRemaining: Boolean)

    /** Stores quiz levels. */
    suspend fun saveCategoryProgressList(items: List<QuizLevel>)

    suspend fun saveQuestionProgress(questionProgress: QuestionProgress)

    suspend fun saveQuestionAnswer(questionAnswer: QuestionAnswer)

    /** The answers saved for one exam. */
    suspend fun getQuestionAnswers(examId: Int): List<QuestionAnswer>
}
