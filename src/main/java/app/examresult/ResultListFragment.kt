/*
 * Shows a paged list of exam results and keeps the list, loading spinner, empty view and retry
 * button in step with a view model. onViewCreated wires the adapter and a scroll listener that
 * asks the view model for the next page near the end of the list. It also adds two observers:
 * results go straight into the adapter, while the resource status decides which views are visible
 * and whether the footer row is counted. Tapping a result's question view opens that exam
 * read-only through navigation. The refresh menu item resets the view model before loading again.
 */
package app.examresult

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.R
import app.databinding.ProgressListBaseBinding
import app.di.FragmentInjector
import status.StatusUtils
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.model.result.Result
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import javax.inject.Inject

/**
 * A fragment representing a list of exam results.
 */
class ResultListFragment : ScopedBaseFragment<ProgressListBaseBinding, PageListViewModel>() {

    /**
     * Created in onViewCreated before the scroll listener is attached, because the listener
     * dereferences it with !!.
     */
    var layoutManager: WrapContentLinearLayoutManager? = null
        private set

    /**
     * Filled by injectDependencies, and each use here tolerates null.
     */
    @JvmField
    @Inject
    var adapter: ResultAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_page_list_x
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectCustom(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.result_menu, menu)
    }

    /**
     * Refresh calls reset before loadNextPage, so the load is requested only after the reset.
     * Every item, refresh included, still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_refresh -> {
                with(viewModel) {
                    reset()
                    loadNextPage()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = WrapContentLinearLayoutManager(requireContext())
        with(viewDataBinding) {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
        // Without a context the fragment navigates up and returns before any listener or observer
        // is attached.
        if (context == null) {
            NavHostFragment.findNavController(this).navigateUp()
            return
        }
        viewDataBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { //check for scroll down
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager!!.itemCount
                    // Despite its name this holds the last visible position. Example: with 5
                    // children, last visible position 16 and 20 items, 21 >= 20 holds, so the next
                    // page is requested.
                    val firstVisibleItemPosition =
                        layoutManager!!.findLastVisibleItemPosition()
                    // Loading is allowed only when a resource with a status exists and that status
                    // is not loading, so scroll events during a load request nothing.
                    val isLoad = (viewModel.resource.value != null
                            && viewModel.resource.value!!.status != null
                            && !(viewModel.resource.value!!.status!!.let { status ->
                        StatusUtils.isLoading(
                            status
                        )
                    }))
                    if (isLoad
                        && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && totalItemCount > 0
                    ) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })
        viewModel.results.observe(viewLifecycleOwner, Observer {
            adapter?.updateResults(it)
        })
        viewModel.resource.observe(viewLifecycleOwner, Observer {
            if (StatusUtils.isLoading(it.status)) {
                // The full-screen progress bar appears only while page 0 is loading; later pages
                // load without it.
                if (viewModel.pageNumber.value != null && viewModel.pageNumber.value == 0) {
                    viewDataBinding.progressBar.visibility = View.VISIBLE
                }
                showList()
            } else {
                viewDataBinding.progressBar.visibility = View.GONE
                if (StatusUtils.isSuccess(it.status)) {
                    showList()
                    if (it.data != null && it.data!!.success == true) {
                        // The footer row is counted only when pageNumber is above 0; a null page
                        // number counts as 0.
                        if ((viewModel.pageNumber.value ?: 0) > 0) {
                            adapter?.setHasMore(true)
                        } else {
                            adapter?.setHasMore(false)
                        }
                        // A successful response with no accumulated results switches to the empty
                        // state instead of the list.
                        if (viewModel.results.value == null || viewModel.results.value!!.isEmpty()) {
                            showEmptyState(
                                "No results found to show",
                                "Your participation exam list will appear here."
                            )
                        }
                    } else {
                        // A response whose success flag is not true shows its message as a toast.
                        // It shows the message in the empty view with retry only when no results
                        // are held yet.
                        showToast(it.data?.message)
                        if (viewModel.results.value == null || viewModel.results.value!!.isEmpty()) {
                            it.data?.message?.let {
                                onMessageReceived(it)
                            }
                        }
                    }
                } else {
                    // Non-success statuses format their message with the context. Existing results
                    // stay visible, and only a toast appears.
                    showToast(it.message?.format(requireContext()))
                    if (viewModel.results.value == null || viewModel.results.value!!.isEmpty()) {
                        it.message?.let {
                            onMessageReceived(it.format(requireContext()))

                        }
                    }
                }
            }
        })
        adapter?.setClickListener {
            navigateToExam(it)

        }
        viewDataBinding.retryButton.setOnClickListener {
            onRetryClick(it)
        }
    }

    /**
     * Opens the exam in view-only mode rather than as an attempt, with the topic as both title and
     * navigation argument. The result id is narrowed to Int.
     */
    private fun navigateToExam(result: Result) {
        val info = ExamInformation.ExamInformationBuilder()
            .withExamId(result.id.toInt())
            .withViewOnly(true)
            .withExam(false)
            .withTitle(result.topic)
            .build()
        NavHostFragment.findNavController(this).navigate(
            ExamFragmentDirections
                .actionNavigateExam(result.topic, info)
        )
    }

    /**
     * Error screen: the message replaces the no-data text, the detail line is hidden, and retry is
     * offered in place of the list.
     */
    override fun onMessageReceived(message: String) {
        with(viewDataBinding) {
            emptyView.setTextNoData(message)
            emptyView.setNoDataDetailVisibility(false)
            retryButton.visibility = View.VISIBLE
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            retryButton.text = "Retry"

        }

    }

    /**
     * Retries by requesting the next page without calling reset.
     */
    private fun onRetryClick(view: View) {
        viewModel.loadNextPage()
    }

    /**
     * Hides the empty view and retry button and shows the list; it runs both while loading and on
     * success.
     */
    fun showList() {
        viewDataBinding.retryButton.visibility = View.GONE
        viewDataBinding.emptyView.visibility = View.GONE
        viewDataBinding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Unlike onMessageReceived, this empty state shows a detail line and no retry button.
     */
    fun showEmptyState(text: String, detail: String) {
        with(viewDataBinding) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            retryButton.visibility = View.GONE
            emptyView.setTextNoData(text)
            emptyView.setNoDataDetailVisibility(true)
            emptyView.setTextNoDataDetail(detail)
        }
    }


}
