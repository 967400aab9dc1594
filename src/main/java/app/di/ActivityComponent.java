/*
 * Builds an ActivityInjector that fills MainActivity and WebviewActivity with a MainViewModel. The
 * view model is made from an ActivityViewModelFactory and the services of an AppComponent. The
 * builder collects both inputs, and build() hands them to the private implementation, whose public
 * inject methods delegate to private helpers. Both helpers give the activity a view model through
 * BaseActivityInjector, and the webview helper then also hands it the DataManager through
 * WebviewActivityInjector. No view model or service is cached here: every injection asks the
 * AppComponent again.
 */
package app.di;

import dagger.internal.Preconditions;

import com.melnovia.tanim.melnovia.base.BaseActivityInjector;
import com.melnovia.tanim.melnovia.common.MainActivity;
import com.melnovia.tanim.melnovia.common.MainViewModel;
import com.melnovia.tanim.melnovia.customtab.WebviewActivity;
import com.melnovia.tanim.melnovia.customtab.WebviewActivityInjector;
import com.melnovia.tanim.melnovia.managers.DataManager;

import network.ApiService;
import exam.repository.DataRepository;
import app.inject.ActivityViewModelFactory;
import app.inject.MainViewModelProvider;

public abstract class ActivityComponent {

    /**
     * Each call returns a new, empty builder, so inputs set on one builder never reach another.
     */
    public static ActivityComponentBuilder builder(){
        return new ActivityComponentBuilder();
    }

    public static final class ActivityComponentBuilder{
        private AppComponent appComponent;

        /**
         * Passed unchanged to MainViewModelProvider.provide on every injection.
         */
        private ActivityViewModelFactory activityModule;

        private ActivityComponentBuilder(){}

        /**
         * Both setters must have been called, since each value goes through Preconditions.checkBuilderRequirement before the
         * component is built. build() can be called again to get another component from the same
         * pair.
         */
        public ActivityInjector build(){
             Preconditions.checkBuilderRequirement(activityModule, ActivityViewModelFactory.class);
                Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
                return new ActivityComponentImpl(activityModule, appComponent);
        }

        public ActivityComponentBuilder appComponent(AppComponent appComponent){
            // Stored through Preconditions.checkNotNull. A later call replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * checkNotNull rejects null at once rather than at build(). A later call replaces the
         * earlier value.
         */
        public ActivityComponentBuilder activityModule(ActivityViewModelFactory activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
    /**
     * Holds only the two inputs it was built with. View models are made per injection and not
     * kept.
     */
    private static final class ActivityComponentImpl implements ActivityInjector{
        private final AppComponent appComponent;

        private final ActivityComponentImpl self = this;

        private final ActivityViewModelFactory activityModule;

        private ActivityComponentImpl(ActivityViewModelFactory activityModule,AppComponent appComponent){
            this.activityModule=activityModule;
            this.appComponent=appComponent;
        }

        /**
         * The activity is changed in place and returned only so the call can be chained.
         */
        private MainActivity injectMain2(MainActivity inst) {
            BaseActivityInjector.injectDependency(inst, this.createMainDependencies());
            return inst;
        }

        /**
         * The view model goes in first, then the DataManager. With AppComponentFactory's
         * implementation, both getSessionManager calls return the same DoubleCheck-held instance.
         */
        private WebviewActivity injectWebview2(WebviewActivity inst) {
            BaseActivityInjector.injectDependency(inst, this.createMainDependencies());
            WebviewActivityInjector.injectAllowList(inst, (DataManager) Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()));
            return inst;
        }

        /**
         * Each injection makes a new call to MainViewModelProvider.provide.
         * checkNotNullFromComponent throws if the component returns null for any of the three
         * services.
         */
        private MainViewModel createMainDependencies() {
            return MainViewModelProvider.provide(this.activityModule, (ApiService)Preconditions.checkNotNullFromComponent(this.appComponent.getApiService()), (DataManager)Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()), (DataRepository)Preconditions.checkNotNullFromComponent(this.appComponent.getRepository()));
        }

        @Override
        public void injectWebview(WebviewActivity inst) {

            this.injectWebview2(inst);
        }

        @Override
        public void injectMain(MainActivity app) {

            this.injectMain2(app);
        }
    }

}
