/*
 * Wires view models, adapters and app-wide services into a fixed set of fragments. The Builder
 * collects three modules and rejects nulls, and build() refuses to run until all three are set,
 * then creates a ComponentImpl. Each public inject method forwards to a private injector. Every
 * fragment injector first hands BaseDialogInjector a view model from a provide method, then some
 * add adapters, the session manager or a layout manager Provider. Provide methods read the api
 * service, session manager and repository from AppComponent on every call and pass them, usually
 * with FragmentViewModels, to a factory. Only httpClient is built once per component and shared.
 */
package app.di;

import app.viewmodel.AboutUsViewModel;
import app.dialog.ExamSheetFactory;
import app.dialog.ExamTypeDialog;
import app.dialog.ManagerInjector;
import app.examresult.DownloadInjector;
import app.examresult.PageListViewModel;
import app.examresult.ResultAdapter;
import app.examresult.ResultListFragment;
import app.home.CategoryProgressViewModel;
import app.home2.ExamListAdapter;
import app.home2.HomeFragmentSetters;
import app.home2.HomeViewModel;
import app.home2.ManagerSetters;
import app.home2.ViewFactory;
import app.inject.AboutUsPresenterFactory;
import app.inject.ApiProvider;
import app.inject.BaseDialogPresenterFactory;
import app.inject.CategoryPresenterFactory;
import app.inject.CommonPresenterFactory;
import app.inject.ContextProvider;
import app.inject.DownloadPresenterFactory;
import app.inject.ExamProvider;
import app.inject.FragmentViewModels;
import app.inject.ForgotPasswordViewModelProvider;
import app.inject.LayoutManagerFactory;
import app.inject.LoginViewModelProvider;
import app.inject.MembershipPresenterFactory;
import app.inject.ModelProvider;
import app.inject.PackagesPresenterFactory;
import app.inject.ProfilePresenterFactory;
import app.inject.PurHistoryPresenterFactory;
import app.inject.QuizLevelPresenterFactory;
import app.inject.QuizPresenterFactory;
import app.inject.ReadPresenterFactory;
import app.inject.RecentUpdatePresenterFactory;
import app.inject.RegistrationViewModelFactory;
import app.inject.RepositoryProvider;
import app.inject.ResultProvider;
import app.inject.ResetPasswordPresenterFactory;
import app.inject.SearchPresenterFactory;
import app.inject.SessionServiceProvider;
import app.inject.SettingsProvider;
import app.inject.SyncRepositoryProvider;
import app.inject.UpdatePasswordViewModelProvider;
import app.inject.UseCaseProvider;
import app.inject.VerificationCodeViewModelProvider;
import app.inject.WebviewPresenterFactory;
import app.inject.WorkerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lesson.LessonAdapter;
import app.lesson.LessonListInjector;
import app.lesson.LessonListViewModel;
import app.lesson.LessonTypeAdapter;
import app.lesson.LessonTypeInjector;
import app.lesson.ResourceLoaderViewModel;
import app.dortevo.nav.ExamTypeViewModel;
import app.dortevo.nav.DorteVoListViewModel;
import more.MorePresenter;
import app.packages.ui.PackageViewModel;
import binding.BindingAdapters;
import progress.ProgressViewModel;
import app.recentupdate.RecentUpdateInjector;
import app.report.adapter.QuestionAdapter;
import app.report.adapter.RecentUpdateHelperFactory;
import app.report.adapter.RecentUpdateHelperInjector;
import app.report.adapter.ReportListAdapter;
import app.report.adapter.SearchHelperFactory;
import app.report.adapter.SearchInjector;
import app.login.LoginViewModel2;
import app.search.SearchMembersInjector;
import app.search.SearchViewModel;
import app.subscription.MembershipViewModel;
import app.topics.CategoryAdapter;
import app.topics.CategoryInjector;
import app.topics.TopicViewModel;
import typelist.TypeListPresenter;
import app.ui2.StatViewModel;
import app.ui2.StatisticsFragment;
import reports.UserReportsPresenter;
import web.WebViewModel;
import quiz.CategoryViewModel;
import quiz.QuizInjector;
import quiz.QuizViewModel;

