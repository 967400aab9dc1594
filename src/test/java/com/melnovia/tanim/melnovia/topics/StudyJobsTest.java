package com.melnovia.tanim.melnovia.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.exam.ExamFragmentArgs;
import com.melnovia.tanim.melnovia.quiz.QuizFragment;
import com.melnovia.tanim.melnovia.quiz.QuizLevelFragment;

import java.time.Duration;
import java.util.Arrays;
import org.robolectric.shadows.ShadowSystemClock;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The study jobs from MainActivity against the backend replacement: the category tree comes from
 * the app start's SyncCategoryWorker (WorkManager with the app's factory, on the test's thread) and
 * reaches memory by home's pull to refresh, the only caller of HomeViewModel.loadSubjects.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(8765);
        server.start();
        AppRun.animationsOff();
    }

    @After
    public void tearDown() {
        server.stop();
        android.animation.ValueAnimator.setDurationScale(1f);
    }

    /** Logged in on home, with the category tree synced and loaded by a pull to refresh. */
    private static AppRun home() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        run.tap("pull");
        return run;
    }

    /** A tap or long press on a row of the shown list (AppRun's tap waits out the screen's 500 ms click guard). */
    private static void press(AppRun run, String text, boolean longPress) throws Exception {
        run.tap(longPress ? "long:" + text : text);
    }

    private static ExamInformation examOpened(AppRun run) {
        assertEquals(R.id.navigation_exam, run.nav().getCurrentDestination().getId());
        Bundle args = run.nav().getCurrentBackStackEntry().getArguments();
        ExamFragmentArgs examArgs = ExamFragmentArgs.fromBundle(args);
        return examArgs.getExamInfo();
    }

    @Test
    public void subjectPracticeDrillsDownAndOpensTheExamWithTheSheetsSettings() throws Exception {
        AppRun run = home();
        run.tap("navigation_study");
        run.closeDialogs();
        assertTrue(run.texts().containsAll(Arrays.asList("Mathematics", "General Science", "English")));
        // No membership: no progress, each topic shows its question count.
        assertTrue(run.texts().toString(), run.texts().contains(bangla(QUESTION_COUNT + "16")));

        // A tap drills down to the subcategories, then to the chapters.
        press(run, "Mathematics", false);
        run.closeDialogs();
        assertTrue(run.texts().toString(), run.texts().containsAll(Arrays.asList("Arithmetic", "Geometry")));
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();

        // A long press selects a topic; the action button opens the settings sheet with it.
        press(run, "Mathematics", true);
        run.tap("button_retry");
        // The sheet's start button: the navigation is checked before the exam screen (tested on
        // its own) is created.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        run.dialog().getWindow().getDecorView().findViewById(R.id.dialog_close).performClick();
        ExamInformation info = examOpened(run);
        assertEquals("Mathematics", info.getTitle());
        assertEquals(16, info.getTotal());
        assertEquals(Arrays.asList(1), info.getCategoriesId());
    }

    @Test
    public void theAppStartSyncsTheCategoryTreeAndSchedulesTheProgressWorkers() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        WorkManager work = WorkManager.getInstance(run.activity);

        // The one-time sync ran at the start and left the tree for the study screens.
        WorkInfo sync = work.getWorkInfosForUniqueWork("unique_sync_category").get().get(0);
        assertEquals(WorkInfo.State.SUCCEEDED, sync.getState());
        run.tap("pull");
        run.tap("navigation_study");
        run.closeDialogs();
        assertTrue(run.texts().containsAll(Arrays.asList("Mathematics", "General Science", "English")));

        // Push every 6 hours, pull every day, both waiting their first two hours.
        WorkInfo push = work.getWorkInfosForUniqueWork("Push_Category_Progress").get().get(0);
        WorkInfo pull = work.getWorkInfosForUniqueWork("Pull_Category_Progress").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, push.getState());
        assertEquals(WorkInfo.State.ENQUEUED, pull.getState());
        assertEquals(TimeUnit.HOURS.toMillis(6), push.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(TimeUnit.DAYS.toMillis(1), pull.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(TimeUnit.HOURS.toMillis(2), push.getInitialDelayMillis());
        assertEquals(TimeUnit.HOURS.toMillis(2), pull.getInitialDelayMillis());
    }

    @Test
    public void quizLevelsLockAboveTheUsersLevelAndOpenAQuizRound() throws Exception {
        AppRun run = home();
        run.tap("Play quizzes level by level");
        run.closeDialogs();
        assertTrue(run.texts().containsAll(Arrays.asList("Mathematics", "General Science", "English")));

        // The user's level (GET quiz/level, kept in Room) opens the level list of the category.
        press(run, "Mathematics", false);
        assertTrue(run.shown() instanceof QuizLevelFragment);
        assertTrue(run.texts().containsAll(Arrays.asList("1", "2", "3", "4", "5")));
        // Levels above the user's are locked: their cards take no tap.
        View levelTwo = AppRun.find(run.activity.getWindow().getDecorView(), "2", false);
        assertTrue(!((View) levelTwo.getParent()).isClickable());

        press(run, "1", false);
        assertTrue(run.shown() instanceof QuizFragment);
        assertTrue(run.texts().toString(), run.texts().contains("Start Level 1"));
        press(run, "Start Level 1", false);
        assertTrue(run.texts().toString(), run.texts().contains("What is 1/2 + 1/4?"));
        press(run, "3/4", false);
        assertTrue(run.texts().toString(), run.texts().contains("Correct Answer!"));
    }

    /** The count line a topic row shows when the user's membership shows no progress. */
    private static final String QUESTION_COUNT = "\u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u09b8\u0982\u0996\u09cd\u09af\u09be\u0983 ";

    @Test
    public void progressReplacesTheQuestionCountForTrialMembersOnly() throws Exception {
        // The seed's trial user: the rows are in progress mode, without the count line.
        AppRun run = AppRun.launch();
        run.logIn("trial@example.com", "secret123");
        run.tap("pull");
        run.tap("navigation_study");
        run.closeDialogs();
        assertTrue(run.texts().contains("Mathematics"));
        assertTrue(run.texts().toString(), !run.texts().contains(bangla(QUESTION_COUNT + "16")));
    }

    /** Digits as the page screens show them. */
    private static String bangla(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) out.append(c >= '0' && c <= '9' ? (char) ('\u09e6' + c - '0') : c);
        return out.toString();
    }

    /**
     * From home, a study button (Read by subject: page 1; Marked questions: page 2) down to the
     * English subcategory Vocabulary (one chapter, so no drill down; 110 questions, ids 37 to 146).
     */
    private static void openVocabulary(AppRun run, String button) throws Exception {
        run.tap(button);
        run.closeDialogs();
        press(run, "English", false);
        run.closeDialogs();
        press(run, "Vocabulary", false);
    }

    @Test
    public void readSplitsATopicIntoPagesOf50AndOpensAPageInReadMode() throws Exception {
        AppRun run = home();
        openVocabulary(run, "Read by subject");
        assertEquals(R.id.readHomeFragment, run.nav().getCurrentDestination().getId());
        // 110 questions: two pages of 50 and a last page of 10.
        assertTrue(run.texts().toString(), run.texts().containsAll(Arrays.asList(
                bangla("1 - 50") + " \u09a4\u09ae \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8",
                bangla("51 - 100") + " \u09a4\u09ae \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8",
                bangla("101 - 110") + " \u09a4\u09ae \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8")));

        press(run, bangla("101 - 110") + " \u09a4\u09ae \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8", false);
        ExamInformation info = examOpened(run);
        assertEquals(Integer.valueOf(2), info.getPage());
        assertEquals(10, info.getTotal());
        assertTrue(!info.isFavourite());
        assertEquals(Arrays.asList(32), info.getCategoriesId());
    }

    @Test
    public void markedQuestionsCountFromTheServerAndOpenAFavouritesExam() throws Exception {
        server.markForReview("01712345678", 37, 38);
        AppRun run = home();
        // Page 2 loads the counts (GET favourite-counts) into the tree. Vocabulary holds both
        // marks: up to 50 open the favourites exam at once.
        openVocabulary(run, "Marked questions");
        ExamInformation info = examOpened(run);
        assertTrue(info.isFavourite());
        assertEquals(2, info.getTotal());
        assertEquals(Integer.valueOf(0), info.getPage());
    }

    @Test
    public void moreThan50MarkedQuestionsOpenTheirPageListFirst() throws Exception {
        int[] marked = new int[60];
        for (int i = 0; i < marked.length; i++) marked[i] = 37 + i;
        server.markForReview("01712345678", marked);
        AppRun run = home();
        // 60 marks in Vocabulary: pages of 50, and the last page opens the favourites exam.
        openVocabulary(run, "Marked questions");
        assertEquals(R.id.readHomeFragment, run.nav().getCurrentDestination().getId());
        String lastPage = bangla("51 - 60") + " \u09a4\u09ae \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8";
        assertTrue(run.texts().toString(), run.texts().contains(lastPage));
        press(run, lastPage, false);
        ExamInformation info = examOpened(run);
        assertTrue(info.isFavourite());
        assertEquals(Integer.valueOf(1), info.getPage());
        assertEquals(10, info.getTotal());
    }

    @Test
    public void aFinishedQuizRoundIsScoredLevelsUpAndItsAnswersAreReviewed() throws Exception {
        AppRun run = home();
        run.tap("Play quizzes level by level");
        run.closeDialogs();
        press(run, "Mathematics", false);
        press(run, "1", false);
        press(run, "Start Level 1", false);
        java.util.Map<String, String> answers = new java.util.HashMap<>();
        answers.put("What is 1/2 + 1/4?", "3/4");
        answers.put("Which fraction is the largest?", "2/3");
        answers.put("Simplify 18/24.", "3/4");
        answers.put("What is 2/5 of 40?", "16");
        for (int i = 0; i < 3 && !run.texts().contains("Level Completed!!"); i++) {
            String answer = null;
            for (String question : answers.keySet()) if (run.texts().contains(question)) answer = answers.get(question);
            assertTrue(run.texts().toString(), answer != null);
            press(run, answer, false);
            // The next question (or the score) comes 3.5 s after an answer.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS);
            run.idle();
        }
        // POST quiz/score answered with a level up: the next round is level 2.
        assertTrue(run.texts().toString(), run.texts().contains("Start Level 2"));
        // The footer's answers button reviews the round's questions.
        run.tap("btn_questions");
        assertTrue(run.shown() instanceof com.melnovia.tanim.melnovia.quiz.QuizAnswerFragment);
        assertTrue(run.texts().toString(), run.texts().contains("What is 1/2 + 1/4?"));
    }
}
