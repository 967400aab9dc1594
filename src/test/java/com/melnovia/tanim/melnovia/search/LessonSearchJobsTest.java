package com.melnovia.tanim.melnovia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Issue 10: lessons and question search, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LessonSearchJobsTest {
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
    public void lessons() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        run.tap("view_message");
        System.out.println("SHOWN " + run.shown() + " " + run.title() + " " + run.texts());
        run.tap("Math Notes");
        System.out.println("SHOWN " + run.shown() + " " + run.title() + " " + run.texts());
        run.tap("Fractions in ten minutes");
        System.out.println("SHOWN " + run.shown() + " " + run.title() + " " + run.texts());
    }
}
