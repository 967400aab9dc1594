/*
 * Tests the Room database the app builds: the category tree, banner notices, trimming of recent
 * searches, and schema validation when a file is reopened. Blocking DAO calls run on a worker
 * thread through offMain and suspend calls through suspended. The LiveData query is observed and
 * polled while the main looper is idled. getDatabase keeps a single instance, and forgetDatabase
 * clears it by reflection after each test.
 */
package com.melnovia.tanim.melnovia.data.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.category.Chapter;
import com.melnovia.tanim.melnovia.model.category.Subcategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The database as the app builds it (MelnoViaDataBase.getDatabase). Room refuses queries on the
 * main thread, so each call runs on a worker thread, as the app's repositories do.
 */
@RunWith(RobolectricTestRunner.class)
public class MelnoViaDataBaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Blocks on get, so an exception thrown in the call reaches the test wrapped in an
     * ExecutionException.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * With no subcategories given, Arrays.asList yields an empty list, not null.
     */
    private static Category category(int id, String name, Subcategory... subcategories) {
        Category category = new Category();
        category.setId(id);
        category.setName(name);
        category.setSubcategories(Arrays.asList(subcategories));
        return category;
    }

    /**
     * Names are s plus the id; the tests pass the enclosing category's id as parentId.
     */
    private static Subcategory subcategory(int id, int parentId, Chapter... chapters) {
        Subcategory subcategory = new Subcategory();
        subcategory.setId(id);
        subcategory.setName("s" + id);
        subcategory.setParentId(parentId);
        subcategory.setChapters(Arrays.asList(chapters));
        return subcategory;
    }

    private static Chapter chapter(int id, int parentId) {
        Chapter chapter = new Chapter();
        chapter.setId(id);
        chapter.setName("c" + id);
        chapter.setParentId(parentId);
        return chapter;
    }

    @Test
    public void categoryTreeIsReadBackAsTheCategoryScreenShowsIt() throws Exception {
        CategoryDao dao = MelnoViaDataBase.DatabaseProvider.getDatabase(context).getCategoryDao();
        // Bangla has subcategory 11 with chapters 111 and 112; English has subcategory 21 with no
        // chapters and 22 with chapter 221.
        List<Category> saved = Arrays.asList(
                category(1, "Bangla", subcategory(11, 1, chapter(111, 11), chapter(112, 11))),
                category(2, "English", subcategory(21, 2), subcategory(22, 2, chapter(221, 22))));
        offMain(() -> {
            dao.insertCategoryTree(saved);
            return null;
        });
        // A second tree replaces the first: nothing of the old one stays.
        offMain(() -> {
            dao.insertCategoryTree(saved);
            return null;
        });

        // flattenCategories builds the tree read back. The asserts expect categories in saved
        // order and subcategory 21 to keep an empty chapter list.
        List<Category> read = CategoriesKt.flattenCategories(offMain(dao::getCategories));

        assertEquals(2, read.size());
        Category bangla = read.get(0);
        assertEquals("Bangla", bangla.getName());
        assertEquals(1, bangla.getSubcategories().size());
        assertEquals(2, bangla.getSubcategories().get(0).getChapters().size());
        Category english = read.get(1);
        assertEquals(Arrays.asList(21, 22), Arrays.asList(english.getSubcategories().get(0).getId(),
                english.getSubcategories().get(1).getId()));
        assertEquals(0, english.getSubcategories().get(0).getChapters().size());
        assertEquals(221, english.getSubcategories().get(1).getChapters().get(0).getId());
    }

    @Test
    public void bannerNoticesAreTheEnabledOnesNewestVersionFirst() throws Exception {
        NoticeDao dao = MelnoViaDataBase.DatabaseProvider.getDatabase(context).getNoticeDao();
        // Notice 3 is disabled and notice 4 has banner 0; re-inserting id 1 with version 3
        // replaces its version 2.
        offMain(() -> {
            dao.insertNotice(notice(1, 1, 1, 2));
            dao.insertNotice(notice(2, 1, 1, 5));
            dao.insertNotice(notice(3, 1, 0, 9));
            dao.insertNotice(notice(4, 0, 1, 7));
            // Same id again: the row is replaced.
            dao.insertNotice(notice(1, 1, 1, 3));
            return null;
        });

        // Called with 1, the query must return two notices, 2 and then 1, not only the row with id
        // 1.
        LiveData<List<Notice>> banners = dao.getNoticeById(1);
        // Room's LiveData runs its query only while observed. The loop then idles up to 50 times
        // with 20 ms sleeps, about a second, until a value arrives.
        banners.observeForever(value -> { });
        List<Notice> shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = banners.getValue();
        }

        // Newest version first: notice 2 at version 5 comes before notice 1 at version 3.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(shown.get(0).getId(), shown.get(1).getId()));
        assertEquals(Integer.valueOf(3), shown.get(1).getVersion());
        assertEquals(2, shown.size());
    }

    private static Notice notice(int id, int banner, int enable, int version) {
        Notice notice = new Notice();
        notice.setId(id);
        notice.setTitle("n" + id);
        notice.setBanner(banner);
        notice.setEnable(enable);
        notice.setVersion(version);
        return notice;
    }

    /**
     * Without room_master_table Room checks each table of an existing file against the TableInfo
     * of onValidateSchema, so a CREATE statement that differs from its entity fails the open.
     */
    /** Runs one of the DAO's suspend calls off the main thread, as the app's coroutines do. */
    private static Object suspended(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Object>, Object> call) throws Exception {
        // runBlocking starts inside offMain, so the suspend call blocks the worker thread, never
        // the main one, until it returns.
        return offMain(() -> kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<Object>) continuation)));
    }

    @Test
    public void recentSearchesAreTrimmedToTheNewestTwenty() throws Exception {
        // Twenty-two searches stamped 1000 to 22000. After trimming, the twenty newest stay, query
        // 22 first and query 3 last, so queries 1 and 2 are gone.
        app.progress.RecentSearchDao dao = MelnoViaDataBase.DatabaseProvider.getDatabase(context).getRecentSearchDao();
        for (int i = 1; i <= 22; i++) {
            com.melnovia.tanim.melnovia.data.RecentSearch search = new com.melnovia.tanim.melnovia.data.RecentSearch("query " + i, i * 1000L);
            suspended(c -> dao.insertRecentSearch(search, c));
        }
        suspended(dao::trimRecentSearches);

        List<?> kept = (List<?>) suspended(c -> kotlinx.coroutines.flow.FlowKt.first(dao.observeRecentSearches(), c));
        assertEquals(20, kept.size());
        assertEquals("query 22", ((com.melnovia.tanim.melnovia.data.RecentSearch) kept.get(0)).getSearch());
        assertEquals("query 3", ((com.melnovia.tanim.melnovia.data.RecentSearch) kept.get(19)).getSearch());
    }

    @Test
    public void createdSchemaPassesRoomValidation() throws Exception {
        // Built with databaseBuilder under its own file name rather than through getDatabase.
        MelnoViaDataBase db = Room.databaseBuilder(context, MelnoViaDataBase.class, "schema.db").build();
        offMain(() -> {
            // getWritableDatabase creates the schema; the master table is then dropped and the
            // database closed before the reopen.
            db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
            db.close();
            return null;
        });
        MelnoViaDataBase reopened = Room.databaseBuilder(context, MelnoViaDataBase.class, "schema.db").build();
        // The open succeeds only if every created table matches its entity; a mismatch throws out
        // of offMain and fails the test.
        offMain(() -> reopened.getOpenHelper().getWritableDatabase());
        reopened.close();
    }

    /** getDatabase keeps one instance for the process; each test gets a fresh application. */
    @After
    public void forgetDatabase() throws Exception {
        // instance is static, so set is given null as its target; the next test's getDatabase then
        // builds afresh.
        Field instance = MelnoViaDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
