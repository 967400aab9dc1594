/*
 * Creates the app-wide AppComponent. factory() returns a builder that takes the Application, and
 * build() checks it and creates AppComponentImpl with a new AppModule. The constructor calls
 * initialize once, which wires a graph of providers. Each factory receives the providers it needs
 * rather than their values, so nothing is built until a getter calls get(). Every provider except
 * the Application instance and the ExamPresenterFactory one is wrapped by DoubleCheck.provider, so
 * each yields one instance for the life of the component.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.InstanceFactory;

import dagger.internal.DoubleCheck;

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

public abstract class AppComponentFactory {
    /**
     * Each call gives a new builder, and each build() gives a separate graph with its own single
     * instances.
     */
    public static AppComponent.Builder factory(){
        return new AppComponentBuilder();
    }

    private static final class AppComponentBuilder implements AppComponent.Builder{
        private Application application;

        @Override
        public AppComponent build(){
            // Throws when application() was never called. Every build gets a fresh AppModule.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            return new AppComponentImpl(new AppModule(), this.application);
        }

        @Override
        public AppComponentBuilder application(Application application) {
            // Null is rejected here, when it is passed, not later at build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
    private static final class AppComponentImpl implements AppComponent{
        /**
         * The fields are raw Provider types, so each getter casts what get() returns.
         */
        private Provider applicationInstance;

        private Provider contextProvider;

        private Provider httpClientProvider;

        private Provider interceptorProvider;

        private Provider preferencesProvider;

        private Provider okHttpProvider;

        private Provider apiProvider;

        private Provider serviceProvider;

        private Provider networkHelperProvider;

        private Provider databaseProvider;

        private Provider utilsProvider;

        private Provider baseProvider;

        private Provider retrofitProvider;

        private Provider sessionManagerProvider;

        private Provider sessionProvider;

        private Provider preferenceManagerProvider;

        private Provider userRepositoryProvider;

        private Provider localRepositoryProvider;

        private Provider resourcesProvider;

        private Provider databaseRepositoryProvider;

        private Provider displayMetricsProvider;

        private final AppComponentImpl self;

        private AppComponentImpl(final AppModule module, Application application) {
            this.self = this;
            this.initialize(module, application);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final AppModule module, Application application) {
            // The Application is wrapped as it is. Every Context-based provider below reaches it
            // through contextProvider.
            this.applicationInstance = InstanceFactory.create(application);
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(module, this.applicationInstance));
            // Assignments follow dependency order: each provider must be set before it is passed
            // to a later factory, or that factory would receive null. retrofitProvider here comes
            // from ManagerFactory over the context.
            this.retrofitProvider = DoubleCheck.provider(ManagerFactory.create(module, this.contextProvider));
            // okHttpProvider is built on retrofitProvider, and both interceptor providers below
            // are built on okHttpProvider.
            this.okHttpProvider = DoubleCheck.provider(SessionInterceptorFactory.create(module, this.retrofitProvider));
            this.httpClientProvider = DoubleCheck.provider(InterceptorFactory.create(module, this.okHttpProvider));
            this.interceptorProvider = DoubleCheck.provider(NetworkInterceptorFactory.create(module, this.okHttpProvider));
            this.preferencesProvider = DoubleCheck.provider(ClientConfigFactory.create(module));
            // apiProvider joins the two interceptor providers with preferencesProvider through
            // OkHttpClientFactory. RetrofitFactory builds on it, and ApiServiceFactory builds on
            // that, giving the ApiService that getApiService returns.
            this.apiProvider = DoubleCheck.provider(OkHttpClientFactory.create(module, this.httpClientProvider, this.interceptorProvider, this.preferencesProvider));
            this.serviceProvider = DoubleCheck.provider(RetrofitFactory.create(module, this.apiProvider));
            this.networkHelperProvider = DoubleCheck.provider(ApiServiceFactory.create(module, this.serviceProvider));

            // This second branch builds the database and utils providers from the context and the
            // executors from the module alone. baseProvider also backs getBaseHelper.
            this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(module, this.contextProvider));
            this.utilsProvider = DoubleCheck.provider(UtilsFactory.create(this.contextProvider));
            this.baseProvider = DoubleCheck.provider(AppExecutorsFactory.create(module));
            // This provider is not wrapped for single instance; it is handed on as its factory type.
            ExamPresenterFactory sessionManagerFactory = (ExamPresenterFactory) (this.sessionManagerProvider = ExamPresenterFactory.create(this.okHttpProvider,this.retrofitProvider,this.networkHelperProvider,this.databaseProvider,this.baseProvider,this.utilsProvider));
            // Takes the unwrapped ExamPresenterFactory as its last argument. It also gets the same
            // okHttp, retrofit, networkHelper, database and utils providers that factory was
            // given.
            this.sessionProvider = DoubleCheck.provider(ResultPresenterFactory.create(this.okHttpProvider,this.retrofitProvider,this.networkHelperProvider,this.databaseProvider,this.utilsProvider,sessionManagerFactory));
            // preferenceManagerProvider backs getSessionManager and feeds both repository sources
            // below.
            this.preferenceManagerProvider = DoubleCheck.provider(DataManagerFactory.create(module, this.sessionProvider));
            this.userRepositoryProvider = DoubleCheck.provider(ConfigFactory.create(module, this.contextProvider, this.preferenceManagerProvider));
            this.localRepositoryProvider = DoubleCheck.provider(PreferencesFactory.create(module, this.preferenceManagerProvider));
            this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(module));
            // databaseRepositoryProvider joins the two repository sources with resourcesProvider
            // and backs getRepository.
            this.databaseRepositoryProvider = DoubleCheck.provider(DataRepositoryFactory.create(module, this.userRepositoryProvider, this.localRepositoryProvider, this.resourcesProvider));
            this.displayMetricsProvider = DoubleCheck.provider(DisplayMetricsFactory.create(module,this.contextProvider));

        }

        /**
         * The first get() on a DoubleCheck provider builds the value and whatever it depends on.
         * Later calls return that same value.
         */
        @Override
        public DataManager getSessionManager() {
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
