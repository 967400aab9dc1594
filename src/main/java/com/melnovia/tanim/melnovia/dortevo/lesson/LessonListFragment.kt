/*
 * Lists lessons for a page request taken from navigation arguments and asks for more as the user
 * scrolls. onViewCreated wires the injected layout manager, a LessonAdapter and its selection
 * listener, then starts observing the view model before requesting data only if no result is held
 * yet. One observer turns the resource status into spinner, toast, empty and error states,
 * checking the current lesson list so a populated list is not covered by a placeholder; a second
 * observer feeds that list to the adapter. LoadMoreScrollListener reads the same resource status
 * to decide when to call reload again.
 */
package com.melnovia.tanim.melnovia.dortevo.lesson

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import app.databinding.ListScreenBinding3
import app.di.FragmentInjector
import app.lesson.LessonAdapter
import app.lesson.LessonListFragmentArgs
import app.lesson.LessonListViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.dortevo.model.Lesson
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.melnovia.tanim.melnovia.utils.QuizUtils
import app.util.Logger
import listeners.ExamSelectionListener
import status.StatusUtils
import javax.inject.Provider
import javax.inject.Inject

class LessonListFragment : ScopedBaseFragment<ListScreenBinding3, LessonListViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_lesson_list

    override fun getBindingVariable(): Int = 23

    override fun injectDependencies(buildComponent: FragmentInjector) =
            buildComponent.injectLessonList(this)

    /**
     * Supplies the layout manager created in onViewCreated; filled through injectLessonList.
     */
    @Inject
    @JvmField
    var layoutManagerProvider: Provider<WrapContentLinearLayoutManager>? = null

    /**
     * Built in onViewCreated; until then the helpers that reach it through ?. do nothing.
     */
    @JvmField
    var adapter: LessonAdapter? = null

    /**
     * The footer row marks that another page is available; it follows the next flag of the latest
     * successful response.
     */
    private fun setLoadMoreEnabled(hasNextPage: Boolean) {
        adapter?.setHasFooter(hasNextPage)
    }

    /**
     * Error placeholder: the detail line is hidden, unlike showEmptyMessage, while the retry
     * button is shown in both.
     */
    override fun onMessageReceived(message: String) {
        getViewDataBinding().noDataView.visibility = View.VISIBLE
        getViewDataBinding().noDataView.setTextNoData(message)
        getViewDataBinding().noDataView.setNoDataDetailVisibility(false)
        getViewDataBinding().retryButton.visibility = View.VISIBLE
    }

    fun hideError() {
        getViewDataBinding().noDataView.visibility = View.GONE
        getViewDataBinding().retryButton.visibility = View.GONE
    }

    fun hideLoading() {
        getViewDataBinding().progressBar.visibility = View.GONE
    }

    fun submitLessons(lessons: List<Lesson>) {
        adapter?.setLessons(lessons)
    }

    private fun observeViewModel() {
        viewModel.getResourceLiveData()
                .observe(viewLifecycleOwner, { resource -> if (resource == null) return@observe
                    if (StatusUtils.isLoading(resource.status)) {
                        // The spinner appears only when nothing is listed yet, so loading a
                        // further page keeps the existing rows visible.
                        if (viewModel.getLessons().value == null ||
                                viewModel.getLessons().value!!.isEmpty()) {
                            showLoading()
                        }
                        hideError()
                    } else {
                        hideLoading()
                        // An error always produces a toast when its message formats to text, and
                        // fills the placeholder only when no lessons are held.
                        if (StatusUtils.isError(resource.status)) {
                            val resourceMessage = resource.message
                            if (resourceMessage != null) {
                                val message = resourceMessage.format(requireContext())
                                if (message != null) {
                                    showToast(message)
                                }
                            }
                            if (viewModel.getLessons().value == null ||
                                    viewModel.getLessons().value!!.isEmpty()) {
                                val message = resource.message?.format(requireContext())
                                if (message != null) {
                                    onMessageReceived(message)
                                }
                            }
                        } else {
                            hideError()
                            val data = resource.data
                            // success must be exactly true; a null or false flag goes to the else
                            // branch with the other failures.
                            if (data != null && data.success == true) {
                                setLoadMoreEnabled(data.next)
                                val lessons = data.lessons
                                // A null lessons list skips the empty message; only an explicitly
                                // empty list on an empty screen shows it.
                                if (lessons != null && lessons.isEmpty()) {
                                    if (viewModel.getLessons().value == null
                                            || viewModel.getLessons().value!!.isEmpty()) {
                                        showEmptyMessage("No results found to show",
                                                "This feature will come very soon")
                                    }
                                }
                            } else {
                                // Unsuccessful responses reuse data.message both as a toast and,
                                // when no lessons are listed, as the placeholder text; with null
                                // data nothing is shown beyond the cleared error.
                                val message = data?.message
                                if (message != null) {
                                    showToast(message)
                                }
                                if (viewModel.getLessons().value == null
                                        || viewModel.getLessons().value!!.isEmpty()) {
                                    val emptyMessage = resource.data?.message
                                    if (emptyMessage != null) {
                                        onMessageReceived(emptyMessage)
                                    }
                                }
                            }
                        }
                    }
                })
        viewModel.getLessons().observe(viewLifecycleOwner,
                {
                    if (it != null) {
                        // Null items are dropped before the list reaches the adapter.
                        submitLessons(it.filterNotNull())
                    }
                })
    }

    private fun onLessonSelected(lesson: Lesson) {
        // Only webViewLink decides the route: a PDF link navigates to LessonFragment, anything
        // else opens pdfViewLink in a custom tab.
        val link = lesson.webViewLink
        if (link != null && QuizUtils.isPdfUrl(link)) {
            val action = MainNavDirections
                    .actionNavigationLesson(lesson.title!!, lesson)
            NavHostFragment.findNavController(this).navigate(action)
        } else {
            try {
                ExternalLinks.openCustomTab(requireContext(), lesson.pdfViewLink)
                hideLoading()
            } catch (exception: ActivityNotFoundException) {
                exception.fillInStackTrace()
                showToast("Unable to open.")
            }
        }
    }

    fun showEmptyMessage(message: String, detail: String) {
        getViewDataBinding().noDataView.visibility = View.VISIBLE
        getViewDataBinding().noDataView.setTextNoData(message)
        getViewDataBinding().noDataView.setTextNoDataDetail(detail)
        getViewDataBinding().noDataView.setNoDataDetailVisibility(true)
        getViewDataBinding().retryButton.visibility = View.VISIBLE
    }

    fun showLoading() {
        getViewDataBinding().progressBar.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.debug("Argument not null")

        val args = LessonListFragmentArgs.fromBundle(requireArguments())
        // The page request is set before any reload below so the view model holds it first.
        viewModel.setPageRequest(args.pageRequest)
        val layoutManager =
                layoutManagerProvider?.get() as WrapContentLinearLayoutManager?
        getViewDataBinding().recyclerView.layoutManager = layoutManager
        adapter = LessonAdapter(requireContext())
        adapter?.setListener(object : ExamSelectionListener { override fun onItemSelected(item: Any?) = onLessonSelected(item as Lesson) })
        getViewDataBinding().recyclerView.adapter = adapter
        observeViewModel()
        // When the LiveData already holds a value, the observer just registered receives it and no
        // new request is made.
        if (viewModel.getResourceLiveData().value == null) {
            viewModel.reload()
        }
        getViewDataBinding().recyclerView.addOnScrollListener(LoadMoreScrollListener(layoutManager,
                this))
    }

    /**
     * Calls reload when a downward scroll reaches the last item and no load is running.
     */
    class LoadMoreScrollListener(private val layoutManager: WrapContentLinearLayoutManager?,
                                 private val fragment: LessonListFragment) :
            RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Upward and purely horizontal scrolls never trigger a request.
            if (dy > 0) { //check for scroll down
                val visibleItemCount = layoutManager?.childCount ?: 0
                val totalItemCount = layoutManager?.itemCount ?: 0
                val pastVisibleItems = layoutManager?.findFirstVisibleItemPosition() ?: 0
                // A null resource or status makes the chain null, which is not == true, so nothing
                // is requested before the first result arrives.
                if (fragment.viewModel.getResourceLiveData().value?.status?.let {
                            !StatusUtils.isLoading(it)
                        } == true) {
                    // Example: 4 visible children with the first at position 6 and 10 items in
                    // total gives 4 + 6 >= 10, so the bottom is reached.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // An empty list never triggers reload from scrolling.
                        if (totalItemCount > 0) {
                            fragment.viewModel.reload()
                        }
                    }
                }
            }
        }
    }

    companion object
}

/** The Java-style getter the calls above use, over the base class's viewDataBinding property. */
private fun LessonListFragment.getViewDataBinding() = viewDataBinding
