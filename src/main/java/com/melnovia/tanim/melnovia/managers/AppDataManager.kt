/*
 * Keeps the app-info record fresh from the server and runs a one-second clock, exposing both as
 * data-binding fields. fetchAppInfo returns the cached field and starts a background request when
 * the data is missing or more than 15 minutes old. The request's callback writes the result to
 * preferences and to that same field, and the loading flag stops overlapping calls from enqueueing
 * a second request. A list of items is simply held for callers, and the clock starts in the
 * constructor.
 */
package com.melnovia.tanim.melnovia.managers

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import app.util.Logger
import com.melnovia.tanim.melnovia.base.AppExecutors
import com.melnovia.tanim.melnovia.common.AppInfo
import com.melnovia.tanim.melnovia.data.UpdateTimes
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import network.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date

class AppDataManager(private val session: AuthManager,
                     private val preferenceManager: PreferencesManager,
                     private val apiService: ApiService,
                     private val database: MelnoViaDataBase,
                     private val appExecutors: AppExecutors,
                     ) : ExamListState {
    lateinit var networkUtils: ExternalLinks
    private var loading = false
    private val appInfoState = ObservableField<AppInfo?>()
    private val appInfoNotifier = ObservableField<AppInfo?>()

    private var items: List<*>? = null
    private val currentTime: ObservableField<Date> = ObservableField(Calendar.getInstance().time)
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        startClock()
    }

    // Updates the current time once a second on the main thread.
    private fun startClock() {
        // Each tick starts a new thread that sleeps and then posts to the main looper, where the
        // field is set and the next tick is scheduled; an interrupted sleep is printed and the
        // tick still happens.
        Thread {
            try {
                Thread.sleep(1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mainHandler.post {
                currentTime.set(Calendar.getInstance().time)
                startClock()
            }
        }.start()
    }

    override fun setItems(items: List<*>?) {
        this.items = items
    }

    override fun getAppInfoObservable(): ObservableField<*> {
        return fetchAppInfo()
    }

    override fun getItems(): List<*>? {
        return items
    }

    fun fetchAppInfo(): ObservableField<AppInfo?> {
        if (loading) {
            return appInfoState
        }
        // 900000 ms is 15 minutes: an update time set ten minutes ago gives 600000, which is not
        // greater, so no request is made and the field is returned as it is.
        if (appInfoState.get() == null || UpdateTimes.appInfoUpdateTime == 0.toLong() || System.currentTimeMillis() - UpdateTimes.appInfoUpdateTime > 900000L) {
            loading = true // only while a request is in flight, so a later poll can fetch again
            apiService.getAppInfo()?.enqueue(object : Callback<AppInfo> {
                // Only the flag is cleared and appInfoUpdateTime is left as it was, so the next
                // call tries again.
                override fun onFailure(call: Call<AppInfo>, t: Throwable) {
                    setLoading(false)
                }

                override fun onResponse(call: Call<AppInfo>, response: Response<AppInfo>) {
                    setLoading(false)

                    // Stamped even for an error status, so a failed response also holds off
                    // refetching for 15 minutes.
                    UpdateTimes.appInfoUpdateTime = System.currentTimeMillis()
                    val info = response.body()
                    if (response.isSuccessful) {
                        preferenceManager.setAppInfo(response.body())
                        getAppInfoNotifier().set(response.body())
                        getAppInfoNotifier().notifyChange()
                    } else {
                        preferenceManager.setAppInfo(null)
                        getAppInfoNotifier().set(null)
                    }
                    Logger.log("App Info Change")
                    // The server's Date header, in milliseconds since the epoch, becomes the last
                    // sync time; without that header the sync time is left unchanged.
                    val date = response.headers().getDate("Date")
                    date?.let {
                        val dt = it.time
                        preferenceManager.setLastSyncTime(dt)
                    }
                }
            })
        }
        val appInfo = preferenceManager.getAppInfo()
        Logger.log("Saved App Info %s %s", appInfo?.currentVersion, appInfo?.minVersion)
        if (loading) appInfoState.set(appInfo) // only when a request starts: a set on every read would rebind its readers (home's binding) without end
        return appInfoState
    }

    /**
     * Returns appInfoState, so the callback's writes land in the same field that fetchAppInfo
     * hands out.
     */
    fun getAppInfoNotifier(): ObservableField<AppInfo?> {
        return appInfoState
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getSelectionObservable(): ObservableField<*> {
        return currentTime
    }

}
