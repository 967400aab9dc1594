/*
 * Declares the progress store for categories and questions. It saves and removes category and
 * question progress, inserts and updates question progress lists in bulk, and makes per-category
 * updates of sync status, scores, streak, counts, last answered and time spent. Each method takes
 * a Kotlin Continuation, the compiled form of a suspend function, so its Object return is either
 * the result or the suspension marker.
 */
package app.progress;

import com.melnovia.tanim.melnovia.model.progress.CategoryProgress;
import com.melnovia.tanim.melnovia.model.progress.QuestionProgress;

import java.util.List;

import kotlin.coroutines.Continuation;
import sync.SyncStatus;

public interface ProgressDao {

  Object saveCategoryProgress(CategoryProgress categoryProgress,
      Continuation continuation);

  Object saveQuestionProgress(QuestionProgress questionProgress,
      Continuation continuation);

  Object deleteProgressFor(Integer categoryId, Continuation continuation);

  Object insertQuestionProgressList(List questionProgressList,
      Continuation continuation);

  Object updateQuestionProgressList(List questionProgressList,
      Continuation continuation);

  Object updateLastAnswered(Integer lastAnswered, Integer categoryId,
      Continuation continuation);

  Object deleteAllProgress(Continuation continuation);

  Object updateCategoryProgressFor(SyncStatus syncStatus, Integer categoryId,
      Continuation continuation);

  Object updateBestScore(Integer bestScore, Integer categoryId,
      Continuation continuation);

  /**
   * A primitive int here cannot be null, unlike the Integer category ids taken by most other
   * methods.
   */
  Object resetCategory(final int categoryId, Continuation continuation);

  Object removeCategory(int categoryId, Continuation continuation);

  /**
   * Takes no category id; its continuation resumes with a CategoryProgress, as do those of
   * updateQuestionCounts and updateAnswerCounts.
   */
  Object updateProgressCounts(Integer score, Integer answered,
      Integer total, Continuation<? super CategoryProgress> continuation);

  /**
   * The streak, total score and score updates resume with a list of CategoryProgress rather than a
   * single one.
   */
  Object updateStreak(Integer streak, Integer categoryId,
      Continuation<? super List<CategoryProgress>> continuation);

  Object updateTotalScore(Integer totalScore, Integer categoryId,
      Continuation<? super List<CategoryProgress>> continuation);

  Object updateQuestionCounts(Integer totalQuestions, Integer answeredQuestions,
      Integer categoryId, Continuation<? super CategoryProgress> continuation);

  Object updateAnswerCounts(Integer correct, Integer wrong,
      Integer categoryId, Continuation<? super CategoryProgress> continuation);

  Object updateScore(final Integer score, final Integer categoryId,
      final Continuation<? super List<CategoryProgress>> continuation);

  Object clearCategoryProgress(int categoryID, Continuation continuation);

  Object updateTimeSpent(final Integer timeSpent, final Integer categoryId,
      final Continuation continuation);
}
