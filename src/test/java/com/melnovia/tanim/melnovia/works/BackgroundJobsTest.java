/*
 * Runs the app's background workers one by one against the backend replacement and checks what
 * each leaves on the server, in Room or in preferences. setUp starts the server on 8765, takes
 * App's dependency graph, its DataManager and Room database, and empties every table so each test
 * starts from nothing. Workers come either from runWorker, a single run built by the
 * configuration's WorkerFactory, or from workManager, a test WorkManager on a synchronous executor
 * with the same factory. Tests that call the authenticated API log in first through logIn, which
 * stores token and user on the DataManager. Blocking Room calls go through onBackground and
 * suspend ones through AppRun.await.
 */
package com.melnovia.tanim.melnovia.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.data.NotificationCallback;
import com.melnovia.tanim.melnovia.data.database.CategoriesKt;
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.managers.AppPreferenceManager;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.BaseResponse;
import com.melnovia.tanim.melnovia.model.CategoryProgressResponse;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse;
import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.model.category.Chapter;
import com.melnovia.tanim.melnovia.model.category.Subcategory;
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.di.AppComponent;
import backend.BackendServer;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Response;
import sync.SyncStatus;

/**
 * The background jobs (B1-B6) against the backend replacement. Each worker is built the way the
 * program builds it: by the WorkerFactory of App's WorkManager configuration, from the app graph;
 * B1 and B5 are enqueued through WorkManager under MainActivity.scheduleWorkers' names and
 * periods, the others are started once with TestListenableWorkerBuilder.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Points at the loopback port BackendServer listens on in setUp, so the worker's fetch reaches
     * it and is recorded as the path "/callback/x".
     */
    private static final String CALLBACK_URL = "http://127.0.0.1:8765/callback/x";

    private BackendServer server;
    private App app;
    /**
     * The app's dependency graph: its API service and repository are the ones the workers use.
     */
    private AppComponent graph;
    /**
     * DataManager is the graph's session manager; it holds the token, the user and the database
     * handle.
     */
    private DataManager dataManager;
    private MelnoViaDataBase database;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(8765);
        server.start();
        // The Robolectric application is the app's App class, so the graph and WorkManager
        // configuration are the program's own.
        app = (App) RuntimeEnvironment.getApplication();
        graph = app.getAppComponent();
        dataManager = graph.getSessionManager();
        database = dataManager.getDatabase();
        // The Room database outlives one test's Application: start each test from empty tables.
        onBackground(() -> { database.clearAllTables(); return null; });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- helpers ----

    private static <T> T first(Flow<?> flow) throws InterruptedException {
        // Blocks until the flow's first emission and returns it unchecked as T; a flow that never
        // emits keeps AppRun.await waiting.
        return AppRun.await((scope, continuation) -> FlowKt.first(flow, continuation));
    }

    /** Room refuses blocking queries on the main thread, which is the test's thread. */
    private static <T> T onBackground(Callable<T> call) throws Exception {
        // A new single-thread executor per call; get() blocks the test and rethrows a failure of
        // the call wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Logs the seed student in through the graph's Retrofit service, as LoginViewModel does. */
    private User logIn() throws Exception {
        // The seed student's credentials; the login reply's token is stored only after
        // QuizUtils.decryptString, and the returned user gives tests its id for progress rows.
        AuthenticationRequest request = new AuthenticationRequest("01712345678", "secret123");
        Response<AuthenticationResponse> response =
                AppRun.await((scope, continuation) -> graph.getApiService().login(request, continuation));
        AuthenticationResponse body = response.body();
        assertNotNull(body);
        dataManager.setToken(QuizUtils.decryptString(body.getApiToken()));
        dataManager.setUser(body.getUser());
        return body.getUser();
    }

    /** One run of the worker that App's WorkManager configuration builds for the class. */
    private ListenableWorker.Result runWorker(Class<? extends ListenableWorker> type) throws Exception {
        // The factory decides the worker's class, so the class assertion fails if it built
        // something other than the requested type.
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, type)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .build();
        assertEquals(type, worker.getClass());
        // Waits at most 60 seconds for the worker's result future.
        return worker.startWork().get(60, TimeUnit.SECONDS);
    }

    /** WorkManager for the test, with the factory of App's own configuration. */
    private WorkManager workManager() {
        // Each call re-initialises the test WorkManager; with SynchronousExecutor, work that
        // becomes runnable runs on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor())
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .build());
        return WorkManager.getInstance(app);
    }

    private List<Category> storedCategories() throws Exception {
        // Reads the stored category rows on a background thread and nests them into the category,
        // subcategory and chapter tree the tests walk.
        return onBackground(() -> CategoriesKt.flattenCategories(database.getCategoryDao().getCategories()));
    }

    private CategoryProgress localProgress(int chapterId, int page, int userId) throws Exception {
        // Returns the row for one chapter page of one user, used by the tests to read its sync
        // status and counts.
        return AppRun.await((scope, c) -> database.getProgressDao().updateProgressCounts(chapterId, page, userId, c));
    }

    private int noticeCount() {
        try {
            // A raw COUNT(*) over the notice table; moveToFirst positions the cursor on its only
            // row.
            return onBackground(() -> {
                try (Cursor cursor = database.query("SELECT COUNT(*) FROM notice", null)) {
                    cursor.moveToFirst();
                    return cursor.getInt(0);
                }
            });
        } catch (Exception e) {
            // Checked exceptions are rethrown as AssertionError so the method can serve as the
            // value supplier of awaitOnMain.
            throw new AssertionError(e);
        }
    }

    // ---- B1: categories ----

    @Test
    public void syncCategoryWorkerStoresTheServerCategoriesAsTheTree() throws Exception {
        // As MainActivity.syncCategories enqueues it.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncCategoryWorker.class).build();
        WorkManager workManager = workManager();
        // Enqueued under the same unique name and REPLACE policy the app uses, so a pending sync
        // would be replaced.
        workManager.beginUniqueWork("unique_sync_category", ExistingWorkPolicy.REPLACE, request).enqueue();

        // Polls the work's info until it reaches a finished state; the future's exceptions become
        // assertion failures.
        WorkInfo info = AppRun.awaitOnMain(() -> {
            try {
                return workManager.getWorkInfoById(request.getId()).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, i -> i != null && i.getState().isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());

        List<Category> tree = storedCategories();
        // The seed holds three categories in this order: Mathematics first, with Arithmetic as its
        // first subcategory holding two chapters, Fractions first.
        assertEquals(3, tree.size());
        Category mathematics = tree.get(0);
        assertEquals("Mathematics", mathematics.getName());
        assertEquals(2, mathematics.getSubcategories().size());
        Subcategory arithmetic = mathematics.getSubcategories().get(0);
        assertEquals("Arithmetic", arithmetic.getName());
        assertEquals(2, arithmetic.getChapters().size());
        assertEquals("Fractions", arithmetic.getChapters().get(0).getName());
    }

    // ---- B2, B3: reading progress ----

    @Test
    public void pushCategoryProgressWorkerSendsNotSyncedRowsAndMarksThemSynced() throws Exception {
        int userId = logIn().getId();
        String id = UUID.randomUUID().toString();
        // A local row for chapter 111, page 0, with two questions read, still marked NOT_SYNCED so
        // the push picks it up.
        CategoryProgress row = new CategoryProgress(id, 1, 11, 111, 0, userId, 3, 2,
                System.currentTimeMillis(), SyncStatus.NOT_SYNCED);
        AppRun.await((scope, c) -> database.getProgressDao().saveCategoryProgress(row, c));

        assertEquals(ListenableWorker.Result.success(), runWorker(PushCategoryProgressWorker.class));

        // Reads the server's copy back through the API: one row with the same id, chapter and read
        // count.
        Response<CategoryProgressResponse> response =
                AppRun.await((scope, c) -> graph.getApiService().getCategoryProgress(c));
        List<CategoryProgress> onServer = response.body().getCategoryProgress();
        assertEquals(1, onServer.size());
        assertEquals(id, onServer.get(0).getId());
        assertEquals(Integer.valueOf(111), onServer.get(0).getChapterId());
        assertEquals(2, onServer.get(0).getQuestionRead());

        // Afterwards the local row is SYNCED and no NOT_SYNCED rows remain for the user.
        assertEquals(SyncStatus.SYNCED, localProgress(111, 0, userId).getStatus());
        List<?> notSynced = AppRun.await((scope, c) ->
                database.getProgressDao().updateCategoryProgressFor(SyncStatus.NOT_SYNCED, userId, c));
        assertTrue(notSynced.isEmpty());
    }

    @Test
    public void aRowTheServerRefusesStaysNotSyncedAndEndsThePush() throws Exception {
        int userId = logIn().getId();
        // The server answers 422 to a row without an id.
        CategoryProgress row = new CategoryProgress("", 1, 11, 112, 0, userId, 3, 1,
                System.currentTimeMillis(), SyncStatus.NOT_SYNCED);
        AppRun.await((scope, c) -> database.getProgressDao().saveCategoryProgress(row, c));

        // A refused row makes the whole run return failure, and the row keeps NOT_SYNCED so a
        // later push retries it.
        assertEquals(ListenableWorker.Result.failure(), runWorker(PushCategoryProgressWorker.class));
        assertEquals(SyncStatus.NOT_SYNCED, localProgress(112, 0, userId).getStatus());
    }

    @Test
    public void pullCategoryProgressWorkerSavesTheServerProgressPerPage() throws Exception {
        int userId = logIn().getId();
        // The tree comes first, as MainActivity enqueues the category sync before the pull.
        assertEquals(ListenableWorker.Result.success(), runWorker(SyncCategoryWorker.class));
        List<Chapter> arithmetic = storedCategories().get(0).getSubcategories().get(0).getChapters();
        Chapter fractions = arithmetic.get(0);
        Chapter percentages = arithmetic.get(1);

        // Progress another device of the user left on the server: Fractions, page 0.
        CategoryProgress remote = new CategoryProgress("server-row", 1, 11, fractions.getId(), 0, userId,
                fractions.getCount(), 1, System.currentTimeMillis(), SyncStatus.SYNCED);
        // The row is posted straight to the API, so only the pull can bring it into the local
        // database.
        Response<BaseResponse> posted =
                AppRun.await((scope, c) -> graph.getApiService().postCategoryProgress(remote, c));
        assertTrue(posted.isSuccessful());

        assertEquals(ListenableWorker.Result.success(), runWorker(PullCategoryProgressWorker.class));

        // The pulled row keeps the server's id and read count and is stored as SYNCED.
        CategoryProgress saved = localProgress(fractions.getId(), 0, userId);
        assertEquals("server-row", saved.getId());
        assertEquals(1, saved.getQuestionRead());
        assertEquals(SyncStatus.SYNCED, saved.getStatus());
        // A page the server has nothing for starts unread.
        CategoryProgress fresh = localProgress(percentages.getId(), 0, userId);
        assertEquals(0, fresh.getQuestionRead());
        // A page's question count is capped at 50: a chapter of 120 questions gives 50 on page 0,
        // one of 30 gives 30.
        assertEquals(Math.min(50, percentages.getCount()), fresh.getQuestionCount());
    }

    // ---- B4, B5: notification callbacks and notices ----

    @Test
    public void notificationCallbackWorkerFetchesTheSavedUrlAndDeletesItsRow() throws Exception {
        // Logged in first so the worker runs with a token and user in the session.
        logIn();
        AppRun.await((scope, c) -> database.getNotificationCallbackDao()
                .insert(new NotificationCallback(CALLBACK_URL, System.currentTimeMillis()), c));

        assertEquals(ListenableWorker.Result.success(), runWorker(NotificationCallbackWorker.class));

        // Exactly one request reached the server, on the saved URL's path, and the row was deleted
        // afterwards.
        assertEquals(List.of("/callback/x"), server.callbackHits());
        assertTrue(onBackground(() -> database.getNotificationCallbackDao().getAllResult()).isEmpty());
    }

    @Test
    public void noticeWorkerClearsTheNoticeTable() throws Exception {
        Notice notice = new Notice();
        notice.setId(7);
        notice.setTitle("Old notice");
        notice.setBanner(0);
        notice.setEnable(1);
        // Room's notice DAO is blocking, so the insert goes through onBackground; the count
        // confirms one row before the worker runs.
        onBackground(() -> { database.getNoticeDao().insertNotice(notice); return null; });
        assertEquals(1, noticeCount());

        // As MainActivity.scheduleWorkers enqueues it; the test driver stands for the two days.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NoticeWorker.class, 2L, TimeUnit.DAYS)
                .setInitialDelay(1L, TimeUnit.DAYS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 6L, TimeUnit.HOURS)
                .build();
        // getResult().get() waits until the request is stored before the driver is told about it.
        workManager().enqueueUniquePeriodicWork("notice_deletion_request",
                ExistingPeriodicWorkPolicy.KEEP, request).getResult().get();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
        // Marking both the initial delay and the period as met lets the synchronous executor run
        // the worker without waiting out one or two days.
        driver.setInitialDelayMet(request.getId());
        driver.setPeriodDelayMet(request.getId());

        // Polls until the worker has emptied the table; no notice row survives.
        AppRun.awaitOnMain(this::noticeCount, count -> count == 0);
    }

    // ---- B6: the push token ----

    @Test
    public void theSavedPushTokenIsSentAsFcmTokenWithTheUserInfo() throws Exception {
        // What MyFirebaseMessagingService.onNewToken does with a new token.
        new AppPreferenceManager(app).saveToken("push-token-1");
        assertEquals("push-token-1", dataManager.getUserKey());

        logIn();
        // getUserInfo yields a flow of Resource; only its first emission is checked, and it must
        // already be SUCCESS.
        Resource<UserInfoResponse> info = first(AppRun.await((scope, c) -> graph.getRepository().getUserInfo(c)));
        assertEquals(Status.SUCCESS, info.getStatus());
        // The server keeps the fcm_token query of GET user-info and returns it on the user.
        assertEquals("push-token-1", info.getData().getUser().getFcmToken());
    }
}
