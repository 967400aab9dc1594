/*
 * Turns each remote call made through dataManager.api into a Resource, so callers branch on
 * success or error instead of handling exceptions. Every method runs its request inside
 * ApiCaller.safeApiCall and then sorts the returned value by its runtime type. The expected
 * response class becomes Resource.success. An Int becomes errorWithData whose message is an
 * IdStringResource. Any other value is cast to ResourceString and also reported through
 * errorWithData. Exceptions thrown on that path, including a failed cast, are passed to Logger and
 * turned into Resource.error carrying a TextStringResource. The class holds no state besides the
 * injected DataManager, so its methods have no required call order.
 */
package app.api

import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.data.NoticeResponse
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.LessonResponse
import com.melnovia.tanim.melnovia.dortevo.model.LessonTypeResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.AllowUrlResponse
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.SearchRequest
import com.melnovia.tanim.melnovia.model.SearchResponse
import com.melnovia.tanim.melnovia.model.UnicodeResponse
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse
import com.melnovia.tanim.melnovia.model.markquestion.RemoveResponse
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse
import com.melnovia.tanim.melnovia.model.packages.MemResponse
import com.melnovia.tanim.melnovia.model.packages.MembershipDetailsResponse
import com.melnovia.tanim.melnovia.model.packages.PackageResponse
import com.melnovia.tanim.melnovia.model.packages.PromResponse
import com.melnovia.tanim.melnovia.model.question.QuestionResponse
import com.melnovia.tanim.melnovia.model.quiz.QuizLevelResponse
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

import app.progress.AppConstants
import app.util.Logger
import strings.IdStringResource
import strings.TextStringResource
import network.ApiCaller

import java.util.ArrayList

/**
 * Implements ApiService by delegating every method to dataManager.api; apart from that reference
 * it keeps no fields, so one call never changes what another returns.
 */
class ApiRepositoryImpl(private val dataManager: DataManager): ApiService {


