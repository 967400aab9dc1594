/*
 * Provides the app's shared objects in dependency order. The application context feeds
 * preferences, the database and, through preferences, the AuthManager. AuthManager feeds the two
 * auth interceptors, which together with the logger make up the OkHttpClient that Retrofit turns
 * into the network ApiService. On the data side, the AppRepository serves as the DataManager. The
 * DataManager backs both the local ExamRepository and the remote app.api.ApiService, and
 * CombinedRepository joins those two on the IO dispatcher.
 */
package app.inject;

import androidx.core.content.ContextCompat;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.melnovia.tanim.melnovia.App;
import com.melnovia.tanim.melnovia.R;
import com.melnovia.tanim.melnovia.base.AppExecutors;
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.managers.AppPreferenceManager;
import com.melnovia.tanim.melnovia.managers.AppRepository;
import com.melnovia.tanim.melnovia.managers.AuthInterceptor;
import com.melnovia.tanim.melnovia.managers.AuthManager;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.managers.PreferencesManager;
import com.melnovia.tanim.melnovia.managers.SessionManager;

import app.api.ApiRepositoryImpl;
import app.repository.ExamRepository;
import app.repository.ExamRepositoryImpl;
import exam.repository.CombinedRepository;
import exam.repository.DataRepository;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application graph's module: the provider methods the factories in this package call. Every
 * method builds a new object; AppComponentFactory keeps one of each through DoubleCheck.
 */
public class AppModule {
    /** The header the backend reads the session token from. */
    static final String TOKEN_HEADER = "api-token";

    public AppModule() {
    }

    public Context context(Application application) {
        // The Application itself is the context, so objects built from it are not tied to any
        // activity.
        return application;
    }

    public PreferencesManager preferencesManager(Context context) {
        return new AppPreferenceManager(context);
    }

    public AuthManager authManager(PreferencesManager manager) {
        return new SessionManager(manager);
    }

    /**
     * Adds the stored token to every request while a user is logged in.
     */
    public Interceptor authInterceptor(AuthManager manager) {
        return chain -> {
            Request request = chain.request();
            // Read on each request, so a token stored or cleared after the client is built takes
            // effect on the next call; a null token sends the request unchanged.
            String token = manager.getToken();
            if (token != null) {
                // header replaces any api-token already on the request instead of adding a second
                // one.
                request = request.newBuilder().header(TOKEN_HEADER, token).build();
            }
            return chain.proceed(request);
        };
    }

    public AuthInterceptor sessionInterceptor(AuthManager manager) {
        return new AuthInterceptor(manager);
    }

    public HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, so the token header stays out of the
        // log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * The token goes on first, so AuthInterceptor and the log see the request as sent.
     */
    public OkHttpClient okHttpClient(Interceptor interceptor, AuthInterceptor sessionInterceptor,
            HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(sessionInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * The base URL is the setting R.string.api_base_url.
     */
    public Retrofit retrofit(OkHttpClient okHttpClient) {
        // The URL is read from resources through App.getContext each time this runs; Retrofit
        // requires it to end in a slash, or build throws.
        return new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.api_base_url))
                .client(okHttpClient)
                // Callbacks on the main thread, as Retrofit gives them on a device.
                .callbackExecutor(ContextCompat.getMainExecutor(App.getContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public network.ApiService apiService(Retrofit retrofit) {
        // Retrofit builds a proxy whose methods issue calls through the client above.
        return retrofit.create(network.ApiService.class);
    }

    /**
     * Same name as the method above, but it takes a different parameter and returns a different
     * type: this one wraps DataManager in ApiRepositoryImpl.
     */
    public app.api.ApiService apiService(DataManager manager) {
        return new ApiRepositoryImpl(manager);
    }

    public MelnoViaDataBase database(Context context) {
        return MelnoViaDataBase.DatabaseProvider.getDatabase(context);
    }

    public AppExecutors appExecutors() {
        return new AppExecutors();
    }

    public DataManager dataManager(AppRepository repository) {
        // Returns the same repository object under its DataManager type, so both types reach one
        // instance.
        return repository;
    }

    public ExamRepository repository(Context context, DataManager manager) {
        return new ExamRepositoryImpl(context, manager);
    }

    public CoroutineContext ioDispatcher() {
        return Dispatchers.getIO();
    }

    public DataRepository dataRepository(ExamRepository localRepository,
            app.api.ApiService remoteRepository, CoroutineContext ioDispatcher) {
        // The constructor takes the remote source first, the reverse of this method's parameter
        // order.
        return new CombinedRepository(remoteRepository, localRepository, ioDispatcher);
    }

    public DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
