/*
 * Hosts the navigation host fragment and turns launch intents, deep links, server notices and
 * view-model events into screen changes or dialogs. onCreate applies the saved night mode and
 * starts a remote-config fetch. It then wires the bottom bar and toolbar to the NavController and
 * routes the launch intent through handleIntent, which sends a URI to handleDeepLink or an action
 * string to handleNotificationAction. MainViewModel's eventQueue, alertQueue and notice LiveData
 * drive restarts, logout, package navigation, the upgrade sheet and the notice dialog, while the
 * data manager's app-info observable drives the maintenance and update dialogs. For logged-in
 * users it also schedules unique background workers and asks for the notification permission.
 */
package com.melnovia.tanim.melnovia.common

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.melnovia.tanim.melnovia.base.BaseActivity
import com.melnovia.tanim.melnovia.data.Action
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.exam.ExamUtils
import com.melnovia.tanim.melnovia.profile.edit.ProfileEditFragment
import com.melnovia.tanim.melnovia.works.NoticeWorker
import com.melnovia.tanim.melnovia.works.NotificationCallbackWorker
import com.melnovia.tanim.melnovia.works.PullCategoryProgressWorker
import com.melnovia.tanim.melnovia.works.PushCategoryProgressWorker
import com.melnovia.tanim.melnovia.works.SyncCategoryWorker
import com.melnovia.tanim.melnovia.R
import app.dialog.ExamInfoDialog
import app.nav.MainNavDirections
import app.databinding.MainBinding
import app.databinding.ImageTextBinding3
import app.util.Logger
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.melnovia.tanim.melnovia.utils.QuizUtils
import app.di.ActivityInjector
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.Locale
import java.util.concurrent.TimeUnit
import listeners.ExamSelectionListener

