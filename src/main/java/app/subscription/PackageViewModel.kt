/*
 * Backs a package purchase screen. It holds the selected package, channel and promo code as
 * data-binding observables and runs purchase and promo-code requests through the repository.
 * applyPromo and subscribeChannel each refuse to start while their own LiveData is LOADING, set it
 * to loading, and then collect the repository flow into a handler that forwards every emission
 * unchanged to promoResult or purchaseResult. refreshStatus re-queries user info once a purchase
 * has been attempted and discards what it gets, and reset clears the promo state.
 */
package app.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.packages.MemResponse
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.model.packages.PromResponse
import exam.repository.DataRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.ApiService

class PackageViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) :
    BaseViewModel(apiInterface, dataManager, dataRepository) {

    val selectedIndex = ObservableInt()
    val infoMessage = ObservableField<String>()
    val loading = ObservableBoolean(false)
    val packageInfo = ObservableField<PackageInfo>()
    val promoCode = ObservableField<String>("")
    val statusText = ObservableField<String>("")
    val channelIndex = ObservableInt(0)
    val purchased = ObservableBoolean(false)

    //Observing API result
    private val _purchaseResult = ConfigLiveData<Resource<MemResponse>>()
    val purchaseResult: LiveData<Resource<MemResponse>>
        get() = _purchaseResult
    private val _promoResult = ConfigLiveData<Resource<PromResponse>>()
    val promoResult: LiveData<Resource<PromResponse>>
        get() = _promoResult
    var selectedCode: String? = null

    /**
     * Needs packageInfo with a non-null id, which is converted with toInt. Without them the
     * coroutine exits after promoResult has already been set to loading.
     */
    fun applyPromo(promCode: String) {
        if (_promoResult.value?.status == Status.LOADING)
            return
        promoCode.set(promCode)
        _promoResult.value = Resource.loading()
        viewModelScope.launch {
            val info = packageInfo.get() ?: return@launch
            val id = info.id ?: return@launch
            dataRepository.applyPromoCode(id.toInt(), promCode)
                .collect(PurchaseResultHandler())
        }
    }

    fun setLoading(value: Boolean) {
        loading.set(value)
    }


    fun refreshStatus() {
        viewModelScope.launch {
            // Skips the refresh until subscribeChannel has set purchaseResult at least once; reset
            // does not clear it.
            if (_purchaseResult.value == null)
                return@launch

            dataRepository.getUserInfo()
                .collect(NoOpResultHandler)
        }
    }

    fun subscribeChannel(channel: Int) {
        try {
            if (_purchaseResult.value?.status == Status.LOADING)
                return
            // Takes the code of the channel at channelIndex when that index is in range, else
            // null. With three channels, index 1 gives the second channel's code and index 3 gives
            // null. A null channels list throws here, and the catch absorbs it, leaving
            // purchaseResult untouched.
            val channelCode = if (packageInfo.get()?.channels!!.size > channelIndex.get())
                packageInfo.get()?.channels!![channelIndex.get()].code
            else null
            // Set before the coroutine starts, so a second call made right away is rejected by the
            // check above.
            _purchaseResult.value = Resource.loadingWithData(null)


            viewModelScope.launch {
                dataRepository.purchaseMembership(
                    channel, channelCode,
                    selectedCode
                ).collect(ChannelResultHandler())
            }
        }catch (e:Exception){}
    }

    /**
     * Clears the promo code and result, so a later applyPromo is not blocked by an old LOADING
     * value, and turns the loading flag off.
     */
    fun reset() {
        promoCode.set("")
        _promoResult.value = null
        setLoading(false)

    }

    private object NoOpResultHandler : FlowCollector<Resource<Any?>> {
        override suspend fun emit(value: Resource<Any?>) {}
    }

    inner class PurchaseResultHandler : FlowCollector<Resource<PromResponse>> {
        override suspend fun emit(value: Resource<PromResponse>) {
            _promoResult.value = value
        }
    }

    inner class ChannelResultHandler : FlowCollector<Resource<MemResponse>> {
        override suspend fun emit(value: Resource<MemResponse>) {
            _purchaseResult.value = value
        }
    }

}
