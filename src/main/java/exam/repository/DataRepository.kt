/*
 * Declares two kinds of operation. Remote calls are suspend functions returning a Flow of
 * Resource, which callers such as ProgressViewModel and UserReportsPresenter collect after
 * publishing their own loading state. Local reads and writes return a plain value or nothing.
 * Several results are typed Any, Resource<Any> or Flow<Any>, so the caller casts them to what it
 * expects. Category, subcategory and chapter travel as nullable Ints, one key set shared by the
 * progress, answer and review-mark methods.
 */
package exam.repository

import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.NoticeResponse
import com.melnovia.tanim.melnovia.data.database.QuestionAnswer
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.LessonResponse
import com.melnovia.tanim.melnovia.dortevo.model.LessonTypeResponse
import com.melnovia.tanim.melnovia.model.AllowUrlResponse
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.SearchResponse
import com.melnovia.tanim.melnovia.model.UnicodeResponse
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse
import com.melnovia.tanim.melnovia.model.packages.MemResponse
import com.melnovia.tanim.melnovia.model.packages.MembershipDetailsResponse
import com.melnovia.tanim.melnovia.model.packages.PromResponse
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.question.QuestionResponse
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse
import com.melnovia.tanim.melnovia.model.report.ReportRequest
import com.melnovia.tanim.melnovia.model.report.ReportResponse
import com.melnovia.tanim.melnovia.model.report.ReportsResponse
import com.melnovia.tanim.melnovia.model.result.PostResultRequest
import com.melnovia.tanim.melnovia.model.result.PostResultResponse
import com.melnovia.tanim.melnovia.model.result.ResultResponse
import com.melnovia.tanim.melnovia.model.stat.StatAllResultResponse
import com.melnovia.tanim.melnovia.model.stat.StatCategoryResultsResponse
import com.melnovia.tanim.melnovia.model.stat.StatDailyResultsResponse
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse
import com.melnovia.tanim.melnovia.model.user.UserListResponse
import kotlinx.coroutines.flow.Flow

/**
 * What the view models ask of the app's data: the remote calls (each a Flow of Resource) and the
 * local store. CombinedRepository is its one implementation.
 */
interface DataRepository {
    suspend fun createReport(request: ReportRequest): Flow<Resource<ReportResponse>>

    suspend fun getNotices(slug: String): Flow<Resource<NoticeResponse>>

    suspend fun clearCache()

    /**
     * The payload is untyped, so the collector must cast each Resource's data before reading it.
     */
    suspend fun getUserResultsFlow(userId: Int): Flow<Resource<Any>>

    /**
     * Every filter but year, excludeMcq and isOptional may be null; year is an ArrayList of
     * unchecked element type, so nothing here fixes what its entries must be.
     */
    suspend fun fetchExamQuestions(level: Int?, year: ArrayList<*>, ids: String?, category: Int?, subCategory: Int?, chapter: Int?, excludeMcq: Boolean, isOptional: Boolean): Flow<Resource<QuestionResponse>>

    suspend fun applyPromoCode(type: Int, token: String): Flow<Resource<PromResponse>>

    suspend fun saveExamInfo(examInfo: ExamInformation)

    suspend fun getUserInfo(): Flow<Resource<UserInfoResponse>>

    /**
     * Declared as a non-null Any, so a caller casts the result to the user type it needs.
     */
    suspend fun loadCachedUser(): Any

    /**
     * Takes the same nullable category, subcategory and chapter keys as saveAnswer, and may return
     * null.
     */
    suspend fun loadStoredProgress(category: Int?, subCategory: Int?, chapter: Int?): Any?

    suspend fun getResults(category: Int?): Flow<Resource<ResultResponse>>

    suspend fun submitExamResult(request: PostResultRequest, isFinal: Boolean): Flow<Resource<PostResultResponse>>

    /**
     * Same keys and the same nullable, untyped result as loadStoredProgress.
     */
    suspend fun loadSavedProgress(category: Int?, subCategory: Int?, chapter: Int?): Any?

    suspend fun observeQuestions(category: Int, subCategory: Int): Flow<Any>

    suspend fun saveAnswer(category: Int?, subCategory: Int?, chapter: Int?, isCorrect: Boolean)

    suspend fun getPackages(page: Int, instructorId: Int?): Flow<Resource<Any>>

    suspend fun saveCategoryProgress(progress: CategoryProgress)

    suspend fun saveQuestionAnswer(answer: QuestionAnswer)

    suspend fun deleteSearch(query: String)

    suspend fun searchPage(query: String, page: Int?): Flow<Resource<SearchResponse>>

