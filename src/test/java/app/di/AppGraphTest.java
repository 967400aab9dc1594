/*
 * Each test starts a local server, takes the graph the Robolectric application has already built,
 * and drives real view models and DataRepository calls through it. Session state lives in the
 * graph's DataManager, so logIn() must run before any call that needs a token. The bad-token test
 * instead stores a token by hand and watches the session end. Suspend calls are bridged from Java
 * by AppRun.await, and LiveData results are awaited on the main thread with AppRun.awaitOnMain
 * until they leave LOADING.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.common.Notice;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.managers.AuthManager;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse;
import com.melnovia.tanim.melnovia.model.report.ReportRequest;
import com.melnovia.tanim.melnovia.model.report.ReportResponse;
import com.melnovia.tanim.melnovia.model.report.ReportsResponse;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse;
import com.melnovia.tanim.melnovia.model.user.UserListResponse;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.users.UserListViewModel;
import backend.BackendServer;
import exam.repository.DataRepository;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import notices.NoticesViewModel;
import retrofit2.Response;

/**
 * The application graph App builds in onCreate (AppComponentFactory over AppModule), against the
 * backend replacement: view models take the graph's DataManager and DataRepository, and every
 * request runs DataRepository → CombinedRepository → ApiRepositoryImpl → the Retrofit ApiService
 * with the api-token header and AuthInterceptor in its client; the local side runs through
 * ExamRepositoryImpl into the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    private BackendServer server;
    private AppComponent graph;
    private DataManager dataManager;
    private DataRepository repository;

    @Before
    public void setUp() {
        // The port is fixed, so tearDown must stop the server before the next setUp can bind it
        // again.
        server = new BackendServer(8765);
        server.start();
        // The cast holds only if Robolectric runs App as the application; the session manager and
        // repository are read from the same graph, so the tests share the app's session state.
        graph = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        dataManager = graph.getSessionManager();
        repository = graph.getRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first value a DataRepository flow emits. */
    private static <T> T first(Flow<?> flow) throws InterruptedException {
        // Bridges the suspend function FlowKt.first: AppRun.await blocks until the flow's first
        // emission. Callers assert SUCCESS or ERROR on that value, so the flows under test must
        // emit their final result first, not a loading value.
        return AppRun.await((scope, continuation) -> FlowKt.first(flow, continuation));
    }

    /** Logs the seed student in through the graph's Retrofit service, as LoginViewModel does. */
    private User logIn() throws Exception {
        // These are seed credentials the server accepts; the package tests log in the same way.
        AuthenticationRequest request = new AuthenticationRequest("01712345678", "secret123");
        Response<AuthenticationResponse> response =
                AppRun.await((scope, continuation) -> graph.getApiService().login(request, continuation));
        AuthenticationResponse body = response.body();
        assertNotNull(body);
        // The token arrives encrypted and is stored only after QuizUtils.decryptString, so later
        // requests send the decrypted value, not the raw field.
        dataManager.setToken(QuizUtils.decryptString(body.getApiToken()));
        dataManager.setUser(body.getUser());
        return body.getUser();
    }

    @Test
    public void userListViewModelReadsTheUsersThroughTheAppGraph() throws Exception {
        User user = logIn();

        UserListViewModel viewModel =
                new UserListViewModel(graph.getApiService(), dataManager, repository);
        // Waits on the main thread until the users resource is non-null and past LOADING; an ERROR
        // would also end the wait and then fail the next assertion.
        Resource<UserListResponse> resource = AppRun.awaitOnMain(() -> viewModel.getUsers().getValue(),
                r -> r != null && r.getStatus() != Status.LOADING);

        assertEquals(Status.SUCCESS, resource.getStatus());
        List<User> users = resource.getData().getUsers();
        // The student and the trial account share the seed's device.
        assertEquals(2, users.size());
        // The logged-in student is expected first in the server's list order.
        assertEquals(user.getId(), users.get(0).getId());
        assertEquals("Demo Student", users.get(0).getName());
    }

    @Test
    public void aPostedReportIsReadBackFromTheServer() throws Exception {
        logIn();
        ReportRequest request = new ReportRequest();
        request.setQuestionId(1);
        request.setRemarks("The answer should be 3/4, not 2/6");

        // createReport suspends to return a flow, and first() takes its single result.
        Resource<ReportResponse> posted = first(AppRun.await((scope, c) -> repository.createReport(request, c)));
        assertEquals(Status.SUCCESS, posted.getStatus());

        // The posted report is read back through fetchPackageDetail(0); a total of 1 shows the
        // server holds exactly this one report.
        Resource<ReportsResponse> mine = first(AppRun.await((scope, c) -> repository.fetchPackageDetail(0, c)));
        assertEquals(Status.SUCCESS, mine.getStatus());
        assertEquals(Integer.valueOf(1), mine.getData().getTotal());
        assertTrue(String.valueOf(mine.getData().getReports()).contains("The answer should be 3/4, not 2/6"));
    }

    @Test
    public void fetchedNoticesReplaceTheStoredOnesAndShowInNoticesViewModel() throws Exception {
        // A notice left from before: the fetch replaces the whole table.
        Notice stale = new Notice();
        stale.setId(99);
        stale.setTitle("Stale notice");
        stale.setBanner(0);
        stale.setEnable(1);
        // The insert runs on its own thread and get() waits for it, so the stale row is in the
        // table before the fetch; Room by default rejects database calls on the main thread.
        Executors.newSingleThreadExecutor().submit(() -> dataManager.getDatabase().getNoticeDao().insertNotice(stale)).get();

        // Once this fetch succeeds, the stored table should hold only the server's notices, which
        // is why id 99 must be gone below.
        Resource<?> fetched = first(AppRun.await((scope, c) -> repository.getNotices("", c)));
        assertEquals(Status.SUCCESS, fetched.getStatus());

        NoticesViewModel viewModel = new NoticesViewModel(graph.getApiService(), dataManager, repository);
        LiveData<List<Notice>> notices = viewModel.getNotices();
        // The empty observer keeps the LiveData active so it computes a value; it is removed once
        // the list arrives.
        Observer<List<Notice>> observer = value -> { };
        notices.observeForever(observer);
        // Banner 0 and enabled: only "New question bank" (the expired and the disabled notices
        // are not served, the banner notice is not listed).
        List<Notice> shown = AppRun.awaitOnMain(notices::getValue, list -> list != null && !list.isEmpty());
        notices.removeObserver(observer);
        // A size of 1 also proves the stale notice with id 99 did not survive the fetch.
        assertEquals(1, shown.size());
        assertEquals("New question bank", shown.get(0).getTitle());
    }

    @Test
    public void aBadTokenGetsTheErrorAndEndsTheSession() throws Exception {
        AtomicBoolean sessionEnded = new AtomicBoolean();
        // Only onStart records anything: it marks that the session was torn down.
        dataManager.addCallback(new AuthManager.AuthCallback() {
            @Override public void onStart() { sessionEnded.set(true); }
            @Override public void onFinish() { }
            @Override public void onResult(boolean success, String message) { }
        });
        // This token is set without logging in, so the server refuses the request.
        dataManager.setToken("not-a-token");

        Resource<UserInfoResponse> resource = first(AppRun.await((scope, c) -> repository.getUserInfo(c)));

        assertEquals(Status.ERROR, resource.getStatus());
        assertNull(resource.getData());
        // The error carries no data but does carry a message for the screen.
        assertNotNull(resource.getMessage());
        assertTrue("AuthInterceptor's 401 path calls refresh()", sessionEnded.get());
        // After the refusal, the stored token is cleared and the session counts as logged out.
        assertNull(dataManager.getToken());
        assertFalse(dataManager.isLoggedIn());
    }
}
