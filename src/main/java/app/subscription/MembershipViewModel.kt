/*
 * Loads a device's membership details and publishes them as a Resource through membershipResult
 * for the UI to observe. fetchMembership sets the result to loading and then collects the
 * repository flow with MembershipResultHandler. That handler unwraps each emission: a response
 * with success true becomes a success carrying its membership, one with success false becomes an
 * error built from its message, and a failed emission becomes an error with its message. The
 * LOADING state also blocks overlapping requests.
 */
package app.subscription

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.packages.Membership
import com.melnovia.tanim.melnovia.model.packages.MembershipDetailsResponse
import exam.repository.DataRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.ApiService
import strings.TextStringResource

class MembershipViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) :
    BaseViewModel(apiInterface, dataManager, dataRepository) {

    /**
     * Only this class writes this holder; observers read it through membershipResult.
     */
    private val _membershipResult = ConfigLiveData<Resource<Membership>>()
    val membershipResult: LiveData<Resource<Membership>>
        get() = _membershipResult
    val progress = ObservableField<Boolean>()

    fun fetchMembership(deviceId: String) {
        // Ignores the call while an earlier request is still LOADING, so only one collection runs
        // at a time.
        if (_membershipResult.value?.status == Status.LOADING)
        return
        viewModelScope.launch {
            _membershipResult.value = Resource.loading()
            dataRepository.membershipDetails(deviceId)
                .collect(MembershipResultHandler())
        }
    }

    inner class MembershipResultHandler : FlowCollector<Resource<MembershipDetailsResponse>> {
        override suspend fun emit(value: Resource<MembershipDetailsResponse>) {
            if (value.status == Status.SUCCESS) {
                // A success with null data, or a failure with a null message, leaves the current
                // value unchanged.
                value.data?.let {
                    val result = it as MembershipDetailsResponse
                    if (result.success) {
                        _membershipResult.value = Resource.success(result.membership)
                    } else {
                        _membershipResult.value = Resource.error(TextStringResource(result.message))
                    }
                }
            } else {
                value.message?.let {
                    _membershipResult.value = Resource.error(it)
                }
            }
        }
    }

    /** The title the membership details layout shows. */
    val titleField = ObservableField<String>()
}
