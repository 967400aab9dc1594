package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.data.mapper.Resource;
import com.melnovia.tanim.melnovia.data.mapper.Status;
import com.melnovia.tanim.melnovia.managers.AppPreferenceManager;
import com.melnovia.tanim.melnovia.managers.AppRepository;
import com.melnovia.tanim.melnovia.managers.AuthInterceptor;
import com.melnovia.tanim.melnovia.managers.AuthManager;
import com.melnovia.tanim.melnovia.managers.SessionManager;
import com.melnovia.tanim.melnovia.model.AllowUrlResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The remote side of the repository layer: ApiRepositoryImpl through DataManager.getApi() (the
 * Retrofit ApiService, with the api-token header and AuthInterceptor in its client) and
 * ApiCaller.safeApiCall to the backend replacement on the settings' base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryImplTest {
    private BackendServer server;
    private SessionManager session;
    private ApiRepositoryImpl repository;

    @Before
    public void setUp() {
        server = new BackendServer(8765);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppPreferenceManager preferences = new AppPreferenceManager(app);
        session = new SessionManager(preferences);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = session.getToken();
                    return chain.proceed(token == null ? request
                            : request.newBuilder().header("api-token", token).build());
                })
                .addInterceptor(new AuthInterceptor(session))
                .build();
        network.ApiService api = new Retrofit.Builder()
                .baseUrl(app.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(network.ApiService.class);
        AppRepository dataManager = new AppRepository(session, preferences, api,
                MelnoViaDataBase.DatabaseProvider.getDatabase(app));
        repository = new ApiRepositoryImpl(dataManager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void allowedUrlsAreReadFromTheServer() throws Exception {
        Resource<?> resource = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchAbout(continuation));
        assertEquals(Status.SUCCESS, resource.getStatus());
        assertTrue(resource.getData() instanceof AllowUrlResponse);
    }

    @Test
    public void aBadTokenGetsTheErrorAndEndsTheSession() throws Exception {
        AtomicBoolean sessionEnded = new AtomicBoolean();
        session.addCallback(new AuthManager.AuthCallback() {
            @Override public void onStart() { sessionEnded.set(true); }
            @Override public void onFinish() { }
            @Override public void onResult(boolean success, String message) { }
        });
        session.setToken("not-a-token");

        Resource<?> resource = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchAllTopics(continuation));

        assertEquals(Status.ERROR, resource.getStatus());
        assertNull(resource.getData());
        assertNotNull(resource.getMessage());
        assertTrue("AuthInterceptor's 401 path calls refresh()", sessionEnded.get());
        assertNull(session.getToken());
        assertFalse(session.isLoggedIn());
    }
}
