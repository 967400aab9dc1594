/*
 * Base activity that wires up dependency injection, data binding and user feedback. onCreate reads
 * the dark-mode preference, builds an ActivityInjector from the application's component and hands
 * it to the subclass, which must assign viewModel. Only then does initBinding inflate the subclass
 * layout and bind viewModel to the subclass's binding variable. Toasts use the application
 * context, while snackbars attach to the content view and are kept in one field, so a new one
 * replaces the previous one.
 */
package com.melnovia.tanim.melnovia.base

import timber.log.Timber
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.preference.PreferenceManager
import app.di.ActivityComponent
import app.di.ActivityInjector
import app.inject.ActivityViewModelFactory
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses supply the layout, the binding variable and an injector consumer that must assign
 * viewModel before the layout is bound.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned by the subclass inside injectDependencies and read once by initBinding.
     */
    lateinit var viewModel: BaseViewModel
    private var snackbar: Snackbar? = null

    lateinit var viewDataBinding: ViewDataBinding

    /**
     * Sets the content view through data binding, so this has to run after injection;
     * executePendingBindings applies viewModel at once rather than on the next frame.
     */
    private fun initBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        val baseViewModel = viewModel
        viewDataBinding.setVariable(getBindingVariable(), baseViewModel)
        viewDataBinding.executePendingBindings()
    }

    open fun showLongToast(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    //Toast
    open fun showToastRes(toastRes: Int) {
        Toast.makeText(applicationContext, toastRes, Toast.LENGTH_SHORT).show()
    }

    open fun showToast(message: String) {
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    open fun showSnackbarRes(res: Int) {
        val toastMessage = getString(res)
        this.showSnackbar(toastMessage)
    }

    open fun showSnackbar(message: String) {
        val snackbar = snackbar
        // The field is copied to a local so the null check smart-casts; a visible snackbar is
        // closed before the field is overwritten, so at most one stays referenced.
        if (snackbar != null && snackbar.isShown()) {
            dismissSnackbar()
        }
        // Anchored to android.R.id.content, the root of the activity's content, so it works with
        // any subclass layout.
        val view = findViewById<View>(android.R.id.content)
        this.snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        this.snackbar?.view?.setBackgroundColor(Color.BLACK)
        this.snackbar?.setTextColor(Color.WHITE)
        this.snackbar?.setActionTextColor(Color.WHITE)
        this.snackbar?.show()
    }

    open fun showErrorSnackbar(message: String) {
        val snackbar = snackbar
        if (snackbar != null && snackbar.isShown()) {
            dismissSnackbar()
        }
        val view = findViewById<View>(android.R.id.content)

        // shown for 15 seconds unless dismissed earlier
        this.snackbar = Snackbar.make(view, message, 15000)
        this.snackbar?.view?.setBackgroundColor(Color.RED)
        this.snackbar?.setActionTextColor(Color.WHITE)
        this.snackbar?.setTextColor(Color.WHITE)
        this.snackbar?.setAction("Dismiss") { this.snackbar?.dismiss() }
        this.snackbar?.show()
    }

    open fun dismissSnackbar() {
        val snackbar = snackbar
        if (snackbar != null) {
            snackbar.dismiss()
        }
    }

    open fun isNetworkAvailable(): Boolean {
        return ExternalLinks.isOnline()
    }

    open fun onFragmentAttached() {
    }

    open fun onTitleChanged(title: String?) {}

    abstract fun injectDependencies(component: ActivityInjector?)

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    open fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            // "input_method" is the INPUT_METHOD_SERVICE name, and flag 2 is HIDE_NOT_ALWAYS, so a
            // keyboard that was shown forced stays open; nothing happens when no view has focus.
            val imm = getSystemService("input_method") as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 2)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the "dark" key from the default shared preferences, or false when it is absent;
        // false follows the system setting instead of forcing light mode, and the mode is set
        // before super.onCreate so this activity is created in it.
        val darkMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark", false)
        if (darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // initBinding reads the lateinit viewModel, so injection has to run first; reading it
        // unassigned throws.
        injectDependencies(createComponent())

        super.onCreate(savedInstanceState)

        initBinding()

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("Grant results: " + grantResults)
    }

    /**
     * The application must be App; its appComponent becomes the parent, and
     * ActivityViewModelFactory receives this activity.
     */
    private fun createComponent(): ActivityInjector {
        return ActivityComponent.builder()
                .appComponent((application as App).appComponent)
                .activityModule(ActivityViewModelFactory(this))
                .build()
    }
}
