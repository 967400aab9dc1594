/*
 * Checks where MainActivity sends the user at start. A first launch with no session lands on the
 * login fragment. After a login, a later launch lands on home. Each test gets a new BackendServer
 * on port 8765.
 */
package com.melnovia.tanim.melnovia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.auth.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The app's start: MainActivity launched as the launcher would, for a user who has not logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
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

    @Test
    public void aNewUserIsSentToTheLoginScreen() throws Exception {
        // Built with Robolectric directly rather than through AppRun. The loop idles the main
        // looper 20 times with 25 ms sleeps, about half a second, so work posted during start-up
        // can run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.loginFragment, navController.getCurrentDestination().getId());
        // The nav host's primary navigation fragment is the screen in front; its binding root must
        // be shown, not just created.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof LoginFragment);
        assertTrue(((LoginFragment) shown).getViewDataBinding().getRoot().isShown());
    }

    @Test
    public void aUserWhoLogsInIsTakenToHomeAndStaysLoggedIn() throws Exception {
        AppRun run = AppRun.launch();
        // A wrong password keeps the user on login.
        run.logIn("01712345678", "wrong-password");
        assertEquals(R.id.loginFragment, run.nav().getCurrentDestination().getId());

        run.logIn("01712345678", "secret123");
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
        assertTrue(run.texts().contains("Daily Math Sprint"));

        // The next start goes straight to home.
        run = AppRun.launch();
        assertEquals(R.id.navigation_home, run.nav().getCurrentDestination().getId());
    }
}
