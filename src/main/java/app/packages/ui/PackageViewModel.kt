/*
 * Loads the logged-in user's packages into a LiveData of Resource, which the UI reads through
 * getResource; init starts the first load at construction. loadPackages first stores a LOADING
 * resource, then collects the repository's flow and writes each emitted Resource into the same
 * LiveData through ResourceObserver.
 */
package app.packages.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.DataManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository

class PackageViewModel(
    apiInterface: ApiService,
    dataManager: DataManager,
    dataRepository: DataRepository
) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val eventData: ConfigLiveData<Any>
    private val resource = MutableLiveData<Resource<Any>>()

    init {
        this.eventData = ConfigLiveData()
        loadPackages()
    }

    fun loadPackages() {
        // যদি ইতিমধ্যে কোনো লোডিং চলতে থাকে, তাহলে নতুন করে রিকোয়েস্ট পাঠানো হবে না।
        if (resource.value is Resource<*> && (resource.value as Resource<*>?)!!.status == Status.LOADING) {
            return
        }

        viewModelScope.launch {
            // If there is no login, no user or a null id, the coroutine ends without touching
            // resource, so it keeps its previous value.
            if (!dataManager.isLoggedIn) return@launch

            val user = dataManager.user ?: return@launch

            user.id?.let {
                // LOADING is stored before the request so that the guard in loadPackages rejects
                // calls made while this collection is running.
                resource.setValue(Resource.loadingWithData(null))
                val result = dataRepository.getPackages(it.toInt(), null)
                result.collect(ResourceObserver(this@PackageViewModel))
            }
        }
    }

    fun getEvents(): LiveData<*> {
        return eventData
    }

    fun getResource(): LiveData<Resource<Any>> {
        return resource
    }

    private class ResourceObserver(private val viewModel: PackageViewModel) :
        FlowCollector<Resource<Any>> {

        private suspend fun emitResource(resource: Resource<Any>) {
            // setValue must run on the main thread. viewModelScope runs on the main dispatcher,
            // and collect calls emit in the collecting coroutine, so this call stays on the main
            // thread.
            viewModel.resource.setValue(resource)
        }

        override suspend fun emit(value: Resource<Any>) {
            emitResource(value)
        }
    }
}
