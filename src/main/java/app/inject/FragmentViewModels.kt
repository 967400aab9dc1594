/*
 * Resolves view models for one fragment. Each public getter builds a ViewModelFactory whose lambda
 * calls a matching private create function with the services passed in, then asks a
 * ViewModelProvider for that class. The provider's owner sets lifetime and sharing: most getters
 * use the fragment itself, getActivityViewModel uses the host activity, getFragmentViewModel uses
 * the parent fragment, and getStatisticViewModel uses the parent only when it is a
 * ProfileFragment. The provider hands back any instance already stored under the class key, so
 * later arguments have no effect once an instance exists. Every path goes through the held
 * fragment, so calls need it attached to its host.
 */
package app.inject

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.examresult.PageListViewModel
import app.home.CategoryProgressViewModel
import app.home2.HomeViewModel
import app.dortevo.nav.ExamTypeViewModel
import app.dortevo.nav.DorteVoListViewModel
import app.lesson.LessonListViewModel
import app.lesson.ResourceLoaderViewModel
import app.util.Logger
import more.MorePresenter
import progress.ProgressViewModel
import app.viewmodel.AboutUsViewModel
import reports.UserReportsPresenter
import app.search.SearchViewModel
import app.subscription.MembershipViewModel
import app.subscription.PackageViewModel
import app.topics.TopicViewModel
import typelist.TypeListPresenter
import app.ui2.StatViewModel
import web.WebViewModel
import binding.BindingAdapters
import app.login.LoginViewModel2
import auth.repository.AuthRepository
import com.melnovia.tanim.melnovia.auth.forgotpassword.ForgotPasswordViewModel
import com.melnovia.tanim.melnovia.auth.login.LoginViewModel
import com.melnovia.tanim.melnovia.auth.register.RegistrationViewModel
import com.melnovia.tanim.melnovia.auth.updatepassword.UpdatePasswordViewModel
import com.melnovia.tanim.melnovia.auth.verificationcode.VerificationCodeViewModel
import com.melnovia.tanim.melnovia.base.AppExecutors
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.base.ViewModelFactory
import com.melnovia.tanim.melnovia.exam.ExamViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.profile.ProfileFragment
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import exam.repository.DataRepository
import network.ApiService
import quiz.CategoryViewModel
import quiz.QuizViewModel

/**
 * Holds the one fragment whose store, context, parent and activity every getter reads.
 * Fragment.getViewModelStore throws IllegalStateException while the fragment is detached, so build
 * and use this after attach.
 */
class FragmentViewModels(private val fragment: ScopedBaseFragment<*, *>) {

