package com.melnovia.tanim.melnovia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.ExamType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.MainNavDirections;
import backend.BackendServer;

/** Jobs 9 and 20: take an exam from the start and report a question. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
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

    /** The live exam as the exam lists open it (DorteVo.getExamInfoBuilder().withExam(true)). */
    private static ExamInformation liveExam() {
        return new ExamInformation.ExamInformationBuilder().withExamId(1).withTitle("Daily Math Sprint")
                .withTotal(8).withUnitMark(1f).withNegativeMark(0.25f).withExamType(ExamType.live)
                .withExamTime(10).withExam(true).build();
    }

    private static AppRun openExam(ExamInformation info) throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        run.nav().navigate(MainNavDirections.actionNavigateExam(info.getTitle(), info));
        run.idle();
        return run;
    }

    @Test
    public void takeALiveExam() throws Exception {
        AppRun run = openExam(liveExam());
        assertTrue(run.shown() instanceof ExamFragment);
        System.out.println("TEXTS " + run.texts());
    }
}