import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPassFragment;
import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPasswordViewModel;
import com.melnovia.tanim.melnovia.auth.login.LoginFragment;
import com.melnovia.tanim.melnovia.auth.login.LoginViewModel;
import com.melnovia.tanim.melnovia.auth.register.RegistrationFragment;
import com.melnovia.tanim.melnovia.auth.register.RegistrationViewModel;
import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordFragment;
import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel;
import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeFragment;
import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel;
import com.melnovia.tanim.melnovia.base.BaseDialogInjector;
import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.common.AboutUsFragment;
import com.melnovia.tanim.melnovia.exam.ExamFragment;
import com.melnovia.tanim.melnovia.exam.ExamFragmentBinder;
import com.melnovia.tanim.melnovia.exam.ExamViewModel;
import com.melnovia.tanim.melnovia.home.HomeFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonListFragment;
import com.melnovia.tanim.melnovia.dortevo.lesson.LessonTypeListFragment;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoHomeFragment;
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoListFragment;
import com.melnovia.tanim.melnovia.dortevo.type.DorteVoTypeListFragment;
import com.melnovia.tanim.melnovia.markquestion.MarkListFragment;
import com.melnovia.tanim.melnovia.markquestion.MarkListFragmentInjector;
import com.melnovia.tanim.melnovia.meritlist.MeritListFragment;
import com.melnovia.tanim.melnovia.meritlist.MeritListViewModel;
import com.melnovia.tanim.melnovia.packages.details.MembershipDetailsFragment;
import com.melnovia.tanim.melnovia.packages.details.PackageDetailsFragment;
import com.melnovia.tanim.melnovia.packages.history.PurHistoryFragment;
import com.melnovia.tanim.melnovia.packages.packagehome.PackagesFragment;
import com.melnovia.tanim.melnovia.packages.webview.WebviewFragment;
import com.melnovia.tanim.melnovia.previousquestion.QuestionBankTypeFragment;
import com.melnovia.tanim.melnovia.profile.ProfileFragment;
import com.melnovia.tanim.melnovia.quiz.QuizAnswerFragment;
import com.melnovia.tanim.melnovia.quiz.QuizFragment;
import com.melnovia.tanim.melnovia.quiz.QuizLevelFragment;
import com.melnovia.tanim.melnovia.read.ReadHomeFragment;
import com.melnovia.tanim.melnovia.report.updatedreport.RecentUpdateFragment;
import com.melnovia.tanim.melnovia.report.userports.UserReportsFragment;
import com.melnovia.tanim.melnovia.result.ResultHomeFragment;
import com.melnovia.tanim.melnovia.search.SearchFragment;
import com.melnovia.tanim.melnovia.topics.CategoryFragment;
import com.melnovia.tanim.melnovia.views.activities.FeedbackFragment;
import com.melnovia.tanim.melnovia.views.activities.FeedbackFragmentInjector;
import com.melnovia.tanim.melnovia.views.other.MoreFragment;
import com.melnovia.tanim.melnovia.views.resetpassword.ResetPassWordFragment;

// Builds the component that injects view models and helpers into the fragments.
public abstract class ComponentBuilders {
  /**
   * The Builder constructor is private, so this is the only way to get one. Each call returns a
   * fresh builder with none of the three modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules. The setters can run in any order and can run again to replace an
   * earlier value. Each returns the same builder so calls can be chained before build().
   */
  public static final class Builder {
    /**
     * Stays null until networkModule(...) succeeds, and build() rejects a builder where it is
     * still null.
     */
    private FragmentViewModels networkModule;

    private NetworkProvider viewModelModule;

    private AppComponent appModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException on null before the assignment. A null
     * argument therefore fails at this call and leaves any earlier value in place.
     */
    public Builder networkModule(FragmentViewModels networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder viewModelModule(NetworkProvider viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder appModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class. Checks run
     * networkModule, then appModule, then viewModelModule, so when several are missing only the
     * first is reported. Each call creates a new ComponentImpl, so building twice gives two
     * components, each with its own httpClient provider.
     */
    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(networkModule, FragmentViewModels.class);
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      Preconditions.checkBuilderRequirement(viewModelModule, NetworkProvider.class);
      // Constructor arguments follow the parameter types of ComponentImpl, not the order of the
      // checks above. The same module objects are shared by reference with any other component
      // built from this builder.
      return new ComponentImpl(networkModule, appModule, viewModelModule);
    }

    private Builder() {}
  }

