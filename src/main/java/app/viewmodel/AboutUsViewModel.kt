package app.viewmodel

import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import network.ApiService

/**
 * View model of the About screen, which reads the app info through dataManager.
 */
class AboutUsViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository)
