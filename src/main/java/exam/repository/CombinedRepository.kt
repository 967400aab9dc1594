/*
 * Routes the app's data requests to the remote API service, the local exam store, or both, and
 * returns most results as Resource flows. Each flow is cold: its body, including the remote call,
 * runs on the injected context every time it is collected. Most methods emit the single Resource
 * of one remote call unchanged. Some also cache a successful payload locally, and a few fall back
 * to cached rows wrapped as successes when the remote status is an error. Purely local operations
 * are plain suspend functions that call the local store directly.
 */
package exam.repository

import app.api.ApiService
import app.repository.ExamRepository
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.NoticeResponse
import com.melnovia.tanim.melnovia.data.RecentSearch
import com.melnovia.tanim.melnovia.data.UpdateTimes
import com.melnovia.tanim.melnovia.data.database.QuestionAnswer
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse
import com.melnovia.tanim.melnovia.model.packages.PackageResponse
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress
import com.melnovia.tanim.melnovia.model.progress.QuestionProgress
import com.melnovia.tanim.melnovia.model.question.Question
import com.melnovia.tanim.melnovia.model.quiz.QuizLevelResponse
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse
import com.melnovia.tanim.melnovia.model.report.ReportRequest
import com.melnovia.tanim.melnovia.model.result.PostResultRequest
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse
import status.StatusUtils
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.LessonResponse
import com.melnovia.tanim.melnovia.dortevo.model.LessonTypeResponse
import com.melnovia.tanim.melnovia.model.AllowUrlResponse
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.SearchResponse
import com.melnovia.tanim.melnovia.model.UnicodeResponse
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse
import com.melnovia.tanim.melnovia.model.packages.MemResponse
import com.melnovia.tanim.melnovia.model.packages.MembershipDetailsResponse
import com.melnovia.tanim.melnovia.model.packages.PromResponse
import com.melnovia.tanim.melnovia.model.question.QuestionResponse
import com.melnovia.tanim.melnovia.model.report.ReportResponse
import com.melnovia.tanim.melnovia.model.report.ReportsResponse
import com.melnovia.tanim.melnovia.model.result.PostResultResponse
import com.melnovia.tanim.melnovia.model.result.ResultResponse
import com.melnovia.tanim.melnovia.model.stat.StatAllResultResponse
import com.melnovia.tanim.melnovia.model.stat.StatCategoryResultsResponse
import com.melnovia.tanim.melnovia.model.stat.StatDailyResultsResponse
import com.melnovia.tanim.melnovia.model.user.UserListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Date
import kotlin.coroutines.CoroutineContext
import strings.TextStringResource

/**
 * Keeps only the three constructor references as state. The two repositories are internal, so code
 * in the same module can reach them.
 */