    suspend fun observeRecentSearches(): Flow<Any>

    /**
     * Returns a Flow<Any>, the type of ExamStatusFlow, which emits the server's Resource and
     * records the removal locally only when the server reports success.
     */
    suspend fun removeMarkedQuestion(courseId: Int, instructorId: Int?, status: Int?, topicId:Int?,response:Int?): Flow<Any>

    suspend fun membershipDetails(query: String): Flow<Resource<MembershipDetailsResponse>>

    /**
     * Its category, subcategory and chapter are the keys under which ExamStatusFlow later records
     * a removed mark, so both calls should pass the same values for one question.
     */
    suspend fun markForReview(questionId: Int, category: Int?, subCategory: Int?, chapter: Int?): Flow<Resource<MarkForReviewResponse>>

    suspend fun postExamAnswer(question: Question?, withAnswer: Int)

    suspend fun getPurHistory(): Flow<Resource<HistoryResponse>>

    suspend fun getMathUnicode(): Flow<Resource<UnicodeResponse>>

    /**
     * Unlike the remote calls around it, this returns one Resource rather than a Flow, so the
     * caller suspends until the result is ready and sees no loading state from here.
     */
    suspend fun loadLevels(id: Int): Resource<Any>

    suspend fun postQuizScore(request: QuizScoreRequest): Flow<Resource<QuizScoreResponse>>

    suspend fun getCategory(level: Int?, userId: Int?): Flow<Resource<StatCategoryResultsResponse>>

    suspend fun getLessons(id: Int?, type: Int?): Flow<Resource<LessonResponse>>

    suspend fun getCourseTypes(instructorId: Int?): Flow<Resource<CourseTypeResponse>>

    suspend fun getExamResults(courseId: Int?, caseType: Int?): Flow<Resource<DorteVoListResponse>>

    suspend fun updateUserProfile(user: User): Flow<Resource<UserInfoResponse>>

    suspend fun getQuizQuestions(id: Int, instructorId: Int?): Flow<Resource<QuestionResponse>>

    suspend fun getLessonTypes(studentId: Int?): Flow<Resource<LessonTypeResponse>>

    suspend fun getOverview(caseType: Int?, userId: Int?): Flow<Resource<StatAllResultResponse>>

    /**
     * ProgressViewModel collects this for the user's corrected reports and publishes each emitted
     * Resource as it arrives.
     */
    suspend fun fetchSettings(): Flow<Resource<ReportsResponse>>

    /**
     * UserReportsPresenter passes its page index as the key and reads success, reports and next
     * from each successful response to page through the reports.
     */
    suspend fun fetchPackageDetail(key: Int?): Flow<Resource<ReportsResponse>>

    suspend fun getExamType(key: Int?): Flow<Resource<ExamTypeResponse>>

    suspend fun purchaseMembership(subjectId: Int, subCategoryId: String?, ids: String?): Flow<Resource<MemResponse>>

    suspend fun getExams(packageId: Int?, category: Int?, subCategory: Int?, chapter: Int?, studentId: Int?, type: Int?, id: Int?, courseCategory: String?): Flow<Resource<DorteVoListResponse>>

    /**
     * May return null, and the result is untyped, so a caller casts it or ignores it.
     */
    suspend fun saveQuestions(questions: List<Question>): Any?

    suspend fun subscribe(slug: String): Flow<Resource<BaseResponse>>

    suspend fun getDaily(order: Int?, orderType: Int?): Flow<Resource<StatDailyResultsResponse>>

    suspend fun changePassword(userAction: String, status: String): Flow<Resource<BaseResponse>>

    suspend fun getAllowedUrls(): Flow<Resource<AllowUrlResponse>>

    suspend fun getExamTypes(id: Int): Flow<Resource<ExamTypeListResponse>>

    suspend fun searchUsers(lastItemId: Int): Flow<Resource<UserListResponse>>

    suspend fun topicsFlow(): Flow<Resource<MarkedCountResponse>>

    suspend fun getDorteVoTypes(courseId: Int?, categoryId: Int?, courseCategory: String?): Flow<Resource<ExamTypeListResponse>>

    suspend fun getMeritList(studentId: Int?): Flow<Resource<MeritListResponse>>

    /** Records a query as the newest recent search, then trims the list as searchPage does. */
    suspend fun saveRecentSearch(query: String)

    /** The answers saved locally for one exam (QuestionAnswer rows), as a success resource. */
    suspend fun loadExamQuestions(examId: Int): Resource<List<QuestionAnswer>>
}