  /**
   * The FragmentInjector implementation built by the Builder. The three modules are final and set
   * before initialize runs. Apart from httpClient, every view model and adapter is requested anew
   * on each inject call rather than stored here.
   */
  private static final class ComponentImpl implements FragmentInjector {
    /**
     * Source of the api service, session manager, repository, base helper and display metrics. Its
     * getters are called afresh in every provide and inject method, and each result passes through
     * checkNotNullFromComponent.
     */
    private final AppComponent appModule;

    /**
     * Read only through getService(), and only by the five auth view model providers: login,
     * registration, verification code, update password and forgot password.
     */
    private final NetworkProvider viewModelModule;

    /**
     * Passed as the first argument to most presenter factories and to ContextProvider for every
     * adapter. It is also the sole input of the shared layout manager Provider.
     */
    private final FragmentViewModels networkModule;

    private final ComponentImpl selfComponent = this;

    /**
     * This is created once per component and handed to every LessonTypeListFragment and
     * LessonListFragment this component injects. All of them receive the same
     * layout manager Provider.
     */
    private Provider httpClient;

    private ComponentImpl(FragmentViewModels networkModuleParam, AppComponent appModuleParam, NetworkProvider viewModelModuleParam) {
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.viewModelModule = viewModelModuleParam;

      // Runs after the three fields are assigned, so initialize sees a fully set component.
      // httpClient is not final, which is why it can be assigned here rather than in a field
      // initializer. No inject method can run before this constructor returns, so none sees
      // httpClient as null.
      initialize(networkModuleParam, appModuleParam, viewModelModuleParam);

    }

    /**
     * This builds the one layout manager Provider the component keeps, from the FragmentViewModels.
     */
    private void initialize(FragmentViewModels networkModuleParam, AppComponent appModuleParam,
        NetworkProvider viewModelModuleParam) {

      // Raw Provider type. It is built once from the FragmentViewModels the component was created
      // with, and it is not rebuilt if that module's state changes later.
      this.httpClient = LayoutManagerFactory.create(networkModuleParam);

    }

    /**
     * Typical one-step injector: it only sets the view model. providePackageDetailsPresenter calls
     * its factory on every injection, so injecting the same fragment twice asks for two view
     * models.
     */
    private PackageDetailsFragment injectPackageDetailsFragment(PackageDetailsFragment instance) {
      BaseDialogInjector.injectDependency(instance, providePackageDetailsPresenter());
      return instance;
    }

    /**
     * The reset password fragment receives a LoginViewModel2 from ResetPasswordPresenterFactory,
     * not one of the auth view models that take viewModelModule's service.
     */
    private ResetPassWordFragment injectResetPassWordFragment(ResetPassWordFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideResetPasswordPresenter());
      return instance;
    }

    private MeritListFragment injectMeritListFragment(MeritListFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideMeritListPresenter());
      return instance;
    }