/**
 * Every cast to MainViewModel and MainBinding below assumes that BaseActivity's viewModel and
 * viewDataBinding hold those types for this activity.
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate from the nav host fragment before setupNavigation runs, so any helper
     * that reaches it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * Built in setupNavigation and read by onSupportNavigateUp, so up navigation depends on
     * setupNavigation having run first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * At most one exam dialog is kept, because handleDeepLink cancels the previous one before it
     * creates a new one.
     */
    private var examDialog: ExamInfoDialog? = null
    /**
     * Shared by the maintenance, required-update and optional-update dialogs.
     * showUpdateDialogIfNeeded dismisses the old one before it builds the next.
     */
    private var updateDialog: AlertDialog? = null
    /**
     * showNoticeDialog checks isShowing on this field so that notices never stack.
     */
    private var noticeDialog: AlertDialog? = null // Separate dialog for notices only

    // Request permission launcher for Android 13+
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
    }

    /**
     * One instance is reused for the whole activity lifetime, which is why showProfileSheet and
     * onPause check isAdded before they show or dismiss it.
     */
    private val profileEditFragment = ProfileEditFragment()
    /**
     * Set by the PACKAGE action from the "promo" extra and passed as the "promo" argument by
     * navigateToPackage. It becomes null when that extra is absent.
     */
    private var promoCode: String? = ""
    /**
     * Wrapped in runOnUiThread so that callers on any thread can request a restart.
     */
    private fun restartApp() {
        runOnUiThread { restartActivity(this) }
    }

    /**
     * Reuses the current launch intent, with its data and extras, under NEW_TASK and CLEAR_TASK.
     * finishAffinity closes every activity in the task first, so the app comes back as a fresh
     * task.
     */
    private fun restartActivity(activity: MainActivity) {
        val intent = activity.intent
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.finishAffinity()
        activity.startActivity(intent)
    }

    private fun setupNavigation() {
        val bottomNav = (viewDataBinding as MainBinding).bottomNav
        bottomNav.setupWithNavController(navController)
        // Reselection is routed separately; a normal tab change is handled by
        // setupWithNavController.
        bottomNav.setOnItemReselectedListener { item -> onBottomNavItemReselected(this, item) }

        var conf: Set<Int>? = null

        // These four tab roots are top-level. The toolbar shows no up arrow on them, and
        // navigateUp from them goes to the fallback listener.
        conf = setOf(
            R.id.navigation_home,
            R.id.navigation_exams,
            R.id.navigation_study,
            R.id.navigation_more
        )
        // There is no openable layout, and the fallback returns false, so onSupportNavigateUp then
        // defers to super.
        appBarConfiguration = AppBarConfiguration.Builder(conf).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()
        // The toolbar must become the support action bar before the destination listener is added,
        // because onDestinationChanged shows and hides supportActionBar.
        setSupportActionBar((viewDataBinding as MainBinding).toolbar)

        NavigationUI.setupWithNavController((viewDataBinding as MainBinding).toolbar, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { _, destination: NavDestination, arguments: Bundle? ->
            onDestinationChanged(bottomNav, this, destination, arguments)
        }
    }

    // Reselecting a tab pops its nested graph back to the start destination
    private fun onBottomNavItemReselected(activity: MainActivity, item: MenuItem) {
        // The host fragment is looked up again here. If it is missing, or the tapped item id is
        // not a nested graph in the current graph, nothing happens.
        val currentNavHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

        val currentGraph = currentNavHost?.navController?.graph
        val destinationToNavigate = currentGraph?.findNode(item.itemId)
        if (destinationToNavigate is NavGraph) {
            // With inclusive set to false, the start destination stays. For example, reselecting a
            // tab three screens deep returns to that tab's first screen.
            currentNavHost!!.navController.popBackStack(destinationToNavigate.startDestination, false)
        }
    }

    /**
     * Sets bottom bar visibility and action bar state for each destination, and ids not listed
     * fall to else, which shows both. Branches that do not touch the action bar, such as webview,
     * solution or leaderboard, keep the show or hide state left by the previous destination.
     */
    private fun onDestinationChanged(bottomNavigationView: BottomNavigationView, activity: MainActivity, destination: NavDestination, arguments: Bundle?) {
        val destId = destination.id
        val supportActionBar = activity.supportActionBar

        when (destId) {
            R.id.navigation_home -> {
                bottomNavigationView.visibility = View.VISIBLE
                supportActionBar?.show()
            }
            // Content, checkout and video screens hide both bars so they can use the full screen.
            R.id.navigation_exam, R.id.navigation_quiz, R.id.navigation_read, R.id.navigation_lesson,
            R.id.navigation_question_bank, R.id.navigation_checkout, R.id.navigation_video -> {
                bottomNavigationView.visibility = View.GONE
                supportActionBar?.hide()
            }
            // Settings and about keep the toolbar but show an up arrow in place of the bottom bar.
            R.id.navigation_settings, R.id.navigation_about -> {
                bottomNavigationView.visibility = View.GONE
                supportActionBar?.show()
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
            R.id.navigation_webview -> {
                bottomNavigationView.visibility = View.GONE
            }
            R.id.navigation_leaderboard, R.id.navigation_review -> {
                bottomNavigationView.visibility = View.GONE
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
            // Payment shows the toolbar but removes the up arrow, so the toolbar offers no way
            // back.
            R.id.navigation_payment -> {
                bottomNavigationView.visibility = View.GONE
                supportActionBar?.show()
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowHomeEnabled(false)
            }
            R.id.navigation_solution, R.id.navigation_pdf, R.id.navigation_search,
            R.id.navigation_bookmark, R.id.navigation_notification, R.id.navigation_history -> {
                bottomNavigationView.visibility = View.GONE
            }
            else -> {
                bottomNavigationView.visibility = View.VISIBLE
                supportActionBar?.show()
            }
        }
    }

    /**
     * Adapts the dialog button callback signature, ignoring the dialog and the button index.
     */
    private fun openPlayStore(activity: MainActivity, di: DialogInterface?, i: Int) {
        CommonUtils.openPlayStore(activity)
    }

    private fun openPlayStoreFromUpdate(activity: MainActivity, dialogInterface: DialogInterface?, i: Int) {
        CommonUtils.openPlayStore(activity)
    }

    /**
     * Null notices and blank descriptions are dropped before the hop to the UI thread, so the
     * dialog never opens empty.
     */
    fun showNotice(notice: Notice?) {
        if (notice == null || TextUtils.isEmpty(notice.description)) return
        val activity = this
        runOnUiThread { showNoticeDialog(activity, notice) }
    }

    private fun showNoticeDialog(activity: MainActivity, notice: Notice) {
        // Dialogs must not be shown on a finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return

        // A logged-out user gets any open notice closed and does not get a new one.
        if (!(activity.viewModel as MainViewModel).dataManager.isLoggedIn) {
            activity.noticeDialog?.dismiss()
            return
        }

        // While a notice is showing, a second call is ignored and not queued.
        if (activity.noticeDialog != null && activity.noticeDialog!!.isShowing) return

        // The parent is null because the inflated view becomes the dialog's content view.
        val binding = DataBindingUtil.inflate<ImageTextBinding3>(LayoutInflater.from(activity), R.layout.layout_scrollable_test, null, false)

        val description = notice.description
        // Use a concrete SpannableString to allow Linkify to apply highlights
        val spannable = SpannableString(description)

        // Link types: WEB_URLS (0x01), EMAIL_ADDRESSES (0x02), PHONE_NUMBERS (0x04)
        // Linkify.ALL = 0x0F (15)
        Linkify.addLinks(binding.subtitleView, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
        // The spannable gets links of every type. Setting it as the text and using
        // LinkMovementMethod below make those spans clickable.
        Linkify.addLinks(spannable, Linkify.ALL)

        binding.subtitleView.text = spannable
        binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()

        // Picasso loads the image asynchronously, and only when the notice has a non-empty image
        // URL.
        if (notice.image != null && !notice.image.isNullOrEmpty()) {
            Picasso.get().load(notice.image).into(binding.iconView)
        }

        binding.titleView.text = notice.title

        activity.noticeDialog = null

        // The Close button records the notice version as seen, through onNoticeDismissed.
        val builder = MaterialAlertDialogBuilder(activity)
                .setView(binding.root)
                .setNegativeButton("Close") { di, i -> onNoticeDismissed(notice, activity, di, i) }

        // The positive button exists only when the notice supplies a label, and that label becomes
        // the button text.
        if (notice.button != null) {
            builder.setPositiveButton(notice.button) { di, i -> onNoticeButtonClicked(activity, notice, di, i) }
        }

        activity.noticeDialog = builder.create()

        // The state is checked again right before show, so a dialog is never attached to a closing
        // window.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.noticeDialog?.show()
        }
    }

    /**
     * The notice action runs, and its version is recorded, only when app info has a currentVersion
     * of at least 85 and lenden set. Otherwise the click just closes the dialog.
     */
    private fun onNoticeButtonClicked(activity: MainActivity, notice: Notice, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.cancel()
        val appInfo = (activity.viewModel as MainViewModel).dataManager.appInfoObservable.get() as AppInfo?
        if (appInfo?.currentVersion != null && appInfo.currentVersion!! >= 85 && appInfo.lenden) {
            if (notice.action != null) {
                activity.handleActionUrl(notice.action!!)
            }
            // lastNoticeVersion only moves upward. A notice at 5 replaces a stored 3 but never
            // lowers a stored 7.
            if (notice.version!! > (activity.viewModel as MainViewModel).dataManager.lastNoticeVersion) {
                (activity.viewModel as MainViewModel).dataManager.setLastNoticeVersion(notice.version!!)
            }
        }
    }

    /**
     * Closing records the version by the same only-upward rule, with no app-info gate, so a closed
     * notice does not come back through notifyNewNotice.
     */
    private fun onNoticeDismissed(notice: Notice, activity: MainActivity, dInterface: DialogInterface, i: Int) {
        dInterface.cancel()
        if (notice.version!! > (activity.viewModel as MainViewModel).dataManager.lastNoticeVersion) {
            (activity.viewModel as MainViewModel).dataManager.setLastNoticeVersion(notice.version!!)
        }
    }

    /**
     * Runs only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission. It asks
     * only when the permission is not granted and the system reports no rationale is due, and
     * otherwise it stays silent.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }


    /**
     * Uses the same gate as the notice button: currentVersion must be at least 85 and lenden true,
     * or the request is dropped. promoCode may be null and is passed as is.
     */
    private fun navigateToPackage(activity: MainActivity) {
        val info = (activity.viewModel as MainViewModel).dataManager.appInfoObservable.get() as AppInfo?
        if (info?.currentVersion != null && info.currentVersion!! >= 85 && info.lenden) {
            val bundle = Bundle()
            bundle.putString("promo", activity.promoCode)
            activity.navController.navigate(R.id.navigation_package, bundle)
        }
    }

    /**
     * Public entry point, used by the PACKAGE event and hopped to the UI thread.
     */
    fun navigateToPackage() {
        runOnUiThread { navigateToPackage(this) }
    }

    /**
     * The isAdded guard stops the same DialogFragment instance from being shown twice, which would
     * throw.
     */
    fun showProfileSheet() {
        if (profileEditFragment.isAdded) return
        val ft = supportFragmentManager.beginTransaction()
        profileEditFragment.show(ft, profileEditFragment.javaClass.name)
    }

    /**
     * Dispatches in three ways. Strings containing the app's own link path go to handleDeepLink,
     * other valid URLs open in a custom tab, and anything else is parsed as Action JSON whose
     * action goes to handleNotificationAction. Null does nothing, and malformed JSON lets Gson's
     * exception reach the caller.
     */
    fun handleActionUrl(actionUrl: String?) {
        if (actionUrl != null && actionUrl.contains("studymate.example/app")) {
            handleDeepLink(Uri.parse(actionUrl))
        } else if (QuizUtils.isValidUrl(actionUrl)) {
            CommonUtils.openCustomTab(this, actionUrl)
        } else if (actionUrl != null) {
            val model = Gson().fromJson<Action?>(actionUrl, Action::class.java)
            val intent = QuizUtils.actionToIntent(actionUrl)
            handleNotificationAction(model?.action, intent)
        }
    }

    /**
     * An empty list is logged and ignored; a non-empty list is handled on the UI thread.
     */
    fun onNoticesReceived(notices: List<Notice?>) {
        if (notices.isEmpty()) {
            Logger.debug("Notice null. Returned")
            return
        }
        val activity = this
        runOnUiThread { notifyNewNotice(notices, activity) }
    }

    // Shows the newest notice when it is newer than the last one seen
    private fun notifyNewNotice(notices: List<Notice?>, activity: MainActivity) {
        val dataManager = (activity.viewModel as MainViewModel).dataManager
        // Two conditions must hold: at least one newer notice counted, and a latest version that
        // differs from the stored one. If getLatestNoticeVersion returns the stored value, nothing
        // shows even when the count is positive.
        if (QuizUtils.countNewerNotices(notices, dataManager.lastNoticeVersion) > 0) {
            val latestVersion = QuizUtils.getLatestNoticeVersion(notices)
            if (dataManager.lastNoticeVersion != latestVersion) {
                val notice = QuizUtils.findNoticeByVersion(notices, latestVersion)
                if (notice == null) {
                    Logger.debug("Notice null. Returned")
                    return
                }
                if (TextUtils.isEmpty(notice.description)) {
                    Logger.debug("Notice descriptions null")
                    return
                }
                activity.showNotice(notice)
            }
        }
    }

    /**
     * KEEP leaves a periodic job that is already scheduled under the same name untouched, so
     * scheduling again on every logged-in launch does not reset its interval or initial delay.
     */
    fun enqueueUniqueWork(workName: String, workRequest: PeriodicWorkRequest) {
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    /**
     * A data URI wins over extras. With extras, the callback is saved first. A deeplink extra is
     * followed unless checkout or payment is on screen, and in that case the action extra is tried
     * instead. Any exception is logged and swallowed, so a bad intent does not crash onCreate or
     * onNewIntent.
     */
    private fun handleIntent(intent: Intent?) {
        try {
            if (intent?.data != null) {
                handleDeepLink(intent.data)
            } else if (intent?.extras != null) {
                val deeplink = intent.extras?.getString("deeplink")
                val callback = intent.extras?.getString("callback")
                (viewModel as MainViewModel).saveNotification(callback)
                Logger.info("Callback %s", callback)
                if (deeplink != null && !isOnSpecialDestination()) {
                    handleDeepLink(Uri.parse(deeplink))
                    return
                }
                handleNotificationAction(intent.extras?.getString("action"), intent)
            }
        } catch (e: Exception) {
            Logger.error("handleIntent failed %s", e.message)
        }
    }

    // Helper to safely start navigation only when not on special screens
    fun handleNotificationAction(action: String?, intent: Intent?) {
        // Returns at once when no action is given.
        if (action == null) return

        // Skip automatic navigation on screens that must not be interrupted
        if (isOnSpecialDestination()) {
            return
        }

        // Unknown action strings do nothing. NOTICE resets lastNoticeVersion to -1 and clears the
        // notice text, so notifyNewNotice's inequality check passes for any latest version other
        // than -1, and onNoticeDismissed accepts any version of 0 or more.
        when (action) {
            "RESULT" -> {
                navController.navigate(R.id.navigation_result)
                intent?.extras?.clear()
            }
            "PACKAGE" -> {
                // Only stores the promo code for navigateToPackage and reports a login result of
                // false to the data manager.
                promoCode = intent?.extras?.getString("promo")
                (viewModel as MainViewModel).dataManager.onLoginResult(false, null)
                intent?.extras?.clear()
            }
            "EXAM", "QUESTION_BANK", "EXAM_TYPE", "EXAM_TYPE_LIST", "SUBJECT_EXAM", "LESSON", "READ", "QUIZ" -> navController.navigate(R.id.navigation_content, intent?.extras)

            "PLAY_STORE" -> {
                CommonUtils.openPlayStore(this)
                intent?.extras?.clear()
            }
            "LINK" -> {
                val url = intent?.extras?.getString("url")
                ExternalLinks.openCustomTab(this, url)
                intent?.extras?.clear()
            }
            "REPORT", "UPDATED_REPORT" -> navController.navigate(R.id.navigation_report, intent?.extras)
            "GROUP" -> {
                CommonUtils.openGroup(this)
                intent?.extras?.clear()
            }
            "PAGE" -> {
                CommonUtils.openPage(this)
                intent?.extras?.clear()
            }
            "PROFILE" -> {
                navController.navigate(R.id.navigation_profile)
                intent?.extras?.clear()
            }
            "NOTICE" -> {
                (viewModel as MainViewModel).dataManager.setLastNoticeVersion(-1)
                (viewModel as MainViewModel).dataManager.setNoticeText(null)
                intent?.extras?.clear()
            }
        }
    }

    /**
     * Any exception from selecting the item is swallowed, so this call never crashes its caller.
     */
    fun selectProfileTab() {
        try {
            (viewDataBinding as MainBinding).bottomNav.setSelectedItemId(R.id.navigation_package)
        } catch (e: Exception) {
        }
    }

    /**
     * Only a path equal to app/exam after leading slashes are trimmed, such as /app/exam, is
     * handled here. Every other URI, null included, is wrapped in a bare Intent and matched
     * against the graph's deep links by NavController. For exam links, isExam chooses between an
     * info dialog that navigates on selection and direct navigation using the parsed title.
     */
    fun handleDeepLink(uri: Uri?) {
        if (uri?.path?.trimStart('/') == "app/exam") {
            val exam = ExamUtils.parseExamInformation(uri)
            if (exam!!.isExam) {
                // Cancelling first keeps at most one exam dialog on screen.
                if (examDialog != null) {
                    examDialog?.cancel()
                    examDialog = null
                }
                examDialog = ExamInfoDialog(this, exam)
                examDialog!!.show()
                examDialog?.setListener(object : ExamSelectionListener { override fun onExamSelected(item: Any?) = navigateToExam(this@MainActivity, exam, item as ExamInformation?) })
            } else {
                val direction = MainNavDirections.actionNavigateExam(exam.title!!, exam)
                navController.navigate(direction)
            }
        } else {
            val intent = Intent()
            intent.setData(uri)
            navController.handleDeepLink(intent)
        }
    }

    /**
     * Navigation errors, such as the action not being valid from the current destination, are
     * swallowed and leave the user where they are.
     */
    private fun navigateToExam(activity: MainActivity, examInformation: ExamInformation, information: ExamInformation?) {
        try {
            val direction = MainNavDirections.actionNavigateExam(examInformation.title!!, examInformation)
            activity.navController.navigate(direction)
        } catch (e: Exception) {
        }
    }

    /**
     * Top-level tabs and the false fallback make navigateUp return false, so super handles the up
     * press.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(
            findNavController(this, R.id.nav_host_fragment),
            appBarConfiguration
        ) || super.onSupportNavigateUp()
    }

    // --- Helpers for Auto-Navigation Safety ---

    // Returns true if user is on screens we should NOT interrupt automatically
    private fun isOnSpecialDestination(): Boolean {
        // Checkout and payment are the only destinations that block automatic navigation.
        if (navController.currentDestination?.id == R.id.navigation_checkout) return true
        if (navController.currentDestination?.id == R.id.navigation_payment) return true
        return false
    }

    fun restartAfterLogout() {
        runOnUiThread { logoutAndNavigate(this) }
    }

    /**
     * Refreshes the data manager, clears cached view models and pops one back entry, then
     * navigates to login unless the destination now showing sits inside the login graph. The back
     * press comes first so the parent check sees the destination after the pop.
     */
    private fun logoutAndNavigate(activity: MainActivity) {
        val dataManager = (activity.viewModel as MainViewModel).dataManager
        dataManager.refresh()
        QuizUtils.clearViewModels(activity)

        activity.onBackPressedDispatcher.onBackPressed()

        var nav = false
        val dest = activity.navController.currentDestination
        if (dest != null) {
            val parent = dest.parent
            if (parent != null && parent.getId() == R.id.navigation_login) {
                nav = true
            }
        }

        if (!nav) {
            activity.navController.navigate(R.id.navigation_login)
        }
    }

    private fun onConfigFetched(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 1. Read the saved theme preference
        val prefManager = PreferenceManager.getDefaultSharedPreferences(this)
        val isDarkMode = prefManager.getBoolean("dark", false)

        // 2. Apply the theme BEFORE super.onCreate() so it inflates correctly
        val nightMode = if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
        else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        AppCompatDelegate.setDefaultNightMode(nightMode)

        // Remote config fetches at most once per 3600 seconds and uses the bundled defaults until
        // fetched values are activated. The completion listener is scoped to this activity.
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task -> onConfigFetched(task) }

        // The night mode is set above this call, and the host fragment lookup and all viewModel
        // use follow it.
        super.onCreate(savedInstanceState)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        val activity = this
        // A null result means there is no deferred link, and then nothing is navigated.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData -> onDynamicLink(activity, appLinkData) }

        // The layout must contain a NavHostFragment with the id nav_host_fragment, or this
        // assertion throws.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        navController = hostFragment!!.navController

        // setupNavigation must run before handleIntent, which may navigate immediately and needs
        // the destination listener in place.
        setupNavigation()
        handleIntent(intent)

        (viewModel as MainViewModel).eventQueue.observe(this) { event: MainViewModel.NavigationEvent? ->
            when (event) {
                MainViewModel.NavigationEvent.RESTART -> restartApp()
                MainViewModel.NavigationEvent.PACKAGE -> navigateToPackage()
                MainViewModel.NavigationEvent.PROFILE -> showProfileSheet()
                MainViewModel.NavigationEvent.LOGOUT -> restartAfterLogout()
                // The observer runs on the main thread, so both runOnUiThread calls run at once
                // and in order: logout navigation first, then the task restart.
                MainViewModel.NavigationEvent.LOGOUT_RESTART -> {
                    restartAfterLogout()
                    restartApp()
                }
                else -> {}
            }
        }

        // One prompt serves every alertQueue emission, and it ignores emissions while its sheet is
        // showing.
        val packagePrompt = PackageUpgradePrompt(this)
        (viewModel as MainViewModel).alertQueue.observe(this) { packagePrompt.showPackageUpgradeDialog() }

        // --- Notice Logic ---
        if ((viewModel as MainViewModel).dataManager.isLoggedIn) {
            (viewModel as MainViewModel).userInfoLiveData.observe(this) { notices ->
                if ((viewModel as MainViewModel).dataManager.isLoggedIn) {
                    // Login is checked again because the observer outlives the check above.
                    // notices!! assumes the LiveData never emits null.
                    onNoticesReceived(notices!!)
                }
            }
        }

        (viewModel as MainViewModel).dataManager.appInfoObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Fires on each app-info change with force set to false, so the optional update dialog
            // can appear whenever currentVersion exceeds 85 and minVersion does not.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val appInfo = (sender as ObservableField<*>?)?.get() as AppInfo?
                showUpdateDialogIfNeeded(appInfo, false, (viewModel as MainViewModel).dataManager.isLoggedIn)
            }
        })

        // Firebase dynamic links on the launch intent go to handleDeepLink, and failures are only
        // logged.
        val task = Firebase.dynamicLinks.getDynamicLink(intent)
        task.addOnSuccessListener(this) { pendingLinkData: PendingDynamicLinkData? ->
            if (pendingLinkData != null) {
                handleDeepLink(pendingLinkData.link)
            }
        }
                .addOnFailureListener(this) { e: Exception -> dynamicLinkFailure(e) }

        // Workers and the permission prompt are set up only for a user who is logged in at
        // creation time.
        if ((viewModel as MainViewModel).dataManager.isLoggedIn) {
            scheduleWorkers()
            requestNotificationPermission()
        }
    }

    private fun onDynamicLink(activity: MainActivity, appLinkData: AppLinkData?) {
        if (appLinkData != null) {
            activity.handleDeepLink(appLinkData.targetUri)
        }
    }

    private fun dynamicLinkFailure(e: Exception) {
        Logger.error("getDynamicLink:onFailure %s", e.message)
    }

    /**
     * Runs a one-off category sync at once, then registers five periodic jobs under fixed unique
     * names. For example, Sync_Category first runs about an hour after it is first scheduled, then
     * every six hours, and retries wait 30, 60, 90 minutes and so on.
     */
    private fun scheduleWorkers() {
        syncCategories()
        val syncRequest = PeriodicWorkRequest.Builder(
                SyncCategoryWorker::class.java, 6L, TimeUnit.HOURS
        ).setInitialDelay(1L, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.MINUTES)
                .build()
        val callbackRequest = PeriodicWorkRequest.Builder(
                NotificationCallbackWorker::class.java, 2L, TimeUnit.HOURS
        ).setInitialDelay(30L, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.MINUTES)
                .build()
        val noticeRequest = PeriodicWorkRequest.Builder(
                NoticeWorker::class.java, 2L, TimeUnit.DAYS
        ).setInitialDelay(1L, TimeUnit.DAYS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 6L, TimeUnit.HOURS)
                .build()
        val pushProgressRequest = PeriodicWorkRequest.Builder(
                PushCategoryProgressWorker::class.java, 6L, TimeUnit.HOURS
        ).setInitialDelay(2L, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.HOURS)
                .build()
        val pullProgressRequest = PeriodicWorkRequest.Builder(
                PullCategoryProgressWorker::class.java, 1L, TimeUnit.DAYS
        ).setInitialDelay(2L, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.HOURS)
                .build()
        enqueueUniqueWork("Push_Category_Progress", pushProgressRequest)
        enqueueUniqueWork("Pull_Category_Progress", pullProgressRequest)
        enqueueUniqueWork("notification_callback", callbackRequest)
        enqueueUniqueWork("notice_deletion_request", noticeRequest)
        enqueueUniqueWork("Sync_Category", syncRequest)
    }

    /**
     * REPLACE cancels a pending or running sync with the same name. Each call adds another
     * lifecycle-bound observer. Every false status schedules a progress pull 10 minutes out and
     * replaces any pending one, so repeated false emissions keep pushing it back.
     */
    private fun syncCategories() {
        val uploadWorker = OneTimeWorkRequest.Builder(
                SyncCategoryWorker::class.java
        ).build()
        WorkManager.getInstance(this).beginUniqueWork("unique_sync_category", ExistingWorkPolicy.REPLACE, uploadWorker).enqueue()
        (viewModel as MainViewModel).packageStatusLiveData.observe(this) { status ->
            if (status == false) {
                val syncWorker = OneTimeWorkRequest.Builder(
                        PullCategoryProgressWorker::class.java
                ).setInitialDelay(10L, TimeUnit.MINUTES)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 2L, TimeUnit.MINUTES)
                        .build()
                WorkManager.getInstance(this).beginUniqueWork("unique_sync_category_progress", ExistingWorkPolicy.REPLACE, syncWorker).enqueue()
            }
        }
    }

    /**
     * Checks in order. An "inactive" status, in any case, gives a blocking dialog with no buttons.
     * A minVersion above 85 gives a non-cancelable dialog whose Update opens the Play Store.
     * Otherwise a currentVersion above 85 gives a cancelable optional dialog, skipped only when
     * loggedIn is true and force is true. Example: minVersion 80, currentVersion 90 and force
     * false give the optional dialog.
     */
    fun showUpdateDialogIfNeeded(info: AppInfo?, force: Boolean, loggedIn: Boolean?) {
        if (info == null) return

        if (updateDialog != null) {
            updateDialog!!.dismiss()
        }

        // A null status makes the comparison below false, so the version checks run.
        val status = info.status?.lowercase(Locale.getDefault()) ?: null

        if (status == "inactive") {
            updateDialog = MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.ic_notice)
                    .setTitle("Important Notice")
                    .setCancelable(false)
                    .setMessage("Important service updates are in progress. You may not be able to use our application for some time. Will be activated shortly.")
                    .create()

            // The maintenance dialog cannot be cancelled and has no buttons, so it stays until the
            // activity goes away.
            if (!this.isFinishing) {
                updateDialog!!.show()
            }
            return
        }

        if (85 < info.minVersion) {
            val activity = this
            updateDialog = MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.ic_update)
                    .setTitle("UPDATE REQUIRED")
                    .setCancelable(false)
                    .setMessage("A new version of StudyMate is required to continue. Please update the app from Play Store.")
                    .setPositiveButton("Update") { di, i -> openPlayStore(activity, di, i) }
                    .create()

            if (!this.isFinishing) updateDialog!!.show()
        } else if (!(loggedIn == true && force) && 85 < info.currentVersion!!) {
            val activity = this
            updateDialog = MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.ic_update)
                    .setTitle("Update Available")
                    .setNegativeButton("Cancel") { dialog: DialogInterface?, which: Int -> this.noOp(dialog, which) }
                    .setCancelable(true)
                    .setMessage("Please take an update")
                    .setPositiveButton("Update") { dialog: DialogInterface?, which: Int -> openPlayStoreFromUpdate(activity, dialog, which) }
                    .create()

            if (updateDialog != null) updateDialog!!.show()
        }
    }

    /**
     * The Cancel button only closes the dialog.
     */
    private fun noOp(dialog: DialogInterface?, which: Int) {
    }

    /**
     * The injector fills this activity's dependencies, including the view model that every cast to
     * MainViewModel expects.
     */
    public override fun injectDependencies(activityInjector: ActivityInjector?) {
        activityInjector?.injectMain(this)
    }

    public override fun getLayoutId(): Int {
        return R.layout.main

    }

    // Data binding variable id of the view model
    public override fun getBindingVariable(): Int {
        return 23
    }

    /**
     * Intents delivered to a running instance are routed the same way as the launch intent.
     * getIntent still returns the original one, which restartActivity reuses.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Menu items whose ids match graph destinations navigate there, and all other items go to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(
            item,
            findNavController(this, R.id.nav_host_fragment)
        ) || super.onOptionsItemSelected(item)
    }

    /**
     * The profile sheet is closed whenever the activity pauses, so it does not survive a trip to
     * the background.
     */
    public override fun onPause() {
        super.onPause()
        if (profileEditFragment.isAdded) {
            profileEditFragment.dismiss()
        }
    }

    /**
     * Wires the bottom bar and toolbar again after a state restore, which happens after onCreate.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    /**
     * Each resume checks the session, reloads allowed URLs and syncs the last-updated state. It
     * also re-evaluates the update dialog with force set to false, so an open update dialog is
     * dismissed and rebuilt whenever the activity returns.
     */
    public override fun onResume() {
        super.onResume()
        (viewModel as MainViewModel).checkUserSession()
        (viewModel as MainViewModel).fetchAllowedUrls()
        showUpdateDialogIfNeeded((viewModel as MainViewModel).dataManager.appInfoObservable.get() as AppInfo?, false, (viewModel as MainViewModel).dataManager.isLoggedIn)
        (viewModel as MainViewModel).syncLastUpdated()
    }

    /**
     * Copies the title onto the support action bar when one is set.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if (this.supportActionBar != null) {
            this.supportActionBar!!.setTitle(title)
        }
    }
}
