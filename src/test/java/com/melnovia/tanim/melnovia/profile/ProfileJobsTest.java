package com.melnovia.tanim.melnovia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.common.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Issue 11: profile, profile edit and statistics, from the app's start against the backend replacement. */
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

    @Test
    public void profile() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        Intent intent = new Intent(run.activity, MainActivity.class).putExtra("action", "PROFILE");
        run.activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        run.idle();
        System.out.println("SHOWN " + run.shown() + " " + run.title() + " " + run.texts());
        run.tap("filterButton");
        System.out.println("SHOWN1 " + run.texts());
        org.robolectric.Shadows.shadowOf(run.activity).clickMenuItem(R.id.action_users);
        run.idle();
        System.out.println("SHOWN2 " + run.texts());
        org.robolectric.Shadows.shadowOf(run.activity).clickMenuItem(R.id.action_info);
        run.idle();
        System.out.println("SHOWN3 " + run.texts());
        run.tap("contentLayout");
        System.out.println("SHOWN4 " + run.texts());
    }
}
