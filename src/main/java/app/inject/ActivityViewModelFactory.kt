/*
 * Builds the activity's MainViewModel through the lifecycle ViewModelProvider, so configuration
 * changes reuse one instance per activity instead of rebuilding it.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.melnovia.tanim.melnovia.base.BaseActivity
import com.melnovia.tanim.melnovia.base.ViewModelFactory
import com.melnovia.tanim.melnovia.common.MainViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

class ActivityViewModelFactory(private val activity: BaseActivity) {

    /**
     * Creates the view model.
     * */
    private fun createViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): MainViewModel {
        return MainViewModel(apiInterface, dataManager, dataRepository)
    }

    /**
     * Provides the instance of the view model.
     *
     * @return view model object.
     * */
    fun provideViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository): MainViewModel {

        // ViewModelProvider returns the MainViewModel already in the activity's store if there is
        // one, so the createViewModel lambda runs only on the first request; services passed on
        // later calls are ignored.
        return ViewModelProvider(
            activity, ViewModelFactory(
                MainViewModel::class.java, { createViewModel(apiInterface, dataManager, dataRepository) }
            )
        ).get(MainViewModel::class.java)
    }
}
