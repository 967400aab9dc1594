package com.melnovia.tanim.melnovia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonListFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonTypeListFragment;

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

    private static AppRun home() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        return run;
    }

    /** Clicks the view showing text (or its clickable parent) without idling, so a started activity stays queued. */
    private static void click(View view, String text) {
        View target = find(view, text);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void lessonsFromTheHomeTileToAPdfLesson() throws Exception {
        AppRun run = home();
        run.tap("view_message");
        assertTrue(run.shown() instanceof LessonTypeListFragment);
        assertTrue(run.texts().contains("Math Notes"));
        assertTrue(run.texts().contains("Science Notes"));

        run.tap("Math Notes");
        assertTrue(run.shown() instanceof LessonListFragment);
        assertEquals("Math Notes", run.title());
        assertTrue(run.texts().contains("Fractions in ten minutes"));
        assertTrue(run.texts().contains("Triangle rules (web page)"));

        run.tap("Fractions in ten minutes");
        assertTrue(run.shown() instanceof LessonFragment);
        assertEquals("Fractions in ten minutes", run.title());
        android.webkit.WebView web = run.activity.findViewById(R.id.webView);
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url="
                + "https://examsite.example/files/fractions.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLinkThatIsNoPdfOpensOutsideTheLessonView() throws Exception {
        AppRun run = home();
        run.tap("view_message");
        run.tap("Math Notes");
        click(run.activity.getWindow().getDecorView(), "Triangle rules (web page)");
        Intent opened = shadowOf(run.activity).getNextStartedActivity();
        assertEquals("https://quizhub.example/lessons/triangles.html", String.valueOf(opened.getData()));
        run.idle();
        assertTrue(run.shown() instanceof LessonListFragment);
    }

    @Test
    public void questionSearchKeepsRecentSearches() throws Exception {
        AppRun run = home();
        shadowOf(run.activity).clickMenuItem(R.id.action_search);
        run.idle();
        assertTrue(run.shown() instanceof SearchFragment);
        SearchView searchView = run.activity.findViewById(R.id.searchView);
        searchView.setQuery("triangle", true);
        run.idle();
        assertTrue(run.texts().toString(), run.texts().contains("Search result for \"triangle\""));
    }
}
