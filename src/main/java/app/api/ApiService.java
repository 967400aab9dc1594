package app.api;

import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest;
import com.melnovia.tanim.melnovia.model.report.ReportRequest;
import com.melnovia.tanim.melnovia.model.result.PostResultRequest;
import com.melnovia.tanim.melnovia.model.user.User;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Every call takes a Continuation as its last argument and returns Object, so the result type is
 * not fixed by these signatures and callers must cast.
 */
public interface ApiService {

    Object login(
            String mobile,
            String password,
            Continuation continuation);


    Object fetchAllTopics(Continuation continuation);

    Object fetchSubtopic(int id, String type, Continuation continuation);

    Object fetchQuestions(int id, Continuation continuation);

    /**
     * Only isRetry tells a repeated submission apart; the request itself is passed through
     * unchanged.
     */
    Object submitResult(
            PostResultRequest request,
            boolean isRetry,
            Continuation continuation);

    Object fetchProfile(String profileId, Continuation continuation);

    Object updateUser(User user, Continuation continuation);

    /**
     * Paging arguments are boxed Integer throughout this interface, so callers may pass null for
     * them, unlike the primitive int parameters.
     */
    Object fetchResultsByPage(
            int resultType,
            Integer page,
            Continuation continuation);

    Object searchBooks(String query, Integer page, Continuation continuation);

    Object fetchCategories(Continuation continuation);

    Object fetchRankings(int range, Integer intime, Continuation continuation);

    Object fetchLeaderboard(int filter, Integer page, Integer range, Integer intime, Continuation continuation);

    Object fetchBanners(Continuation continuation);

    Object fetchHome(Continuation continuation);

    Object fetchRead(Integer page, Continuation continuation);

    Object fetchExamDetails(Integer examId, Integer page, Continuation continuation);

    Object fetchTopicDetails(Integer categoryId, Continuation continuation);

    Object fetchQuestionsPage(
            Integer categoryId,
            Integer subTopicId,
            Continuation continuation);

    Object fetchNotes(Integer page, Continuation continuation);

    Object fetchChapter(Integer chapterId, Continuation continuation);

    Object fetchTopicByName(String name, Continuation continuation);

    /**
     * The seven filters are positional and all nullable; swapping two arguments of the same type
     * still compiles, so call sites must keep this order.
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
            Continuation continuation);

    /**
     * filterSubjects is a raw ArrayList, so the element type is not checked here; free and all are
     * primitives and always sent.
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
            Continuation continuation);

    Object fetchNews(String q, Continuation continuation);

    Object fetchSuggestions(Integer page, Continuation continuation);

    Object fetchBookmarks(Integer type, Integer page, Continuation continuation);

    Object fetchAbout(Continuation continuation);

    Object fetchPrivacyPolicy(Continuation continuation);

    Object fetchContactInfo(Continuation continuation);

    Object fetchComments(int categoryId, Continuation continuation);

    Object fetchLikes(int categoryId, Continuation continuation);

    Object submitReport(ReportRequest report, Continuation continuation);

    Object fetchFeedback(Integer filter, Integer page, String type, Continuation continuation);

    Object createOrder(int subscriptionId, String name, String phone, Continuation continuation);

    Object submitQuizScore(QuizScoreRequest request, Continuation continuation);

    Object fetchQuizHistory(Integer page, Continuation continuation);

    Object fetchMockTest(Integer subscriptionId, Integer page, Continuation continuation);

    Object fetchExamSubjects(Integer examId, Integer page, Continuation continuation);
}
