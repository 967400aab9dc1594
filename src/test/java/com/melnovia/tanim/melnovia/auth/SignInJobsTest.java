package com.melnovia.tanim.melnovia.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment;
import com.melnovia.tanim.melnovia.managers.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnovia.tanim.melnovia.App;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.ui.verification.VerificationCodeFragmentArgs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import backend.BackendServer;

/**
 * The sign-in jobs from the app's start against the backend replacement: register with the
 * e-mail PIN, the three-tries rule, forgot/update password through the server OTP, change
 * password, log out from More and the forced log out on a refused token.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Created anew in startServer for each test and stopped in stopServer; the forgotten-password
     * test also reads the OTP the server issued from it.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        // The other test classes here use the same fixed port, so this server must be stopped
        // after each test before the next one starts.
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reaches the session through the fragment in front: it must be a ScopedBaseFragment whose
     * viewModel is a BaseViewModel, or the casts throw ClassCastException.
     */
    private static DataManager dataManager(AppRun run) {
        return ((BaseViewModel) ((ScopedBaseFragment<?, ?>) run.shown()).viewModel).getDataManager();
    }

    /**
     * Texts are looked up through the running activity, so views are found by the same strings the
     * app shows.
     */
    private static String string(AppRun run, int id) {
        return run.activity.getString(id);
    }

    /**
     * Walks from a fresh launch to the code screen: start-up dialogs are closed so the sign-up
     * link can be tapped, then name, id and matching passwords are filled in. Each assertion fails
     * the calling test at once if a navigation step does not happen. The returned run is on
     * verificationCodeFragment.
     */
    private static AppRun openRegistration(String userId) throws InterruptedException {
        AppRun run = AppRun.launch();
        run.closeDialogs();
        run.tap(string(run, R.string.login_sign_up));
        assertEquals(R.id.registrationFragment, run.nav().getCurrentDestination().getId());
        run.type(string(run, R.string.signin_name_hint), "New Learner");
        run.type(string(run, R.string.login_id_hint), userId);
        run.type(string(run, R.string.login_password_hint), "secret456");
        run.type(string(run, R.string.signin_confirm_password_hint), "secret456");
        run.tap(string(run, R.string.signin_sign_up));
        assertEquals(R.id.verificationCodeFragment, run.nav().getCurrentDestination().getId());
        return run;
    }

    @Test
    public void registeringWithAnEmailAndItsPinLogsTheNewUserIn() throws Exception {
        AppRun run = openRegistration("new.learner@example.com");
        // The PIN reaches the code screen as a navigation argument, so the test reads it from
        // there.
        String pin = VerificationCodeFragmentArgs.fromBundle(run.shown().requireArguments()).getPin();
        assertNotNull(pin);

        run.type(string(run, R.string.signin_code_hint), pin);
        run.tap(string(run, R.string.signin_verify));

        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
        assertTrue(dataManager(run).isLoggedIn());
        // The new account logs in on a fresh start too.
        dataManager(run).refresh();
        run = AppRun.launch();
        run.logIn("new.learner@example.com", "secret456");
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void aFourthWrongPinLeavesTheCodeScreen() throws Exception {
        AppRun run = openRegistration("tries@example.com");
        String pin = VerificationCodeFragmentArgs.fromBundle(run.shown().requireArguments()).getPin();
        // A wrong code that cannot equal the PIN: 0000, or 1111 when the PIN is 0000.
        String wrong = pin.equals("0000") ? "1111" : "0000";
        // The first three wrong tries each leave the user on the code screen, checked after every
        // try.
        for (int i = 0; i < 3; i++) {
            run.type(string(run, R.string.signin_code_hint), wrong);
            run.tap(string(run, R.string.signin_verify));
            assertEquals(R.id.verificationCodeFragment, run.nav().getCurrentDestination().getId());
        }
        // The fourth wrong try sends the user back to the registration screen.
        run.type(string(run, R.string.signin_code_hint), wrong);
        run.tap(string(run, R.string.signin_verify));
        assertEquals(R.id.registrationFragment, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void aForgottenPasswordIsReplacedThroughTheServerOtp() throws Exception {
        AppRun run = AppRun.launch();
        run.closeDialogs();
        run.tap(string(run, R.string.login_forgot_password));
        assertEquals(R.id.forgotPassFragment, run.nav().getCurrentDestination().getId());
        // Unlike the e-mail registration above, this id makes the code screen request an OTP from
        // the server, which lastOtp then reads back.
        run.type(string(run, R.string.login_id_hint), "01712345678");
        run.tap(string(run, R.string.signin_send_code));
        assertEquals(R.id.verificationCodeFragment, run.nav().getCurrentDestination().getId());

        String otp = server.lastOtp("01712345678");
        assertNotNull("the code screen asked the server for an OTP", otp);
        // The server's digit count sets the code field's length and its hint.
        run.type("123456", otp);
        run.tap(string(run, R.string.signin_verify));
        assertEquals(R.id.updatePasswordFragment, run.nav().getCurrentDestination().getId());

        run.type(string(run, R.string.signin_new_password_hint), "newpass99");
        run.tap(string(run, R.string.signin_update_password));
        // After the update the app returns to login instead of logging the user in.
        assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());

        // The old password must now be refused, so the run stays on login; the new password then
        // reaches home.
        run.logIn("01712345678", "secret123");
        assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
        run.logIn("01712345678", "newpass99");
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginTakes() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("trial@example.com", "secret123");
        // The change-password screen is opened by navigating straight to its destination; idle
        // lets that navigation settle before typing.
        run.nav().navigate(R.id.resetPassword);
        run.idle();
        run.type(string(run, R.string.signin_old_password_hint), "secret123");
        run.type(string(run, R.string.signin_new_password_hint), "changed77");
        // No destination is asserted here; the change is checked only by the two logins after the
        // relaunch.
        run.tap(string(run, R.string.signin_change_password));

        dataManager(run).refresh();
        run = AppRun.launch();
        run.logIn("trial@example.com", "secret123");
        assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
        run.logIn("trial@example.com", "changed77");
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
    }

    @Test
    public void loggingOutFromMoreReturnsToTheLoginScreen() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        // Here tap is given the names navigation_more and logoutTitle rather than strings from the
        // resources.
        run.tap("navigation_more");
        run.tap("logoutTitle");
        // The confirmation is an AlertDialog; its positive button is pressed directly and the
        // looper idled so logout and navigation finish before the asserts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle();

        assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
        assertFalse(dataManager(run).isLoggedIn());
        // Logging out must clear the stored token as well as the logged-in flag.
        assertNull(dataManager(run).getToken());
    }

    @Test
    public void aRefusedTokenSendsTheUserBackToTheLoginScreen() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        // The stored token is swapped for one the server refuses; opening reports then makes an
        // authenticated call whose refusal must log the user out.
        dataManager(run).setToken("not-a-token");
        run.tap("navigation_more");
        run.tap(string(run, R.string.more_reports));
        run.idle();

        assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());
        assertFalse(dataManager(run).isLoggedIn());
    }

    @Test
    public void paidContentRefusedWith412KeepsTheSessionAndOffersAnUpgrade() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        App app = (App) RuntimeEnvironment.getApplication();
        // Exam 2 is premium and this student has no membership. The call goes through the app's
        // own client (its interceptors); Retrofit answers on the main looper, so the test idles it.
        Future<Object> call = Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, c) -> app.getAppComponent().getApiService().getExamQuestions(2, false, c)));
        // At most 400 rounds with a 10 ms sleep each, about four seconds. The loop ends early once
        // the call is done, so call.get below returns at once unless the time ran out.
        for (int i = 0; i < 400 && !call.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        run.idle();

        // Unlike the refused token above, this refusal keeps the session and leaves home as the
        // current destination.
        assertEquals(412, ((Response<?>) call.get()).code());
        assertTrue(dataManager(run).isLoggedIn());
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The upgrade prompt must be the latest dialog, shown as a BottomSheetDialog.
        assertTrue(prompt instanceof BottomSheetDialog);
        assertTrue(prompt.isShowing());
        // The sheet shows the Remote Config text (its default) in place of the layout's message.
        assertEquals("Upgrade your package to unlock this content.", String.valueOf(
                ((android.widget.TextView) prompt.findViewById(R.id.titleView)).getText()));
    }
}
