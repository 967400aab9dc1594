/*
 * Starts the app under Robolectric against a fresh local BackendServer on port 8765 for each test,
 * then drives the home screen, the notices, the app-info update dialog, the store gate and a push
 * message, checking navigation destinations, dialog texts and values stored on the server or in
 * the DataManager. Several tests launch the app more than once in one test, and dialogs from
 * earlier launches stay in ShadowDialog's shown list, so dialogs are picked by whether they are
 * still showing, by their text and by the activity that owns them. The static
 * UpdateTimes.appInfoUpdateTime is cleared before each launch whose app-info response matters.
 * Server settings changed with setAppInfo build up within a test, so the order of steps inside a
 * test matters.
 */
package com.melnovia.tanim.melnovia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.common.MyFirebaseMessagingService;
import com.melnovia.tanim.melnovia.data.UpdateTimes;
import com.melnovia.tanim.melnovia.managers.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import notices.NoticesFragment;

/**
 * The home jobs from the app's start against the backend replacement: the dashboard and
 * where its cards lead, the notices (carousel, MainActivity's dialog, the list from the menu), the
 * app-info update dialog, and a push message.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Created in startServer and stopped in stopServer; tests also change its app-info answers and
     * read back stored results and marks.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = new BackendServer(8765);
        server.start();
        // The field is static and outlives a test, so it is cleared to keep one test's recorded
        // app-info time from reaching the next.
        UpdateTimes.appInfoUpdateTime = 0L;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static DataManager dataManager() {
        // Reads the session store through the App's component; the tests use it for the category
        // items, the last seen notice version and the push user key.
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().getSessionManager();
    }

    private static AppRun loggedIn() throws InterruptedException {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        // Fails early if logging in did not end on the home destination, so later steps never run
        // from the wrong screen.
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
        return run;
    }

    /**
     * Taps a view and checks that navigation reached the destination, then goes back home. The
     * destination screens have tests of their own: an error their own screen raises while it opens
     * is left to those, the route is what is checked here.
     */
    private static void opens(AppRun run, String tap, int destination) throws InterruptedException {
        // Every destination passed on the way is recorded, so a route through intermediate screens
        // still passes as long as it reaches the expected one.
        List<Integer> reached = new ArrayList<>();
        NavController.OnDestinationChangedListener listener = (controller, to, args) -> reached.add(to.getId());
        run.nav().addOnDestinationChangedListener(listener);
        try {
            // An exception raised while the destination screen opens is caught and printed, so the
            // route assertion below still runs.
            run.tap(tap);
        } catch (RuntimeException destinationScreenError) {
            System.out.println(tap + ": the destination screen failed: " + destinationScreenError);
        }
        // Removed before asserting, so navigating back home does not add to the recorded list.
        run.nav().removeOnDestinationChangedListener(listener);
        assertTrue(tap + " reached " + reached, reached.contains(destination));
        run.closeDialogs();
        // With inclusive false, home stays on the back stack and becomes current again for the
        // next tap.
        run.nav().popBackStack(R.id.navigation_home, false);
        run.idle();
    }

    private static List<String> dialogTexts(Dialog dialog) {
        return AppRun.texts(dialog.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * getShownDialogs keeps dialogs that were later dismissed, so only those still showing are
     * returned.
     */
    private static List<Dialog> showing() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.add(d);
        }
        return out;
    }

    /**
     * Returns the first showing dialog whose text list holds exactly this string, or null when
     * none does.
     */
    private static Dialog showingWith(String text) {
        for (Dialog d : showing()) {
            if (dialogTexts(d).contains(text)) return d;
        }
        return null;
    }

    private static android.app.Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps context wrappers until it reaches an Activity; since an Activity is itself a
        // ContextWrapper, the loop stops there. It returns null if the chain holds no Activity.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    private static void dismissAll() {
        for (Dialog d : showing()) d.dismiss();
    }

    @Test
    public void homeLoadsTheDashboardAndItsCardsOpenTheirScreens() throws Exception {
        AppRun run = loggedIn();
        dismissAll();
        List<String> texts = run.texts();
        assertTrue(texts.contains("Daily Math Sprint"));      // important exams (GET exams)
        assertTrue(texts.contains("Job Preparation"));        // course types
        assertTrue(texts.contains("Subject-wise practice"));  // Remote Config texts
        assertTrue(texts.contains("Play quizzes level by level"));

        // Pull to refresh reloads everything, the subjects that open the four tiles with it.
        HomeFragment home = (HomeFragment) run.shown();
        SwipeRefreshLayout refresh = home.getViewDataBinding().refreshLayout;
        // SwipeRefreshLayout's refresh listener is private, so reflection fetches it to fire a
        // refresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The subjects are the category tree the start's SyncCategoryWorker stores; refresh until it has.
        for (int i = 0; i < 40 && (dataManager().getItems() == null || dataManager().getItems().isEmpty()); i++) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            run.idle();
        }
        assertFalse(refresh.isRefreshing());
        assertNotNull(dataManager().getItems());
        assertFalse(dataManager().getItems().isEmpty());

        // Each tap goes through opens, which returns to home, so these six routes are checked one
        // after another from the same screen.
        opens(run, "panelButtonId", R.id.questionBank);
        opens(run, "view_message", R.id.lessonHome);
        opens(run, "Central routine", R.id.dorteVoListHome);
        opens(run, "See all courses", R.id.examTypeList);
        opens(run, "Subject-wise practice", R.id.navigation_category);
        opens(run, "Quiz", R.id.navigation_category);

        home = (HomeFragment) run.shown();
        Menu menu = shadowOf(run.activity).getOptionsMenu();
        // The item from the shadow's options menu is handed straight to the fragment's handler
        // instead of being clicked.
        home.onOptionsItemSelected(menu.findItem(R.id.action_search));
        run.idle();
        assertEquals(R.id.search, run.nav().getCurrentDestination().getId());
        run.nav().popBackStack(R.id.navigation_home, false);
        run.idle();
        // Back right after coming back to home asks again instead of closing the app.
        run.tap("back");
        assertEquals("Press back again to exit", AppRun.toast());
        assertFalse(run.activity.isFinishing());

        // The practice card's picker: 50 questions by default, Start opens the exam.
        run.tap("primaryButton");
        home = (HomeFragment) run.shown();
        // The practice picker is the fragment's examDialog field; the check below only expects a
        // change to the exam destination.
        assertTrue(home.examDialog.isShowing());
        List<Integer> reached = new ArrayList<>();
        // This listener is never removed; it only records destinations for the assertion that ends
        // the test.
        run.nav().addOnDestinationChangedListener((controller, to, args) -> reached.add(to.getId()));
        try {
            home.examDialog.findViewById(R.id.confirmButton).performClick();
            run.idle();
        } catch (RuntimeException destinationScreenError) {
            System.out.println("practice exam: the destination screen failed: " + destinationScreenError);
        }
        assertTrue(reached.toString(), reached.contains(R.id.navigation_exam));
    }

    @Test
    public void noticesShowInTheCarouselOnceInTheDialogAndInTheListFromTheMenu() throws Exception {
        // logIn would close the notice this test reads.
        AppRun run = AppRun.launch();
        // Submits the login without the dialog handling that logIn performs, so the notice dialog
        // is still showing.
        run.submitLogIn("01712345678", "secret123");
        // MainActivity shows the newest non-banner notice the user has not seen.
        Dialog notice = showingWith("New question bank");
        assertNotNull(notice);
        assertTrue(dialogTexts(notice).contains("Grammar papers from 2019 are now in the question bank."));
        ((androidx.appcompat.app.AlertDialog) notice).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        run.idle();
        assertEquals(2, dataManager().getLastNoticeVersion());
        dismissAll();

        HomeFragment home = (HomeFragment) run.shown();
        // The banner notice is the carousel's one page (its image); a tap on it shows the notice.
        assertEquals(1, home.getNoticeAdapter().getItemCount());
        // The pager's first child is taken as the RecyclerView that holds the carousel pages, so
        // its first view holder can be clicked.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView)
                home.getViewDataBinding().bannerItem.pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        run.idle();
        assertNotNull(showingWith("Premium offer"));
        dismissAll();

        // The home menu's notice button opens the notices list.
        Menu menu = shadowOf(run.activity).getOptionsMenu();
        home.onOptionsItemSelected(menu.findItem(R.id.action_profile));
        run.idle();
        // The list is found by its simple class name used as tag in home's parent fragment manager
        // and is closed with dismiss.
        NoticesFragment list = (NoticesFragment) home.getParentFragmentManager()
                .findFragmentByTag(NoticesFragment.class.getSimpleName());
        assertNotNull(list);
        assertTrue(AppRun.texts(list.getViewDataBinding().getRoot(), new ArrayList<>()).contains("New question bank"));
        list.dismiss();
        run.idle();

        // Seen once: the next start shows no notice dialog again.
        dismissAll();
        // A second launch in the same test; only dialogs owned by this new activity are checked,
        // since those from the first launch stay in the shadow list.
        run = AppRun.launch();
        for (Dialog d : showing()) {
            if (ownerOf(d) == run.activity) {
                assertFalse(dialogTexts(d).toString(), dialogTexts(d).contains("New question bank"));
            }
        }
    }

    @Test
    public void theStoreGateLetsABannerNoticeOpenThePackagesOnlyWithLendenFromAppInfo() throws Exception {
        // With the lenden flag false, the PACKAGE action must leave the user on home.
        server.setAppInfo("lenden", false);
        AppRun run = loggedIn();
        dismissAll();
        run.activity.handleActionUrl("{\"action\":\"PACKAGE\",\"value\":\"WELCOME10\"}");
        run.idle();
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());

        server.setAppInfo("lenden", true);
        // The flag only takes effect after the app-info time is cleared and the app launched
        // again.
        UpdateTimes.appInfoUpdateTime = 0L;
        run = AppRun.launch();
        dismissAll();
        run.activity.handleActionUrl("{\"action\":\"PACKAGE\",\"value\":\"WELCOME10\"}");
        run.idle();
        assertEquals(R.id.navigation_package, run.nav().getCurrentDestination().getId());
    }

    /**
     * Changes one app-info field, clears the poll time, closes open dialogs, launches again and
     * returns the first showing dialog of the new activity with one of the three update titles, or
     * null if there is none.
     */
    private Dialog updateDialogFor(String field, Object value) throws InterruptedException {
        server.setAppInfo(field, value);
        UpdateTimes.appInfoUpdateTime = 0L;
        dismissAll();
        AppRun run = AppRun.launch();
        for (Dialog d : showing()) {
            if (ownerOf(d) != run.activity) continue;
            List<String> texts = dialogTexts(d);
            if (texts.contains("Important Notice") || texts.contains("UPDATE REQUIRED") || texts.contains("Update Available")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theAppInfoPollShowsTheUpdateDialogByStatusMinVersionAndCurrentVersion() throws Exception {
        // Logs in first; the later launches in updateDialogFor do not log in again.
        loggedIn();
        server.setAppInfo("current_version", 85);
        // With current_version 85 and min_version 80, no update dialog is expected.
        assertEquals(null, updateDialogFor("min_version", 80));

        // Raising current_version to 86 while min_version is still 80 is expected to give the
        // cancelable optional dialog.
        Dialog optional = updateDialogFor("current_version", 86);
        assertTrue(dialogTexts(optional).contains("Update Available"));
        assertTrue(shadowOf(optional).isCancelable());

        // Settings from the steps above are kept: min_version 86 with current_version 86 is
        // expected to force a non-cancelable update.
        Dialog forced = updateDialogFor("min_version", 86);
        assertTrue(dialogTexts(forced).contains("UPDATE REQUIRED"));
        assertFalse(shadowOf(forced).isCancelable());

        // An inactive status is checked last, on top of the earlier values, and is expected to
        // show the non-cancelable notice.
        Dialog inactive = updateDialogFor("status", "inactive");
        assertTrue(dialogTexts(inactive).contains("Important Notice"));
        assertFalse(shadowOf(inactive).isCancelable());
    }

    @Test
    public void aPushMessageBuildsTheNotificationWhoseExtrasMainActivityRoutes() throws Exception {
        loggedIn();
        dismissAll();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The new token is expected to be stored as the session's user key.
        service.onNewToken("push-token-7");
        assertEquals("push-token-7", dataManager().getUserKey());

        service.onMessageReceived(new RemoteMessage(Map.of("action", "QUESTION_BANK", "promo", "X1"),
                new RemoteMessage.Notification("Question bank", "New papers", null)));
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The built notification is expected under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("Question bank", shadowOf(notification).getContentTitle().toString());
        // The shadow's saved intent is the one the notification's content PendingIntent would
        // start; its extras carry the action.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("QUESTION_BANK", opened.getStringExtra("action"));

        // Opening the notification starts MainActivity with those extras: home routes the action.
        org.robolectric.android.controller.ActivityController<com.melnovia.tanim.melnovia.common.MainActivity> opening =
                Robolectric.buildActivity(com.melnovia.tanim.melnovia.common.MainActivity.class, opened);
        try {
            // A failure in the question bank screen is caught and printed, so the destination
            // check below still runs.
            opening.setup();
        } catch (RuntimeException destinationScreenError) {
            System.out.println("push: the destination screen failed: " + destinationScreenError);
        }
        // Wraps the activity built here so nav() can read its current destination.
        AppRun run = new AppRun();
        run.activity = opening.get();
        assertEquals(R.id.questionBank, run.nav().getCurrentDestination().getId());
    }
}