    private DorteVoListFragment injectDorteVoListFragment(DorteVoListFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideDorteVoListPresenter());
      return instance;
    }

    private DorteVoHomeFragment injectDorteVoHomeFragment(DorteVoHomeFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideDorteVoHomePresenter());
      return instance;
    }

    /**
     * Three steps in fixed order: the view model, then the same httpClient object every injected
     * LessonTypeListFragment receives, then a LessonTypeAdapter newly built from networkModule's
     * context. If the factory throws, the later steps never run and the fragment stays partly
     * injected.
     */
    private LessonTypeListFragment injectLessonTypeListFragment(LessonTypeListFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideLessonTypePresenter());
      LessonTypeInjector.injectLayoutManagerProvider(instance, httpClient);
      LessonTypeInjector.injectAdapter(instance, provideLessonTypeAdapter());
      return instance;
    }

    private WebviewFragment injectWebviewFragment(WebviewFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideWebviewPresenter());
      return instance;
    }

    /**
     * QuizAnswerFragment and QuizFragment both take their view model from provideQuizPresenter.
     * Each injection calls QuizPresenterFactory again, and only QuizFragment also gets the session
     * manager.
     */
    private QuizAnswerFragment injectQuizAnswerFragment(QuizAnswerFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideQuizPresenter());
      return instance;
    }

    /**
     * Login is one of the five fragments whose view model also needs viewModelModule.getService().
     * A null service throws here before the fragment is touched.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideLoginViewModel());
      return instance;
    }

    /**
     * Mirrors the lesson type injector. It passes the identical httpClient instance with a fresh
     * LessonAdapter instead of a LessonTypeAdapter, so both fragment kinds share one layout
     * manager Provider.
     */
    private LessonListFragment injectLessonListFragment(LessonListFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideLessonListPresenter());
      LessonListInjector.injectLayoutManagerProvider(instance, httpClient);
      LessonListInjector.injectAdapter(instance, provideLessonAdapter());
      return instance;
    }

    private ForgotPassFragment injectForgotPassFragment(ForgotPassFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideForgotPasswordViewModel());
      return instance;
    }

    /**
     * Reached through injectCustom. The ResultListFragment gets a PageListViewModel, then a
     * ResultAdapter built only from networkModule's context.
     */
    private ResultListFragment injectBaseHelperMembers(ResultListFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideDownloadPresenter());
      DownloadInjector.injectAdapter(instance, provideDownloadHelper());
      return instance;
    }

    /**
     * This fragment gets its own BaseViewModel plus the session manager as its data manager.
     * FeedbackFragment, ResultHomeFragment and LessonFragment also receive BaseViewModel
     * instances, but each gets a distinct one.
     */
    private MarkListFragment injectMarkListFragment(MarkListFragment instance) {
      // The view model is set before the session manager is fetched. If getSessionManager()
      // returns null, checkNotNullFromComponent throws NullPointerException after the first
      // injection has already happened.
      BaseDialogInjector.injectDependency(instance, provideCommonPresenter());
      MarkListFragmentInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      return instance;
    }

    /**
     * Same two-step shape as the mark list injector, but the session manager goes through
     * FeedbackFragmentInjector.inject rather than a named data manager setter.
     */
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideCommonPresenter());
      FeedbackFragmentInjector.inject(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      return instance;
    }

    private UpdatePasswordFragment injectUpdatePasswordFragment(UpdatePasswordFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideUpdatePasswordViewModel());
      return instance;
    }

    /**
     * The CategoryFragment gets a TopicViewModel and a CategoryAdapter. The adapter needs only a
     * context, so it reads nothing from appModule.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideCategoryPresenter());
      CategoryInjector.injectAdapter(instance, provideCategoryHelper());
      return instance;
    }

    private PackagesFragment injectPackagesFragment(PackagesFragment instance) {
      BaseDialogInjector.injectDependency(instance, providePackagesPresenter());
      return instance;
    }

    /**
     * SearchFragment and ExamFragment both get a QuestionAdapter from provideSearchHelper. Each
     * injection builds and member-injects its own adapter, so the two fragments never share one.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideSearchPresenter());
      SearchMembersInjector.injectAdapter(instance, provideSearchHelper());
      return instance;
    }

    /**
     * DorteVoTypeListFragment and QuestionBankTypeFragment both get a TypeListPresenter from
     * provideTypeListPresenter, which calls WorkerProvider on each use.
     */
    private DorteVoTypeListFragment injectDorteVoTypeListFragment(
        DorteVoTypeListFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideTypeListPresenter());
      return instance;
    }

    private QuizLevelFragment injectQuizLevelFragment(QuizLevelFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideQuizLevelPresenter());
      return instance;
    }

    /**
     * MoreFragment's presenter comes from SettingsProvider.provideSettings with the usual four
     * arguments.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideMorePresenter());
      return instance;
    }

    private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideAboutUsPresenter());
      return instance;
    }

    /**
     * The ReportListAdapter is fully member-injected, with data manager, api service and
     * repository, before the fragment receives it.
     */
    private RecentUpdateFragment injectRecentUpdateFragment(RecentUpdateFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideRecentUpdatePresenter());
      RecentUpdateInjector.injectAdapter(instance, provideRecentUpdateHelper());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideProfilePresenter());
      return instance;
    }

    private MembershipDetailsFragment injectMembershipDetailsFragment(
        MembershipDetailsFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideMembershipPresenter());
      return instance;
    }

    private ReadHomeFragment injectReadHomeFragment(ReadHomeFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideReadPresenter());
      return instance;
    }

    /**
     * Four injections in order: the HomeViewModel, the base helper read straight from appModule as
     * the base router, an ExamTypeDialog as loader, and an ExamListAdapter as home router. Both
     * helpers already hold the session manager when they are set, so the fragment never sees them
     * half-built.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideHomePresenter());
      // getBaseHelper() is read here and again inside provideHomePresenter, so the fragment and
      // its view model each hold whatever that getter returned on separate calls.
      HomeFragmentSetters.setBaseRouter(instance, Preconditions.checkNotNullFromComponent(appModule.getBaseHelper()));
      HomeFragmentSetters.setLoader(instance, provideHomeHelper());
      HomeFragmentSetters.setHomeRouter(instance, provideWebviewClient());
      return instance;
    }

    private UserReportsFragment injectUserReportsFragment(UserReportsFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideUserReportsPresenter());
      return instance;
    }

    /**
     * Member injection for QuestionAdapter. The session manager becomes its data manager, the base
     * helper its executors and the repository its repository. Each value is fetched from appModule
     * at this call, separately from any fetched for the fragment's view model.
     */
    private QuestionAdapter injectSearchHelperMembers(QuestionAdapter instance) {
      SearchInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      SearchInjector.injectExecutors(instance, Preconditions.checkNotNullFromComponent(appModule.getBaseHelper()));
      SearchInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appModule.getRepository()));
      return instance;
    }

    private QuizFragment injectQuizFragment(QuizFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideQuizPresenter());
      // The quiz fragment alone among the quiz screens also receives the session manager as a data
      // manager, after its view model.
      QuizInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      return instance;
    }

    private ExamFragment injectExamFragment(ExamFragment instance) {
      // ExamFragment's view model comes from ExamProvider. The QuestionAdapter is then handed over
      // through ExamFragmentBinder.injectPresenter despite being an adapter.
      BaseDialogInjector.injectDependency(instance, provideExamPresenter());
      ExamFragmentBinder.injectPresenter(instance, provideSearchHelper());
      return instance;
    }

    /**
     * ResultHomeFragment and LessonFragment receive only the common view model and no other
     * dependency.
     */
    private ResultHomeFragment injectResultHomeFragment(ResultHomeFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideCommonPresenter());
      return instance;
    }

    private VerificationCodeFragment injectVerificationCodeFragment(
        VerificationCodeFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideVerificationCodeViewModel());
      return instance;
    }

    private LessonFragment injectLessonFragment(LessonFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideCommonPresenter());
      return instance;
    }

    /**
     * Registration is one of the five view models built with viewModelModule's service, placed
     * between the session manager and the repository.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideRegistrationViewModel());
      return instance;
    }

    private PurHistoryFragment injectPurHistoryFragment(PurHistoryFragment instance) {
      BaseDialogInjector.injectDependency(instance, providePurHistoryPresenter());
      return instance;
    }

    private QuestionBankTypeFragment injectQuestionBankTypeFragment(
        QuestionBankTypeFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideTypeListPresenter());
      return instance;
    }

    /**
     * Reached through injectStatistics. The StatisticsFragment gets a StatViewModel from
     * BaseDialogPresenterFactory and nothing else.
     */
    private StatisticsFragment injectBaseDialogMembers(StatisticsFragment instance) {
      BaseDialogInjector.injectDependency(instance, provideBaseDialogPresenter());
      return instance;
    }

    /**
     * Only called from provideHomeHelper, right after ExamSheetFactory creates the dialog, so the
     * dialog returned there always holds the session manager.
     */
    private ExamTypeDialog injectHomeHelperMembers(ExamTypeDialog instance) {
      ManagerInjector.inject(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      return instance;
    }

    /**
     * Only called from provideWebviewClient, after ViewFactory creates the adapter. It gives the
     * ExamListAdapter the session manager through ManagerSetters.
     */
    private ExamListAdapter injectWebviewClientMembers(ExamListAdapter instance) {
      ManagerSetters.setManager(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      return instance;
    }

    /**
     * Adapter providers of this plain kind construct directly from a context.
     * ContextProvider.provideContext(networkModule) is called for each adapter rather than once
     * per component.
     */
    private LessonAdapter provideLessonAdapter() {
      return new LessonAdapter(ContextProvider.provideContext(networkModule));
    }

    private LessonTypeAdapter provideLessonTypeAdapter() {
      return new LessonTypeAdapter(ContextProvider.provideContext(networkModule));
    }

    /**
     * Factory first, then member injection, so the adapter returned already has its data manager,
     * api service and repository.
     */
    private ReportListAdapter provideRecentUpdateHelper() {
      return injectRecentUpdateHelperMembers(RecentUpdateHelperFactory.create(ContextProvider.provideContext(networkModule)));
    }

    private ReportListAdapter injectRecentUpdateHelperMembers(ReportListAdapter instance) {
      RecentUpdateHelperInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(appModule.getSessionManager()));
      RecentUpdateHelperInjector.injectApiService(instance, Preconditions.checkNotNullFromComponent(appModule.getApiService()));
      RecentUpdateHelperInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appModule.getRepository()));
      return instance;
    }

    private CategoryAdapter provideCategoryHelper() {
      return new CategoryAdapter(ContextProvider.provideContext(networkModule));
    }

    private ExamListAdapter provideWebviewClient() {
      // Besides the context, ViewFactory needs display metrics from appModule. A null from
      // getDisplayMetrics() throws before the adapter exists.
      return injectWebviewClientMembers(ViewFactory.create(ContextProvider.provideContext(networkModule), Preconditions.checkNotNullFromComponent(appModule.getDisplayMetrics())));
    }

    private ResultAdapter provideDownloadHelper() {
      return new ResultAdapter(ContextProvider.provideContext(networkModule));
    }

    /**
     * Builds the QuestionAdapter with SearchHelperFactory, then fills its three members via
     * injectSearchHelperMembers before returning it.
     */
    private QuestionAdapter provideSearchHelper() {
      return injectSearchHelperMembers(SearchHelperFactory.create(ContextProvider.provideContext(networkModule)));
    }

    /**
     * Creates the ExamTypeDialog from a context, then injects the session manager, so HomeFragment
     * receives it ready.
     */
    private ExamTypeDialog provideHomeHelper() {
      return injectHomeHelperMembers(ExamSheetFactory.create(ContextProvider.provideContext(networkModule)));
    }

    private StatViewModel provideBaseDialogPresenter() {
      // Most presenter providers follow this shape: networkModule, then api service, session
      // manager and repository, each fetched now and null-checked. The first null aborts the call
      // with NullPointerException, and the factory is never reached.
      return BaseDialogPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private BindingAdapters provideProfilePresenter(
        ) {
      return ProfilePresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private HomeViewModel provideHomePresenter() {
      // The home view model is the only one that also takes the base helper, as a fifth argument
      // after the repository.
      return SyncRepositoryProvider.provideSyncRepository(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()), Preconditions.checkNotNullFromComponent(appModule.getBaseHelper()));
    }

    private BaseViewModel provideCommonPresenter() {
      // Called once per injection by each of the four fragments using it: mark list, feedback,
      // result home and lesson. Every call goes back to CommonPresenterFactory.
      return CommonPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private UserReportsPresenter provideUserReportsPresenter(
        ) {
      return SessionServiceProvider.provideSessionService(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private SearchViewModel provideSearchPresenter() {
      return SearchPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private ExamTypeViewModel provideDorteVoHomePresenter() {
      return ModelProvider.provideModel(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private RegistrationViewModel provideRegistrationViewModel() {
      // Auth view models insert viewModelModule.getService() between the session manager and the
      // repository. The same ordering is used in the verification code, update password, forgot
      // password and login providers.
      return RegistrationViewModelFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(viewModelModule.getService()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private VerificationCodeViewModel provideVerificationCodeViewModel() {
      return VerificationCodeViewModelProvider.provideVerificationCodeViewModel(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(viewModelModule.getService()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private MembershipViewModel provideMembershipPresenter() {
      return MembershipPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    /**
     * Written fully qualified because the simple name PackageViewModel is bound by import to
     * app.packages.ui.PackageViewModel. Three different PackageViewModel types are used here.
     */
    private app.packages.PackageViewModel providePurHistoryPresenter() {
      return PurHistoryPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private WebViewModel provideWebviewPresenter() {
      return WebviewPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private UpdatePasswordViewModel provideUpdatePasswordViewModel() {
      return UpdatePasswordViewModelProvider.provideUpdatePasswordViewModel(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(viewModelModule.getService()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private TypeListPresenter provideTypeListPresenter() {
      return WorkerProvider.provideWorker(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private TopicViewModel provideCategoryPresenter() {
      return CategoryPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private LoginViewModel2 provideResetPasswordPresenter(
        ) {
      return ResetPasswordPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private PackageViewModel providePackagesPresenter() {
      // Returns the imported app.packages.ui.PackageViewModel, used by PackagesFragment, not the
      // subscription or history variants.
      return PackagesPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private ExamViewModel provideExamPresenter() {
      return ExamProvider.provideExam(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private AboutUsViewModel provideAboutUsPresenter() {
      return AboutUsPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private ProgressViewModel provideRecentUpdatePresenter() {
      return RecentUpdatePresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private CategoryProgressViewModel provideReadPresenter() {
      return ReadPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private CategoryViewModel provideQuizLevelPresenter() {
      return QuizLevelPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private QuizViewModel provideQuizPresenter() {
      return QuizPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private MeritListViewModel provideMeritListPresenter() {
      // The one view model built with a direct constructor call instead of a factory. It takes no
      // networkModule, only the api service, session manager and repository.
      return new MeritListViewModel(Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private MorePresenter provideMorePresenter() {
      return SettingsProvider.provideSettings(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private DorteVoListViewModel provideDorteVoListPresenter() {
      return ApiProvider.provideApi(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private ResourceLoaderViewModel provideLessonTypePresenter() {
      return UseCaseProvider.provideUseCase(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private LessonListViewModel provideLessonListPresenter() {
      return RepositoryProvider.provideRepository(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private app.subscription.PackageViewModel providePackageDetailsPresenter(
        ) {
      // Returns app.subscription.PackageViewModel, built by ResultProvider, for
      // PackageDetailsFragment.
      return ResultProvider.provideResult(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private ForgotPasswordViewModel provideForgotPasswordViewModel() {
      return ForgotPasswordViewModelProvider.provideForgotPasswordViewModel(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(viewModelModule.getService()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private LoginViewModel provideLoginViewModel() {
      // Same five-argument ordering as the other auth providers. A null getService() throws before
      // LoginViewModelProvider is called.
      return LoginViewModelProvider.provideLoginViewModel(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(viewModelModule.getService()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    private PageListViewModel provideDownloadPresenter() {
      // The view model half of the ResultListFragment injection. The other half is the
      // ResultAdapter from provideDownloadHelper.
      return DownloadPresenterFactory.create(networkModule, Preconditions.checkNotNullFromComponent(appModule.getApiService()), Preconditions.checkNotNullFromComponent(appModule.getSessionManager()), Preconditions.checkNotNullFromComponent(appModule.getRepository()));
    }

    /**
     * One method per fragment type, under the name FragmentInjector declares and the fragment
     * calls. A fragment held in a variable of a supertype does not reach them. Adding a fragment
     * means adding its method there and here.
     */
    @Override
    public void injectDorteVoTypeList(DorteVoTypeListFragment fragment) {
      injectDorteVoTypeListFragment(fragment);
    }

    @Override
    public void injectExam(ExamFragment fragment) {
      // Delegates to a two-step injector, so the fragment receives an ExamViewModel and a
      // QuestionAdapter.
      injectExamFragment(fragment);
    }

    @Override
    public void injectDorteVoList(DorteVoListFragment fragment) {
      injectDorteVoListFragment(fragment);
    }

    @Override
    public void injectMeritList(MeritListFragment fragment) {
      injectMeritListFragment(fragment);
    }

    @Override
    public void injectFeedback(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    @Override
    public void injectLogin(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void injectPurHistory(PurHistoryFragment fragment) {
      injectPurHistoryFragment(fragment);
    }

    @Override
    public void injectRecentUpdate(RecentUpdateFragment fragment) {
      injectRecentUpdateFragment(fragment);
    }

    @Override
    public void injectDorteVoHome(DorteVoHomeFragment fragment) {
      injectDorteVoHomeFragment(fragment);
    }

    @Override
    public void injectRegistration(RegistrationFragment fragment) {
      injectRegistrationFragment(fragment);
    }

    @Override
    public void injectMore(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    @Override
    public void injectUserReports(UserReportsFragment fragment) {
      injectUserReportsFragment(fragment);
    }

    @Override
    public void injectUpdatePassword(UpdatePasswordFragment updatePasswordFragment) {
      injectUpdatePasswordFragment(updatePasswordFragment);
    }

    @Override
    public void injectProfile(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void injectQuizLevel(QuizLevelFragment quizLevelFragment) {
      injectQuizLevelFragment(quizLevelFragment);
    }

    @Override
    public void injectStatistics(StatisticsFragment fragment) {
      // Public name and private helper differ: injectStatistics runs injectBaseDialogMembers,
      // which handles StatisticsFragment.
      injectBaseDialogMembers(fragment);
    }

    @Override
    public void injectResetPassword(ResetPassWordFragment resetPassWordFragment) {
      injectResetPassWordFragment(resetPassWordFragment);
    }

    @Override
    public void injectMembershipDetails(MembershipDetailsFragment fragment) {
      injectMembershipDetailsFragment(fragment);
    }

    @Override
    public void injectSearch(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void injectLesson(LessonFragment lessonFragment) {
      injectLessonFragment(lessonFragment);
    }

    @Override
    public void injectQuiz(QuizFragment quizFragment) {
      injectQuizFragment(quizFragment);
    }

    @Override
    public void injectWebview(WebviewFragment webviewFragment) {
      injectWebviewFragment(webviewFragment);
    }

    @Override
    public void injectQuizAnswer(QuizAnswerFragment quizAnswerFragment) {
      injectQuizAnswerFragment(quizAnswerFragment);
    }

    @Override
    public void injectReadHome(ReadHomeFragment fragment) {
      injectReadHomeFragment(fragment);
    }

    @Override
    public void injectLessonList(LessonListFragment fragment) {
      injectLessonListFragment(fragment);
    }

    @Override
    public void injectCustom(ResultListFragment fragment) {
      // injectCustom is the public entry for ResultListFragment. It runs injectBaseHelperMembers,
      // which sets a view model and an adapter.
      injectBaseHelperMembers(fragment);
    }

    @Override
    public void injectQuestionBankType(QuestionBankTypeFragment fragment) {
      injectQuestionBankTypeFragment(fragment);
    }

    @Override
    public void injectAboutUs(AboutUsFragment fragment) {
      injectAboutUsFragment(fragment);
    }

    @Override
    public void injectMarkList(MarkListFragment fragment) {
      injectMarkListFragment(fragment);
    }

    @Override
    public void injectPackageDetails(PackageDetailsFragment fragment) {
      injectPackageDetailsFragment(fragment);
    }

    @Override
    public void injectHome(HomeFragment fragment) {
      // The most involved injection: one view model plus three helpers, two of them built and
      // member-injected during this call.
      injectHomeFragment(fragment);
    }

    @Override
    public void injectCategory(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    @Override
    public void injectVerificationCode(VerificationCodeFragment fragment) {
      injectVerificationCodeFragment(fragment);
    }

    @Override
    public void injectPackages(PackagesFragment fragment) {
      injectPackagesFragment(fragment);
    }

    @Override
    public void injectResultHome(ResultHomeFragment fragment) {
      injectResultHomeFragment(fragment);
    }

    @Override
    public void injectForgotPassword(ForgotPassFragment fragment) {
      injectForgotPassFragment(fragment);
    }

    @Override
    public void injectLessonTypeList(LessonTypeListFragment fragment) {
      // Gives the fragment the shared httpClient Provider, the same object passed in
      // injectLessonList.
      injectLessonTypeListFragment(fragment);
    }
  }
}
