/*
 * Shows recent reports from ProgressViewModel in a recycler list and opens a question dialog when
 * an item's menu action fires. onViewCreated observes the view model's recent-reports data, wires
 * the injected adapter and layout manager, and then asks the view model to load. While loading,
 * the progress bar is shown. A successful response with a true success flag hands its reports
 * payload to displayReports, which parses it through ReportUtils into ReportedQuestionState items
 * for the adapter. A failed status, a false success flag or an unreadable payload each shows a
 * toast and navigates up.
 */
package com.melnovia.tanim.melnovia.report.updatedreport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProgressListBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.StringRes
import app.progress.QuestionState
import app.progress.ReportedQuestionState
import app.report.adapter.ReportListAdapter
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.report.ReportUtils
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import javax.inject.Inject
import quiz2.QuestionFragment
import status.StatusUtils
import progress.ProgressViewModel
import listeners.ItemActionListener

class RecentUpdateFragment : ScopedBaseFragment<ProgressListBinding, ProgressViewModel>() {


    private lateinit var layoutManager: WrapContentLinearLayoutManager

    /**
     * Filled in by injectDependencies; every use is null-safe, so a missing adapter skips work
     * instead of throwing.
     */
    @Inject
    @JvmField
    var adapter: ReportListAdapter? = null

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun getLayoutId() = LayoutIds.progressList

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectRecentUpdate(this)
    }

    /**
     * A null payload and an unreadable one end the same way: an error toast, then the nav
     * controller's navigateUp.
     */
    private fun displayReports(data : Any?) {

        if(data == null) {
            showToastRes(StringRes.reportLoadError)
            NavHostFragment.findNavController(this).navigateUp()
            return
        }


        val reportList = ReportUtils.processReports(data)

        if(reportList == null) {
            showToastRes(StringRes.reportLoadError)
            NavHostFragment.findNavController(this).navigateUp()
        } else {

            // Each report becomes one state marked interactive, auto-advancing and locked; an
            // empty list adds nothing.
            val reportedQuestionStates = ArrayList<ReportedQuestionState>()
            for (report in reportList) {
                val reportedQuestionState = ReportedQuestionState()
                reportedQuestionState.setReport(report)
                reportedQuestionState.setInteractive(true)
                reportedQuestionState.setAutoAdvance(true)
                reportedQuestionState.setLocked(true)
                reportedQuestionStates.add(reportedQuestionState)
            }

            adapter?.addItems(reportedQuestionStates)
        }

    }

    private fun showDialog(questionState: QuestionState?) {
        val transition = childFragmentManager
                .beginTransaction()
        // A null state throws here before any dialog is shown.
        val fragment = QuestionFragment(questionState!!)
        fragment.show(transition, QuestionFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewModel.getRecentReports().observe(viewLifecycleOwner) { sourceResource ->


            if(StatusUtils.isLoading(sourceResource.status)) {
                viewDataBinding.progressBar.visibility = View.VISIBLE
            } else {
                viewDataBinding.progressBar.visibility = View.GONE
                if(StatusUtils.isSuccess(sourceResource.status)) {
                    // A null body counts as not successful, so the toast gets a null message
                    // before navigating up.
                    if(sourceResource.data?.success == true) {
                        displayReports(sourceResource.data!!.reports)
                    } else {
                        showToast(sourceResource.data?.message)
                        NavHostFragment.findNavController(this).navigateUp()
                    }
                } else {
                    // For a failed status, the resource's own message is formatted with the
                    // context for the toast.
                    showToast(sourceResource.message?.format(requireContext()))
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }
        }

        viewDataBinding.emptyText.visibility = View.GONE

        layoutManager = WrapContentLinearLayoutManager(requireContext())
        viewDataBinding.recyclerView.layoutManager = layoutManager
        adapter?.actionType = 2
        adapter?.menuListener = ItemActionListener { this.showDialog(it) }
        viewDataBinding.recyclerView.adapter = adapter
        // Called last, after the observer and adapter are in place, so results land in a
        // configured list.
        viewModel.loadRecentReports()
    }

}
