package com.melnovia.tanim.melnovia.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.NotificationCallback;
import com.melnovia.tanim.melnovia.data.RecentSearch;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.category.Chapter;
import com.melnovia.tanim.melnovia.model.category.Subcategory;
import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress;
import com.melnovia.tanim.melnovia.model.progress.QuestionProgress;
import com.melnovia.tanim.melnovia.model.quiz.QuizLevel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import sync.SyncStatus;

/**
 * Opens MelnoViaDataBase through Room and runs every DAO against it: the schema that
 * createAllTables writes must pass onValidateSchema, and each DAO's SQL must fit its table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MelnoViaDataBaseTest {
    private static final Executor DIRECT = Runnable::run;

    private Context context;
    private MelnoViaDataBase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // LiveData values are delivered at once on the test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @After
    public void tearDown() {
        if (db != null) {
            db.close();
        }
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private MelnoViaDataBase build(String name) {
        return Room.databaseBuilder(context, MelnoViaDataBase.class, name)
                .allowMainThreadQueries()
                .setQueryExecutor(DIRECT)
                .setTransactionExecutor(DIRECT)
                .build();
    }

    private static Object await(SuspendCall call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run(continuation));
    }

    private static Object first(Flow flow) throws InterruptedException {
        return await(continuation -> FlowKt.first(flow, continuation));
    }

    private static Object value(LiveData liveData) {
        liveData.observeForever(value -> { });
        return liveData.getValue();
    }

    private interface SuspendCall {
        Object run(kotlin.coroutines.Continuation continuation);
    }

    /**
     * Without room_master_table Room validates every table of an existing file against the
     * TableInfo built in onValidateSchema, so a CREATE statement that differs fails the open.
     */
    @Test
    public void createdSchemaPassesValidationAndIdentityCheck() {
        context.deleteDatabase("schema-check.db");
        db = build("schema-check.db");
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        sqlite.execSQL("DROP TABLE room_master_table");
        db.close();

        db = build("schema-check.db");
        db.getOpenHelper().getWritableDatabase();
        db.close();

        // A second open goes through the identity hash written by the first.
        db = build("schema-check.db");
        db.getOpenHelper().getWritableDatabase();
    }

    @Test
    public void everyDaoRunsAgainstItsTable() throws Exception {
        context.deleteDatabase("dao-check.db");
        db = build("dao-check.db");

        // Notice
        Notice notice = new Notice();
        notice.setId(1);
        notice.setTitle("t");
        notice.setBanner(2);
        notice.setEnable(1);
        notice.setVersion(3);
        db.getNoticeDao().insertNotice(notice);
        List notices = (List) value(db.getNoticeDao().getNoticeById(2));
        assertEquals(1, notices.size());
        db.getNoticeDao().deleteAll();
        db.getNoticeDao().deleteAllCourseTypes();
        assertEquals(0, ((List) value(db.getNoticeDao().getNoticeById(2))).size());

        // Category tree, then QuizLevel, which references Category
        Category category = new Category();
        category.setId(5);
        category.setName("c");
        Subcategory subcategory = new Subcategory();
        subcategory.setId(10);
        subcategory.setName("s");
        subcategory.setParentId(5);
        Chapter chapter = new Chapter();
        chapter.setId(50);
        chapter.setName("ch");
        chapter.setParentId(10);
        subcategory.setChapters(new ArrayList<>(Collections.singletonList(chapter)));
        category.setSubcategories(new ArrayList<>(Collections.singletonList(subcategory)));
        db.getCategoryDao().insertCategoryTree(Collections.singletonList(category));
        List<Category> categories = CategoriesKt.flattenCategories(db.getCategoryDao().getCategories());
        assertEquals(1, categories.size());
        assertEquals(1, categories.get(0).getSubcategories().size());
        assertEquals(1, categories.get(0).getSubcategories().get(0).getChapters().size());

        db.getPackageInfoDao().insertAll(Collections.singletonList(new QuizLevel(5, 7, 1, 10, 20, 30)));
        db.getPackageInfoDao().update(5, 7, 3);
        QuizLevel level = (QuizLevel) first(db.getPackageInfoDao().getPackagesByRange(7, 5));
        assertEquals(3, level.getLevel());
        assertEquals(1, ((List) first(db.getPackageInfoDao().getPackagesByMembership(7))).size());

        // PackageInfo
        PackageInfo packageInfo = new PackageInfo(100, "code", "cycle", null, null, null, 0, 1, 9,
                true, false, null, null, 0, null, "name", 90, null, 0, "type", 30, null);
        db.getNoticeQuery().insertAll(Collections.singletonList(packageInfo));
        assertEquals(1, ((List) first(db.getNoticeQuery().getAll())).size());
        assertEquals(1, ((List) first(db.getNoticeQuery().getByBanner(1))).size());
        db.getNoticeQuery().deleteAll();

        // ExamInformation, then QuestionAnswer, which references it
        ExamInformation information = new ExamInformation();
        information.setExamId(3);
        information.setTitle("exam");
        await(c -> db.getExamInformationDao().insertExamInformation(information, c));
        ExamInformation stored = (ExamInformation) value(db.getExamInformationDao().observeExamInformation());
        assertEquals(3, stored.getExamId());
        await(c -> db.getQuestionAnswerDao().insertQuestionAnswer(new QuestionAnswer(1, 3, 2, 2), c));
        assertEquals(1, ((List) await(c -> db.getQuestionAnswerDao().getQuestionAnswersByExamId(3, c))).size());
        await(c -> db.getExamInformationDao().deleteAllExamInformation(c));

        // NotificationCallback
        await(c -> db.getNotificationCallbackDao().insert(new NotificationCallback("u", 1L), c));
        await(c -> db.getNotificationCallbackDao().update(new NotificationCallback("u", 2L), c));
        assertEquals(1, db.getNotificationCallbackDao().getAllResult().size());
        await(c -> db.getNotificationCallbackDao().delete("u", c));
        await(c -> db.getNotificationCallbackDao().delete(c));

        // RecentSearch
        await(c -> db.getRecentSearchDao().insertRecentSearch(new RecentSearch("q", 1L), c));
        assertEquals(1, ((List) first(db.getRecentSearchDao().observeRecentSearches())).size());
        await(c -> db.getRecentSearchDao().trimRecentSearches(c));
        await(c -> db.getRecentSearchDao().delete("q", c));

        // Progress
        await(c -> db.getProgressDao().saveCategoryProgress(new CategoryProgress("5-0", 5, null, null, 0, 7, 10, 2, 1L, SyncStatus.NOT_SYNCED), c));
        await(c -> db.getProgressDao().saveQuestionProgress(new QuestionProgress(1, 5, 10, 50, true, 7, 1L), c));
        await(c -> db.getProgressDao().updateCategoryProgressFor(SyncStatus.NOT_SYNCED, 7, c));
        // Despite the names, the first looks up stored question ids and the second writes
        // CategoryProgress rows.
        assertEquals(Collections.singletonList(1), await(c -> db.getProgressDao().insertQuestionProgressList(Arrays.asList(1, 2), c)));
        List<CategoryProgress> categoryProgress = Collections.singletonList(new CategoryProgress("5-1", 5, 10, null, 1, 7, 10, 3, null, SyncStatus.SYNCED));
        await(c -> db.getProgressDao().updateQuestionProgressList(categoryProgress, c));
        await(c -> db.getProgressDao().updateLastAnswered(5, 7, c));
        await(c -> db.getProgressDao().updateBestScore(5, 7, c));
        await(c -> db.getProgressDao().updateProgressCounts(5, 10, 7, c));
        await(c -> db.getProgressDao().updateStreak(5, 7, c));
        await(c -> db.getProgressDao().updateTotalScore(5, 7, c));
        await(c -> db.getProgressDao().updateQuestionCounts(5, 10, 7, c));
        await(c -> db.getProgressDao().updateAnswerCounts(5, 10, 7, c));
        await(c -> db.getProgressDao().updateScore(5, 7, c));
        await(c -> db.getProgressDao().updateTimeSpent(5, 7, c));
        await(c -> db.getProgressDao().resetCategory(5, c));
        await(c -> db.getProgressDao().removeCategory(10, c));
        await(c -> db.getProgressDao().clearCategoryProgress(50, c));
        await(c -> db.getProgressDao().deleteProgressFor(5, c));
        await(c -> db.getProgressDao().deleteAllProgress(c));

        // DorteVo
        DorteVoType type = new DorteVoType();
        type.setId(4);
        type.setTitle("type");
        DorteVo dorteVo = new DorteVo(11, type, 4, 8, "live", "syllabus", null, 1f, 0.5f, 60L, 100, null, 0, null, null, 3, 40f, 1);
        db.getCategoryRepository().saveAll(Collections.singletonList(dorteVo));
        List live = db.getCategoryRepository().getAll();
        assertEquals(1, live.size());
        assertEquals("type", ((DorteVo) live.get(0)).getExamType().getTitle());
        await(c -> db.getCategoryRepository().fetchAll(c));
        assertEquals(0, db.getCategoryRepository().getAll().size());

        // live_exam_type
        DorteVoType upcoming = new DorteVoType();
        upcoming.setId(1);
        upcoming.setTitle("upcoming");
        upcoming.setUpcoming(1);
        DorteVoType running = new DorteVoType();
        running.setId(2);
        running.setTitle("running");
        running.setRunning(1);
        CategoryDataSource examTypes = db.getCategoryDataSource();
        examTypes.insertAll(Arrays.asList(upcoming, running));
        assertEquals(2, examTypes.getAll().size());
        assertEquals(1, examTypes.getPending().size());
        examTypes.markById(2);
        assertEquals(1, examTypes.getMarked().size());
        running.setTitle("renamed");
        running.setEnded(1);
        examTypes.updateAll(Collections.singletonList(running));
        assertEquals("renamed", ((DorteVoType) examTypes.getMarked().get(0)).getTitle());
        examTypes.clear();
        assertEquals(1, examTypes.getAll().size());
        examTypes.deleteById(1);
        assertEquals(0, examTypes.getAll().size());
        examTypes.insertAll(Collections.singletonList(upcoming));
        examTypes.deleteAll();
        assertEquals(0, examTypes.getAll().size());

        // Deleting the category cascades to its subcategories, chapters and quiz levels.
        db.getCategoryDao().deleteAll();
        assertEquals(0, db.getCategoryDao().getCategories().size());
        assertNull(first(db.getPackageInfoDao().getPackagesByRange(7, 5)));

        db.clearAllTables();
        assertNotNull(db.getOpenHelper().getWritableDatabase());
        assertTrue(db.getCategoryRepository().getAll().isEmpty());
    }
}
