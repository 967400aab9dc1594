package com.melnovia.tanim.melnovia.packages;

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

@RunWith(RobolectricTestRunner.class)
public class PackagesJobsTest {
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

    /** A push notification's PACKAGE action opens MainActivity, which goes to the packages screen. */
    private static AppRun openFromPackageNotification(String promo) throws InterruptedException {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("action", "PACKAGE");
        intent.putExtra("promo", promo);
        AppRun run = new AppRun();
        run.activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        run.idle();
        return run;
    }

    @Test
    public void thePackageListOpens() throws Exception {
        AppRun.launch().logIn("01712345678", "secret123");
        AppRun run = openFromPackageNotification("WELCOME10");
        System.out.println("DEST " + run.nav().getCurrentDestination() + " " + run.shown());
        System.out.println("TEXTS " + run.texts());
        assertEquals(R.id.navigation_package, run.nav().getCurrentDestination().getId());
    }
}