    /**
     * Only a ReportResponse counts as success. Any other result type from postReport is reported
     * as an error with no data.
     */
    override suspend fun submitReport(request: ReportRequest): Resource<ReportResponse> =
        try {

            // safeApiCall's result is not tied to one type, so its runtime class decides the
            // outcome. An Int is read as a string resource id and wrapped as IdStringResource;
            // anything else is cast to ResourceString. If a value is neither the response class,
            // an Int nor a ResourceString, the cast throws ClassCastException and the catch block
            // below handles it.
            when(val result = ApiCaller.safeApiCall { dataManager.api.postReport(request) }){
                is ReportResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            // The full exception object goes to Logger, while the Resource returned to the caller
            // carries only its text.
            Logger.logException(e)
            // The error text is the exception's own message, or the exception's string form when
            // its message is null.
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Sends the String id to getNotice. A NoticeResponse is success; an Int or a ResourceString
     * becomes an error with a null response, as in submitReport.
     */
    override suspend fun fetchProfile(id: String): Resource<NoticeResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getNotice(id) }){
                is NoticeResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            // Both an exception from the api call and a failed ResourceString cast in the else
            // branch end up here.
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls markFavourite with the Int id. Only a MarkForReviewResponse counts as success.
     */
    override suspend fun fetchQuestions(id: Int): Resource<MarkForReviewResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.markFavourite(id) }){
                is MarkForReviewResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            // Errors thrown here are reported with Resource.error, while errors returned by
            // safeApiCall use errorWithData, so the two kinds of failure reach the caller through
            // different factory calls.
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Passes the String id to getMembership. MembershipDetailsResponse is the only success type.
     */
    override suspend fun fetchTopicByName(id: String): Resource<MembershipDetailsResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getMembership(id) }){
                is MembershipDetailsResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Picks one of five question endpoints from type, isFavourite and topic. The conditions are
     * tested in order, so the first match wins: a null or none type, then live, then the two
     * favourite cases, and finally the general getQuestions call. ids arrives as an untyped list
     * and is cast to ArrayList<Int> on the later branches. Because generics are erased, that cast
     * does not check the list's elements.
     */
    override suspend fun fetchQuizList(id: Int?, ids: ArrayList<*>, type: String?, subject_id: Int?, page: Int?, limit:Int?, topic: Boolean, isFavourite: Boolean): Resource<QuestionResponse> =
        try {

            // A null type and ExamType.none.name are treated the same. Because this check comes
            // first, the favourite flags are ignored on this path. Example: type=null with
            // isFavourite=true still calls getQuestionResults(id).
            val isNonePractice = (type==null || type== ExamType.none.name)

            // The inner when chooses which request to make, and the outer when classifies whatever
            // it returns, so every branch has to yield QuestionResponse to succeed.
            when(
                val result = when{
                    // Only id is sent on this path; ids, subject_id, page and limit are not used.
                    isNonePractice -> ApiCaller.safeApiCall { dataManager.api.getQuestionResults(id) }
                    // withExplanation is always sent as null for live exams, whatever page the caller passed.
                    type == ExamType.live.name -> ApiCaller.safeApiCall { dataManager.api.getExamQuestions(id, null) }
                    // Favourite without topic sends subject_id, id, ids and limit but no page, so
                    // the caller's page is dropped. Example: type="category", isFavourite=true,
                    // topic=false calls getFavouriteQuestions.
                    isFavourite && !topic -> ApiCaller.safeApiCall { dataManager.api.getFavouriteQuestions(subject_id,id,ids as ArrayList<Int>,limit) }
                    // Favourite with topic forwards the same values plus page, ahead of limit, to
                    // getFavouriteExamQuestions.
                    isFavourite && topic -> ApiCaller.safeApiCall { dataManager.api.getFavouriteExamQuestions(subject_id,id,ids as ArrayList<Int>,page,limit) }
                    else -> {

                        // mode is the first argument to getQuestions. The category, subcategory
                        // and chapter types all collapse to "topic" when topic is true and to
                        // "read" when it is false. Any other type is passed through as it is. type
                        // cannot be null here because isNonePractice already caught null. Example:
                        // type="chapter", topic=false gives mode "read".
                        val mode = when {
                            type == ExamType.category.name || type==ExamType.subcategory.name || type==ExamType.chapter.name  -> {
                                if (topic) "topic" else "read"
                            }
                            else -> type
                        }

                        // A non-favourite, non-live request forwards mode together with every
                        // filter, page and limit.
                        ApiCaller.safeApiCall { dataManager.api.getQuestions(mode, subject_id,id,ids as ArrayList<Int>,page,limit) }

                    }
                }
            ){
                is QuestionResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            // Failures from any of the five branches are logged and reported in the same way, so
            // the error alone does not show which endpoint was called.
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Sends promoCode first and id second to applyPromoCode, the reverse of this method's
     * parameter order. Only a PromResponse is success.
     */
    override suspend fun fetchSubtopic(id: Int, promoCode: String): Resource<PromResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.applyPromoCode(promoCode,id) }){
                is PromResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Takes no arguments and builds the request from AppConstants.passPercent plus the user key
     * and token read from dataManager, so the result depends on what dataManager holds at the
     * moment of the call.
     */
    override suspend fun fetchAllTopics(): Resource<UserInfoResponse> =
        try {

            when(
                val result = ApiCaller.safeApiCall {
                    // The key and token are read inside the lambda given to safeApiCall, so they
                    // are fetched when that block runs, not when fetchAllTopics is entered.
                    dataManager.api.getUserInfo(AppConstants.passPercent, dataManager.getUserKey(), dataManager.getUserToken())
                }
            ){
                is UserInfoResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Forwards the nullable id unchanged to getResults. ResultResponse is the success type.
     */
    override suspend fun fetchChapter(id: Int?): Resource<ResultResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getResults(id) }){
                is ResultResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * isLive chooses the endpoint. When it is false, the request goes to postResult. When it is
     * true, it goes to postExamResults with request.exam as the first argument and the whole
     * request as the second. Both paths must return a PostResultResponse to succeed.
     */
    override suspend fun submitResult(request: PostResultRequest, isLive: Boolean): Resource<PostResultResponse> =
        try {

            when(
                val result =
                    if(!isLive) ApiCaller.safeApiCall { dataManager.api.postResult(request) }
                    else ApiCaller.safeApiCall { dataManager.api.postExamResults(request.exam,request) }
            ){
                is PostResultResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * page is required and limit may be null; both are passed to getPackages in that order, and a
     * PackageResponse is success.
     */
    override suspend fun fetchResultsByPage(page:Int,limit:Int?): Resource<PackageResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getPackages(page,limit) }){
                is PackageResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Wraps query in a SearchRequest through its text field and always passes 20 as the third
     * argument, so the caller controls only the page. Example: query="x", page=2 calls
     * search(SearchRequest(text="x"), 2, 20).
     */
    override suspend fun searchBooks(query: String,page:Int?): Resource<SearchResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.search(SearchRequest(text=query),page,20) }){
                is SearchResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Takes no parameters and calls getPackageHistory; it succeeds only on a HistoryResponse.
     */
    override suspend fun fetchCategories(): Resource<HistoryResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getPackageHistory() }){
                is HistoryResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            // Any exception is logged and returned as an error Resource, so this method does not
            // rethrow.
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls removeFavourite with the required id and the three optional ids, in the same order as
     * this method's parameters. RemoveResponse is the success type.
     */
    override suspend fun fetchLeaderboard(
        id: Int,
        exam_id: Int?,
        subject_id: Int?,
        topic_id: Int?
    ): Resource<RemoveResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.removeFavourite(id, exam_id, subject_id, topic_id) }){
                is RemoveResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getQuizLevel with no arguments; a QuizLevelResponse is success.
     */
    override suspend fun fetchBanners(): Resource<QuizLevelResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getQuizLevel() }){
                is QuizLevelResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getMathUnicode with no arguments. The when is laid out differently from the other
     * methods but has the same three outcomes.
     */
    override suspend fun fetchHome(): Resource<UnicodeResponse> =
        try {
            when (val result = ApiCaller.safeApiCall { dataManager.api.getMathUnicode() }) {
                is UnicodeResponse -> Resource.success(response = result)
                is Int -> Resource.errorWithData(message = IdStringResource(result), response = null)
                else -> Resource.errorWithData(
                    message = result as ResourceString,
                    response = null
                )
            }
        } catch (e: Exception) {
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Posts the QuizScoreRequest unchanged to postQuizScore and expects a QuizScoreResponse.
     */
    override suspend fun submitQuizScore(request: QuizScoreRequest): Resource<QuizScoreResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.postQuizScore(request) }){
                is QuizScoreResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * page and type are both Int? and are forwarded in that order to getCategoryStatistics; a null
     * value is passed through as null.
     */
    override suspend fun fetchExamSubjects(page: Int?,type: Int?): Resource<StatCategoryResultsResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getCategoryStatistics(page,type) }){
                is StatCategoryResultsResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * id and offset are forwarded unchanged to getLessons. Only a LessonResponse is success.
     */
    override suspend fun fetchExamDetails(id: Int?,offset: Int?): Resource<LessonResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getLessons(id,offset) }){
                is LessonResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Sends the nullable id to getCourseTypes; CourseTypeResponse is the success type.
     */
    override suspend fun fetchTopicDetails(id: Int?): Resource<CourseTypeResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getCourseTypes(id) }){
                is CourseTypeResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getExamResults with id and page. Its success type, DorteVoListResponse, is also the
     * one fetchFilteredResults returns.
     */
    override suspend fun fetchQuestionsPage(id: Int?,page: Int?): Resource<DorteVoListResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getExamResults(id,page) }){
                is DorteVoListResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Sends the User to updateUser and expects a UserInfoResponse back, the same response type
     * that fetchAllTopics returns.
     */
    override suspend fun updateUser(user: User): Resource<UserInfoResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.updateUser(user) }){
                is UserInfoResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getQuizQuestions with a required id and an optional page. Its result type,
     * QuestionResponse, is shared with fetchQuizList.
     */
    override suspend fun fetchRankings(id: Int,page: Int?): Resource<QuestionResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getQuizQuestions(id,page) }){
                is QuestionResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Forwards the nullable id to getLessonTypes; a LessonTypeResponse is success.
     */
    override suspend fun fetchNotes(id: Int?): Resource<LessonTypeResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getLessonTypes(id) }){
                is LessonTypeResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getAllStatistics with id and page, both nullable; StatAllResultResponse is the success
     * type.
     */
    override suspend fun fetchMockTest(id: Int?,page: Int?): Resource<StatAllResultResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getAllStatistics(id,page) }){
                is StatAllResultResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getCorrectedReports with no arguments. It returns the same ReportsResponse type as
     * fetchRead.
     */
    override suspend fun fetchPrivacyPolicy(): Resource<ReportsResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getCorrectedReports() }){
                is ReportsResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Forwards the nullable id to getReports; success requires a ReportsResponse.
     */
    override suspend fun fetchRead(id: Int?): Resource<ReportsResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getReports(id) }){
                is ReportsResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getExamType with the nullable id and expects a single ExamTypeResponse rather than a
     * list.
     */
    override suspend fun fetchSuggestions(id: Int?): Resource<ExamTypeResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getExamType(id) }){
                is ExamTypeResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getPurchaseMembership with the required itemId and the optional type and promoCode, in
     * that order. A MemResponse is success.
     */
    override suspend fun createOrder(itemId: Int, type: String?, promoCode: String?): Resource<MemResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getPurchaseMembership(itemId, type, promoCode) }){
                is MemResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * All eight filters are nullable and are passed to getExams by position, in the same order as
     * this method's parameters. Reordering either list without the other would send values to the
     * wrong arguments.
     */
    override suspend fun fetchFilteredResults(id: Int?, topic_id: Int?, subject_id: Int?, course_id: Int?, lesson_id: Int?, page: Int?, limit: Int?, type: String?): Resource<DorteVoListResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getExams(id, topic_id, subject_id, course_id, lesson_id, page, limit, type) }){
                is DorteVoListResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Passes packageName to cancelMembership and treats any BaseResponse as success.
     */
    override suspend fun fetchNews(packageName: String): Resource<BaseResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.cancelMembership(packageName) }){
                is BaseResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getDailyStatistics with id and page; StatDailyResultsResponse is the success type.
     */
    override suspend fun fetchBookmarks(id: Int?,page: Int?): Resource<StatDailyResultsResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getDailyStatistics(id,page) }){
                is StatDailyResultsResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Passes username and password to changePassword in that order. A BaseResponse is success; an
     * exception's text reaches the caller through TextStringResource.
     */
    override suspend fun login(username: String, password: String): Resource<BaseResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.changePassword(username, password) }){
                is BaseResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getAppUrls with no arguments; an AllowUrlResponse is success.
     */
    override suspend fun fetchAbout(): Resource<AllowUrlResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getAppUrls() }){
                is AllowUrlResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getExamTypes with a required Int id. It returns the same ExamTypeListResponse type as
     * fetchFeedback.
     */
    override suspend fun fetchComments(id: Int): Resource<ExamTypeListResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getExamTypes(id) }){
                is ExamTypeListResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Sends the Int id to userSearch; only a UserListResponse counts as success.
     */
    override suspend fun fetchLikes(id: Int): Resource<UserListResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.userSearch(id) }){
                is UserListResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Calls getFavouriteCounts with no arguments; a MarkedCountResponse is success.
     */
    override suspend fun fetchContactInfo(): Resource<MarkedCountResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getFavouriteCounts() }){
                is MarkedCountResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * id, page and search are forwarded as they are; a null one leaves its query parameter out.
     */
    override suspend fun fetchFeedback(id: Int?,page: Int?,search: String?): Resource<ExamTypeListResponse> =
        try {

            // This goes to getExamTypeList rather than getExamTypes, the call fetchComments makes.
            // It yields the same ExamTypeListResponse type.
            when(val result = ApiCaller.safeApiCall { dataManager.api.getExamTypeList(id,page,search) }){
                is ExamTypeListResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

    /**
     * Forwards the nullable page to getMeritList; a MeritListResponse is success.
     */
    override suspend fun fetchQuizHistory(page: Int?): Resource<MeritListResponse> =
        try {

            when(val result = ApiCaller.safeApiCall { dataManager.api.getMeritList(page) }){
                is MeritListResponse -> Resource.success(response = result)
                is Int-> Resource.errorWithData(message = IdStringResource(result), response = null)
                else-> Resource.errorWithData(message = result as ResourceString, response = null)
            }

        }catch (e:Exception){
            // As in every method, the full exception goes to Logger, while the returned error
            // keeps only its message, or its toString() when the message is null.
            Logger.logException(e)
            Resource.error(message = TextStringResource(e.message ?: e.toString()))
        }

}
