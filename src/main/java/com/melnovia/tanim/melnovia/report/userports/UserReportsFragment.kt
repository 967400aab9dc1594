/*
 * Shows a paged list of reports in a RecyclerView, asks the presenter for further pages as the
 * user scrolls down, and opens a dialog when an item's menu action fires. onViewCreated builds the
 * adapter and layout manager before calling setupObservers, because the scroll listener reads
 * layoutManager and both observers write to adapter. The presenter's resource LiveData drives the
 * progress bar, the load-more footer, the toasts and leaving the screen. Its items LiveData feeds
 * rows into the adapter.
 */
package com.melnovia.tanim.melnovia.report.userports

import app.report.adapter.ReportListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.model.report.ReportsResponse
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import app.databinding.ListLoadingBinding
import app.di.FragmentInjector
import app.progress.QuestionState
import quiz2.QuestionFragment
import app.nav.LayoutIds
import status.StatusUtils
import reports.UserReportsPresenter
import listeners.ItemActionListener

class UserReportsFragment : ScopedBaseFragment<ListLoadingBinding, UserReportsPresenter>() {

    override fun getBindingVariable(): Int
        = 23

    override fun getLayoutId(): Int
        = LayoutIds.userReports


    private lateinit var layoutManager: WrapContentLinearLayoutManager

    /**
     * Readable from outside but set only inside this fragment; it stays null until onViewCreated
     * runs.
     */
    var adapter: ReportListAdapter? = null
        private set

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectUserReports(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        adapter = ReportListAdapter(requireContext())
        layoutManager = WrapContentLinearLayoutManager(requireContext())

        viewDataBinding.noDataView.visibility = View.GONE
        layoutManager = WrapContentLinearLayoutManager(requireContext())
        viewDataBinding.recyclerList.layoutManager = layoutManager
        adapter?.actionType = 1
        // Each menu tap on a row hands that row's QuestionState to showReportDialog.
        adapter?.menuListener = ItemActionListener {
            showReportDialog(it)
        }
        viewDataBinding.recyclerList.adapter = adapter


        setupObservers()


    }



    private fun setupObservers() {

        // Requests the next page once the list is scrolled to its end and no load is running
        viewDataBinding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (dy > 0) {

                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    // True only when a resource value exists and its status is not loading. Before
                    // the first emission it is false, so scrolling requests no page.
                    val isLoading =
                        viewModel.resource.value?.status?.let { !StatusUtils.isLoading(it) } ?: false

                    if (isLoading) {
                        // For example, with 10 items, the first visible at position 6 and 4
                        // children on screen, 4 + 6 >= 10, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            viewModel.loadNextPage()
                        }
                    }

                }
            }
        })

        viewModel.resource.observe(viewLifecycleOwner, Observer { resource ->
            val isLoading = StatusUtils.isLoading(resource.status)

            if (isLoading) {

                // A null page counts as not the first page, so the full-screen spinner appears
                // only while page 0 loads.
                val isFirstPage = viewModel.currentPage.value?.let {
                    return@let it == 0
                } ?: false

                if (isFirstPage) {
                    viewDataBinding.progressBar.visibility = View.VISIBLE
                }

            } else {

                viewDataBinding.progressBar.visibility = View.GONE

                val isSuccess = StatusUtils.isSuccess(resource.status)

                if (isSuccess) {
                    val reportsResponse = resource.data as? ReportsResponse
                    when (reportsResponse?.success) {
                        true -> {

                            // The footer is turned on once the current page is above 0. At page 0,
                            // or with no page value, it is turned off.
                            val shouldShowLoadMore = viewModel.currentPage.value?.let {
                                return@let it > 0
                            } ?: false

                            if (shouldShowLoadMore) {

                                adapter?.showLoadMore = true

                            } else {

                                adapter?.showLoadMore = false
                            }

                            // This leaves the observer lambda, so a successful response never
                            // reaches the navigate-up check below.
                            return@Observer
                        }
                        else -> {
                            // Reached when success is false or null, including when the data is
                            // not a ReportsResponse. The message passed may then be null.
                            showToast((resource.data as? ReportsResponse)?.message)
                        }
                    }
                } else {
                    showToast((resource.message as? ResourceString)?.format(requireContext()))
                }

                // Leave the screen only when nothing has been loaded
                val hasItems = viewModel.items.value.isNullOrEmpty().not()
                if (!hasItems) {
                    NavHostFragment.findNavController(this).navigateUp()
                }

            }

        })

        viewModel.items.observe(viewLifecycleOwner, Observer {
            // Every emission's list is handed to addItems. Whether rows are appended or replaced
            // depends on the adapter.
            adapter?.addItems(it)
        })

    }

    /**
     * Shows QuestionFragment as a dialog through the child fragment manager, tagged with its
     * class's simple name.
     */
    private fun showReportDialog(state: QuestionState) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragment = QuestionFragment(state)
        fragment.show(fragmentTransaction, QuestionFragment::class.java.simpleName)
    }
}
