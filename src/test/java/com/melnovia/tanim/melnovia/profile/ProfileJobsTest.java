/*
 * Checks the profile screen, its edit sheet and its statistics charts under Robolectric, against a
 * local BackendServer on port 8765 that is started and stopped around each test. Statistics tests
 * first post one known set of results straight to the server over HTTP, logging in with the
 * server's own cipher to get a token. They then launch the app and open the profile with a PROFILE
 * action intent, and every expected count, percentage and chart value comes from that one posted
 * set. Edit tests reach the sheet's inputs by walking its view tree and picking them by position.
 */
package com.melnovia.tanim.melnovia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.common.MainActivity;
import com.melnovia.tanim.melnovia.profile.edit.ProfileEditFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.users.UserListFragment;
import backend.BackendServer;

/** Profile, profile edit and statistics, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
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

    /** Logs in, then opens the profile the way a PROFILE push message does (MainActivity's "action" extra). */
    private static AppRun profile() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        // A second launch after the login; the PROFILE action extra sends MainActivity to the
        // profile, and closeDialogs clears any dialogs the launch shows.
        run = AppRun.launch(new Intent(run.activity, MainActivity.class).putExtra("action", "PROFILE"));
        run.closeDialogs();
        return run;
    }

    /**
     * A bare HTTP client for the server's /api/ paths; the api-token header and the request body
     * are added only when they are given.
     */
    private static String call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("api-token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for status 400 and above, so error responses are read from the
        // error stream and come back as text instead of an exception.
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(),
                StandardCharsets.UTF_8);
    }

    /** The user's own practice results, posted as the app posts them (POST results), before the app starts. */
    private String postResults() throws Exception {
        // The server expects the password encrypted and returns the token encrypted, so both pass
        // through the server's own cipher before the token can be sent as api-token.
        JsonObject login = JsonParser.parseString(call("POST", "login", null,
                "{\"userid\":\"01712345678\",\"password\":\"" + server.cipher().encryptPassword("secret123") + "\"}")).getAsJsonObject();
        String token = server.cipher().decryptToken(login.get("api_token").getAsString());
        // Questions 1 and 2 answered right, 3 wrong, 4 left out: 2 correct, 1 wrong of 4.
        call("POST", "results", token, "{\"topic\":\"Fractions\",\"total\":4,\"answers\":["
                + "{\"question\":1,\"mark\":2},{\"question\":2,\"mark\":1},{\"question\":3,\"mark\":1},"
                + "{\"question\":4,\"mark\":0}]}");
        return token;
    }

    /**
     * Collects EditTexts depth first in layout order, which is what gives the fixed indexes used
     * later (0 for the name, 3 for the mobile number); it appends to and returns the given list.
     */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void statisticsShowTheUsersResults() throws Exception {
        postResults();
        AppRun run = profile();
        List<String> shown = run.texts();
        // The interval shown before any filter is chosen is 30 days.
        assertTrue(shown.toString(), shown.contains("30 দিন"));
        assertTrue(shown.toString(), shown.contains("2 (50.0%)"));   // correct of 4
        // The left-out fourth question counts as neither right nor wrong, so 2 and 1 of 4 give
        // 50.0% and 25.0%.
        assertTrue(shown.toString(), shown.contains("1 (25.0%)"));   // wrong
        LineChart line = run.activity.findViewById(R.id.lineChart);
        LineData daily = line.getData();
        assertNotNull(daily);
        // Three daily series: total, correct and wrong, matching the bar chart's order.
        assertEquals(3, daily.getDataSetCount());
        // today is the last of the 30 days
        assertEquals(29f, daily.getDataSetByIndex(0).getEntryForIndex(0).getX(), 0f);
        // All four answers were posted today, so today's total is 4.
        assertEquals(4f, daily.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void theChartsAreBuiltFromAKnownSetOfResults() throws Exception {
        postResults();
        AppRun run = profile();
        BarData byCategory = ((BarChart) run.activity.findViewById(R.id.barChart)).getData();
        assertNotNull(byCategory);
        // total, correct and wrong, one bar each for the one category answered (Mathematics)
        assertEquals(3, byCategory.getDataSetCount());
        assertEquals(4f, byCategory.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(2f, byCategory.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, byCategory.getDataSetByIndex(2).getEntryForIndex(0).getY(), 0f);
        LineData daily = ((LineChart) run.activity.findViewById(R.id.lineChart)).getData();
        // The daily correct and wrong values equal the category bars, because every result falls
        // on today.
        assertEquals(2f, daily.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, daily.getDataSetByIndex(2).getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void theIntervalChosenInTheSheetIsTheOneShown() throws Exception {
        postResults();
        AppRun run = profile();
        // The filter opens a dialog sheet, so its options are searched from the dialog's own decor
        // view.
        run.tap("filterButton");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(sheet, new ArrayList<>()).contains("Last 7 days"));
        sheet.findViewById(R.id.optionFourLayout).performClick();
        run.idle();
        assertTrue(run.texts().contains("7 দিন"));
        LineData daily = ((LineChart) run.activity.findViewById(R.id.lineChart)).getData();
        // today is now the last of 7 days
        assertEquals(6f, daily.getDataSetByIndex(0).getEntryForIndex(0).getX(), 0f);
    }

    @Test
    public void profileShowsTheUserAndItsLinkedUsers() throws Exception {
        AppRun run = profile();
        assertTrue(run.shown() instanceof ProfileFragment);
        assertTrue(run.texts().contains("Demo Student"));
        assertTrue(run.texts().contains("ID: 1 | 01712345678"));

        // The users list is added as a child fragment of the shown fragment, tagged with its
        // canonical class name.
        shadowOf(run.activity).clickMenuItem(R.id.action_users);
        run.idle();
        UserListFragment users = (UserListFragment) run.shown().getChildFragmentManager()
                .findFragmentByTag(UserListFragment.class.getCanonicalName());
        assertNotNull(users);
        assertTrue(AppRun.texts(users.requireView(), new ArrayList<>()).toString(),
                AppRun.texts(users.requireView(), new ArrayList<>()).contains("Demo Student"));
    }

    @Test
    public void theProfileSheetSavesTheUser() throws Exception {
        AppRun run = profile();
        // Tapping the profile content opens the edit sheet in the activity's fragment manager,
        // tagged with its class name.
        run.tap("contentLayout");
        ProfileEditFragment sheet = (ProfileEditFragment) run.activity.getSupportFragmentManager()
                .findFragmentByTag(ProfileEditFragment.class.getName());
        assertNotNull(sheet);
        List<EditText> inputs = fields(sheet.requireView(), new ArrayList<>());
        assertEquals("Demo Student", inputs.get(0).getText().toString());
        inputs.get(0).setText("Demo Learner");
        AppRun.find(sheet.requireView(), "Save", false).performClick();
        run.idle();
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(run.texts().contains("Demo Learner"));
    }

    @Test
    public void anInvalidMobileNumberShowsTheMessageAndKeepsTheUser() throws Exception {
        AppRun run = profile();
        run.tap("contentLayout");
        ProfileEditFragment sheet = (ProfileEditFragment) run.activity.getSupportFragmentManager()
                .findFragmentByTag(ProfileEditFragment.class.getName());
        List<EditText> inputs = fields(sheet.requireView(), new ArrayList<>());
        // The fourth input holds the mobile number; letters in it make the save fail with a toast,
        // and the sheet stays added.
        inputs.get(3).setText("12ab");
        AppRun.find(sheet.requireView(), "Save", false).performClick();
        run.idle();
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());
    }
}
