/*
 * Supplies four view models, QuestionViewModel, UserListViewModel, NoticesViewModel and
 * FormViewModel, scoped to one BaseFragment, each built from the same ApiService, DataManager and
 * DataRepository. Each provide method wraps its matching create method in a lambda given to
 * ViewModelFactory and asks ViewModelProvider for that class. The provider keys instances by class
 * in the fragment's store, so the four live side by side there. A second request for one of them
 * returns the stored object and never calls its create method again.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.melnovia.tanim.melnovia.base.BaseFragment
import com.melnovia.tanim.melnovia.base.ViewModelFactory
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import app.profile.FormViewModel
import network.ApiService
import notices.NoticesViewModel
import app.users.UserListViewModel
import quiz2.QuestionViewModel

/**
 * The fragment is the store owner, so these instances are cleared with the fragment and are not
 * shared with the activity's MainViewModel.
 */
class DialogViewModelFactory(private val dialog: BaseFragment<*, *>) {

    /**
     * Creates the view model.
     * */
    private fun createFirst(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): QuestionViewModel {
        return QuestionViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createSecond(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): UserListViewModel {
        return UserListViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createThird(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): NoticesViewModel {
        return NoticesViewModel(apiInterface, dataManager, dataRepository)
    }

    private fun createFourth(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): FormViewModel {
        return FormViewModel(apiInterface, dataManager, dataRepository)
    }

    /**
     * Provides the instance of the view model.
     *
     * @return QuestionViewModel object.
     * */

    fun provideFirstViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): QuestionViewModel {
        // The lambda is deferred and runs only if no QuestionViewModel is stored yet; on a repeat
        // call the arguments passed here are never used.
        return ViewModelProvider(
                dialog, ViewModelFactory(
                QuestionViewModel::class.java, { createFirst(apiInterface, dataManager, dataRepository) }
        )
        ).get(QuestionViewModel::class.java)
    }

    /**
     * Works like provideFirstViewModel but keyed by UserListViewModel, so it never returns the
     * QuestionViewModel stored for the same fragment.
     */
    fun provideSecondViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): UserListViewModel {
        return ViewModelProvider(
                dialog, ViewModelFactory(
                UserListViewModel::class.java, { createSecond(apiInterface, dataManager, dataRepository) }
        )
        ).get(UserListViewModel::class.java)
    }

    /**
     * Keyed by NoticesViewModel; createThird runs at most once while the fragment's store holds
     * that instance.
     */
    fun provideThirdViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): NoticesViewModel {
        return ViewModelProvider(
                dialog, ViewModelFactory(
                NoticesViewModel::class.java, { createThird(apiInterface, dataManager, dataRepository) }
        )
        ).get(NoticesViewModel::class.java)
    }

    /**
     * Keyed by FormViewModel; later calls with other services still get the first instance.
     */
    fun provideFourthViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): FormViewModel {
        return ViewModelProvider(
                dialog, ViewModelFactory(
                FormViewModel::class.java, { createFourth(apiInterface, dataManager, dataRepository) }
        )
        ).get(FormViewModel::class.java)
    }
}
