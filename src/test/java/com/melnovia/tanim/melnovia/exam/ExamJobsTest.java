package com.melnovia.tanim.melnovia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import java.time.Duration;
import android.view.MenuItem;
import android.widget.EditText;
import androidx.appcompat.widget.PopupMenu;
import com.melnovia.tanim.melnovia.views.ui.QuestionView;
import com.melnovia.tanim.melnovia.utils.QuestionFilterSheet;
import java.lang.reflect.Method;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.ExamType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.nav.MainNavDirections;
import backend.BackendServer;

/** Jobs 9 and 20: take an exam from the start and report a question. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The live exam as the exam lists open it (DorteVo.getExamInfoBuilder().withExam(true)). */
    private static ExamInformation liveExam() {
        return new ExamInformation.ExamInformationBuilder().withExamId(1).withTitle("Daily Math Sprint")
                .withTotal(8).withUnitMark(1f).withNegativeMark(0.25f).withExamType(ExamType.live)
                .withExamTime(10).withExam(true).build();
    }

    private static AppRun openExam(ExamInformation info) throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        run.nav().navigate(MainNavDirections.actionNavigateExam(info.getTitle(), info));
        run.idle();
        return run;
    }

    @Test
    public void takeALiveExam() throws Exception {
        AppRun run = openExam(liveExam());
        assertTrue(run.shown() instanceof ExamFragment);
        assertTrue(run.texts().contains("What is 1/2 + 1/4?"));

        run.tap("3/4");
        // Leaving a running live exam asks to submit it: the rating sheet, then POST exams/1/results.
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.findViewById(R.id.ratingBar).isShown());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4f);
        rating.findViewById(R.id.submitButton).performClick();
        run.idle();

        assertEquals(Collections.singletonList("exam=1 correct=1 wrong=0 mark=1.0 rating=4"), server.storedResults());
        List<String> shown = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Daily Math Sprint") && shown.contains("1.0"));
    }

    /** Reading chapter 111 as the study screen opens it (Topic.examInfoBuilder(), read mode). */
    @Test
    public void reportAWrongQuestion() throws Exception {
        ExamInformation read = new ExamInformation.ExamInformationBuilder().withExamId(111)
                .withCategoriesId(new ArrayList<>(Collections.singletonList(111))).withTotal(4)
                .withExamType(ExamType.chapter).withTitle("Fractions").withViewOnly(false).withExam(false)
                .withPage(0).build();
        AppRun run = openExam(read);
        assertTrue(run.texts().contains("What is 1/2 + 1/4?"));

        // The question's menu (androidx PopupMenu, which Robolectric does not track): its "Note" item.
        View anchor = run.activity.findViewById(R.id.menuButton);
        assertTrue(anchor.isShown());
        QuestionView question = (QuestionView) anchor.getParent().getParent().getParent();
        PopupMenu menu = new PopupMenu(run.activity, anchor);
        menu.getMenuInflater().inflate(R.menu.question_menu, menu.getMenu());
        Method click = QuestionView.class.getDeclaredMethod("onMenuItemClick", MenuItem.class);
        click.setAccessible(true);
        click.invoke(question, menu.getMenu().findItem(R.id.menuNote));
        run.idle();

        Fragment report = ((ExamFragment) run.shown()).getChildFragmentManager().findFragmentByTag("QuestionFragment");
        View form = report.requireView();
        assertEquals("What is 1/2 + 1/4?", ((TextView) form.findViewById(R.id.label)).getText().toString());
        Spinner answers = form.findViewById(R.id.spinner);
        answers.setSelection(1);
        run.idle();
        ((EditText) form.findViewById(R.id.bodyEditor).findViewById(R.id.etInput)).setText("3/4 is right, 1/2 is 2/4");
        form.findViewById(R.id.submitButton).performClick();
        run.idle();

        assertEquals(Collections.singletonList("question=1 correct=3/4 remarks="), server.storedReports());
    }

    /** A practice exam of that many minutes, as the settings sheet starts it (withExam(true).withViewOnly(true)). */
    private static ExamInformation practiceExam(int minutes) {
        return new ExamInformation.ExamInformationBuilder().withExamId(111)
                .withCategoriesId(new ArrayList<>(Collections.singletonList(111))).withTotal(4)
                .withExamType(ExamType.chapter).withTitle("Fractions").withPage(0).withExamTime(minutes)
                .withExam(true).withViewOnly(true).build();
    }

    /**
     * A practice exam as the settings sheet starts it (withExam(true).withViewOnly(true)) whose time is
     * up: the timer's end opens the rating sheet with no way to cancel, and the result goes to
     * POST results (not the live path).
     */
    @Test
    public void timeUpSubmitsAPracticeExamWithItsScore() throws Exception {
        AppRun run = openExam(practiceExam(0));
        run.tap("1/6");

        // The next tick of the exam clock finds the time over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.findViewById(R.id.submitButton).isShown());
        assertFalse(rating.findViewById(R.id.cancelButton).isShown());
        rating.findViewById(R.id.submitButton).performClick();
        run.idle();

        // The non-live path: POST results, a result with no exam id.
        assertEquals(1, server.storedResults().size());
        assertTrue(server.storedResults().get(0), server.storedResults().get(0).startsWith("exam=null "));
    }

    /** The exam toolbar's Finish submits a practice exam before its time: the rating sheet, then POST results. */
    @Test
    public void finishAPracticeExamFromItsMenu() throws Exception {
        AppRun run = openExam(practiceExam(10));
        run.tap("1/6");
        run.tap("Finish");
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.findViewById(R.id.ratingBar).isShown());
        rating.findViewById(R.id.submitButton).performClick();
        run.idle();

        assertEquals(1, server.storedResults().size());
        assertTrue(server.storedResults().get(0), server.storedResults().get(0).startsWith("exam=null "));
    }

    /** Submits the open exam the way leaving it does: back, then the rating sheet's submit. */
    private static void backAndSubmit(AppRun run) throws Exception {
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitButton).performClick();
        run.idle();
    }

    /** Closing the result dialog opens the filter sheet; choosing "correct" leaves the right answers listed. */
    @Test
    public void filterTheQuestionsAfterTheResult() throws Exception {
        AppRun run = openExam(liveExam());
        run.tap("3/4");
        backAndSubmit(run);
        Dialog result = ShadowDialog.getLatestDialog();
        result.dismiss();
        run.idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.getClass().getName(), sheet instanceof QuestionFilterSheet);
        List<String> shown = AppRun.texts(sheet.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("[Show questions, Total   ৮, Correct   ১, Wrong   ০, Unanswered   ৭, Topics, All topics, ৮, Apply]",
                shown.toString());
        assertEquals(9, ((ExamFragment) run.shown()).mAdapter.getItemCount());
        sheet.findViewById(R.id.empty_text).performClick();
        sheet.findViewById(R.id.start_button).performClick();
        run.idle();

        assertEquals(1, ((ExamFragment) run.shown()).mAdapter.getItemCount());
        assertTrue(run.texts().contains("What is 1/2 + 1/4?"));
    }

    /** The question menu's "Mark for review" posts the mark (POST favourites); a second time removes it (PUT). */
    @Test
    public void markAQuestionForReviewAndUnmarkIt() throws Exception {
        AppRun run = openExam(liveExam());
        View anchor = run.activity.findViewById(R.id.menuButton);
        QuestionView question = (QuestionView) anchor.getParent().getParent().getParent();
        PopupMenu menu = new PopupMenu(run.activity, anchor);
        menu.getMenuInflater().inflate(R.menu.question_menu, menu.getMenu());
        Method click = QuestionView.class.getDeclaredMethod("onMenuItemClick", MenuItem.class);
        click.setAccessible(true);

        click.invoke(question, menu.getMenu().findItem(R.id.menuMarkReview));
        run.idle();
        assertEquals(Collections.singletonList(1), server.markedQuestions("01712345678"));

        click.invoke(question, menu.getMenu().findItem(R.id.menuMarkReview));
        run.idle();
        assertEquals(Collections.emptyList(), server.markedQuestions("01712345678"));
    }

    /** Finishing a live exam with nothing answered still goes through the rating sheet and posts an empty result. */
    @Test
    public void finishWithNoAnswerGiven() throws Exception {
        AppRun run = openExam(liveExam());
        backAndSubmit(run);
        assertEquals(Collections.singletonList("exam=1 correct=0 wrong=0 mark=0.0 rating=0"), server.storedResults());
    }

    /**
     * Scoring of a submitted live exam: one right, one wrong and six skipped (unit mark 1, negative
     * mark 0.25) are stored as correct=1 wrong=1 and the result dialog shows 1 - 0.25 = 0.75. (The
     * topic breakdown stays hidden for a live exam whose result time is still ahead.)
     */
    @Test
    public void scoringCountsRightWrongAndSkippedWithNegativeMarks() throws Exception {
        AppRun run = openExam(liveExam());
        run.tap("3/4");
        // The screen holds one question; the second comes into view as the list scrolls.
        View row = (View) run.activity.findViewById(R.id.menuButton).getParent().getParent().getParent().getParent();
        ((androidx.recyclerview.widget.RecyclerView) row.getParent()).scrollToPosition(1);
        run.idle();
        run.tap("3/5");
        backAndSubmit(run);

        assertEquals(Collections.singletonList("exam=1 correct=1 wrong=1 mark=0.75 rating=0"), server.storedResults());
        List<String> shown = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("0.75"));
    }
}
