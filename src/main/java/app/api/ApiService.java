/*
 * Declares a set of asynchronous calls, each taking its inputs plus a Continuation and resuming
 * with a Resource that wraps one response model. The interface holds no state and fixes no call
 * order, so every method stands alone. Six response models are shared by two calls each:
 * BaseResponse by login and fetchNews, UserInfoResponse by fetchAllTopics and updateUser,
 * QuestionResponse by fetchRankings and fetchQuizList, DorteVoListResponse by fetchQuestionsPage
 * and fetchFilteredResults, ReportsResponse by fetchRead and fetchPrivacyPolicy, and
 * ExamTypeListResponse by fetchComments and fetchFeedback. Changing one of these models therefore
 * affects both of its calls. Boxed Integer parameters may be null from Kotlin, while int and
 * boolean ones must be supplied.
 */
package app.api;

import com.melnovia.tanim.melnovia.data.NoticeResponse;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse;
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse;
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse;
import com.melnovia.tanim.melnovia.dortevo.model.LessonResponse;
import com.melnovia.tanim.melnovia.dortevo.model.LessonTypeResponse;
import com.melnovia.tanim.melnovia.model.AllowUrlResponse;
import com.melnovia.tanim.melnovia.model.BaseResponse;
import com.melnovia.tanim.melnovia.model.SearchResponse;
import com.melnovia.tanim.melnovia.model.UnicodeResponse;
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse;
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse;
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse;
import com.melnovia.tanim.melnovia.model.markquestion.RemoveResponse;
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse;
import com.melnovia.tanim.melnovia.model.packages.MemResponse;
import com.melnovia.tanim.melnovia.model.packages.MembershipDetailsResponse;
import com.melnovia.tanim.melnovia.model.packages.PackageResponse;
import com.melnovia.tanim.melnovia.model.packages.PromResponse;
import com.melnovia.tanim.melnovia.model.question.QuestionResponse;
import com.melnovia.tanim.melnovia.model.quiz.QuizLevelResponse;
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse;
import com.melnovia.tanim.melnovia.model.report.ReportResponse;
import com.melnovia.tanim.melnovia.model.report.ReportsResponse;
import com.melnovia.tanim.melnovia.model.result.PostResultResponse;
import com.melnovia.tanim.melnovia.model.result.ResultResponse;
import com.melnovia.tanim.melnovia.model.stat.StatAllResultResponse;
import com.melnovia.tanim.melnovia.model.stat.StatCategoryResultsResponse;
import com.melnovia.tanim.melnovia.model.stat.StatDailyResultsResponse;
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse;
import com.melnovia.tanim.melnovia.model.user.UserListResponse;
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest;
import com.melnovia.tanim.melnovia.model.report.ReportRequest;
import com.melnovia.tanim.melnovia.model.result.PostResultRequest;
import com.melnovia.tanim.melnovia.model.user.User;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Every call takes a Continuation as its last argument and returns Object: the Java form of a
 * Kotlin suspend function. The Continuation's type argument names the Resource each call resumes
 * with, so Kotlin callers see the payload type without a cast.
 */
public interface ApiService {

    /**
     * The returned Object is either the Resource itself, when the call completes at once, or the
     * coroutine suspension marker, after which the result arrives through the continuation; this
     * holds for every method here.
     */
    Object login(
            String mobile,
            String password,
            Continuation<? super Resource<BaseResponse>> continuation);


    Object fetchAllTopics(Continuation<? super Resource<UserInfoResponse>> continuation);

    /**
     * Only type may be null here; id is a primitive int.
     */
    Object fetchSubtopic(int id, String type, Continuation<? super Resource<PromResponse>> continuation);

    Object fetchQuestions(int id, Continuation<? super Resource<MarkForReviewResponse>> continuation);

    /**
     * isRetry is a primitive boolean, so Kotlin callers pass it explicitly with every submission.
     */
    Object submitResult(
            PostResultRequest request,
            boolean isRetry,
            Continuation<? super Resource<PostResultResponse>> continuation);

    Object fetchProfile(String profileId, Continuation<? super Resource<NoticeResponse>> continuation);

    Object updateUser(User user, Continuation<? super Resource<UserInfoResponse>> continuation);

    /**
     * resultType cannot be null, but page can, since it is a boxed Integer.
     */
    Object fetchResultsByPage(
            int resultType,
            Integer page,
            Continuation<? super Resource<PackageResponse>> continuation);

    Object searchBooks(String query, Integer page, Continuation<? super Resource<SearchResponse>> continuation);

