/*
 * Shows a package list and a purchase-history list from a PackageViewModel, and lets the user
 * confirm a cancel for a package that has a memSubId. onViewCreated attaches the two adapters,
 * observes the packages, purHistory, subscription and errorMessage LiveData, and hooks up
 * swipe-refresh and item taps. Tapping a package opens a confirm dialog whose positive button
 * calls viewModel.subscribe with the id. The subscription result then drives a progress dialog,
 * toasts and, on success, a refresh. The dialog field is shared between calls so that at most one
 * confirm dialog exists at a time.
 */
package com.melnovia.tanim.melnovia.packages.history

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ListFragmentBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.packages.PackageListAdapter
import app.packages.PackageViewModel
import app.packages.PurHistoryAdapter
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.BaseResponse
import com.melnovia.tanim.melnovia.model.packages.HistoryResponse
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.model.packages.PurHistoryInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.appcompat.app.AlertDialog

class PurHistoryFragment : ScopedBaseFragment<ListFragmentBinding, PackageViewModel>() {

    /**
     * Holds the current confirm dialog so that showCancelDialog can cancel an earlier one before
     * building the next.
     */
    private var dialog: AlertDialog? = null

    private fun showErrorMessage(resourceString: ResourceString) {
        showToast(resourceString.format(requireContext()))
    }

    private fun onPackageSelected(packageInfo: PackageInfo?) {
        onPackageCancelCheck(packageInfo)
    }

    private fun onPackageDetailsRequested(packageInfo: PackageInfo?) {
        navigateToPackageDetails(packageInfo)
    }

    /**
     * Handles results from the subscription LiveData. Any status other than SUCCESS or ERROR
     * counts as in progress and shows a progress dialog, and both end states dismiss it. Only a
     * BaseResponse whose success is true triggers viewModel.refresh, so a failed reply still shows
     * its message but leaves the lists as they are.
     */
    private fun handleResultState(resource: Resource<*>?) {
        when (resource!!.status) {
            Status.SUCCESS -> {
                dismissProgressDialog()
                showToast((resource.data as BaseResponse?)?.message)
                if ((resource.data as BaseResponse?)?.success == true)
                    viewModel?.refresh()
            }
            Status.ERROR -> {
                showToast((resource.message as ResourceString?)?.format(requireContext()))
                dismissProgressDialog()
            }
            else -> {
                showProgressDialog("Processing...")
            }
        }
    }

    /**
     * The spinner is switched off right after the reload starts, not when data arrives, so it does
     * not track load progress.
     */
    private fun onRefreshRequested() {
        viewModel!!.loadPackages()
        (viewDataBinding as ListFragmentBinding).swipeRefresh?.isRefreshing = false
    }

    private fun onHistoryInfoClicked(historyInfo: PurHistoryInfo?) {
        // Selecting a history entry has no action.
    }

    private fun onHistoryItemSelected(historyInfo: PurHistoryInfo?) {
        onHistoryInfoClicked(historyInfo)
    }

    /**
     * A package with a null memSubId gets no dialog, so tapping it does nothing.
     */
    private fun onPackageCancelCheck(info: PackageInfo?) {
        info?.memSubId?.let { showCancelDialog(it) }
    }

    private fun navigateToPackageDetails(info: PackageInfo?) {
        // A null package skips navigation. The name is asserted non-null, so a package without a
        // name throws here.
        info?.let {
            NavHostFragment.findNavController(this)
                .navigate(HistoryDirections.navigateMemSubDetails(info.name!!, info))
        }
    }

    private fun showCancelDialog(subId: String) {
        // Cancelling and clearing the previous dialog keeps quick repeated taps from leaving
        // several confirm dialogs open.
        dialog?.cancel()
        dialog = null
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage("\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09ac\u09be\u09a4\u09bf\u09b2 \u0995\u09b0\u09a4\u09c7 \u0987\u099a\u09cd\u099b\u09c1\u0995?")
            .setPositiveButton(
                "\u09b9\u09cd\u09af\u09be\u0981"
            ) { _: DialogInterface?, _: Int ->
                onCancelConfirmed(subId, null, null)
            }
            .setNegativeButton(
                "\u09a8\u09be"
            ) { di: DialogInterface, _: Int ->
                onCancelDismissed(di, null)
            }
            .create()

        // The dialog is shown only while the activity is not finishing, since showing it on a
        // finishing activity is not possible.
        if (!requireActivity().isFinishing)
            dialog?.show()
    }

    /**
     * The dialog arguments are unused. Only the sub id reaches viewModel.subscribe, and its result
     * comes back through the subscription observer.
     */
    private fun onCancelConfirmed(subId: String,dialogInterface: DialogInterface?,pos: Int?){
        viewModel?.subscribe(subId)
    }

    /**
     * The negative button only cancels the dialog and makes no view-model call.
     */
    private fun onCancelDismissed(theDialog: DialogInterface, p: Int?){
        theDialog.cancel()
    }

    override fun getBindingVariable(): Int = 23

    override fun getLayoutId(): Int = LayoutIds.purHistory

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectPurHistory(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firstListAdapter = PackageListAdapter()
        val secondListAdapter = PurHistoryAdapter()

        (viewDataBinding as ListFragmentBinding).firstList.adapter = firstListAdapter
        (viewDataBinding as ListFragmentBinding).secondList.adapter = secondListAdapter

        // Observers use viewLifecycleOwner, so they stop with the view and do not stack up when
        // the view is recreated. On success, the adapter's items are replaced with res.data and
        // the whole list is redrawn.
        viewModel?.packages?.observe(viewLifecycleOwner){ res ->
            when(res.status){
                Status.SUCCESS -> {
                    firstListAdapter.setItems(res.data)
                    firstListAdapter.notifyDataSetChanged()
                }

                Status.ERROR ->{
                    showToast((res.message as ResourceString?)?.format(requireContext()))
                }

                else ->{}
            }
        }

        viewModel?.purHistory?.observe(viewLifecycleOwner){ res ->
            when(res.status){
                Status.SUCCESS -> {
                    // A successful load that has no data or has success false leaves the earlier
                    // history on screen. Errors only show a toast.
                    if(res.data != null && (res.data as HistoryResponse).success){
                        secondListAdapter.setItems((res.data as HistoryResponse).lendens)
                        secondListAdapter.notifyDataSetChanged()
                    }
                }

                Status.ERROR ->{
                    showToast((res.message as ResourceString?)?.format(requireContext()))
                }

                else ->{}
            }
        }

        viewModel?.subscription?.observe(viewLifecycleOwner){ res ->
            handleResultState(res)
        }

        viewModel?.errorMessage?.observe(viewLifecycleOwner){
            showErrorMessage(it)
        }

        (viewDataBinding as ListFragmentBinding).swipeRefresh.setOnRefreshListener {
            onRefreshRequested()
        }

        // History taps reach onHistoryInfoClicked, which takes no action.
        secondListAdapter.setOnItemClickListener { item ->
            onHistoryItemSelected(item)
        }

        // Plain package taps lead to the cancel check, while the details listener navigates
        // instead. The adapter decides which of the two fires.
        firstListAdapter.setOnItemClickListener { item ->
            onPackageSelected(item)
        }

        firstListAdapter.setOnItemDetailsListener { item ->
            onPackageDetailsRequested(item)
        }

    }
}
