package binding

import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.managers.DataManager
import exam.repository.DataRepository
import kotlinx.coroutines.launch
import network.ApiService
import status.StatusUtils

/**
 * The profile screen's model: the screen shows the signed-in user; refresh reads the user from
 * the server (GET user-info), and the repository stores it.
 */
class BindingAdapters(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    fun refresh() {
        viewModelScope.launch {
            dataRepository.getUserInfo().collect {
                if (StatusUtils.isError(it.status)) {
                    it.message?.let { message -> errorMessage.value = message }
                }
            }
        }
    }
}
