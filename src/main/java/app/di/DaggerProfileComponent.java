/*
 * Builds a ProfileInjector that gives each of four fragments its own view model: QuestionFragment,
 * UserListFragment, NoticesFragment and ProfileEditFragment. The builder takes a
 * DialogViewModelFactory and an AppComponent, and build() checks both before creating the private
 * implementation. Each public inject method calls a private populate method. That method asks the
 * matching create method for a new view model and passes it to BaseFragmentInjector. Every view
 * model provider receives the same module plus the ApiService, DataManager and DataRepository
 * fetched from the AppComponent at that moment.
 */
package app.di;

import dagger.internal.Preconditions;

import com.melnovia.tanim.melnovia.base.BaseFragmentInjector;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.profile.edit.ProfileEditFragment;

import network.ApiService;
import exam.repository.DataRepository;
import app.profile.FormViewModel;
import app.inject.DialogViewModelFactory;
import app.inject.FormViewModelProvider;
import app.inject.NoticesViewModelProvider;
import app.inject.QuestionViewModelProvider;
import app.inject.UserListViewModelProvider;
import notices.NoticesFragment;
import notices.NoticesViewModel;
import quiz2.QuestionFragment;
import quiz2.QuestionViewModel;
import app.users.UserListFragment;
import app.users.UserListViewModel;

public abstract class DaggerProfileComponent {
    /**
     * A new builder per call, and builders share nothing.
     */
    public static DaggerProfileComponent.ProfileComponentBuilder builder() {
        return new DaggerProfileComponent.ProfileComponentBuilder();
    }

    public static final class ProfileComponentBuilder {
        /**
         * Both stay null until their setters run, and build() refuses to proceed while either is
         * null.
         */
        private DialogViewModelFactory module;
        private AppComponent appComponent;

        private ProfileComponentBuilder() {
        }

        /**
         * Stored through Preconditions.checkNotNull. A later call replaces the earlier module.
         */
        public DaggerProfileComponent.ProfileComponentBuilder profileModule(DialogViewModelFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null is rejected at once, and a later call replaces the earlier component.
         */
        public DaggerProfileComponent.ProfileComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ProfileInjector build() {

            // Both setters are required, since each value goes through Preconditions.checkBuilderRequirement before the
            // component is built.
            Preconditions.checkBuilderRequirement(module, DialogViewModelFactory.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerProfileComponent.ProfileComponentImpl(module, appComponent);

        }
    }

    /**
     * Holds only the module and AppComponent it was built with. View models are made per
     * injection, not kept.
     */
    private static final class ProfileComponentImpl implements ProfileInjector {
        private final DialogViewModelFactory module;
        private final AppComponent appComponent;

        private final DaggerProfileComponent.ProfileComponentImpl self = this;



        private ProfileComponentImpl(DialogViewModelFactory module, AppComponent appComponent) {

            this.module = module;
            this.appComponent = appComponent;
        }

        /**
         * Each populate method pairs one fragment type with one create method: QuestionFragment
         * with createProfileDependencies, UserListFragment with createMembersDependencies,
         * NoticesFragment with createHomeDependencies, and ProfileEditFragment with
         * createProfileEditDependencies.
         */
        private void populateProfileView(final QuestionFragment viewPager) {
            BaseFragmentInjector.injectDependency(viewPager, this.createProfileDependencies());
        }

        private void populateMembersView(final UserListFragment viewPager) {
            BaseFragmentInjector.injectDependency(viewPager, this.createMembersDependencies());
        }

        private void populateHomeView(final NoticesFragment viewPager) {
            BaseFragmentInjector.injectDependency(viewPager, this.createHomeDependencies());
        }

        private void populateProfileEditView(final ProfileEditFragment viewPager) {
            BaseFragmentInjector.injectDependency(viewPager, this.createProfileEditDependencies());
        }


        /**
         * Each create method asks appComponent anew for ApiService, DataManager and DataRepository
         * and passes each through Preconditions.checkNotNullFromComponent. Nothing is kept between injections.
         */
        private UserListViewModel createMembersDependencies() {
            return UserListViewModelProvider.provide(this.module, (ApiService)Preconditions.checkNotNullFromComponent(this.appComponent.getApiService()), (DataManager)Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()), (DataRepository)Preconditions.checkNotNullFromComponent(this.appComponent.getRepository()));
        }

        /**
         * Uses the same three services as the other create methods. Only the provider and the
         * returned view model type differ.
         */
        private FormViewModel createProfileEditDependencies() {
            return FormViewModelProvider.provide(this.module, (ApiService)Preconditions.checkNotNullFromComponent(this.appComponent.getApiService()), (DataManager)Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()), (DataRepository)Preconditions.checkNotNullFromComponent(this.appComponent.getRepository()));
        }

        private NoticesViewModel createHomeDependencies() {
            return NoticesViewModelProvider.provide(this.module, (ApiService)Preconditions.checkNotNullFromComponent(this.appComponent.getApiService()), (DataManager)Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()), (DataRepository)Preconditions.checkNotNullFromComponent(this.appComponent.getRepository()));
        }

        private QuestionViewModel createProfileDependencies() {
            return QuestionViewModelProvider.provide(this.module, (ApiService)Preconditions.checkNotNullFromComponent(this.appComponent.getApiService()), (DataManager)Preconditions.checkNotNullFromComponent(this.appComponent.getSessionManager()), (DataRepository)Preconditions.checkNotNullFromComponent(this.appComponent.getRepository()));
        }

        /**
         * The public methods only forward. Adding a fragment type means adding a ProfileInjector
         * method, its override here, and a populate and create method like these.
         */
        @Override
        public void injectProfileView(QuestionFragment app) {

            this.populateProfileView(app);
        }

        @Override
        public void injectProfileEditFragment(ProfileEditFragment app) {

            this.populateProfileEditView(app);
        }

        @Override
        public void injectHomeView(NoticesFragment app) {

            this.populateHomeView(app);
        }

        @Override
        public void injectMembersView(UserListFragment app) {

            this.populateMembersView(app);
        }


    }

}
