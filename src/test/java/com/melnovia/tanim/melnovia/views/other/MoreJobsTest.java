/*
 * Drives the More tab end to end under Robolectric. Each test gets its own BackendServer on port
 * 8765, launches the app through AppRun and logs in the seed student. It then checks the started
 * intents, navigation destinations, row visibility, saved preferences or the records the server
 * kept. Rows that leave the app are clicked through intentOf, which reads the next started intent
 * from the activity's shadow. The callback test never opens the tab: it runs
 * NotificationCallbackWorker by hand against the app's Room database.
 */
package com.melnovia.tanim.melnovia.views.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.data.NotificationCallback;
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.works.NotificationCallbackWorker;

import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import backend.BackendServer;
import notices.NoticesFragment;

/**
 * The More tab from the app's start against the backend replacement: its rows, feedback, my
 * reports and corrected reports, and the rules on which rows show and on an empty feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * The question text the report lists are expected to show for the report filed against
     * question 1.
     */
    private static final String QUESTION = "What is 1/2 + 1/4?";
    private BackendServer server;

    @Before
    public void startServer() {
        // The same port is started and stopped around every test, so each test talks to a fresh
        // server object.
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Checking the destination here makes a failed navigation stop the test before any row is
     * looked up.
     */
    private static AppRun openMore() throws InterruptedException {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        run.tap("navigation_more");
        assertEquals(R.id.navigation_more, run.nav().getCurrentDestination().getId());
        return run;
    }

    /** Clicks the row (AppRun's tap would take the started intent while following restarts). */
    private static Intent intentOf(AppRun run, int row) {
        // Each call pops one queued intent from the shadow, so consecutive calls for different
        // rows each see only their own row's intent; null fails at once through assertNotNull.
        run.activity.findViewById(row).performClick();
        Intent intent = shadowOf(run.activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void theMoreRowsOpenWhatTheyAreRoutedTo() throws Exception {
        AppRun run = openMore();

        // The share row wraps an ACTION_SEND intent in a chooser, so the text is read from the
        // chooser's EXTRA_INTENT, and it must carry the package name.
        Intent chooser = intentOf(run, R.id.shareRow);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(run.activity.getPackageName()));

        assertTrue(intentOf(run, R.id.rateRow).getDataString().contains(run.activity.getPackageName()));

        assertEquals("mailto:support@melnovia.example", intentOf(run, R.id.supportRow).getDataString());

        // Notices open as a child fragment of the shown screen, found by its simple class name as
        // tag; the back tap closes it before About is tapped.
        run.tap(run.activity.getString(R.string.more_notices));
        assertNotNull(run.shown().getChildFragmentManager()
                .findFragmentByTag(NoticesFragment.class.getSimpleName()));
        run.tap("back");

        run.tap(run.activity.getString(R.string.more_about));
        assertEquals(R.id.navigation_about, run.nav().getCurrentDestination().getId());
        assertTrue(run.texts().contains("support@melnovia.example"));
    }

    @Test
    public void theFaqRowFollowsRemoteConfigAndTermsTheServerVersion() throws Exception {
        AppRun run = openMore();
        // The tab's fragment is read through its data binding, so the check needs no text on the
        // rows.
        MoreFragment more = (MoreFragment) run.shown();
        // The defaults say show_faq false; the served app info has current_version 86 (>= 85).
        assertEquals(View.GONE, more.getViewDataBinding().rowSettings.getVisibility());
        assertEquals(View.VISIBLE, more.getViewDataBinding().rowTerms.getVisibility());
    }

    @Test
    public void theNotificationsAndLanguageRowsOpenTheSettingsWhoseDarkSwitchIsSavedAndApplied() throws Exception {
        AppRun run = openMore();
        // Notifications and language lead to the same SettingsFragment, so the first is left by a
        // back press before the second is tapped.
        run.tap(run.activity.getString(R.string.more_notifications));
        assertTrue(run.shown() instanceof SettingsFragment);
        assertEquals(run.activity.getString(R.string.title_settings), run.title());
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        run.tap(run.activity.getString(R.string.more_language));
        assertTrue(run.shown() instanceof SettingsFragment);

        // The tap writes the "dark" boolean to the default shared preferences, which
        // false-defaulted getBoolean then reads back as true.
        run.tap(run.activity.getString(R.string.settings_dark));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(run.activity).getBoolean("dark", false));
        // The switch applies the night mode at once: the activity is recreated dark, on settings.
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                run.activity.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
        // Still on settings after the recreation, so the back stack survived the night-mode
        // change.
        assertTrue(run.shown() instanceof SettingsFragment);
    }

    @Test
    public void theFeedbackRowOpensTheFormWhichPostsToTheBackend() throws Exception {
        AppRun run = openMore();
        run.tap(run.activity.getString(R.string.more_feedback));
        assertTrue(run.shown() instanceof com.melnovia.tanim.melnovia.views.activities.FeedbackFragment);
        run.type(run.activity.getString(R.string.feedback_hint), "Please add more maths questions");
        run.tap(run.activity.getString(R.string.feedback_send));
        // A wall-clock pause before idling gives the post time to reach the server before its
        // messages are counted.
        Thread.sleep(500);
        run.idle();

        // Exactly one message was stored, and after sending, the screen is back on the More
        // destination.
        assertEquals(1, server.feedbackMessages().size());
        assertEquals(R.id.navigation_more, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void anEmptyFeedbackIsNotSent() throws Exception {
        AppRun run = openMore();
        // Navigates straight to the form by its destination id, bypassing the More row.
        run.nav().navigate(R.id.feedback);
        run.idle();
        run.tap(run.activity.getString(R.string.feedback_send));
        Thread.sleep(300);
        run.idle();

        EditText input = run.activity.findViewById(R.id.feedbackInput);
        // An empty send shows the empty_feedback error on the input, posts nothing and leaves the
        // form open.
        assertEquals(run.activity.getString(R.string.empty_feedback), String.valueOf(input.getError()));
        assertEquals(Collections.emptyList(), server.feedbackMessages());
        assertEquals(R.id.feedback, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void myReportsAndCorrectedReportsShowTheServerReports() throws Exception {
        // The returned id is kept so the same report can be marked corrected later in the test.
        int reportId = server.addReport("01712345678", 1, "The answer should be 3/4");
        AppRun run = openMore();
        run.tap(run.activity.getString(R.string.more_reports));
        assertEquals(R.id.userReports, run.nav().getCurrentDestination().getId());
        assertTrue(run.texts().toString(), run.texts().contains(QUESTION));

        // Marked corrected only after the first list was checked, so the corrected list showing
        // the same question comes from the server's change.
        server.markReportCorrected(reportId);
        run.activity.onBackPressed();
        run.idle();
        run.tap(run.activity.getString(R.string.more_corrected_reports));
        assertEquals(R.id.updatedReports, run.nav().getCurrentDestination().getId());
        assertTrue(run.texts().toString(), run.texts().contains(QUESTION));
    }

    @Test
    public void aCallbackThatCouldNotBeCalledKeepsItsRow() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        App app = (App) RuntimeEnvironment.getApplication();
        MelnoViaDataBase database = app.getAppComponent().getSessionManager().getDatabase();
        // Port 1 on the loopback address is not the backend replacement's 8765, so the call cannot
        // land in callbackHits.
        String unreachable = "http://127.0.0.1:1/callback/unreachable";
        // The DAO insert is a suspend function, so runBlocking with a Java lambda supplies its
        // continuation and blocks until the row is written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> database.getNotificationCallbackDao()
                .insert(new NotificationCallback(unreachable, System.currentTimeMillis()), c));

        // Built with the factory of App's WorkManager configuration, so the worker gets its
        // dependencies as the app would give them.
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, NotificationCallbackWorker.class)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .build();
        // The worker reports success even though the fetch cannot succeed; what differs is the row
        // left behind.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(30, TimeUnit.SECONDS));

        // Room refuses blocking queries on the main thread, so the read runs on a separate
        // executor and get() waits for it.
        List<NotificationCallback> left = Executors.newSingleThreadExecutor()
                .submit(() -> database.getNotificationCallbackDao().getAllResult()).get();
        // One row stays, still holding the unreachable URL, and the server received no callback.
        assertEquals(1, left.size());
        assertEquals(unreachable, left.get(0).getUrl());
        assertEquals(Collections.emptyList(), server.callbackHits());
    }

    @Test
    public void theTermsRowOpensTheTermsPageInTheAppsWebPage() throws Exception {
        AppRun run = openMore();
        // The served app info has current_version 86, so the row passes its version check.
        ((MoreFragment) run.shown()).getViewDataBinding().rowTerms.performClick();
        run.idle();
        assertEquals(R.id.navigation_webview, run.nav().getCurrentDestination().getId());
        assertTrue(run.shown() instanceof com.melnovia.tanim.melnovia.packages.webview.WebviewFragment);
        android.webkit.WebView page = run.activity.findViewById(R.id.webView);
        // The page loads the terms URL into the app's own WebView, as the shadow's last loaded URL
        // shows.
        assertEquals("http://quizhub.example/terms-condition.html", shadowOf(page).getLastLoadedUrl());
    }
}
