/*
 * Loads the URL from the arguments into a WebView with JavaScript enabled, and keeps a loading
 * flag in the view model set until each page finishes. Pages that finish with no content are
 * reloaded up to a fixed number of times. Navigations to hosts in allowedHosts are not loaded. A
 * back press opens a confirmation dialog whose positive button navigates up.
 */
package com.melnovia.tanim.melnovia.packages.webview

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.WebProgressBinding
import app.di.FragmentInjector
import web.WebViewModel
import webpage.WebviewUrlHelper

class WebviewFragment : ScopedBaseFragment<WebProgressBinding, WebViewModel>() {

    private var dialog: AlertDialog? = null

    var allowedHosts = listOf(
            "facebook.com",
            "google.com",
            "messenger.com",
            "outlook.live.com",
            "gmail.com"
    )
    /**
     * This count is never reset, so the reload limit applies across the fragment's whole life
     * rather than to each page.
     */
    var retryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = WebviewUrlHelper.getInstance(requireArguments()).url
        loadUrl(url)
    }

    private fun showExitDialog() {
        // A dialog left from an earlier back press is cancelled first, so repeated presses never
        // stack two dialogs.
        if (dialog != null) {
            dialog?.cancel()
            dialog = null
        }

        dialog = MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.exitMessage))
                .setPositiveButton(android.R.string.yes) { dialogInterface, i -> onExitConfirmed(dialogInterface, i) }
                .setNegativeButton(android.R.string.no) { dialogInterface, i -> onExitCancelled(dialogInterface, i) }
                .create()

        // The dialog is not shown while the activity is finishing, so it is never attached to an
        // activity that is being torn down.
        if (!requireActivity().isFinishing) {
            dialog?.show()
        }
    }

    private fun onExitConfirmed(dialogInterface: DialogInterface, i: Int) {
        navigateUp()
    }

    private fun onExitCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.cancel()
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun getLayoutId(): Int {
        return R.layout.webview
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectWebview(this)
    }

    fun loadUrl(url: String) {
        // The flag is set before loading, and onPageFinished below clears it.
        viewModel.setIsLoading(true)
        (viewDataBinding as WebProgressBinding).webView.settings.javaScriptEnabled = true
        (viewDataBinding as WebProgressBinding).webView.webChromeClient = WebChromeClient()
        (viewDataBinding as WebProgressBinding).webView.loadUrl(url)
        (viewDataBinding as WebProgressBinding).webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                viewModel.setIsLoading(false)
                // A content height of zero counts as an empty page. retryCount values 0 through 4
                // each trigger a reload, which gives at most five reloads, and the loading flag is
                // set again for each one.
                if ((viewDataBinding as WebProgressBinding).webView.contentHeight == 0 && retryCount <= 4) {
                    viewModel.setIsLoading(true)
                    (viewDataBinding as WebProgressBinding).webView.reload()
                    retryCount++
                }
            }

            // Returning true keeps the listed hosts from loading in this WebView
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return if (allowedHosts.contains(Uri.parse(url).host)) {
                    true
                } else {
                    false
                }
            }
        }
    }
}
