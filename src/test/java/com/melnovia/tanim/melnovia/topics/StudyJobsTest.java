package com.melnovia.tanim.melnovia.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** WorkManager as the app configures it (its worker factory), run on the test's thread. */
    private static void testWorkManager() {
        App app = (App) RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor())
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .build());
    }

    /** Home's pull to refresh, as the user's swipe calls it. */
    private static void pullToRefresh(AppRun run) throws Exception {
        SwipeRefreshLayout layout = run.activity.findViewById(R.id.swipeRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        run.idle();
    }

    /** Logged in on home, with the category tree synced and loaded by a pull to refresh. */
    private static AppRun home() throws Exception {
        testWorkManager();
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        pullToRefresh(run);
        return run;
    }

    @Test
    public void explore() throws Exception {
        AppRun run = home();
        run.tap("navigation_study");
        System.out.println("SHOWN " + run.shown() + " TITLE " + run.title() + " TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("TEXTS " + run.texts());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d == null ? "" : texts(d.getWindow().getDecorView(), new java.util.ArrayList<>())));
    }

    private static java.util.List<String> texts(android.view.View v, java.util.List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
