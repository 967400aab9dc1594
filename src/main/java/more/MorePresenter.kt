package more

import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

/**
 * View model of the More tab. Its layout binding reads the user and the app info through
 * dataManager.
 */
class MorePresenter(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    /**
     * Signs the user out: the session's refresh clears the stored token and user, and its callback
     * (MainViewModel) clears the local data and restarts on the login screen. Does nothing when no
     * one is logged in.
     */
    fun logout() {
        dataManager.refresh()
    }
}