    /**
     * Fragment-scoped lookup that the other fragment-scoped getters repeat. A new factory is built
     * on every call, but ViewModelProvider only consults it when the fragment's store has no
     * PageListViewModel yet. For example, two calls during one fragment lifetime return the same
     * object, and the second call's arguments are never used.
     */
    fun getUserViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): PageListViewModel {
        // The class token given to the factory and the token passed to get below name the same
        // type. The lambda only captures the three arguments here; nothing is created at this
        // point.
        val viewModelFactory = ViewModelFactory(PageListViewModel::class.java) {
            createPageListViewModel(apiInterface, dataManager, dataRepository)
        }
        // The provider's default key is built from the class's canonical name, so one instance per
        // class lives in this fragment's store. It outlives configuration changes and is cleared
        // when the fragment is destroyed for good.
        return ViewModelProvider(fragment, viewModelFactory)
                .get(PageListViewModel::class.java)
    }

    /**
     * Returns a SearchViewModel kept in the fragment's own store under that class's key.
     */
    fun getProfileViewModel(apiInterface: ApiService,
                            dataManager: DataManager,
                            dataRepository: DataRepository): SearchViewModel {
        val viewModelFactory = ViewModelFactory(SearchViewModel::class.java) {
            createSearchViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(SearchViewModel::class.java)
    }

    /**
     * The only getter whose owner depends on where the fragment sits. It calls
     * requireParentFragment before either branch, so it throws IllegalStateException when the
     * fragment is attached straight to an activity, even though the else branch does not use the
     * parent.
     */
    fun getStatisticViewModel(apiInterface: ApiService,
                              dataManager: DataManager,
                              dataRepository: DataRepository): StatViewModel {
        val viewModelFactory = ViewModelFactory(StatViewModel::class.java) {
            createStatViewModel(apiInterface, dataManager, dataRepository)
        }
        // Example: two child fragments under the same ProfileFragment both take the first branch.
        // They get one StatViewModel from the parent's store, so state set by one child is seen by
        // the other. A child under any other parent takes the else branch and gets its own
        // instance.
        return if (fragment.requireParentFragment() is ProfileFragment) {
            Logger.log("Profile Fragment")
            ViewModelProvider(fragment.requireParentFragment(), viewModelFactory)
                    .get(StatViewModel::class.java)
        } else {
            // The log calls only record which branch ran. They do not affect which store is used.
            Logger.log("Statistic Fragment")
            // Here the instance belongs to this fragment alone and is cleared with it, not with
            // the parent.
            ViewModelProvider(fragment, viewModelFactory)
                    .get(StatViewModel::class.java)
        }
    }

    /**
     * Returns an AboutUsViewModel scoped to this fragment.
     */
    fun getReportViewModel(apiInterface: ApiService,
                           dataManager: DataManager,
                           dataRepository: DataRepository): AboutUsViewModel {
        val viewModelFactory = ViewModelFactory(AboutUsViewModel::class.java) {
            createReportViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(AboutUsViewModel::class.java)
    }

    /**
     * Returns a MembershipViewModel scoped to this fragment.
     */
    fun getSettingsViewModel(apiInterface: ApiService,
                             dataManager: DataManager,
                             dataRepository: DataRepository): MembershipViewModel {
        val viewModelFactory = ViewModelFactory(MembershipViewModel::class.java) {
            createMembershipViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(MembershipViewModel::class.java)
    }

    /**
     * The key is BaseViewModel's own class name. If a subclass is stored in the same fragment
     * under its own class, it is a separate object from this one and shares no state with it.
     */
    fun getBaseViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): BaseViewModel {
        val viewModelFactory = ViewModelFactory(BaseViewModel::class.java) {
            createBaseViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(BaseViewModel::class.java)
    }

    /**
     * Returns a WebViewModel scoped to this fragment.
     */
    fun getHomeViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): WebViewModel {
        val viewModelFactory = ViewModelFactory(WebViewModel::class.java) {
            createWebViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(WebViewModel::class.java)
    }

    /**
     * Keeps TopicViewModel in the host activity's store, so every fragment of that activity that
     * calls this gets the same instance. The instance survives this fragment being replaced and is
     * cleared only when the activity finishes.
     */
    fun getActivityViewModel(apiInterface: ApiService,
                             dataManager: DataManager,
                             dataRepository: DataRepository): TopicViewModel {
        val viewModelFactory = ViewModelFactory(TopicViewModel::class.java) {
            createTopicViewModel(apiInterface, dataManager, dataRepository)
        }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return ViewModelProvider(fragment.requireActivity(), viewModelFactory)
                .get(TopicViewModel::class.java)
    }

    /**
     * One of the getters that also take an AuthRepository. The arguments are passed on
     * positionally, with dataRepository last, so a reorder here must match the constructor call in
     * createUpdatePasswordViewModel.
     */
    fun getUpdatePasswordViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): UpdatePasswordViewModel {
        val viewModelFactory = ViewModelFactory(UpdatePasswordViewModel::class.java) {
            createUpdatePasswordViewModel(
                    apiInterface,
                    dataManager,
                    authenticationRepository,
                    dataRepository
            )
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(UpdatePasswordViewModel::class.java)
    }

    /**
     * requireContext throws IllegalStateException outside attach and detach, so call this only
     * while the fragment is attached. The context is not cached, so each call reads it again.
     */
    fun getContext(): Context = fragment.requireContext()

    fun getExamViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): ExamViewModel {
        val viewModelFactory = ViewModelFactory(ExamViewModel::class.java) {
            createExamViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(ExamViewModel::class.java)
    }

    /**
     * Stores a UserReportsPresenter. ViewModelProvider.get only accepts ViewModel subclasses, so
     * this type, MorePresenter, TypeListPresenter and BindingAdapters all have to extend ViewModel
     * for this to compile.
     */
    fun getResultViewModel(apiInterface: ApiService,
                           dataManager: DataManager,
                           dataRepository: DataRepository): UserReportsPresenter {
        val viewModelFactory = ViewModelFactory(UserReportsPresenter::class.java) {
            createUserReportsPresenter(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(UserReportsPresenter::class.java)
    }

    /**
     * Fragment-scoped, with AuthRepository passed third, the same as the other account flows here.
     */
    fun getForgotPasswordViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): ForgotPasswordViewModel {
        val viewModelFactory = ViewModelFactory(ForgotPasswordViewModel::class.java) {
            createForgotPasswordViewModel(
                    apiInterface,
                    dataManager,
                    authenticationRepository,
                    dataRepository
            )
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(ForgotPasswordViewModel::class.java)
    }


    /**
     * Fragment-scoped. If the screen is recreated, the stored instance comes back with the
     * services it was first built with.
     */
    fun getVerificationCodeViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): VerificationCodeViewModel {
        val viewModelFactory = ViewModelFactory(VerificationCodeViewModel::class.java) {
            createVerificationCodeViewModel(
                    apiInterface,
                    dataManager,
                    authenticationRepository,
                    dataRepository
            )
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(VerificationCodeViewModel::class.java)
    }

    /**
     * Returns a LessonListViewModel held in this fragment's store.
     */
    fun getCourseViewModel(apiInterface: ApiService,
                           dataManager: DataManager,
                           dataRepository: DataRepository): LessonListViewModel {
        val viewModelFactory = ViewModelFactory(LessonListViewModel::class.java) {
            createLessonListViewModel(
                    apiInterface,
                    dataManager,
                    dataRepository
            )
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(LessonListViewModel::class.java)
    }

    //Common LinearLayoutManager
    fun createLinearLayoutManager(): WrapContentLinearLayoutManager {
        // A new manager is made on each call and is not cached. A RecyclerView LayoutManager can
        // be attached to only one RecyclerView at a time, so each list needs its own call.
        val layoutManager = WrapContentLinearLayoutManager(fragment.requireContext())
        return layoutManager
    }

    /**
     * Returns a ResourceLoaderViewModel scoped to this fragment.
     */
    fun getNoticeViewModel(apiInterface: ApiService,
                           dataManager: DataManager,
                           dataRepository: DataRepository): ResourceLoaderViewModel {
        val viewModelFactory = ViewModelFactory(ResourceLoaderViewModel::class.java) {
            createResourceLoaderViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(ResourceLoaderViewModel::class.java)
    }

    /**
     * Returns an ExamTypeViewModel scoped to this fragment.
     */
    fun getBookViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): ExamTypeViewModel {
        val viewModelFactory = ViewModelFactory(ExamTypeViewModel::class.java) {
            createExamTypeViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(ExamTypeViewModel::class.java)
    }

    /**
     * Returns a DorteVoListViewModel scoped to this fragment.
     */
    fun getVideoViewModel(apiInterface: ApiService,
                          dataManager: DataManager,
                          dataRepository: DataRepository): DorteVoListViewModel {
        val viewModelFactory = ViewModelFactory(DorteVoListViewModel::class.java) {
            createDorteVoListViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(DorteVoListViewModel::class.java)
    }

    /**
     * Stores a TypeListPresenter in the fragment store under its class key.
     */
    fun getQuizViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): TypeListPresenter {
        val viewModelFactory = ViewModelFactory(TypeListPresenter::class.java) {
            createTypeListPresenter(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(TypeListPresenter::class.java)
    }

    /**
     * The only getter that also takes AppExecutors. The executors are handed to HomeViewModel only
     * on the first creation in this fragment; later calls return the stored instance no matter
     * which executors are passed.
     */
    fun getDownloadViewModel(apiInterface: ApiService,
                             dataManager: DataManager,
                             dataRepository: DataRepository,
                             appExecutors: AppExecutors): HomeViewModel {
        val viewModelFactory = ViewModelFactory(HomeViewModel::class.java) {
            createHomeViewModel(apiInterface, dataManager, dataRepository, appExecutors)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(HomeViewModel::class.java)
    }

    /**
     * This is the auth LoginViewModel, which has a different class and so a different key from
     * LoginViewModel2 in getHistoryViewModel. Both can sit in one store without replacing each
     * other.
     */
    fun getLoginViewModel(apiInterface: ApiService,
                          dataManager: DataManager,
                          authenticationRepository: AuthRepository,
                          dataRepository: DataRepository): LoginViewModel {
        val viewModelFactory = ViewModelFactory(LoginViewModel::class.java) {
            createLoginViewModel(apiInterface, dataManager, authenticationRepository, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(LoginViewModel::class.java)
    }

    /**
     * Stores a MorePresenter in this fragment's store.
     */
    fun getProfileEditViewModel(apiInterface: ApiService,
                                dataManager: DataManager,
                                dataRepository: DataRepository): MorePresenter {
        val viewModelFactory = ViewModelFactory(MorePresenter::class.java) {
            createMorePresenter(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(MorePresenter::class.java)
    }

    /**
     * The simple name here resolves to the imported app.subscription.PackageViewModel, not the two
     * package-qualified classes below.
     */
    fun getCartViewModel(apiInterface: ApiService,
                         dataManager: DataManager,
                         dataRepository: DataRepository): PackageViewModel {
        val viewModelFactory = ViewModelFactory(PackageViewModel::class.java) {
            createPackageViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(PackageViewModel::class.java)
    }

    fun getOrderViewModel(apiInterface: ApiService,
                          dataManager: DataManager,
                          dataRepository: DataRepository): app.packages.ui.PackageViewModel {
        // Fully qualified because app.subscription.PackageViewModel is imported under the same simple
        // name. ViewModelProvider.get keys its default slot by the canonical class name. That
        // gives each of the three PackageViewModel classes a separate instance in the same store,
        // with no collision.
        val viewModelFactory =
                ViewModelFactory(app.packages.ui.PackageViewModel::class.java) {
                    // The creator builds the app.packages.ui class, which matches the token passed
                    // to both the factory and get.
                    createPackageUiViewModel(apiInterface, dataManager, dataRepository)
                }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(app.packages.ui.PackageViewModel::class.java)
    }

    fun getPaymentViewModel(apiInterface: ApiService,
                            dataManager: DataManager,
                            dataRepository: DataRepository): BindingAdapters {
        val viewModelFactory = ViewModelFactory(BindingAdapters::class.java) {
            createBindingAdapters(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(BindingAdapters::class.java)
    }

    fun getWalletViewModel(apiInterface: ApiService,
                           dataManager: DataManager,
                           dataRepository: DataRepository): app.packages.PackageViewModel {
        // Same rule as app.packages.ui.PackageViewModel: the package prefix both resolves the name clash
        // with the imported class and gives this class its own slot in the store.
        val viewModelFactory =
                ViewModelFactory(app.packages.PackageViewModel::class.java) {
                    // The creator returns the app.packages class, which keeps the created type in
                    // step with the requested key.
                    createPackagesViewModel(apiInterface, dataManager, dataRepository)
                }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(app.packages.PackageViewModel::class.java)
    }

    /**
     * Returns a CategoryViewModel kept in this fragment's own store.
     */
    fun getNotificationViewModel(apiInterface: ApiService,
                                 dataManager: DataManager,
                                 dataRepository: DataRepository): CategoryViewModel {
        val viewModelFactory = ViewModelFactory(CategoryViewModel::class.java) {
            createCategoryViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(CategoryViewModel::class.java)
    }

    /**
     * Keeps QuizViewModel in the parent fragment's store. Every sibling child that calls this
     * shares one instance, and so does the parent if it asks for QuizViewModel from its own store.
     * requireParentFragment throws IllegalStateException when there is no parent fragment.
     */
    fun getFragmentViewModel(apiInterface: ApiService,
                             dataManager: DataManager,
                             dataRepository: DataRepository): QuizViewModel {
        val viewModelFactory = ViewModelFactory(QuizViewModel::class.java) {
            createQuizViewModel(apiInterface, dataManager, dataRepository)
        }
        // The instance lives until the parent is destroyed, so it stays when one child is removed
        // and another is added.
        return ViewModelProvider(fragment.requireParentFragment(), viewModelFactory)
                .get(QuizViewModel::class.java)
    }

    /**
     * Returns a CategoryProgressViewModel scoped to this fragment.
     */
    fun getSearchViewModel(apiInterface: ApiService,
                           dataManager: DataManager,
                           dataRepository: DataRepository): CategoryProgressViewModel {
        val viewModelFactory = ViewModelFactory(CategoryProgressViewModel::class.java) {
            createCategoryProgressViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(CategoryProgressViewModel::class.java)
    }

    /**
     * Returns a ProgressViewModel scoped to this fragment.
     */
    fun getSupportViewModel(apiInterface: ApiService,
                            dataManager: DataManager,
                            dataRepository: DataRepository): ProgressViewModel {
        val viewModelFactory = ViewModelFactory(ProgressViewModel::class.java) {
            createProgressViewModel(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(ProgressViewModel::class.java)
    }

    /**
     * Fragment-scoped, with AuthRepository passed third, as in the other account getters.
     */
    fun getRegistrationViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): RegistrationViewModel {
        val viewModelFactory = ViewModelFactory(RegistrationViewModel::class.java) {
            createRegistrationViewModel(
                    apiInterface,
                    dataManager,
                    authenticationRepository,
                    dataRepository
            )
        }
        return ViewModelProvider(
                fragment,
                viewModelFactory
        )
                .get(RegistrationViewModel::class.java)
    }

    /**
     * Returns LoginViewModel2, which takes no AuthRepository, unlike the auth LoginViewModel.
     */
    fun getHistoryViewModel(apiInterface: ApiService,
                            dataManager: DataManager,
                            dataRepository: DataRepository): LoginViewModel2 {
        val viewModelFactory = ViewModelFactory(LoginViewModel2::class.java) {
            createLoginViewModel2(apiInterface, dataManager, dataRepository)
        }
        return ViewModelProvider(fragment, viewModelFactory)
                .get(LoginViewModel2::class.java)
    }


    // FUN FACTORIES
    private fun createPageListViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            dataRepository: DataRepository
    ): PageListViewModel {
        // Each create function builds a new object on every call. They are reached only through
        // the factory lambdas above. Calling one directly skips the store, so the framework would
        // never clear that instance.
        return PageListViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createSearchViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            dataRepository: DataRepository
    ): SearchViewModel {
        // Gives the three services to the constructor in the same order the getter received them.
        return SearchViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createStatViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            dataRepository: DataRepository
    ): StatViewModel {
        // Every StatViewModel made here is built with the same services, whether it ends up in the
        // parent's store or the fragment's.
        return StatViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createReportViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): AboutUsViewModel {
        // Builds an AboutUsViewModel from the three shared services.
        return AboutUsViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createMembershipViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): MembershipViewModel {
        // Builds a MembershipViewModel from the three shared services.
        return MembershipViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createBaseViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): BaseViewModel {
        // Builds a plain BaseViewModel rather than a subclass, to match the BaseViewModel key used
        // in getBaseViewModel.
        return BaseViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createWebViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): WebViewModel {
        // Builds a WebViewModel from the three shared services.
        return WebViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createTopicViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): TopicViewModel {
        // The TopicViewModel built here belongs to the activity store, so these services can
        // outlive the fragment that first asked for them.
        return TopicViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createUpdatePasswordViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): UpdatePasswordViewModel {
        // The argument order, with AuthRepository before DataRepository, follows the constructor
        // and differs from the getter-facing habit of listing dataRepository beside dataManager.
        return UpdatePasswordViewModel(
                apiInterface,
                dataManager,
                authenticationRepository,
                dataRepository
        )
    }

    private fun createExamViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): ExamViewModel {
        // Builds an ExamViewModel from the three shared services.
        return ExamViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createUserReportsPresenter(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): UserReportsPresenter {
        // Builds a UserReportsPresenter from the three shared services.
        return UserReportsPresenter(apiInterface, dataManager, dataRepository)
    }

    private fun createForgotPasswordViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): ForgotPasswordViewModel {
        // Same four-argument order as the other auth constructors.
        return ForgotPasswordViewModel(
                apiInterface,
                dataManager,
                authenticationRepository,
                dataRepository
        )
    }

    private fun createVerificationCodeViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): VerificationCodeViewModel {
        // Same four-argument order as the other auth constructors.
        return VerificationCodeViewModel(
                apiInterface,
                dataManager,
                authenticationRepository,
                dataRepository
        )
    }

    private fun createLessonListViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): LessonListViewModel {
        // Builds a LessonListViewModel from the three shared services.
        return LessonListViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createResourceLoaderViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): ResourceLoaderViewModel {
        // Builds a ResourceLoaderViewModel from the three shared services.
        return ResourceLoaderViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createExamTypeViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): ExamTypeViewModel {
        // Builds an ExamTypeViewModel from the three shared services.
        return ExamTypeViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createDorteVoListViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): DorteVoListViewModel {
        // Builds a DorteVoListViewModel from the three shared services.
        return DorteVoListViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createTypeListPresenter(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): TypeListPresenter {
        // Builds a TypeListPresenter from the three shared services.
        return TypeListPresenter(apiInterface, dataManager, dataRepository)
    }

    private fun createHomeViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            dataRepository: DataRepository,
            appExecutors: AppExecutors
    ): HomeViewModel {
        // AppExecutors goes last, after the three services the other constructors share.
        return HomeViewModel(
                apiInterface, dataManager, dataRepository,
                appExecutors
        )
    }

    private fun createLoginViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): LoginViewModel {
        // Builds the auth LoginViewModel with AuthRepository third.
        return LoginViewModel(
                apiInterface,
                dataManager,
                authenticationRepository,
                dataRepository
        )
    }

    private fun createMorePresenter(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): MorePresenter {
        // Builds a MorePresenter from the three shared services.
        return MorePresenter(apiInterface, dataManager, dataRepository)
    }

    private fun createPackageViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): PackageViewModel {
        // Resolves to the imported app.subscription.PackageViewModel, matching getCartViewModel.
        return PackageViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createPackageUiViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            dataRepository: DataRepository
    ): app.packages.ui.PackageViewModel {
        // The package-qualified call makes sure this builds the ui class and not the imported one.
        return app.packages.ui.PackageViewModel(
                apiInterface,
                dataManager,
                dataRepository
        )
    }

    private fun createBindingAdapters(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): BindingAdapters {
        // Builds a BindingAdapters from the three shared services.
        return BindingAdapters(apiInterface, dataManager, dataRepository)
    }

    private fun createPackagesViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): app.packages.PackageViewModel {
        // The package-qualified call builds the app.packages class, matching getWalletViewModel's
        // key.
        return app.packages.PackageViewModel(
                apiInterface,
                dataManager,
                dataRepository
        )
    }

    private fun createCategoryViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): CategoryViewModel {
        // Builds a CategoryViewModel from the three shared services.
        return CategoryViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createQuizViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): QuizViewModel {
        // The instance built here goes into the parent fragment's store through
        // getFragmentViewModel.
        return QuizViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createCategoryProgressViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): CategoryProgressViewModel {
        // Builds a CategoryProgressViewModel from the three shared services.
        return CategoryProgressViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createProgressViewModel(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): ProgressViewModel {
        // Builds a ProgressViewModel from the three shared services.
        return ProgressViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createRegistrationViewModel(
            apiInterface: ApiService,
            dataManager: DataManager,
            authenticationRepository: AuthRepository,
            dataRepository: DataRepository
    ): RegistrationViewModel {
        // Same four-argument order as the other auth constructors.
        return RegistrationViewModel(
                apiInterface,
                dataManager,
                authenticationRepository,
                dataRepository
        )
    }

    private fun createLoginViewModel2(
            apiInterface: ApiService,
            dataManager: DataManager, dataRepository: DataRepository
    ): LoginViewModel2 {
        // Builds LoginViewModel2 from the three shared services only, with no AuthRepository.
        return LoginViewModel2(apiInterface, dataManager, dataRepository)
    }


}
