/*
 * Tests the sign-in view models directly, without screens. Each model is built by hand from the
 * app graph's API service, session manager and repository, plus an AuthRepository on the IO
 * dispatcher. Results are LiveData Resources, awaited on the main looper until they leave LOADING.
 * Validation errors come back as ResourceStrings, formatted against the app and compared with its
 * strings. A new BackendServer runs on port 8765 for each test, and the session is filled only
 * when a test passes the response data to setAuthResponse.
 */
package com.melnovia.tanim.melnovia.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.melnovia.tanim.melnovia.AppRun;
import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.auth.login.LoginViewModel;
import com.melnovia.tanim.melnovia.auth.register.RegistrationViewModel;
import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.ResourceString;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.BaseResponse;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest;
import com.melnovia.tanim.melnovia.model.auth.AuthenticationResponse;
import com.melnovia.tanim.melnovia.model.auth.VerifyEmailResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import app.di.AppComponent;
import app.login.LoginViewModel2;
import auth.repository.AuthRepository;
import backend.BackendServer;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The rules the sign-in view models decide, run against the backend replacement through the app
 * graph (AuthRepository and DataRepository over the graph's Retrofit service).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInViewModelsTest {
    private BackendServer server;
    private App app;
    private AppComponent graph;
    /**
     * The graph's session manager; tests read the login state and stored user from it after
     * setAuthResponse.
     */
    private DataManager dataManager;
    /**
     * Built in setUp rather than taken from the graph, over the graph's API service and the same
     * DataManager the view models get.
     */
    private AuthRepository authRepository;

    @Before
    public void setUp() {
        server = new BackendServer(8765);
        server.start();
        app = (App) RuntimeEnvironment.getApplication();
        graph = app.getAppComponent();
        dataManager = graph.getSessionManager();
        authRepository = new AuthRepository(graph.getApiService(), dataManager, Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The value is passed as a Supplier so it can be read again while waiting; the result has
     * whatever status first differs from LOADING, SUCCESS or ERROR.
     */
    private static <T> Resource<T> awaitDone(Supplier<Resource<T>> value) throws InterruptedException {
        return AppRun.awaitOnMain(value, r -> r.getStatus() != Status.LOADING);
    }

    /**
     * Error values are ResourceStrings; formatting them with the app context makes them comparable
     * with getString results.
     */
    private String text(Object message) {
        return ((ResourceString) message).format(app);
    }

    /**
     * Each call builds a fresh model, so a later login in the same test starts with empty
     * LiveData.
     */
    private LoginViewModel loginViewModel() {
        return new LoginViewModel(graph.getApiService(), dataManager, authRepository, graph.getRepository());
    }

    @Test
    public void loginChecksTheIdAndPasswordThenStoresTheTokenAndUser() throws Exception {
        LoginViewModel viewModel = loginViewModel();
        AuthenticationRequest request = viewModel.getAuthenticationRequest();

        // An id that fails the id check gets error_invalid_email.
        request.setUserId("not an id");
        request.setPassword("secret123");
        viewModel.onClickLogin();
        assertEquals(app.getString(R.string.error_invalid_email), text(viewModel.getEmailError().getValue()));

        request.setUserId("01712345678");
        // A valid id with an empty password gets password_required, and no request goes out, so
        // authResponse stays null.
        request.setPassword("");
        viewModel.onClickLogin();
        assertEquals(app.getString(R.string.password_required), text(viewModel.getPasswordError().getValue()));
        assertNull(viewModel.getAuthResponse().getValue());

        request.setPassword("secret123");
        viewModel.onClickLogin();
        Resource<AuthenticationResponse> response = awaitDone(() -> viewModel.getAuthResponse().getValue());
        assertEquals(Status.SUCCESS, response.getStatus());
        // The session is checked only after setAuthResponse receives the data.
        viewModel.setAuthResponse(response.getData());

        assertTrue(dataManager.isLoggedIn());
        assertEquals("01712345678", dataManager.getUser().getUserId());
        // The stored token is the server's, decrypted: an authenticated call now succeeds.
        Flow<?> userInfo = AppRun.await((scope, c) -> graph.getRepository().getUserInfo(c));
        // getUserInfo is a suspend call returning a Flow; a second await takes its first emission,
        // which must already be SUCCESS.
        Resource<?> info = AppRun.await((scope, c) -> FlowKt.first(userInfo, c));
        assertEquals(Status.SUCCESS, info.getStatus());
    }

    @Test
    public void registrationSendsTheRequestAndTheCodeScreenComparesThePin() throws Exception {
        RegistrationViewModel registration = new RegistrationViewModel(graph.getApiService(), dataManager,
                authRepository, graph.getRepository());
        AuthenticationRequest request = registration.getAuthenticationRequest();
        request.setName("New Student");
        request.setUserId("new.student@example.com");
        // abc12 has five characters and gets password_too_short; abc123, with six, passes below.
        request.setPassword("abc12");
        registration.verifyUserId();
        assertEquals(app.getString(R.string.password_too_short), text(registration.getPasswordError().getValue()));
        assertNull(registration.getVerifyResponse().getValue());

        request.setPassword("abc123");
        registration.verifyUserId();
        Resource<VerifyEmailResponse> verified = awaitDone(() -> registration.getVerifyResponse().getValue());
        assertEquals(Status.SUCCESS, verified.getStatus());
        String pin = verified.getData().getPin();
        assertNotNull(pin);

        // An e-mail id: the code typed is compared with the server's pin, no OTP is sent.
        VerificationCodeViewModel code = new VerificationCodeViewModel(graph.getApiService(), dataManager,
                authRepository, graph.getRepository());
        // The code model is set up through setters: the auth kind, the server's PIN and token, and
        // the request the registration used.
        code.setAuth(Auth.Register);
        code.setPin(pin);
        code.setToken(verified.getData().getToken());
        code.setAuthenticationRequest(request);

        // Appending 9 guarantees a mismatch. The wrong try sets wrong_pin, raises maxTries to 1
        // and sends nothing.
        code.getAuthPin().set(pin + "9");
        code.verifyPin();
        assertEquals(app.getString(R.string.wrong_pin), text(code.getPinError().getValue()));
        assertEquals(Integer.valueOf(1), code.getMaxTries().getValue());
        assertNull(code.getAuthResponse().getValue());

        code.getAuthPin().set(pin);
        code.verifyPin();
        Resource<AuthenticationResponse> registered = awaitDone(() -> code.getAuthResponse().getValue());
        assertEquals(Status.SUCCESS, registered.getStatus());
        code.setAuthResponse(registered.getData());
        assertTrue(dataManager.isLoggedIn());
        // The stored user carries the name from the registration request.
        assertEquals("New Student", dataManager.getUser().getName());
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        LoginViewModel login = loginViewModel();
        login.getAuthenticationRequest().setUserId("01712345678");
        login.getAuthenticationRequest().setPassword("secret123");
        login.onClickLogin();
        login.setAuthResponse(awaitDone(() -> login.getAuthResponse().getValue()).getData());
        assertTrue(dataManager.isLoggedIn());

        // This model changes the password: its username field takes the old password and its
        // password field the new one.
        LoginViewModel2 change = new LoginViewModel2(graph.getApiService(), dataManager, graph.getRepository());
        change.getUsername().set("secret123");
        change.getPassword().set("newpass1");
        change.login();
        Resource<BaseResponse> changed = awaitDone(() -> change.getLoginResponse().getValue());
        assertEquals(Status.SUCCESS, changed.getStatus());
        assertTrue(changed.getData().getSuccess());

        // A fresh model with the old password must now get ERROR, and another with the new
        // password SUCCESS.
        LoginViewModel oldPassword = loginViewModel();
        oldPassword.getAuthenticationRequest().setUserId("01712345678");
        oldPassword.getAuthenticationRequest().setPassword("secret123");
        oldPassword.onClickLogin();
        assertEquals(Status.ERROR, awaitDone(() -> oldPassword.getAuthResponse().getValue()).getStatus());

        LoginViewModel newPassword = loginViewModel();
        newPassword.getAuthenticationRequest().setUserId("01712345678");
        newPassword.getAuthenticationRequest().setPassword("newpass1");
        newPassword.onClickLogin();
        assertEquals(Status.SUCCESS, awaitDone(() -> newPassword.getAuthResponse().getValue()).getStatus());
    }
}
