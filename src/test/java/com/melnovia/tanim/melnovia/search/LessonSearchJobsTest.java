package com.melnovia.tanim.melnovia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/** Lessons and question search, from the app's start against the backend replacement. */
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
        View target = AppRun.find(view, text, false);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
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
        // The lesson hides the toolbar; its title is still the lesson's name.
        assertEquals("Fractions in ten minutes", String.valueOf(run.activity.getSupportActionBar().getTitle()));
        android.webkit.WebView web = run.activity.findViewById(R.id.webView);
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url="
                + "https://examsite.example/files/fractions.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theLessonListLoadsMoreOnScrollAndStopsAtTheLastPage() throws Exception {
        // A seed copy with six Math Notes lessons in pages of five: more than the screen holds,
        // then a last page of one.
        com.google.gson.JsonObject seed = AppRun.seed();
        seed.getAsJsonObject("settings").addProperty("lessons_page_size", 5);
        for (int id = 101; id <= 104; id++) {
            com.google.gson.JsonObject lesson = seed.getAsJsonArray("lessons").get(0).getAsJsonObject().deepCopy();
            lesson.addProperty("id", id);
            lesson.addProperty("title", "Lesson " + id);
            seed.getAsJsonArray("lessons").add(lesson);
        }
        server = AppRun.restartWith(server, seed);

        AppRun run = home();
        run.tap("view_message");
        run.tap("Math Notes");
        LessonListFragment list = (LessonListFragment) run.shown();
        assertEquals(5, list.getViewModel().getLessons().getValue().size());

        // Swipes down to the list's end: the first loads the last page, which ends the paging.
        RecyclerView recycler = run.activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 3; i++) {
            recycler.scrollBy(0, 2000);
            run.idle();
        }
        assertEquals(6, list.getViewModel().getLessons().getValue().size());
        assertEquals(-1, list.getViewModel().getPage().get());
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
    public void questionSearchShowsResultsOpensOneAndKeepsTheQuery() throws Exception {
        AppRun run = home();
        run.tap("action_search");
        assertTrue(run.shown() instanceof SearchFragment);
        SearchView searchView = run.activity.findViewById(R.id.searchView);
        run.type("Search questions", "triangle");
        run.tap("enter");
        assertTrue(run.texts().toString(), run.texts().contains("Search result for \"triangle\""));

        // Paging on past the last page (the server counts pages from 0, so that page is empty)
        // keeps the results on screen.
        SearchFragment search = (SearchFragment) run.shown();
        int results = search.getViewDataBinding().statusList.getAdapter().getItemCount();
        assertTrue(results > 0);
        search.getViewModel().loadSearchPage("triangle");
        run.idle();
        assertEquals(results, search.getViewDataBinding().statusList.getAdapter().getItemCount());
        assertFalse(run.texts().contains("Sorry, we didn't find any results matching this search"));

        // A result's popup menu: Note opens it in the question sheet.
        run.tap("menuButton");
        run.tap("Note");
        androidx.fragment.app.Fragment sheet = run.shown().getChildFragmentManager()
                .findFragmentByTag(quiz2.QuestionFragment.class.getSimpleName());
        assertTrue(sheet != null && sheet.isVisible());
        ((androidx.fragment.app.DialogFragment) sheet).dismiss();
        run.idle();

        // Emptying the query drops the results and shows the recent searches again.
        searchView.setQuery("", false);
        run.idle();
        assertTrue(run.texts().toString(), run.texts().contains("Recent Search"));
        assertFalse(run.texts().contains("Search result for \"triangle\""));

        // The query is kept in Room: the search screen opened again lists it as a recent search.
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle();
        run.tap("action_search");
        assertTrue(run.shown() instanceof SearchFragment);
        View recent = AppRun.find(run.activity.getWindow().getDecorView(), "triangle", false);
        assertTrue(run.texts().toString(), recent != null && !(recent instanceof android.widget.EditText));

        // A tap on it searches it again; its Delete button removes it.
        run.tap("triangle");
        assertTrue(run.texts().toString(), run.texts().contains("Search result for \"triangle\""));
        ((SearchView) run.activity.findViewById(R.id.searchView)).setQuery("", false);
        run.idle();
        run.tap("endIconImage");
        AppRun.awaitOnMain(run::texts, texts -> !texts.contains("triangle"));

        // A rotation while the question sheet shows re-creates the screen; the sheet, which has no
        // question then, closes and the search screen stays.
        run.type("Search questions", "triangle");
        run.tap("enter");
        run.tap("menuButton");
        run.tap("Note");
        run.activity.recreate();
        run.idle();
        assertTrue(run.shown() instanceof SearchFragment);
        assertEquals(null, run.shown().getChildFragmentManager()
                .findFragmentByTag(quiz2.QuestionFragment.class.getSimpleName()));
    }
}
