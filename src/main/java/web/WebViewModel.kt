package web

import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

/**
 * The in-app page (checkout fallback): whether the page is still loading, for the progress bar.
 */
class WebViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {
}