class CombinedRepository(
    internal val remoteRepository: ApiService,
    internal val localRepository: ExamRepository,
    private val ioDispatcher: CoroutineContext
) : DataRepository {

    /**
     * Emits the one Resource from submitReport as is, whatever its status. The report is sent
     * again on every new collection.
     */
    override suspend fun createReport(request: ReportRequest): Flow<Resource<ReportResponse>> = flow {
        emit(remoteRepository.submitReport(request))
    }.flowOn(ioDispatcher)

    /**
     * Fetches notices through fetchProfile and caches them only when the payload reports success.
     */
    override suspend fun getNotices(slug: String): Flow<Resource<NoticeResponse>> = flow {
        val response = remoteRepository.fetchProfile(slug)
        // A null payload or a success flag that is null or false skips the save, because the check
        // needs exactly true.
        if ((response.data as NoticeResponse?)?.success == true) {
            localRepository.saveNotices((response.data as NoticeResponse).notices)
        }
        // The response is emitted whether or not it was cached, so errors reach the collector
        // unchanged.
        emit(response)
    }.flowOn(ioDispatcher)

    override suspend fun clearCache() {
        // Passes the reset to clearExamInformation. The remote side is not contacted.
        localRepository.clearExamInformation()
    }

    /**
     * Loads quiz levels from fetchBanners and stamps each with the user id before saving, so
     * getCategoryProgressById can read them back for that user. Any status other than SUCCESS or
     * ERROR emits nothing.
     */
    override suspend fun getUserResultsFlow(userId: Int): Flow<Resource<Any>> = flow {
        val remoteSnapshot = remoteRepository.fetchBanners()
        when (remoteSnapshot.status) {
            // If the payload or its quizes list is null, nothing is emitted and the flow completes
            // empty.
            Status.SUCCESS -> {
                (remoteSnapshot.data as QuizLevelResponse?)?.quizes?.let { quizes ->
                    quizes.forEach { it.userId = userId }
                    // The user ids are set on the same objects that are then emitted, so
                    // collectors see them stamped too.
                    localRepository.saveCategoryProgressList(quizes)
                    emit(Resource.success(quizes))
                }
            }
            Status.ERROR -> {
                // On a remote error, each cached quiz level value is emitted as a success. If the
                // local flow produces nothing, the collector receives nothing.
                localRepository.getCategoryProgressById(userId).collect {
                    emit(Resource.success(it))
                }
            }
            else -> {
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Forwards all eight arguments to fetchQuizList in the same order and emits its Resource
     * without caching.
     */
    override suspend fun fetchExamQuestions(
        level: Int?,
        year: ArrayList<*>,
        ids: String?,
        category: Int?,
        subCategory: Int?,
        chapter: Int?,
        excludeMcq: Boolean,
        isOptional: Boolean
    ): Flow<Resource<QuestionResponse>> = flow {
        emit(remoteRepository.fetchQuizList(level, year, ids, category, subCategory, chapter, excludeMcq, isOptional))
    }.flowOn(ioDispatcher)

    /**
     * Applies a promo code by calling fetchSubtopic with the type and token and emitting the
     * result unchanged.
     */
    override suspend fun applyPromoCode(type: Int, token: String): Flow<Resource<PromResponse>> = flow {
        emit(remoteRepository.fetchSubtopic(type, token))
    }.flowOn(ioDispatcher)

    override suspend fun saveExamInfo(examInfo: ExamInformation) {
        // Stores one exam information row locally. loadLevels reads stored exam information back
        // by id.
        localRepository.saveExamInformation(examInfo)
    }

    /**
     * Fetches the user through fetchAllTopics. On success it stamps the update time and caches the
     * user, and in every branch it emits the remote Resource once.
     */
    override suspend fun getUserInfo(): Flow<Resource<UserInfoResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchAllTopics()
        when (remoteSnapshot.status) {
            Status.SUCCESS -> {
                // The timestamp is set on any success, even when the payload carries no user and
                // nothing is saved.
                UpdateTimes.userInfoUpdateTime = System.currentTimeMillis()
                (remoteSnapshot.data as UserInfoResponse?)?.user?.let {
                    localRepository.saveUser(it)
                }
                emit(remoteSnapshot)
            }
            else -> {
                emit(remoteSnapshot)
            }
        }

    }.flowOn(ioDispatcher)

    /**
     * Returns getQuestionProgressList from the local store. The declared type is Any, so callers
     * cast it themselves.
     */
    override suspend fun loadCachedUser(): Any = localRepository.getQuestionProgressList()

    /**
     * Reads the local read count for the given category, subcategory and chapter, passing null
     * keys straight to the store.
     */
    override suspend fun loadStoredProgress(category: Int?, subCategory: Int?, chapter: Int?): Any? =
        localRepository.getQuestionReadCount(category, subCategory, chapter)

    override suspend fun getResults(category: Int?): Flow<Resource<ResultResponse>> = flow {
        emit(remoteRepository.fetchChapter(category))
    }.flowOn(ioDispatcher)

    /**
     * Forwards isFinal to submitResult unchanged. The result is emitted and not cached.
     */
    override suspend fun submitExamResult(request: PostResultRequest, isFinal: Boolean): Flow<Resource<PostResultResponse>> = flow {
        emit(remoteRepository.submitResult(request, isFinal))
    }.flowOn(ioDispatcher)

    /**
     * Returns the stored category progress for the three keys, typed Any?.
     */
    override suspend fun loadSavedProgress(category: Int?, subCategory: Int?, chapter: Int?): Any? =
        localRepository.getCategoryProgress(category, subCategory, chapter)

    /**
     * Re-emits every value of the local progress range flow. The returned flow therefore stays
     * open as long as that local flow does.
     */
    override suspend fun observeQuestions(category: Int, subCategory: Int): Flow<Any> = flow {
        localRepository.getProgressRange(category, subCategory).collect {
            emit(it)
        }
    }.flowOn(ioDispatcher)

    /**
     * Passes the outcome to resetCategoryProgress for the three keys. Nothing is sent to the
     * server.
     */
    override suspend fun saveAnswer(category: Int?, subCategory: Int?, chapter: Int?, isCorrect: Boolean) {
        localRepository.resetCategoryProgress(category, subCategory, chapter, isCorrect)
    }

    /**
     * Loads a page of packages. On success the unwrapped list is emitted; on error the remote
     * error comes first, followed by the cached packages.
     */
    override suspend fun getPackages(page: Int, instructorId: Int?): Flow<Resource<Any>> = flow {
        val resource = remoteRepository.fetchResultsByPage(page, instructorId)
        when (resource.status) {
            Status.SUCCESS -> {
                (resource.data as PackageResponse?)?.packageInfoInfos?.let {
                    // The condition reduces to instructorId != 1. With null or 2 the list is
                    // cached before emitting; with 1 it is only emitted.
                    if (instructorId == null || instructorId != 1)
                        localRepository.saveDorteVoTypes(it)
                    emit(Resource.success(it))
                }
            }
            Status.ERROR -> {
                // The remote error is passed on once (the packages screen toasts it), then each
                // value of the local package flow is emitted as a success.
                emit(resource)
                localRepository.getDorteVoTypes(instructorId).collect {
                    emit(Resource.success(it))
                }
            }
            else -> {
            }
        }
    }.flowOn(ioDispatcher)

    override suspend fun saveCategoryProgress(progress: CategoryProgress) {
        localRepository.saveCategoryProgress(progress)
    }

    override suspend fun saveQuestionAnswer(answer: QuestionAnswer) {
        localRepository.saveQuestionAnswer(answer)
    }

    override suspend fun deleteSearch(query: String) {
        localRepository.deleteRecentSearch(query)
    }

    /**
     * Runs the remote search first, then records the query with the current time. The query is
     * stored even when the remote call failed.
     */
    override suspend fun searchPage(query: String, page: Int?): Flow<Resource<SearchResponse>> = flow {
        // apply only scopes the local store here, so its save and clear calls need no receiver
        // prefix.
        localRepository.apply {
            val response = remoteRepository.searchBooks(query, page)
            saveRecentSearch(RecentSearch(query, Date().time))
            // clearRecentSearches runs after the new entry is saved, the same order that
            // saveRecentSearch below uses.
            clearRecentSearches()
            emit(response)
        }
    }.flowOn(ioDispatcher)

    override suspend fun observeRecentSearches(): Flow<Any> = flow {
        // Emits the value returned by getRecentSearches once. The flow does not keep watching the
        // store the way observeQuestions does.
        emit(localRepository.getRecentSearches())
    }.flowOn(ioDispatcher)

    /**
     * Builds an ExamStatusFlow from the arguments and this repository, then shifts it to the I/O
     * context. The arguments go in as topicId, status, instructorId, this, courseId, response,
     * which is not their declaration order.
     */
    override suspend fun removeMarkedQuestion(courseId: Int, instructorId: Int?, status: Int?, topicId:Int?,response:Int?): Flow<Any> =
        ExamStatusFlow(topicId, status ,instructorId,  this, courseId,response)
            .flowOn(ioDispatcher)

    /**
     * Emits the result of fetchTopicByName for the query without caching.
     */
    override suspend fun membershipDetails(query: String): Flow<Resource<MembershipDetailsResponse>> = flow {
        emit(remoteRepository.fetchTopicByName(query))
    }.flowOn(ioDispatcher)

    override suspend fun markForReview(
        questionId: Int,
        category: Int?,
        subCategory: Int?,
        chapter: Int?
    ): Flow<Resource<MarkForReviewResponse>> = flow {
        // Sends the mark request through fetchQuestions. The response is emitted in every branch.
        val response = remoteRepository.fetchQuestions(questionId)
        when (response.status) {
            Status.SUCCESS -> {
                // Only a success whose message is not "Already marked!" triggers the local
                // getExamResultSummary call with true. A null payload also differs from that text,
                // so it triggers the call too.
                if ((response.data as MarkForReviewResponse?)?.message != "Already marked!")
                    localRepository.getExamResultSummary(category, subCategory, chapter, true)
                emit(response)
            }
            else -> {
                emit(response)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Records the answer locally as question progress with the flag true, the chosen answer and
     * the current time. A null question yields null id, category, subcategory and chapter.
     */
    override suspend fun postExamAnswer(question: Question?, withAnswer: Int) {
        localRepository.saveQuestionProgress(
            QuestionProgress(
                question?.id,
                question?.category,
                question?.subCategory,
                question?.chapter,
                true,
                withAnswer,
                Date().time
            )
        )
    }

    override suspend fun getPurHistory(): Flow<Resource<HistoryResponse>> = flow {
        emit(remoteRepository.fetchCategories())
    }.flowOn(ioDispatcher)

    override suspend fun getMathUnicode(): Flow<Resource<UnicodeResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchHome()
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Reads the exam information for the id. A non-empty list is returned as a success, and an
     * empty one becomes an error carrying the No data found text.
     */
    override suspend fun loadLevels(id: Int): Resource<Any> {
        val list = localRepository.getExamInformation(id)
        return if (list.isNotEmpty())
            Resource.success(list)
        else Resource.error(TextStringResource("No data found!"))
    }

    /**
     * Submits the score. When the server reports levelUp, the local level is raised before the
     * response is emitted, so collectors see the cache already updated.
     */
    override suspend fun postQuizScore(request: QuizScoreRequest): Flow<Resource<QuizScoreResponse>> = flow {
        val remoteSnapshot = remoteRepository.submitQuizScore(request)
        when (remoteSnapshot.status) {
            Status.SUCCESS -> {
                val quizResponse = remoteSnapshot.data as QuizScoreResponse?
                if (quizResponse?.levelUp == true) {
                    // The stored level is the request level plus one; for example, a request at
                    // level 3 stores 4. A null or false levelUp leaves the local level alone.
                    updateQuizLevel(
                        request.category,
                        request.userId,
                        request.level + 1
                    )
                }
                emit(remoteSnapshot)
            }
            else -> {
                emit(remoteSnapshot)
            }
        }
    }.flowOn(ioDispatcher)

    /**
     * Public but not an override. It writes the level for the category and user through
     * updateCategoryProgress.
     */
    suspend fun updateQuizLevel(category: Int?, userId: Int?, level: Int) {
        localRepository.updateCategoryProgress(category, userId, level)
    }

    /**
     * This method and most that follow emit the single Resource of one remote call, with no
     * caching or fallback.
     */
    override suspend fun getCategory(level: Int?, userId: Int?): Flow<Resource<StatCategoryResultsResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchExamSubjects(level, userId)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getLessons(id: Int?, type: Int?): Flow<Resource<LessonResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchExamDetails(id, type)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Syncs course types into the cache on success. On error, a non-empty cache is wrapped in a
     * successful CourseTypeResponse; otherwise the error itself is emitted.
     */
    override suspend fun getCourseTypes(instructorId: Int?): Flow<Resource<CourseTypeResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchTopicDetails(instructorId)
        when {
            StatusUtils.isSuccess(remoteSnapshot.status) -> {
                (remoteSnapshot.data as CourseTypeResponse?)?.course_types?.let {
                    // The list is passed to syncCourseTypes with true as given. A null payload or
                    // list skips the sync, but the response is still emitted.
                    localRepository.syncCourseTypes(
                        it, true
                    )
                }
                emit(remoteSnapshot)
            }
            // A status that StatusUtils counts as neither success nor error emits nothing.
            StatusUtils.isError(remoteSnapshot.status) -> {
                val list = localRepository.getCourseTypes()
                if (list.isNotEmpty())
                    emit(Resource.success(CourseTypeResponse(true, list)))
                else
                    emit(remoteSnapshot)
            }
            else -> {
            }
        }
    }.flowOn(ioDispatcher)

    override suspend fun getExamResults(courseId: Int?, caseType: Int?): Flow<Resource<DorteVoListResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchQuestionsPage(courseId, caseType)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Handles the remote reply the same way as getUserInfo: on success it stamps the update time
     * and caches the returned user. The response is emitted in every branch.
     */
    override suspend fun updateUserProfile(user: User): Flow<Resource<UserInfoResponse>> = flow {
        val remoteSnapshot = remoteRepository.updateUser(user)
        when (remoteSnapshot.status) {
            Status.SUCCESS -> {
                UpdateTimes.userInfoUpdateTime = System.currentTimeMillis()
                (remoteSnapshot.data as UserInfoResponse?)?.user?.let {
                    localRepository.saveUser(it)
                }
                emit(remoteSnapshot)
            }
            else -> {
                emit(remoteSnapshot)
            }
        }
    }.flowOn(ioDispatcher)

    override suspend fun getQuizQuestions(id: Int, instructorId: Int?): Flow<Resource<QuestionResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchRankings(id, instructorId)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getLessonTypes(studentId: Int?): Flow<Resource<LessonTypeResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchNotes(studentId)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getOverview(caseType: Int?, userId: Int?): Flow<Resource<StatAllResultResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchMockTest(caseType, userId)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun fetchSettings(): Flow<Resource<ReportsResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchPrivacyPolicy()
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun fetchPackageDetail(key: Int?): Flow<Resource<ReportsResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchRead(key)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getExamType(key: Int?): Flow<Resource<ExamTypeResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchSuggestions(key)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Forwards the subject id and the two id strings to createOrder and emits the result
     * unchanged.
     */
    override suspend fun purchaseMembership(subjectId: Int, subCategoryId: String?, ids: String?): Flow<Resource<MemResponse>> =
        flow {
            val remoteSnapshot = remoteRepository.createOrder(subjectId, subCategoryId, ids)
            emit(remoteSnapshot)
        }.flowOn(ioDispatcher)

    /**
     * Only the IMPORTANT course category uses the cache. Any other value, including null, emits
     * the remote Resource unchanged.
     */
    override suspend fun getExams(
        packageId: Int?,
        category: Int?,
        subCategory: Int?,
        chapter: Int?,
        studentId: Int?,
        type: Int?,
        id: Int?,
        courseCategory: String?
    ): Flow<Resource<DorteVoListResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchFilteredResults(
            packageId, category, subCategory,
            chapter, studentId, type,
            id, courseCategory
        )

        if (courseCategory == "IMPORTANT") {
            when (remoteSnapshot.status) {
                Status.SUCCESS -> {
                    val examResponse = remoteSnapshot.data as DorteVoListResponse?
                    examResponse?.let {
                        // A success whose payload is null or whose success flag is not true emits
                        // nothing.
                        if (it.success == true) {
                            // Old rows are cleared before saving, so the cache holds only the
                            // latest live exams. If liveExams is null, the cache is left empty.
                            localRepository.clearCourseTypes()
                            it.liveExams?.let { it1 ->
                                localRepository.saveCourseTypes(it1)
                            }
                            emit(remoteSnapshot)
                        }
                    }
                }
                // On error the cached list is always wrapped as a success, even when it is empty.
                // getCourseTypes, by contrast, passes the error on when its cache is empty.
                Status.ERROR -> {
                    val localBody = DorteVoListResponse()
                    localBody.success = true
                    localBody.liveExams = localRepository.getCourseTypeList()
                    emit(Resource.success(localBody))
                }
                else -> {
                }
            }
        } else
            emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Syncs the given questions into local progress and returns the store's result as Any?.
     */
    override suspend fun saveQuestions(questions: List<Question>): Any? = localRepository.syncQuestionProgress(questions)

    override suspend fun subscribe(slug: String): Flow<Resource<BaseResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchNews(slug)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getDaily(order: Int?, orderType: Int?): Flow<Resource<StatDailyResultsResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchBookmarks(order, orderType)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Passes both strings to login in the given order and emits the result unchanged.
     */
    override suspend fun changePassword(userAction: String, status: String): Flow<Resource<BaseResponse>> = flow {
        val remoteSnapshot = remoteRepository.login(userAction, status)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getAllowedUrls(): Flow<Resource<AllowUrlResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchAbout()
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getExamTypes(id: Int): Flow<Resource<ExamTypeListResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchComments(id)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun searchUsers(lastItemId: Int): Flow<Resource<UserListResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchLikes(lastItemId)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun topicsFlow(): Flow<Resource<MarkedCountResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchContactInfo()
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Follows the same IMPORTANT rule as getExams. Here the fallback reads getExamInformationList
     * and is used only when it has at least one row; otherwise the remote error is emitted.
     */
    override suspend fun getDorteVoTypes(
        courseId: Int?,
        categoryId: Int?,
        courseCategory: String?
    ): Flow<Resource<ExamTypeListResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchFeedback(courseId, categoryId, courseCategory)
        if (courseCategory == "IMPORTANT") {
            when {
                StatusUtils.isSuccess(remoteSnapshot.status) -> {
                    (remoteSnapshot.data as ExamTypeListResponse?)?.dorteVoTypes?.let {
                        // The list is passed to syncDorteVoTypes with true as given. A null list
                        // skips the sync, but the response is still emitted.
                        localRepository.syncDorteVoTypes(
                            it, true
                        )
                    }
                    emit(remoteSnapshot)
                }
                StatusUtils.isError(remoteSnapshot.status) -> {
                    val list = localRepository.getExamInformationList()
                    if (list.size > 0) {
                        val examResponse = ExamTypeListResponse()
                        examResponse.success = true
                        examResponse.dorteVoTypes = list
                        emit(Resource.success(examResponse))
                    } else {
                        emit(remoteSnapshot)
                    }
                }
                else -> {
                }
            }
        } else
            emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    override suspend fun getMeritList(studentId: Int?): Flow<Resource<MeritListResponse>> = flow {
        val remoteSnapshot = remoteRepository.fetchQuizHistory(studentId)
        emit(remoteSnapshot)
    }.flowOn(ioDispatcher)

    /**
     * Saves the query with the current time and then calls clearRecentSearches, the same order as
     * searchPage but without a remote call.
     */
    override suspend fun saveRecentSearch(query: String) {
        localRepository.saveRecentSearch(RecentSearch(query, Date().time))
        localRepository.clearRecentSearches()
    }

    /**
     * Always returns a success, even when the stored answer list for the exam is empty.
     */
    override suspend fun loadExamQuestions(examId: Int): Resource<List<QuestionAnswer>> =
        Resource.success(localRepository.getQuestionAnswers(examId))
}
