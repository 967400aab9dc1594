/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation and resolves
 * each path against the base URL set on its builder. Every method except getCategories, getAppInfo
 * and uploadKeys ends in a Continuation, so Retrofit runs it as a Kotlin suspend call and resumes
 * with a Response wrapper. A non-2xx status then arrives as a response with an error body, while
 * I/O failures are thrown. The three Call methods send nothing until the caller executes or
 * enqueues the Call. Null query, field and header arguments are left out of the request.
 */
package network;

import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.data.NoticeResponse;
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse;
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse;
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeResponse;
import com.melnovia.tanim.melnovia.dortevo.model.LessonResponse;
import com.melnovia.tanim.melnovia.dortevo.model.LessonTypeResponse;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse;
import com.melnovia.tanim.melnovia.model.AllowUrlResponse;
import com.melnovia.tanim.melnovia.model.BaseResponse;
import com.melnovia.tanim.melnovia.model.CategoryProgressResponse;
import com.melnovia.tanim.melnovia.model.OTPResponse;
import com.melnovia.tanim.melnovia.model.SearchRequest;
import com.melnovia.tanim.melnovia.model.SearchResponse;
import com.melnovia.tanim.melnovia.model.UnicodeResponse;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse;
import com.melnovia.tanim.melnovia.model.auth.UpdatePasswordResponse;
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse;
import com.melnovia.tanim.melnovia.model.category.CategoryResponse;
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse;
import com.melnovia.tanim.melnovia.model.markquestion.MarkForReviewResponse;
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse;
import com.melnovia.tanim.melnovia.model.markquestion.RemoveResponse;
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse;
import com.melnovia.tanim.melnovia.model.packages.MemResponse;
import com.melnovia.tanim.melnovia.model.packages.MembershipDetailsResponse;
import com.melnovia.tanim.melnovia.model.packages.PackageResponse;
import com.melnovia.tanim.melnovia.model.packages.PromResponse;
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress;
import com.melnovia.tanim.melnovia.model.question.QuestionResponse;
import com.melnovia.tanim.melnovia.model.quiz.QuizLevelResponse;
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreRequest;
import com.melnovia.tanim.melnovia.model.quiz.QuizScoreResponse;
import com.melnovia.tanim.melnovia.model.report.ReportRequest;
import com.melnovia.tanim.melnovia.model.report.ReportResponse;
import com.melnovia.tanim.melnovia.model.report.ReportsResponse;
import com.melnovia.tanim.melnovia.model.result.PostResultRequest;
import com.melnovia.tanim.melnovia.model.result.PostResultResponse;
import com.melnovia.tanim.melnovia.model.result.ResultResponse;
import com.melnovia.tanim.melnovia.model.stat.StatAllResultResponse;
import com.melnovia.tanim.melnovia.model.stat.StatCategoryResultsResponse;
import com.melnovia.tanim.melnovia.model.stat.StatDailyResultsResponse;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse;
import com.melnovia.tanim.melnovia.model.user.UserListResponse;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

	/**
	 * Form-encoded POST whose body carries mobile, while fromApp goes in the query string as true
	 * or false and is dropped when null.
	 */
	@FormUrlEncoded
	@POST("otp-sent")
	Object sendOtp(@Field("mobile") String str, @Query("fromApp") Boolean bool, Continuation<? super Response<OTPResponse>> continuation);

	/**
	 * Both mobile and otp go in the form body; a null field is left out rather than sent empty.
	 */
	@FormUrlEncoded
	@POST("otp-verify")
	Object verifyOtp(@Field("mobile") String str, @Field("otp") String str2, Continuation<? super Response<BaseResponse>> continuation);

	/**
	 * The request object is serialised into the body by the Retrofit converter; login and fbLogin
	 * take the same request and response types.
	 */
	@POST("register")
	Object register(@Body AuthenticationRequest authenticationRequest, Continuation<? super Response<AuthenticationResponse>> continuation);

	@POST("login")
	Object login(@Body AuthenticationRequest authenticationRequest, Continuation<? super Response<AuthenticationResponse>> continuation);

	/**
	 * PUT with a form body, so the old and new passwords travel as fields, not in the URL.
	 */
	@FormUrlEncoded
	@PUT("change-password")
	Object changePassword(@Field("old") String str, @Field("new") String str2, Continuation<? super Response<BaseResponse>> continuation);

	/**
	 * POST with no body; the user id goes only in the query string.
	 */
	@POST("reset-password-request")
	Object requestPasswordReset(@Query("userid") String str, Continuation<? super Response<VerifyEmailResponse>> continuation);

	/**
	 * The token is sent as an api-token header, left off when null, and the new password is a
	 * query parameter on this PUT.
	 */
	@PUT("reset-password")
	Object resetPassword(@Header("api-token") String str, @Query("new") String str2, Continuation<? super Response<UpdatePasswordResponse>> continuation);

	@PUT("update-user")
	Object updateUser(@Body User user, Continuation<? super Response<UserInfoResponse>> continuation);

	/**
	 * Query keys follow parameter order, so version 3 with tokens abc and xyz gives
	 * user-info?version=3&fcm_token=abc&app_id=xyz; a null argument drops its key.
	 */
	@GET("user-info")
	Object getUserInfo(@Query("version") Integer num, @Query("fcm_token") String str, @Query("app_id") String str2, Continuation<? super Response<UserInfoResponse>> continuation);

	/**
	 * Returns a Call instead of suspending, so the caller picks execute or enqueue; one Call runs
	 * only once unless cloned.
	 */
	@GET("categories")
	Call<CategoryResponse> getCategories();

	/**
	 * Every filter is optional: getExams(5, 1, null, null, null, null, null, null) requests
	 * exams?exam_type=5&page=1, and each non-null flag or state is appended in parameter order.
	 */
	@GET("exams")
	Object getExams(@Query("exam_type") Integer num, @Query("page") Integer num2, @Query("running") Integer num3, @Query("upcoming") Integer num4, @Query("previous") Integer num5, @Query("own") Integer num6, @Query("category") Integer num7, @Query("state") String str, Continuation<? super Response<DorteVoListResponse>> continuation);

	@GET("app-info")
	Call<AppInfo> getAppInfo();

	/**
	 * The list repeats its key once per element, so ids 4 and 9 give topic_ids[]=4&topic_ids[]=9;
	 * a null list adds nothing.
	 */
	@GET("favourites/exam")
	Object getFavouriteExamQuestions(@Query("topic") Integer num, @Query("topic_id") Integer num2, @Query("topic_ids[]") ArrayList<Integer> arrayList, @Query("number") Integer num3, @Query("page") Integer num4, Continuation<? super Response<QuestionResponse>> continuation);

	/**
	 * size is a primitive int and is always sent, while a null page is dropped; DefaultImpls fills
	 * both for callers that omit them.
	 */
	@POST("questions/search")
	Object search(@Body SearchRequest searchRequest, @Query("page") Integer num, @Query("size") int i, Continuation<? super Response<SearchResponse>> continuation);

	@GET("results")
	Object getResults(@Query("page") Integer num, Continuation<? super Response<ResultResponse>> continuation);

	/**
	 * The result id replaces {result_id}; a null id makes Retrofit throw IllegalArgumentException
	 * instead of sending.
	 */
	@GET("questions/results/{result_id}")
	Object getQuestionResults(@Path("result_id") Integer num, Continuation<? super Response<QuestionResponse>> continuation);

	/**
	 * POST with no body: the id fills the path, and channel and promo go in the query, each
	 * dropped when null.
	 */
	@POST("memberships/{id}")
	Object getPurchaseMembership(@Path("id") int i, @Query("channel") String str, @Query("promo") String str2, Continuation<? super Response<MemResponse>> continuation);

	@GET("reports")
	Object getReports(@Query("page") Integer num, Continuation<? super Response<ReportsResponse>> continuation);

	@GET("corrected-reports")
	Object getCorrectedReports(Continuation<? super Response<ReportsResponse>> continuation);

	@GET("packages")
	Object getPackages(@Query("user") Integer num, @Query("onlyActivePackage") Integer num2, Continuation<? super Response<PackageResponse>> continuation);

	@GET("memberships/lendens")
	Object getPackageHistory(Continuation<? super Response<HistoryResponse>> continuation);

	/**
	 * Both the code and the package id are path segments, and the code string is URL-encoded into
	 * its segment.
	 */
	@POST("promo-codes/{code}/verify/{packageID}")
	Object applyPromoCode(@Path("code") String str, @Path("packageID") int i, Continuation<? super Response<PromResponse>> continuation);

	@GET
	Call<BaseResponse> uploadKeys(@Url String str);

	/**
	 * type fills {type}, so one method reaches any questions/ sub-path; topic filters, the
	 * repeated topic_ids[] list, number and page behave as in getFavouriteExamQuestions.
	 */
	@GET("questions/{type}")
	Object getQuestions(@Path("type") String str, @Query("topic") Integer num, @Query("topic_id") Integer num2, @Query("topic_ids[]") ArrayList<Integer> arrayList, @Query("number") Integer num3, @Query("page") Integer num4, Continuation<? super Response<QuestionResponse>> continuation);

	@GET("lessons")
	Object getLessons(@Query("lesson_type") Integer num, @Query("page") Integer num2, Continuation<? super Response<LessonResponse>> continuation);

	@GET("app-urls")
	Object getAppUrls(Continuation<? super Response<AllowUrlResponse>> continuation);

	@POST("results")
	Object postResult(@Body PostResultRequest postResultRequest, Continuation<? super Response<PostResultResponse>> continuation);

	@GET("exam-results")
	Object getExamResults(@Query("page") Integer num, @Query("category") Integer num2, Continuation<? super Response<DorteVoListResponse>> continuation);

	/**
	 * The membership id is a String path value; a null id throws IllegalArgumentException before
	 * any request.
	 */
	@GET("memberships/{id}/cancel")
	Object cancelMembership(@Path("id") String str, Continuation<? super Response<BaseResponse>> continuation);

	@GET("user-search/{id}")
	Object userSearch(@Path("id") int i, Continuation<? super Response<UserListResponse>> continuation);

	@POST("reports")
	Object postReport(@Body ReportRequest reportRequest, Continuation<? super Response<ReportResponse>> continuation);

	@GET("math-unicode")
	Object getMathUnicode(Continuation<? super Response<UnicodeResponse>> continuation);

	/**
	 * The exam id fills the path and the result object is the body; a null id fails in Retrofit
	 * before sending.
	 */
	@POST("exams/{id}/results")
	Object postExamResults(@Path("id") Integer num, @Body PostResultRequest postResultRequest, Continuation<? super Response<PostResultResponse>> continuation);

	@GET("course-types")
	Object getCourseTypes(@Query("creator_id") Integer num, Continuation<? super Response<CourseTypeResponse>> continuation);

	@GET("exam-types/{exam_type}")
	Object getExamType(@Path("exam_type") Integer num, Continuation<? super Response<ExamTypeResponse>> continuation);

	/**
	 * Like getFavouriteExamQuestions without number; a null topic_ids[] list adds no keys.
	 */
	@GET("favourite-questions")
	Object getFavouriteQuestions(@Query("topic") Integer num, @Query("topic_id") Integer num2, @Query("topic_ids[]") ArrayList<Integer> arrayList, @Query("page") Integer num3, Continuation<? super Response<QuestionResponse>> continuation);

	/**
	 * Marks a question by form POST; removeFavourite uses PUT on the same path with the same
	 * question field.
	 */
	@FormUrlEncoded
	@POST("favourites")
	Object markFavourite(@Field("question") int i, Continuation<? super Response<MarkForReviewResponse>> continuation);

	/**
	 * The question id goes in the form body while topic, topic_id and page go in the query string,
	 * each omitted when null.
	 */
	@FormUrlEncoded
	@PUT("favourites")
	Object removeFavourite(@Field("question") int i, @Query("topic") Integer num, @Query("topic_id") Integer num2, @Query("page") Integer num3, Continuation<? super Response<RemoveResponse>> continuation);

	@GET("favourite-counts")
	Object getFavouriteCounts(Continuation<? super Response<MarkedCountResponse>> continuation);

	/**
	 * With all three filters null this is plain exam-types; getExamTypes instead addresses one
	 * course type by path.
	 */
	@GET("exam-types")
	Object getExamTypeList(@Query("course_type") Integer num, @Query("creator_id") Integer num2, @Query("state") String str, Continuation<? super Response<ExamTypeListResponse>> continuation);

	@GET("course-types/{course_type}/exam-types")
	Object getExamTypes(@Path("course_type") int i, Continuation<? super Response<ExamTypeListResponse>> continuation);

	/**
	 * The daily, category and all statistics methods take the same two optional filters, interval
	 * and exam_type, and differ only in path and response type.
	 */
	@GET("statistics/result/daily")
	Object getDailyStatistics(@Query("interval") Integer num, @Query("exam_type") Integer num2, Continuation<? super Response<StatDailyResultsResponse>> continuation);

	@GET("statistics/result/category")
	Object getCategoryStatistics(@Query("interval") Integer num, @Query("exam_type") Integer num2, Continuation<? super Response<StatCategoryResultsResponse>> continuation);

	@GET("statistics/result/all")
	Object getAllStatistics(@Query("interval") Integer num, @Query("exam_type") Integer num2, Continuation<? super Response<StatAllResultResponse>> continuation);

	@GET("lesson-types")
	Object getLessonTypes(@Query("creator_id") Integer num, Continuation<? super Response<LessonTypeResponse>> continuation);

	/**
	 * GET and POST share this path: the GET returns progress, and the POST sends a
	 * CategoryProgress body and gets a BaseResponse.
	 */
	@GET("category-progress")
	Object getCategoryProgress(Continuation<? super Response<CategoryProgressResponse>> continuation);

	@POST("category-progress")
	Object postCategoryProgress(@Body CategoryProgress categoryProgress, Continuation<? super Response<BaseResponse>> continuation);

	@POST("fb-login")
	Object fbLogin(@Body AuthenticationRequest authenticationRequest, Continuation<? super Response<AuthenticationResponse>> continuation);

	@POST("register-request")
	Object sendRegisterRequest(@Query("userid") String str, Continuation<? super Response<VerifyEmailResponse>> continuation);

	@GET("quiz/level")
	Object getQuizLevel(Continuation<? super Response<QuizLevelResponse>> continuation);

	@GET("quiz/questions/{category_id}")
	Object getQuizQuestions(@Path("category_id") int i, @Query("level") Integer num, Continuation<? super Response<QuestionResponse>> continuation);

	@POST("quiz/score")
	Object postQuizScore(@Body QuizScoreRequest quizScoreRequest, Continuation<? super Response<QuizScoreResponse>> continuation);

	/**
	 * updateDate is sent as given, URL-encoded, and omitted when null.
	 */
	@GET("notice")
	Object getNotice(@Query("updateDate") String str, Continuation<? super Response<NoticeResponse>> continuation);

	/**
	 * The exam id fills {id} under exams/{id}/top and must be non-null, or Retrofit throws before
	 * sending.
	 */
	@GET("exams/{id}/top")
	Object getMeritList(@Path("id") Integer num, Continuation<? super Response<MeritListResponse>> continuation);

	@GET("memberships/{id}")
	Object getMembership(@Path("id") String str, Continuation<? super Response<MembershipDetailsResponse>> continuation);

	@GET("exams/{id}")
	Object getExamQuestions(@Path("id") Integer num, @Query("withExplanation") Boolean bool, Continuation<? super Response<QuestionResponse>> continuation);

	/**
	 * Static helper that applies search's default arguments on a given ApiService and then calls
	 * it normally.
	 */
	abstract class DefaultImpls {

		// Fills in the default page (0) and size (20) for the arguments flagged in defaultMask.
		public static Object search$default(ApiService apiService, SearchRequest searchRequest, Integer page, int size, Continuation continuation, int defaultMask, Object superCall) {
			// A non-null superCall asks to run the defaults against a super implementation, which
			// this helper refuses by throwing.
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
			}
			// Bit 2 stands for page and bit 4 for size: a mask of 6 yields search(request, 0, 20,
			// continuation), a mask of 2 keeps the given size, and 0 passes both unchanged.
			return apiService.search(searchRequest, (defaultMask & 2) != 0 ? Integer.valueOf(0) : page, (defaultMask & 4) != 0 ? 20 : size, continuation);
		}
	}
}
