package com.melnovia.tanim.melnovia.dortevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.common.MainActivity;
import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoHomeFragment;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoListFragment;
import com.melnovia.tanim.melnovia.dortevo.type.DorteVoTypeListFragment;
import com.melnovia.tanim.melnovia.meritlist.MeritListFragment;
import com.melnovia.tanim.melnovia.previousquestion.QuestionBankTypeFragment;
import com.melnovia.tanim.melnovia.result.ResultHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The exam lists from the app's start against the backend replacement: exam types to the live
 * exam tabs, the question bank, the results screen and the merit list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ExamListsJobsTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void theExamsTabListsTheTypesAndARunningExamOpensTheExam() throws Exception {
        AppRun run = loggedIn();
        run.tap("navigation_exams");
        assertTrue(run.shown() instanceof DorteVoTypeListFragment);
        assertTrue(run.texts().contains("Job Preparation"));
        RecyclerView types = shownList(run, "recyclerView");
        assertEquals(3, types.getAdapter().getItemCount());

        // The first card is the daily live exam type: its screen has the running, archived and
        // result tabs (and the statistics page last).
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle();
        run.closeDialogs();
        assertTrue(run.shown() instanceof DorteVoHomeFragment);
        assertEquals("Daily Live Exam", run.title());
        assertTrue(run.texts().containsAll(List.of("Running *", "Upcoming", "Result", "More")));
        assertEquals(List.of("Daily Math Sprint"), examTitles(run));

        // The running exam's action opens the exam screen with the exam's information.
        Bundle args = openExamWith(run, "Exam details");
        assertEquals("Daily Math Sprint", args.getString("title"));
        ExamInformation info = (ExamInformation) args.getSerializable("examInfo");
        assertEquals(1, info.getExamId());
        assertTrue(info.isExam());
        assertFalse(info.isViewOnly());
    }

    @Test
    public void theQuestionBankListsItsPapersAndOneOpensAsAnExam() throws Exception {
        AppRun run = loggedIn();
        run.tap("panelButtonId");
        assertTrue(run.shown() instanceof QuestionBankTypeFragment);
        assertEquals(List.of("Question Bank"), textsOf(shownList(run, "recyclerView"), R.id.examTitle));

        run.tap("Question Bank");
        run.closeDialogs();
        assertTrue(run.shown() instanceof DorteVoListFragment);
        assertEquals(R.id.question_bank_type_list, run.nav().getCurrentDestination().getId());
        RecyclerView papers = shownList(run, "recyclerView");
        assertEquals(1, papers.getAdapter().getItemCount());
        assertTrue(run.texts().contains("Question Bank: Grammar 2019"));

        papers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Bundle args = examArguments(run);
        assertEquals("Question Bank: Grammar 2019", args.getString("title"));
        assertEquals(5, ((ExamInformation) args.getSerializable("examInfo")).getExamId());
    }

    @Test
    public void theResultsScreenShowsTheParticipatedExamsAndTheResultsAndAResultOpensForReview() throws Exception {
        postExamResult("01712345678", 3, 6, 1);
        int practice = postPracticeResult("01712345678", "Algebra practice", 1, 2, 3);
        AppRun run = loggedIn();

        // A push message with the RESULT action opens the results screen.
        run = relaunchWithAction(run, "RESULT");
        assertTrue(run.shown() instanceof ResultHomeFragment);
        assertTrue(run.texts().containsAll(List.of("Live exams", "Results")));
        assertEquals(List.of("Daily Geometry Round"), examTitles(run));

        run.tap("Results");
        List<String> shown = run.texts();
        assertTrue(shown.contains("Algebra practice"));
        assertTrue(shown.contains("Daily Geometry Round"));

        // The newest result is first; its answers open the exam screen in review mode.
        shownList(run, "progressList").findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.questionView).performClick();
        Bundle args = examArguments(run);
        assertEquals("Algebra practice", args.getString("title"));
        ExamInformation info = (ExamInformation) args.getSerializable("examInfo");
        assertEquals(practice, info.getExamId());
        assertTrue(info.isViewOnly());
        assertFalse(info.isExam());
    }

    @Test
    public void theMeritListRanksTheParticipantsOfAFinishedExam() throws Exception {
        postExamResult("trial@example.com", 3, 3, 2);
        postExamResult("01712345678", 3, 7, 0);
        AppRun run = loggedIn();
        run.tap("navigation_exams");
        shownList(run, "recyclerView").findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle();
        run.closeDialogs();
        run.tap("Upcoming");
        assertTrue(examTitles(run).contains("Daily Geometry Round"));

        // The finished exam's options give its merit list.
        run.tap("Options");
        dialogButton(R.id.retry_button).performClick();
        run.idle();
        assertTrue(run.shown() instanceof MeritListFragment);
        assertEquals("Daily Geometry Round", run.title());
        List<String> shown = run.texts();
        int first = shown.indexOf("Demo Student"), second = shown.indexOf("Trial Student");
        assertTrue(shown.toString(), first >= 0 && second > first);
    }

    // ---- rules ----

    @Test
    public void eachTabOfAnExamTypeListsItsOwnExams() throws Exception {
        postExamResult("01712345678", 6, 2, 1);
        AppRun run = loggedIn();
        run.tap("navigation_exams");
        shownList(run, "recyclerView").findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle();
        run.closeDialogs();
        // Running (and upcoming) exams, then the ended ones, then only those the user took part in.
        assertEquals(List.of("Daily Math Sprint"), examTitles(run));
        run.tap("Upcoming");
        assertEquals(List.of("Daily Geometry Round", "Daily Vocabulary Round"), examTitles(run));
        run.tap("Result *");
        // This page loads when it is first shown, beside the statistics page the pager builds.
        // Its rows can arrive after the pager's last layout pass: the list is laid out in place, as
        // the next frame on a device would lay them out.
        for (int i = 0; i < 20 && examTitles(run).isEmpty(); i++) {
            RecyclerView list = shownList(run, "recyclerView");
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            run.idle();
        }
        assertEquals(List.of("Daily Vocabulary Round"), examTitles(run));
    }

    @Test
    public void theResultListStopsPagingAtTheLastPage() throws Exception {
        // A seed copy whose result pages hold two rows: five results make pages of 2, 2 and 1.
        JsonObject seed = AppRun.seed();
        seed.getAsJsonObject("settings").addProperty("results_page_size", 2);
        server = AppRun.restartWith(server, seed);
        for (int i = 1; i <= 5; i++) {
            postPracticeResult("01712345678", "Practice " + i, i);
        }
        AppRun run = relaunchWithAction(loggedIn(), "RESULT");
        run.tap("Results");
        RecyclerView list = shownList(run, "progressList");
        app.examresult.ResultListFragment fragment = androidx.fragment.app.FragmentManager.findFragment(list);
        // The first page and the footer row that says more follow.
        assertEquals(3, list.getAdapter().getItemCount());

        // Scrolling down loads the next pages; after the last one further scrolls request nothing.
        for (int i = 0; i < 5; i++) {
            scrollDown(list);
            run.idle();
        }
        List<String> topics = new ArrayList<>();
        for (com.melnovia.tanim.melnovia.model.result.Result result : fragment.getViewModel().getResults().getValue()) {
            topics.add(result.getTopic());
        }
        assertEquals(List.of("Practice 5", "Practice 4", "Practice 3", "Practice 2", "Practice 1"), topics);
        assertEquals(Integer.valueOf(-1), fragment.getViewModel().getPageNumber().getValue());
        // No footer row is left once the last page has arrived.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aRunningExamOpensItsStartAndAFinishedOneItsMeritList() throws Exception {
        postExamResult("01712345678", 1, 4, 1);
        AppRun run = loggedIn();

        // A finished exam of the type's ended list cannot be started; its options give the merit list.
        run.tap("navigation_exams");
        shownList(run, "recyclerView").findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle();
        run.closeDialogs();
        run.tap("Upcoming");
        View finished = examRow(run, "Daily Geometry Round");
        assertFalse(finished.findViewById(R.id.thirdButton).isEnabled());
        finished.findViewById(R.id.secondButton).performClick();
        run.idle();
        dialogButton(R.id.retry_button).performClick();
        run.idle();
        assertEquals(R.id.meritList, run.nav().getCurrentDestination().getId());
        assertEquals(3, run.nav().getCurrentBackStackEntry().getArguments().getInt("exam_id"));
        assertTrue(run.shown() instanceof MeritListFragment);

        // The participated live exams: the running exam's button opens its information dialog,
        // whose confirmation starts the exam.
        run = relaunchWithAction(run, "RESULT");
        View running = examRow(run, "Daily Math Sprint");
        running.findViewById(R.id.thirdButton).performClick();
        run.idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof app.dialog.ExamInfoDialog);
        assertEquals("Daily Math Sprint", ((TextView) info.findViewById(R.id.titleText)).getText().toString());
        info.findViewById(R.id.confirmButton).performClick();
        ExamInformation started = (ExamInformation) examArguments(run).getSerializable("examInfo");
        assertEquals(1, started.getExamId());
        assertTrue(started.isExam());
    }

    // ---- helpers ----

    /** The shown live exam row with that title. */
    private static View examRow(AppRun run, String title) {
        RecyclerView list = shownList(run, "recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.rowSixLabel);
            if (label != null && title.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No exam " + title + " in " + examTitles(run));
    }

    /** A downward scroll as the list reports it to its scroll listeners. */
    private static void scrollDown(RecyclerView list) throws Exception {
        java.lang.reflect.Method scrolled = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(list, 0, 10);
    }

    private static AppRun loggedIn() throws InterruptedException {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
        return run;
    }

    /** The app started again as a push message starts it, with the given action. */
    private static AppRun relaunchWithAction(AppRun before, String action) throws InterruptedException {
        AppRun run = AppRun.launch(new Intent(before.activity, MainActivity.class).putExtra("action", action));
        run.closeDialogs();
        return run;
    }

    /**
     * Clicks the shown view with that text and returns the exam screen's arguments, once that
     * screen (tested on its own) is drawn.
     */
    private static Bundle openExamWith(AppRun run, String text) throws InterruptedException {
        View target = AppRun.find(run.activity.getWindow().getDecorView(), text, false);
        assertNotNull("Nothing on the screen is called " + text, target);
        target.performClick();
        return examArguments(run);
    }

    private static Bundle examArguments(AppRun run) throws InterruptedException {
        run.idle();
        assertTrue(run.shown() instanceof com.melnovia.tanim.melnovia.exam.ExamFragment);
        assertEquals(R.id.navigation_exam, run.nav().getCurrentDestination().getId());
        return run.nav().getCurrentBackStackEntry().getArguments();
    }

    private static View dialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** The titles of the exams the shown live exam list holds (date headers left out). */
    static List<String> examTitles(AppRun run) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = shownList(run, "recyclerView");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.rowSixLabel);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static List<String> textsOf(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The shown list with that id name (the one on the current page of a pager). */
    static RecyclerView shownList(AppRun run, String idName) {
        int id = run.activity.getResources().getIdentifier(idName, "id", run.activity.getPackageName());
        // A pager keeps its neighbouring pages laid out beside the current one, off the screen.
        RecyclerView list = (RecyclerView) AppRun.find(run.activity.getWindow().getDecorView(), shown -> shown.getId() == id
                && shown instanceof RecyclerView && shown.getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull("No list " + idName + " is shown", list);
        return list;
    }

    // The backend holds results as the app posts them: another user's results come the same way.

    private String token(String userId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId);
        body.addProperty("password", server.cipher().encryptPassword("secret123"));
        JsonObject answer = call("POST", "login", null, body);
        return server.cipher().decryptToken(answer.get("api_token").getAsString());
    }

    private void postExamResult(String userId, int examId, int correct, int wrong) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("correct", correct);
        body.addProperty("wrong", wrong);
        call("POST", "exams/" + examId + "/results", token(userId), body);
    }

    /** A practice result answered rightly on the given questions of the seed. */
    private int postPracticeResult(String userId, String topic, int... questions) throws Exception {
        JsonObject seed = AppRun.seed();
        com.google.gson.JsonArray answers = new com.google.gson.JsonArray();
        for (int question : questions) {
            for (com.google.gson.JsonElement q : seed.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("id").getAsInt() == question) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("question", question);
                    answer.addProperty("mark", q.getAsJsonObject().get("answer").getAsInt());
                    answers.add(answer);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("topic", topic);
        body.add("answers", answers);
        return call("POST", "results", token(userId), body).getAsJsonObject("result").get("id").getAsInt();
    }

    private JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("api-token", token);
        }
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