    Object fetchCategories(Continuation<? super Resource<HistoryResponse>> continuation);

    Object fetchRankings(int range, Integer intime, Continuation<? super Resource<QuestionResponse>> continuation);

    /**
     * Only filter is primitive; page, range and intime may each be null. Range comes third here
     * but first in fetchRankings, so the two argument lists do not line up.
     */
    Object fetchLeaderboard(int filter, Integer page, Integer range, Integer intime, Continuation<? super Resource<RemoveResponse>> continuation);

    Object fetchBanners(Continuation<? super Resource<QuizLevelResponse>> continuation);

    Object fetchHome(Continuation<? super Resource<UnicodeResponse>> continuation);

    Object fetchRead(Integer page, Continuation<? super Resource<ReportsResponse>> continuation);

    /**
     * Takes the same two parameters as fetchExamSubjects but resumes with LessonResponse, so the
     * two calls are not interchangeable.
     */
    Object fetchExamDetails(Integer examId, Integer page, Continuation<? super Resource<LessonResponse>> continuation);

    Object fetchTopicDetails(Integer categoryId, Continuation<? super Resource<CourseTypeResponse>> continuation);

    Object fetchQuestionsPage(
            Integer categoryId,
            Integer subTopicId,
            Continuation<? super Resource<DorteVoListResponse>> continuation);

    Object fetchNotes(Integer page, Continuation<? super Resource<LessonTypeResponse>> continuation);

    Object fetchChapter(Integer chapterId, Continuation<? super Resource<ResultResponse>> continuation);

    Object fetchTopicByName(String name, Continuation<? super Resource<MembershipDetailsResponse>> continuation);

    /**
     * The seven filters share one type and are matched only by position, so swapping two still
     * compiles; keep this order in step with every caller.
     */
    Object fetchFilteredResults(
            Integer firstFilter,
            Integer secondFilter,
            Integer thirdFilter,
            Integer fourthFilter,
            Integer fifthFilter,
            Integer sixthFilter,
            Integer seventhFilter,
            String query,
            Continuation<? super Resource<DorteVoListResponse>> continuation);

    /**
     * filterSubjects is a raw ArrayList, so its element type is unchecked at compile time; free
     * and all are primitive booleans and must be given.
     */
    Object fetchQuizList(
            Integer categoryId,
            ArrayList filterSubjects,
            String courseId,
            Integer page,
            Integer limit,
            Integer source,
            boolean free,
            boolean all,
            Continuation<? super Resource<QuestionResponse>> continuation);

    Object fetchNews(String q, Continuation<? super Resource<BaseResponse>> continuation);

    Object fetchSuggestions(Integer page, Continuation<? super Resource<ExamTypeResponse>> continuation);

    Object fetchBookmarks(Integer type, Integer page, Continuation<? super Resource<StatDailyResultsResponse>> continuation);

    Object fetchAbout(Continuation<? super Resource<AllowUrlResponse>> continuation);

    Object fetchPrivacyPolicy(Continuation<? super Resource<ReportsResponse>> continuation);

    Object fetchContactInfo(Continuation<? super Resource<MarkedCountResponse>> continuation);

    /**
     * categoryId is a primitive int here, while fetchTopicDetails takes a nullable Integer of the
     * same name.
     */
    Object fetchComments(int categoryId, Continuation<? super Resource<ExamTypeListResponse>> continuation);

    Object fetchLikes(int categoryId, Continuation<? super Resource<UserListResponse>> continuation);

    Object submitReport(ReportRequest report, Continuation<? super Resource<ReportResponse>> continuation);

    Object fetchFeedback(Integer filter, Integer page, String type, Continuation<? super Resource<ExamTypeListResponse>> continuation);

    /**
     * subscriptionId is a primitive int here, while fetchMockTest takes a nullable Integer of the
     * same name.
     */
    Object createOrder(int subscriptionId, String name, String phone, Continuation<? super Resource<MemResponse>> continuation);

    Object submitQuizScore(QuizScoreRequest request, Continuation<? super Resource<QuizScoreResponse>> continuation);

    Object fetchQuizHistory(Integer page, Continuation<? super Resource<MeritListResponse>> continuation);

    Object fetchMockTest(Integer subscriptionId, Integer page, Continuation<? super Resource<StatAllResultResponse>> continuation);

    Object fetchExamSubjects(Integer examId, Integer page, Continuation<? super Resource<StatCategoryResultsResponse>> continuation);
}
