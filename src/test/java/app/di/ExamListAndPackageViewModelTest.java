/*
 * Each test starts the local server, takes the application graph's DataManager and DataRepository,
 * and builds a view model by hand over them. The exam-list test needs no login. The package tests
 * call logIn() and then packageDetails(), which reads the package list for the stored user and
 * hands the matching PackageInfo to a new PackageViewModel, the way the details screen receives
 * it. Results are read from the view models' LiveData on the main thread once they leave LOADING,
 * and a repeat call is checked by idling the main looper and comparing object identity.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse;
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse;
import com.melnovia.tanim.melnovia.model.packages.MemResponse;
import com.melnovia.tanim.melnovia.model.packages.MembershipStatus;
import com.melnovia.tanim.melnovia.model.packages.PackageInfo;
import com.melnovia.tanim.melnovia.model.packages.PromResponse;
import com.melnovia.tanim.melnovia.model.user.User;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dortevo.nav.DorteVoListViewModel;
import app.dortevo.nav.ExamListState;
import app.subscription.PackageViewModel;
import backend.BackendServer;
import exam.repository.DataRepository;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Response;

/**
 * Rules the exam-list and package view models decide, against the backend replacement: the live
 * exam list's tab filter, date headers and last page; the promo check's server message; a
 * checkout that leaves the membership unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamListAndPackageViewModelTest {
    private BackendServer server;
    private AppComponent graph;
    private DataManager dataManager;
    private DataRepository repository;

    @Before
    public void setUp() {
        // This is the same fixed port as the other graph test; tearDown stops the server so the
        // next setUp can bind it again.
        server = new BackendServer(8765);
        server.start();
        graph = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        dataManager = graph.getSessionManager();
        repository = graph.getRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn() throws Exception {
        AuthenticationRequest request = new AuthenticationRequest("01712345678", "secret123");
        Response<AuthenticationResponse> response =
                AppRun.await((scope, c) -> graph.getApiService().login(request, c));
        // Both the decrypted token and the user are stored; packageDetails reads that user's id,
        // so it cannot run before this call.
        dataManager.setToken(QuizUtils.decryptString(response.body().getApiToken()));
        dataManager.setUser(response.body().getUser());
    }

    /** The package details screen's model, with the package as the package list gives it. */
    private PackageViewModel packageDetails(int packageId) throws Exception {
        // getPackages suspends to return a flow for the stored user's id with a null second
        // argument; its first emission is taken as the package list.
        Flow<?> flow = AppRun.await((scope, c) -> repository.getPackages(dataManager.getUser().getId(), null, c));
        Resource<List<PackageInfo>> packages = AppRun.await((scope, c) -> FlowKt.first(flow, c));
        PackageViewModel viewModel = new PackageViewModel(graph.getApiService(), dataManager, repository);
        for (PackageInfo info : packages.getData()) {
            // Picks the entry with the requested id. With duplicate ids the last one wins, and the
            // assertion below fails if none matched.
            if (info.getId() == packageId) viewModel.getPackageInfo().set(info);
        }
        assertNotNull(viewModel.getPackageInfo().get());
        return viewModel;
    }

    @Test
    public void theArchivedTabListsTheTypesEndedExamsUnderDateHeadersAndStopsAfterTheLastPage() throws Exception {
        DorteVoType daily = new DorteVoType();
        daily.setId(1);
        DorteVoListViewModel viewModel = new DorteVoListViewModel(graph.getApiService(), dataManager, repository);
        // archived tab only: mode 1, "previous" exams of the type.
        viewModel.updateState(new ExamListState(daily, 0, 0, 1, 0, 0));
        // Starts the request using the state set just above.
        viewModel.loadExams();

        Resource<DorteVoListResponse> loaded = AppRun.awaitOnMain(() -> viewModel.getResourceLive().getValue(),
                r -> r != null && r.getStatus() != Status.LOADING);
        assertEquals(Status.SUCCESS, loaded.getStatus());

        // The two ended daily exams, each under its own date header; the running one is left out.
        List<Object> items = viewModel.getExamList().getValue();
        Set<Integer> ids = new HashSet<>();
        int headers = 0;
        for (Object item : items) {
            if (item instanceof DorteVo) ids.add(((DorteVo) item).getId());
            else headers++;
        }
        // Exams 3 and 6 are expected; any other id, including the running exam, makes the set
        // differ.
        assertEquals(Set.of(3, 6), ids);
        assertEquals(2, headers);
        // The list must start with a String header, so each date header comes before the exams it
        // groups.
        assertTrue(items.get(0) instanceof String);

        // One page only: the page marker is -1 and a further load requests nothing.
        assertEquals(-1, viewModel.getPageState().get());
        // With the page marker at -1, this call must request nothing. After idling the main
        // looper, the LiveData still holds the very same Resource object, so no LOADING or new
        // result was posted.
        viewModel.loadExams();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loaded, viewModel.getResourceLive().getValue());
    }

    @Test
    public void anExpiredPromoCodeShowsTheServersMessage() throws Exception {
        logIn();
        PackageViewModel viewModel = packageDetails(1);

        // The server answers this code with an error rather than a discount.
        viewModel.applyPromo("OLD2020");
        Resource<PromResponse> result = AppRun.awaitOnMain(() -> viewModel.getPromoResult().getValue(),
                r -> r != null && r.getStatus() != Status.LOADING);

        assertEquals(Status.ERROR, result.getStatus());
        // The message is formatted against the application Context and must equal the server's own
        // wording.
        assertEquals("This promo code has expired",
                result.getMessage().format(RuntimeEnvironment.getApplication()));
        // A rejected promo leaves the entered code in the field, so the user can see what was
        // tried.
        assertEquals("OLD2020", viewModel.getPromoCode().get());
    }

    @Test
    public void aCheckoutGivesThePaymentPageAndLeavesTheMembershipUnpaid() throws Exception {
        logIn();
        PackageViewModel viewModel = packageDetails(1);

        // Starts the checkout; success here means a payment url came back, not that the membership
        // was paid.
        viewModel.subscribeChannel(1);
        Resource<MemResponse> checkout = AppRun.awaitOnMain(() -> viewModel.getPurchaseResult().getValue(),
                r -> r != null && r.getStatus() != Status.LOADING);
        assertEquals(Status.SUCCESS, checkout.getStatus());
        assertTrue(checkout.getData().getSuccess());
        assertNotNull(checkout.getData().getUrl());

        // Back from the payment page: the status is read from the server into the stored user.
        User before = dataManager.getUser();
        viewModel.refreshStatus();
        // `u != before` compares references, so the wait ends once refreshStatus stores a new User
        // object, whatever its fields hold.
        User after = AppRun.awaitOnMain(() -> dataManager.getUser(), u -> u != before);
        assertNotSame(before, after);
        assertNotEquals(MembershipStatus.ACTIVE, after.getMembership());
        // The server still reports no membership because the payment page was never completed.
        assertEquals(MembershipStatus.NONE, after.getMembership());
    }
}
