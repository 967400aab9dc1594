/*
 * Shows one lesson passed through navigation arguments, either inside the fragment's WebView or,
 * for links that are not PDFs, in a custom tab. onViewCreated reads the lesson, configures the
 * WebView and builds LessonWebViewClient, which registers itself on that WebView before the first
 * load. PDF URLs are wrapped in the Google Docs embedded viewer, and every link the loaded page
 * tries to follow is handed to CommonUtils.openLink instead of loading in place. Loading, error
 * and empty states share the progress bar, empty view and action button, and the action button
 * reruns the same load.
 */
package com.melnovia.tanim.melnovia.dortevo.lesson

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melnovia.tanim.melnovia.R
import app.databinding.WebViewBinding3
import app.di.FragmentInjector
import app.lesson.LessonFragmentArgs
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.dortevo.model.Lesson
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.melnovia.tanim.melnovia.utils.QuizUtils
import app.util.Logger

/**
 * Hosts a [WebView] to display a Lesson provided by [LessonFragmentArgs].
 */
class LessonFragment : ScopedBaseFragment<WebViewBinding3, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_lesson

    override fun getBindingVariable(): Int = 0

    override fun injectDependencies(buildComponent: FragmentInjector) =
            buildComponent.injectLesson(this)

    /**
     * Set in onViewCreated from the navigation arguments; loadLessonContent and the menu handler
     * read it, so they depend on that having run.
     */
    private var lesson: Lesson? = null
    /**
     * Created in onViewCreated before the first loadLessonContent call, which dereferences it for
     * PDF links.
     */
    private var webViewClient: LessonWebViewClient? = null

    private fun loadLessonContent() {
        val lesson = lesson!!
        // TextUtils.isEmpty treats null and "" alike, so pdfViewLink wins whenever it has text and
        // webViewLink is the fallback.
        val url = if (TextUtils.isEmpty(lesson.pdfViewLink))
            lesson.webViewLink else lesson.pdfViewLink
        // Throws NullPointerException when pdfViewLink is empty and webViewLink is null.
        url!!
        // PDFs stay inside this fragment through the viewer wrapper in
        // LessonWebViewClient.loadUrl; any other URL leaves for a custom tab.
        if (QuizUtils.isPdfUrl(url)) {
            webViewClient!!.loadUrl(url)
        } else {
            ExternalLinks.openCustomTab(requireContext(), url)
        }
    }

    /**
     * Click handler of the action button that the error states reveal; it repeats the full load,
     * which for PDFs also resets the retry counter.
     */
    private fun onOpenClicked(view: View) {
        loadLessonContent()
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW; when none exists, the empty view
     * shows a fixed message in place of the content.
     */
    private fun openExternal(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            requireContext().startActivity(intent)
            hideLoading()
        } catch (exception: ActivityNotFoundException) {
            exception.fillInStackTrace()
            hideLoading()
            getViewDataBinding().emptyView.visibility = View.VISIBLE
            getViewDataBinding().emptyView.setTextNoData("Unable to load.")
        }
    }

    /**
     * Only hides the spinner; the empty view and action button keep whatever visibility an error
     * path gave them.
     */
    fun hideLoading() {
        getViewDataBinding().progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called so the lesson menu appears.
        setHasOptionsMenu(true)
    }

    /**
     * Clears the error UI before spinning so a retry does not show a stale message next to the
     * progress bar.
     */
    fun showLoading() {
        getViewDataBinding().emptyView.visibility = View.GONE
        getViewDataBinding().actionButton.visibility = View.GONE
        getViewDataBinding().progressBar.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu,
                                     inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_lesson, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
            if (item.itemId == R.id.menu_lesson_show_original_lesson && lesson != null) {
                val url = if (TextUtils.isEmpty(lesson!!.webViewLink))
                    lesson!!.pdfViewLink else lesson!!.webViewLink
                openExternal(url)
                true
            } else {
                super.onOptionsItemSelected(item)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = LessonFragmentArgs.fromBundle(requireArguments())
        lesson = args.lesson
        getViewDataBinding().webView.settings.javaScriptEnabled = true
        getViewDataBinding().webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        // The client's init block assigns itself as the WebView's client, so no separate
        // registration is needed here.
        webViewClient = LessonWebViewClient(requireContext(), getViewDataBinding().webView)

        loadLessonContent()
        getViewDataBinding().actionButton.setOnClickListener(this::onOpenClicked)
    }

    /**
     * Keeps the WebView's loading state: the reload counter for empty pages and whether the
     * current URL goes through the PDF viewer.
     */
    private inner class LessonWebViewClient(private val context: Context, private val webView: WebView) : WebViewClient() {

        /**
         * Counts reloads triggered by empty pages since the last loadUrl, which resets it to 0.
         */
        private var retryCount = 0
        private var isGoogleViewer = false

        init {
            webView.webViewClient = this
        }

        private fun showError(errorCode: Int, description: String, failingUrl: String) {
            Logger.error("Error : $errorCode, $description URL : $failingUrl")
            getViewDataBinding().emptyView.visibility = View.VISIBLE
            getViewDataBinding().actionButton.visibility = View.VISIBLE
            getViewDataBinding().emptyView.setTextNoData(description)
        }

        private fun launchExternal(url: String): Boolean {
            Logger.debug("shouldOverrideUrlLoading() URL : $url")
            CommonUtils.openLink(requireContext(), url)
            return true
        }

        fun loadUrl(url: String) {
            var link = url
            webView.stopLoading()
            retryCount = 0
            // An empty URL skips the viewer wrapping and the spinner but is still passed to
            // webView.loadUrl.
            if (!TextUtils.isEmpty(url)) {
                isGoogleViewer = QuizUtils.isPdfUrl(url)
                if (isGoogleViewer) {
                    // PDFs are rendered through the embedded Google Docs viewer
                    link = "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
                    // Clearing history before the new load means back navigation inside the
                    // WebView cannot return to a previously viewed document.
                    webView.clearHistory()
                }
                showLoading()
            }
            webView.loadUrl(link)
        }

        override fun onReceivedError(webView: WebView,
                                     request: WebResourceRequest,
                                     error: WebResourceError) {
            val uri = request.url
            val errorCode: Int = error.errorCode
            val description: String = error.description.toString()
            val url: String = uri.toString()
            // Only main-frame failures replace the content with an error; failed subresources such
            // as images are ignored.
            if (request.isForMainFrame) showError(errorCode, description, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView,
                                              request: WebResourceRequest): Boolean {
            val url: String = request.url.toString()
            // Both overloads funnel into launchExternal, which returns true, so the WebView never
            // follows a link itself.
            return shouldOverrideUrlLoading(view, url)
        }

        /**
         * Older callback signature with no main-frame check, so every error it reports is shown.
         */
        override fun onReceivedError(webView: WebView, errorCode: Int,
                                     description: String, failingUrl: String) {
            showError(errorCode, description, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = launchExternal(url)

        override fun onPageFinished(view: WebView, url: String) {
            Logger.debug("Finished loading. URL : $url")
            hideLoading()
            // A finished page with zero content height is treated as a failed render and reloaded.
            if (webView.contentHeight == 0) {
                // retryCount starts at 0, so reloads happen at counts 0 through 3: four reloads,
                // and the fifth empty finish shows the retry message.
                if (retryCount <= 3) {
                    showLoading()
                    webView.reload()
                    retryCount++
                } else {
                    getViewDataBinding().emptyView.visibility = View.VISIBLE
                    getViewDataBinding().actionButton.visibility = View.VISIBLE
                    getViewDataBinding().emptyView.setTextNoData("Unable to load. Please retry")
                }
            }
        }
    }

    companion object
}

/** The Java-style getter the calls above use, over the base class's viewDataBinding property. */
private fun LessonFragment.getViewDataBinding() = viewDataBinding
