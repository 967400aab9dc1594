/*
 * Runs the package screens end to end under Robolectric against a local BackendServer that each
 * test starts on port 8765 and stops afterwards. A test logs in a fixed user through AppRun,
 * arranges server state (paid memberships or a rewritten seed file), then relaunches MainActivity
 * with a PACKAGE action intent to reach the packages screen. Results are read back through
 * AppRun's visible texts, shown fragment and navigation destination, and through Robolectric's
 * shadowed toasts, dialogs and started activities. Every test binds the same port, so the @After
 * stop has to release it before the next @Before start can bind.
 */
package com.melnovia.tanim.melnovia.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.common.MainActivity;
import com.melnovia.tanim.melnovia.customtab.WebviewActivity;
import com.melnovia.tanim.melnovia.packages.details.MembershipDetailsFragment;
import com.melnovia.tanim.melnovia.packages.details.PackageDetailsFragment;
import com.melnovia.tanim.melnovia.packages.history.PurHistoryFragment;
import com.melnovia.tanim.melnovia.packages.packagehome.PackagesFragment;
import com.melnovia.tanim.melnovia.packages.webview.WebviewFragment;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The package jobs from the app's start against the backend replacement: the package list behind
 * the store gate, details with promo code and an unpaid checkout, purchase history with cancel and
 * membership details, the in-app browser and the 412 upgrade prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesJobsTest {
    /**
     * markMembershipPaid is keyed by this same value, so the memberships the server marks and the
     * session the app logs in with belong to one user.
     */
    private static final String USER = "01712345678";
    private BackendServer server;

    @Before
    public void startServer() {
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void stopServer() {
        // Releasing the port here lets the next test's server start again on 8765.
        server.stop();
    }

    /** A push notification's PACKAGE action opens MainActivity, which goes to the packages screen. */
    private static AppRun openFromPackageNotification(String promo) throws InterruptedException {
        // A second launch with the PACKAGE action and a promo extra; the callers pass an empty
        // promo when they type codes by hand. It relies on a login made by an earlier launch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("action", "PACKAGE");
        intent.putExtra("promo", promo);
        AppRun run = AppRun.launch(intent);
        // Dismisses whatever dialogs the launch shows, so that later taps reach the screen
        // underneath.
        run.closeDialogs();
        return run;
    }

    private static void clickIn(Dialog dialog, String text) throws InterruptedException {
        // A dialog's views live in its own window, so the search starts at the dialog's decor view
        // rather than the activity's. The assertion gives a named failure instead of a
        // NullPointerException on the click.
        View view = AppRun.find(dialog.getWindow().getDecorView(), text, false);
        assertNotNull("no " + text + " in the dialog", view);
        view.performClick();
    }

    @Test
    public void thePackageListOpensFromTheNotificationAndItsMenuOpensTheTransactions() throws Exception {
        // This first launch only logs in; the package screen is reached by the notification launch
        // that follows.
        AppRun.launch().logIn(USER, "secret123");
        AppRun run = openFromPackageNotification("WELCOME10");

        assertEquals(R.id.navigation_package, run.nav().getCurrentDestination().getId());
        assertTrue(run.shown() instanceof PackagesFragment);
        assertTrue(run.texts().contains("Monthly Premium"));
        assertTrue(run.texts().contains("Yearly Premium"));
        // The negative check makes sure the list leaves this package out rather than showing
        // everything the server holds.
        assertFalse(run.texts().contains("Old Weekly Pack"));

        run.tap("transactions");
        assertTrue(run.shown() instanceof PurHistoryFragment);
    }

    @Test
    public void backFromThePackageListReturnsToTheScreenBefore() throws Exception {
        AppRun run = AppRun.launch().logIn(USER, "secret123");
        run.tap("navigation_more");
        // Going to More first puts it under the packages screen, so back must return to More
        // rather than to home.
        run.activity.navigateToPackage();
        run.idle();
        assertTrue(run.shown() instanceof PackagesFragment);

        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        assertEquals(R.id.navigation_more, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void aWrongPromoShowsTheServersMessageAndTheCheckoutOpensThePaymentPageUnpaid() throws Exception {
        AppRun.launch().logIn(USER, "secret123");
        AppRun run = openFromPackageNotification("");
        run.tap("Monthly Premium");
        assertTrue(run.shown() instanceof PackageDetailsFragment);

        // The promo field only appears after the link is tapped, so the typing has to follow this
        // tap.
        run.tap("Have a promo code?");
        run.type("Promo code", "NOSUCHCODE");
        run.tap("Apply");
        // The toast shows the server's rejection text for an unknown code, not a message built by
        // the app.
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast());
        // A second Apply with a valid code has to replace the price in place, which the next
        // assertion reads.
        run.type("Promo code", "WELCOME10");
        run.tap("Apply");
        assertTrue(run.texts().contains("\u09f3\u09ef\u09e6")); // 99 less 10%: 90

        // The terms box is ticked before each Buy now in these tests.
        run.tap("I agree to the terms and conditions");
        // Clicked and waited for here: AppRun.idle takes the started activities off the queue.
        AppRun.find(run.activity.getWindow().getDecorView(), "Buy now", false).performClick();
        // Up to 20 rounds of idling the main looper with a 25 ms sleep, about 500 ms in all, give
        // the checkout request time to return and post the tab launch.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The next started activity is the custom tab's intent, and its data is the server's
        // checkout page for a new invoice: /checkout/INV followed by digits.
        Intent tab = shadowOf(run.activity).getNextStartedActivity();
        assertNotNull(tab);
        assertTrue(tab.getDataString().matches("http://127\\.0\\.0\\.1:8765/checkout/INV\\d+"));

        // The gateway is not rebuilt: the purchase history shows the checkout still pending.
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        run.tap("transactions");
        // Nothing marks the invoice paid, so its row still has the pending status and the
        // discounted price from the promo.
        assertTrue(run.texts().contains("pending"));
        assertTrue(run.texts().contains("\u09f3\u09ef\u09e6"));
        // The checkout's transaction id, its digits in Bangla.
        assertTrue(run.texts().toString(), run.texts().stream().anyMatch(t -> t.matches("Transaction id: TX[\u09e6-\u09ef]+")));
    }

    @Test
    public void withoutACustomTabTheCheckoutOpensInTheInAppPageWhichAsksBeforeLeaving() throws Exception {
        AppRun.launch().logIn(USER, "secret123");
        AppRun run = openFromPackageNotification("");
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // custom tab cannot open and the app falls back to its in-app WebviewFragment.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        run.tap("Yearly Premium");
        run.tap("I agree to the terms and conditions");
        run.tap("Buy now");

        assertTrue(run.shown() instanceof WebviewFragment);
        WebView web = run.activity.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:8765/checkout/INV"));

        // Back inside the web page does not leave it; it raises the exit confirmation and the
        // fragment stays shown.
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(AppRun.find(ask.getWindow().getDecorView(), run.activity.getString(R.string.exitMessage), false));
        assertTrue(run.shown() instanceof WebviewFragment);
    }

    @Test
    public void aPaidMembershipIsListedInTheHistoryCanBeCancelledAndShowsItsDetails() throws Exception {
        AppRun.launch().logIn(USER, "secret123");
        // Memberships 1 and 2 are marked paid before the app asks for them, so the history lists
        // both with the succeeded status.
        server.markMembershipPaid(USER, 1);
        server.markMembershipPaid(USER, 2);
        AppRun run = openFromPackageNotification("");
        run.tap("transactions");
        assertTrue(run.texts().contains("Your packages"));
        android.widget.TextView status = (android.widget.TextView) AppRun.find(run.activity.getWindow().getDecorView(), "succeeded", false);
        // The status is checked by colour as well as by text: succeeded rows use colorSuccess.
        assertEquals(run.activity.getColor(R.color.colorSuccess), status.getCurrentTextColor());

        run.tap("Yearly Premium");
        assertTrue(run.shown() instanceof MembershipDetailsFragment);
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        assertTrue(run.shown() instanceof PurHistoryFragment);

        run.tap("Cancel auto renew");
        // Confirms the cancel dialog by clicking the button with this Bangla label.
        clickIn(ShadowDialog.getLatestDialog(), "\u09b9\u09cd\u09af\u09be\u0981");
        run.idle();
        assertEquals("Membership cancelled", ShadowToast.getTextOfLatestToast());
        // Once the cancel succeeds, the cancel option is gone for that membership.
        assertFalse(run.texts().contains("Cancel auto renew"));

        // Opened again without a connection the lists stay empty; a pull once it is back loads them.
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        android.net.ConnectivityManager connectivity = run.activity.getSystemService(android.net.ConnectivityManager.class);
        // The current network info is kept so it can be restored after the offline step.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection, so the history opened now loads
        // nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        run.tap("transactions");
        assertFalse(run.texts().contains("Yearly Premium"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the connection restored, the pull gesture has to trigger a fresh load of the lists.
        run.tap("pull");
        assertTrue(run.texts().toString(), run.texts().contains("Yearly Premium"));
    }

    @Test
    public void theInAppBrowserLoadsAnAllowedHostAndRefusesAnother() throws Exception {
        AppRun run = AppRun.launch().logIn(USER, "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Activity checking is on, so no custom tab browser resolves and openCustomTab starts
        // WebviewActivity instead, as the component name then shows.
        ExternalLinks.openCustomTab(run.activity, "http://quizhub.example/rules.html");
        Intent browser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), browser.getComponent().getClassName());

        // The activity is built from the captured intent, so it gets exactly the URL that
        // openCustomTab put there; an allowed host loads and the activity keeps running.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, browser).setup().get();
        assertEquals("http://quizhub.example/rules.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // The copy changes only the extra.url value, so the refusal that follows can come only
        // from the host.
        Intent other = new Intent(browser).putExtra("extra.url", "http://elsewhere.example/page");
        WebviewActivity refused = Robolectric.buildActivity(WebviewActivity.class, other).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals("Urls are not allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a412WhileLoggedInShowsTheUpgradePromptWhoseButtonOpensThePackages() throws Exception {
        AppRun run = AppRun.launch().logIn(USER, "secret123");
        // A premium exam asked for by the app's own network stack, for a user without membership.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ((App) RuntimeEnvironment.getApplication()).getAppComponent().getApiService().getExamQuestions(2, false, c));
        run.idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        clickIn(prompt, "Upgrade");
        run.idle();
        assertEquals(R.id.navigation_package, run.nav().getCurrentDestination().getId());
    }

    // ---- rules ----

    @Test
    public void theStoreGateKeepsThePackagesClosedWhenTheServerSaysNoLenden() throws Exception {
        // The default server is stopped so that a second one, fed an edited seed, can take port
        // 8765.
        server.stop();
        // The replace matches only the exact text "lenden": true with one space; a seed formatted
        // any other way would keep the gate open and fail this test.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")
                .replace("\"lenden\": true", "\"lenden\": false");
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.getBytes("UTF-8"));
        server = new BackendServer(8765, file);
        server.start();

        AppRun.launch().logIn(USER, "secret123");
        AppRun run = openFromPackageNotification("");
        // With the gate closed, the PACKAGE action lands on home instead of the package list.
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void anAutoRenewingPackageAlreadyHeldDoesNotOpenItsDetails() throws Exception {
        AppRun.launch().logIn(USER, "secret123");
        // With membership 1 already paid, the tap on Monthly Premium stays on the list and only
        // shows a toast.
        server.markMembershipPaid(USER, 1);
        AppRun run = openFromPackageNotification("");
        run.tap("Monthly Premium");
        assertTrue(run.shown() instanceof PackagesFragment);
        assertEquals("\u0986\u09aa\u09a8\u09bf \u098f\u0987 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c \u09b8\u09be\u09ac\u09b8\u09cd\u0995\u09cd\u09b0\u09be\u0987\u09ac \u0995\u09b0\u09c7\u099b\u09c7\u09a8\u0964 \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6",
                ShadowToast.getTextOfLatestToast());
    }
}
