/*
 * Main-screen view model that turns auth callbacks, session checks and network results into
 * navigation events and alerts for the UI. Construction registers an auth callback, requests user
 * info, fetches the messaging token, loads the allowed URLs when none are cached and, for a
 * logged-in user, sets packageStatusLiveData from the progress DAO. The UI starts later loads
 * through the public fetch and sync methods. Each runs in viewModelScope and collects a repository
 * flow. Results are kept in dataManager or in LiveData fields, and tickCount is the only value
 * carried across session checks.
 */
package com.melnovia.tanim.melnovia.common

import android.text.TextUtils
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ConfigLiveData
import com.melnovia.tanim.melnovia.data.NotificationCallback
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.managers.AuthManager
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.model.user.UserInfoResponse
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import status.StatusUtils
import kotlinx.coroutines.launch
import network.ApiService
import exam.repository.DataRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class MainViewModel(apiInterface: ApiService, dataManager: DataManager, dataRepository: DataRepository) : BaseViewModel(apiInterface, dataManager, dataRepository) {

    private val userLiveData = MutableLiveData<User?>()
    /**
     * Counts session checks. It starts at 1 and rises after each check that runs to the end, so
     * the profile prompt can fire on the third, sixth and ninth call, and so on.
     */
    private var tickCount = 1
    /**
     * The stored notices that are not banners (banner 0), newest version first; MainActivity shows
     * the newest unseen one.
     */
    @Suppress("UNCHECKED_CAST")
    val userInfoLiveData = dataManager.database.noticeDao.getNoticeById(0) as LiveData<List<Notice>>
    /**
     * Whether the logged-in user has reading progress stored on this device; false makes
     * MainActivity pull it from the server. Stays null when logged out.
     */
    val packageStatusLiveData = MutableLiveData<Boolean?>(null)

    val eventQueue = ConfigLiveData<NavigationEvent>()
    /**
     * Carries the true status and the optional message from a successful auth result.
     */
    val alertQueue = ConfigLiveData<Pair<Boolean, String?>>()

    enum class NavigationEvent {
        LOGOUT,
        LOGOUT_RESTART,
        RESTART,
        PACKAGE,
        SHOW_PACKAGE_PROMOTE,
        PROFILE,
    }

    init {
        dataManager.addCallback(object : AuthManager.AuthCallback {
            override fun onStart() {
                // clearLocalData only launches a coroutine, so LOGOUT_RESTART is posted without
                // waiting for that work to finish.
                clearLocalData()
                eventQueue.postValue(NavigationEvent.LOGOUT_RESTART)
            }

            override fun onFinish() {
                eventQueue.postValue(NavigationEvent.RESTART)
            }

            // A true status becomes an alert, while a false status sends the UI to the PACKAGE
            // screen and raises no alert.
            override fun onResult(status: Boolean, message: String?) {
                if (status) {
                    alertQueue.postValue(Pair(status, message))
                } else {
                    eventQueue.postValue(NavigationEvent.PACKAGE)
                }
            }
        })

        fetchUserInfo()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> saveFcmToken(dataManager, task) }

        // Allowed URLs are fetched here only when the cache is empty. fetchAllowedUrls can still
        // be called later to refresh it.
        if (dataManager.cachedExams.isEmpty())
            fetchAllowedUrls()

        viewModelScope.launch {
            if (dataManager.isLoggedIn) {
                packageStatusLiveData.value = dataManager.database.progressDao.deleteProgressFor(dataManager.user?.id) as Boolean?
            }
        }
    }

    private fun saveFcmToken(dataManager: DataManager, task: Task<String>) {
        // A failed token request is dropped, and nothing here retries it.
        if (!task.isSuccessful) return
        dataManager.saveCredentials("fcm_token", task.result)
    }

    fun checkUserSession() {
        if (!dataManager.isLoggedIn) {
            clearLocalData()
            eventQueue.value = NavigationEvent.LOGOUT
        } else {
            try {
                // This return leaves the whole method, so a logged-in session with no user skips
                // the tickCount increment.
                val user = dataManager.user ?: return

                // A user id that is a valid phone fills an empty mobile field, so such users are
                // not prompted for a number.
                if (user.userId != null && TextUtils.isEmpty(user.mobile) && QuizUtils.isValidPhone(user.userId)) {
                    user.mobile = user.userId
                }

                // Ask for a valid mobile number only on every third check
                if ((TextUtils.isEmpty(user.mobile) || !QuizUtils.isValidPhone(user.mobile)) && tickCount % 3 == 0) {
                    eventQueue.value = (NavigationEvent.PROFILE)
                }
            } catch (e: Exception) {
            }
        }
        // Reached on the logged-out path, after a normal check and after any caught exception.
        tickCount++
    }

    fun clearLocalData() {
        viewModelScope.launch {
            dataManager.database.categoryRepository.fetchAll()
        }
    }

    fun fetchAllowedUrls() {
        viewModelScope.launch {
            // Every emission is collected, but only a SUCCESS carrying a non-null list replaces
            // the cached URLs.
            dataRepository.getAllowedUrls().collect {
                if (it.status == Status.SUCCESS) {
                    val urls: List<String>? = it.data?.urls
                    if (urls != null) {
                        dataManager.setCachedExams(urls)
                    }
                }
            }
        }
    }

    fun syncLastUpdated() {
        viewModelScope.launch {
            // Captured before the request, so the stored time marks when the sync began. It has
            // seconds precision and no zone.
            val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
            dataRepository.getNotices(dataManager.deviceId).collect {
                if (StatusUtils.isSuccess(it.status)) {
                    dataManager.setLastUpdated(date)
                }
            }
        }
    }

    fun saveNotification(url: String?) {
        // Null or invalid URLs are dropped. Stored entries carry the current time in epoch
        // milliseconds.
        if (url != null && URLUtil.isValidUrl(url)) {
            val callback = NotificationCallback(url, Date().time)
            viewModelScope.launch {
                dataManager.database.notificationCallbackDao.insert(callback)
            }
        }
    }

    fun fetchUserInfo() {
        viewModelScope.launch {
            dataRepository.getUserInfo().collect {
                if (it.status == Status.SUCCESS) {
                    // Only SUCCESS emissions overwrite the user, and a success with no data sets
                    // it to null.
                    userLiveData.value = (it.data?.user)
                }
            }
        }
    }

    fun fetchPackageList() {
        viewModelScope.launch {
            if (!dataManager.isLoggedIn) return@launch

            // Without a login or a user id the coroutine ends quietly. Otherwise every emission,
            // whatever its status, goes to setPackages.
            dataRepository.getPackages(dataManager.user?.id ?: return@launch, null).collect {
                dataManager.setPackages(it)
            }
        }
    }
}
