/*
 * Acts as the DataManager front for the app, forwarding almost every call to one of three
 * collaborators: preferences for stored settings and cached data, the auth session for token, user
 * and login state, and AppDataManager for items, app info and the clock. The signed-in user is
 * also mirrored in a bindable field, so screens see changes at once. appDataHelper and
 * networkUtils are assigned after construction and must be set before any method that uses them,
 * or Kotlin throws UninitializedPropertyAccessException. The @Synchronized methods share the
 * repository's lock, so refresh cannot interleave with getUser, getToken, isLoggedIn, logout or
 * getCachedExams.
 */
package com.melnovia.tanim.melnovia.managers

import androidx.databinding.ObservableField
import app.util.Logger
import com.melnovia.tanim.melnovia.common.AppInfo
import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.model.HighlightConfiguration
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import network.ApiService

class AppRepository(
        private val session: AuthManager,
        private val preferenceManager: PreferencesManager,
        private val apiService: ApiService,
        private val database: MelnoViaDataBase,
) : DataManager {
    /**
     * Loaded once at construction; setBookmarks writes only to preferences, so this list does not
     * change afterwards.
     */
    private var bookmarks:List<*>

    init {
        // The cast throws if preferences return null or a non-list, so construction fails rather
        // than leaving bookmarks unset.
        bookmarks = preferenceManager.getBookmarks() as List<*>
    }
    lateinit var networkUtils: ExternalLinks

    override fun setSelectedTab(tabIndex: Int) {
        preferenceManager.setSelectedTab(tabIndex)
    }

    override fun setBookmarks(bookmarks: List<*>?) {
        preferenceManager.setBookmarks(bookmarks)
    }

    override fun setItems(items: List<*>?) {
        appDataHelper.setItems(items)
    }

    /**
     * Holds the current User; getStateObservable fills it lazily and setUser2 replaces it.
     */
    private val appInfoState = ObservableField<User?>()

    override fun getStateObservable(): ObservableField<*> {
        // Only an empty field is filled from the session, so a user set through setUser is not
        // overwritten; if the session has no user either, the field stays null and is checked
        // again on the next call.
        if (appInfoState.get() == null) {
            Logger.log("Update changes")
            appInfoState.set(getUser())
        }
        return appInfoState
    }

    override fun setLastExamId(userId: Int) {
        preferenceManager.setLastExamId(userId)
    }

    override fun getBookmarks(): List<*>? {
        return bookmarks
    }

    override fun getDatabase(): MelnoViaDataBase {
        return database
    }

    override fun setHighlightConfiguration(highlightConfiguration: HighlightConfiguration?) {
        preferenceManager.setHighlightConfiguration(highlightConfiguration)
    }

    override fun getLanguage(): String? {
        return preferenceManager.getLanguage()
    }

    override fun getSelectedTab(): Int {
        return preferenceManager.getSelectedTab()
    }

    override fun getAppInfoObservable(): ObservableField<*> {
        return appDataHelper.getAppInfoObservable()
    }

    override fun setLastSyncTime(time: Long) {
        preferenceManager.setLastSyncTime(time)
    }


    fun setUser2(user: User?) {
        // ObservableField.set notifies only when the new value is a different object, so
        // notifyChange makes listeners rebind even when the same User is passed again.
        appInfoState.set(user)
        appInfoState.notifyChange()
    }

    override fun setToken(token: String?) {
        session.setToken(token)
    }

    override fun getItems(): List<*>? {
        return appDataHelper.getItems()
    }

    lateinit var appDataHelper: AppDataManager

    override fun setUser(user: User?) {
        // Updates the bound field first and then hands the user to the session.
        setUser2(user)
        session.setUser(user)
    }

    @Synchronized
    override fun getUser(): User? {
        return session.getUser()
    }

    override fun getApi(): ApiService {
        return apiService
    }

    @Synchronized
    override fun getToken(): String? {
        return session.getToken()
    }


    override fun getAppInfo(): AppInfo? {
        return preferenceManager.getAppInfo()
    }

    override fun isReady(): Boolean {
        // Readiness here means network connectivity as reported by networkUtils, not any loaded
        // data.
        return networkUtils.isConnected()
    }

    override fun getDeviceId(): String? {
        return preferenceManager.getDeviceId()
    }

    @Synchronized
    override fun getCachedExams(): List<*>? {
        return preferenceManager.getCachedExams()
    }

    @Synchronized
    override fun logout() {
        session.logout()
    }

    @Synchronized
    override fun isLoggedIn(): Boolean {
        return session.isLoggedIn()
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        preferenceManager.setNotificationsEnabled(enabled)
    }

    override fun setLanguage(language: String?) {
        preferenceManager.setLanguage(language)
    }

    override fun getSelectionObservable(): ObservableField<*> {
        return appDataHelper.getSelectionObservable()
    }

    @Synchronized
    override fun refresh() {
        // When nobody is logged in this does nothing; otherwise the item list is cleared before
        // the session wipes its state.
        if (isLoggedIn()) {
            setItems(null)
            session.refresh()
        }
    }

    override fun getLaunchCount(): Int {
        return preferenceManager.getLaunchCount()
    }

    override fun saveCredentials(role: String, credentials: String?) {
        preferenceManager.saveCredentials(role, credentials)
    }

    override fun setAppInfo(appInfo: AppInfo?) {
        preferenceManager.setAppInfo(appInfo)
    }

    override fun setCachedExams(cachedExams: List<*>?) {
        // A null argument throws; otherwise the list is kept in preferences, where getCachedExams reads it.
        preferenceManager.setCachedExams(cachedExams!!)
    }

    override fun onLoginResult(success: Boolean, token: String?) {
        session.onLoginResult(success, token)
    }

    override fun translate(id: String): String? {
        return preferenceManager.translate(id)
    }

    override fun setDeviceId(deviceId: String?) {
        preferenceManager.setDeviceId(deviceId)
    }

    override fun addCallback(callback: AuthManager.AuthCallback) {
        session.addCallback(callback)
    }

    override fun getUserKey(): String? {
        // Reads the value kept under the key fcm_token through translate, the same lookup used for
        // text ids.
        return preferenceManager.translate("fcm_token")
    }

    override fun getUserToken(): String? {
        // Returns the same stored session id as getSessionId.
        return preferenceManager.getSessionId()
    }

    override fun getSessionId(): String? {
        return preferenceManager.getSessionId()
    }

    override fun setLaunchCount(launchCount: Int) {
        preferenceManager.setLaunchCount(launchCount)
    }

    override fun setLastUpdated(date: String?) {
        // The date is stored through saveCredentials, with last_updated passed as the role.
        preferenceManager.saveCredentials("last_updated", date)
    }

    /**
     * Kept in memory only; the repository has stored the list in the database already.
     */
    private var packages: Resource<*>? = null

    override fun setPackages(packages: Resource<*>?) {
        this.packages = packages
    }

    override fun getLastNoticeVersion(): Int = preferenceManager.getLastNoticeVersion()

    override fun setLastNoticeVersion(version: Int) = preferenceManager.setLastNoticeVersion(version)

    override fun setNoticeText(text: String?) = preferenceManager.setNoticeText(text)
}
