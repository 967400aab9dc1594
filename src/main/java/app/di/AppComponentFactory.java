package app.di;

import android.app.Application;
import android.util.DisplayMetrics;

import com.melnovia.tanim.melnovia.base.AppExecutors;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.managers.ExamPresenterFactory;
import com.melnovia.tanim.melnovia.managers.ResultPresenterFactory;
import com.melnovia.tanim.melnovia.utils.UtilsFactory;

import network.ApiService;
import exam.repository.DataRepository;
import app.inject.ApiServiceFactory;
import app.inject.AppExecutorsFactory;
import app.inject.AppModule;
import app.inject.ClientConfigFactory;
import app.inject.ConfigFactory;
import app.inject.ContextFactory;
import app.inject.DataManagerFactory;
import app.inject.DataRepositoryFactory;
import app.inject.DatabaseFactory;
import app.inject.DisplayMetricsFactory;
import app.inject.InterceptorFactory;
import app.inject.ManagerFactory;
import app.inject.NetworkInterceptorFactory;
import app.inject.OkHttpClientFactory;
import app.inject.PreferencesFactory;
import app.inject.ResourcesFactory;
import app.inject.RetrofitFactory;
import app.inject.SessionInterceptorFactory;

/**
 * Entry point for the application graph. build() needs application() to have been called first.
 */
public abstract class AppComponentFactory {
    public static AppComponent.Builder factory(){
        return new AppComponentBuilder();
    }

    private static final class AppComponentBuilder implements AppComponent.Builder{
        private Application application;

        @Override
        public AppComponent build(){
            fd.d_2.a(this.application, Application.class);
            // Each build() makes a new AppModule, so two builds share no providers.
            return new AppComponentImpl(new AppModule(), this.application);
        }

        @Override
        public AppComponentBuilder application(Application application) {
            this.application = fd.d_2.b(application);
            return this;
        }
    }
    private static final class AppComponentImpl implements AppComponent{
        private ne.a_2 applicationInstance;

        private ne.a_2 contextProvider;

        private ne.a_2 httpClientProvider;

        private ne.a_2 interceptorProvider;

        private ne.a_2 preferencesProvider;

        private ne.a_2 okHttpProvider;

        private ne.a_2 apiProvider;

        private ne.a_2 serviceProvider;

        private ne.a_2 networkHelperProvider;

        private ne.a_2 databaseProvider;

        private ne.a_2 utilsProvider;

        private ne.a_2 baseProvider;

        private ne.a_2 retrofitProvider;

        private ne.a_2 sessionManagerProvider;

        private ne.a_2 sessionProvider;

        private ne.a_2 preferenceManagerProvider;

        private ne.a_2 userRepositoryProvider;

        private ne.a_2 localRepositoryProvider;

        private ne.a_2 resourcesProvider;

        private ne.a_2 databaseRepositoryProvider;

        private ne.a_2 displayMetricsProvider;

        private final AppComponentImpl self;

        private AppComponentImpl(final AppModule module, Application application) {
            this.self = this;
            this.initialize(module, application);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppModule module, Application application) {
            this.applicationInstance = fd.c_2.a(application);
            this.contextProvider = fd.a_2.a(ContextFactory.create(module, this.applicationInstance));
            // retrofitProvider is filled from ManagerFactory over the context. Field names in this
            // method do not follow the factory they hold, so trace each one by its create call.
            this.retrofitProvider = fd.a_2.a(ManagerFactory.create(module, this.contextProvider));
            this.okHttpProvider = fd.a_2.a(SessionInterceptorFactory.create(module, this.retrofitProvider));
            this.httpClientProvider = fd.a_2.a(InterceptorFactory.create(module, this.okHttpProvider));
            this.interceptorProvider = fd.a_2.a(NetworkInterceptorFactory.create(module, this.okHttpProvider));
            this.preferencesProvider = fd.a_2.a(ClientConfigFactory.create(module));
            this.apiProvider = fd.a_2.a(OkHttpClientFactory.create(module, this.httpClientProvider, this.interceptorProvider, this.preferencesProvider));
            // getApiService reads networkHelperProvider, which is built on serviceProvider, which
            // is built on apiProvider.
            this.serviceProvider = fd.a_2.a(RetrofitFactory.create(module, this.apiProvider));
            this.networkHelperProvider = fd.a_2.a(ApiServiceFactory.create(module, this.serviceProvider));

            this.databaseProvider = fd.a_2.a(DatabaseFactory.create(module, this.contextProvider));
            this.utilsProvider = fd.a_2.a(UtilsFactory.create(this.contextProvider));
            this.baseProvider = fd.a_2.a(AppExecutorsFactory.create(module));
            // This provider is not wrapped for single instance; it is handed on as its factory type.
            ExamPresenterFactory sessionManagerFactory = (ExamPresenterFactory) (this.sessionManagerProvider = ExamPresenterFactory.create(this.okHttpProvider,this.retrofitProvider,this.networkHelperProvider,this.databaseProvider,this.baseProvider,this.utilsProvider));
            // ResultPresenterFactory receives the ExamPresenterFactory itself, so it must be
            // created after sessionManagerProvider is set.
            this.sessionProvider = fd.a_2.a(ResultPresenterFactory.create(this.okHttpProvider,this.retrofitProvider,this.networkHelperProvider,this.databaseProvider,this.utilsProvider,sessionManagerFactory));
            // getSessionManager returns this provider's value, which depends on sessionProvider.
            this.preferenceManagerProvider = fd.a_2.a(DataManagerFactory.create(module, this.sessionProvider));
            this.userRepositoryProvider = fd.a_2.a(ConfigFactory.create(module, this.contextProvider, this.preferenceManagerProvider));
            this.localRepositoryProvider = fd.a_2.a(PreferencesFactory.create(module, this.preferenceManagerProvider));
            this.resourcesProvider = fd.a_2.a(ResourcesFactory.create(module));
            // getRepository returns this provider's value. Its three inputs are all assigned just
            // above.
            this.databaseRepositoryProvider = fd.a_2.a(DataRepositoryFactory.create(module, this.userRepositoryProvider, this.localRepositoryProvider, this.resourcesProvider));
            this.displayMetricsProvider = fd.a_2.a(DisplayMetricsFactory.create(module,this.contextProvider));

        }

        @Override
        public DataManager getSessionManager() {
            // Each getter casts the provider's value. A factory that yields another type fails
            // here with ClassCastException.
            return (DataManager) this.preferenceManagerProvider.get();
        }
        @Override
        public DataRepository getRepository() {
            return (DataRepository) this.databaseRepositoryProvider.get();
        }
        @Override
        public DisplayMetrics getDisplayMetrics(){
            return (DisplayMetrics) this.displayMetricsProvider.get();
        }
        @Override
        public AppExecutors getBaseHelper() {
            return (AppExecutors) this.baseProvider.get();
        }
        @Override
        public ApiService getApiService() {
            return (ApiService) this.networkHelperProvider.get();
        }

    }
}
