/*
 * Shows a pull-to-refresh list of packages and opens a package's detail screen when it is tapped,
 * or once on its own when the loaded list contains the package id passed in the arguments. Package
 * lists arrive through the view model's resource stream and membership results through its event
 * stream, both observed for the view's lifetime. The packageId field holds the auto-open state: it
 * starts null, is read from the arguments, and is set to -1 after the package has been opened or
 * after state restoration. Back presses go up the navigation stack or, when it is empty, jump to
 * the notice screen.
 */
package com.melnovia.tanim.melnovia.packages.packagehome

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.packages.MemResponse
import com.melnovia.tanim.melnovia.model.packages.PackageInfo
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import app.databinding.RefreshListBinding
import app.di.FragmentInjector
import app.packages.ui.PackageAdapter
import app.packages.ui.PackageViewModel
import app.packages.ui.PreferenceHelper

class PackagesFragment : ScopedBaseFragment<RefreshListBinding, PackageViewModel>() {

    private val adapter = PackageAdapter()
    private var promoCode: String? = null
    /**
     * Null until read from the arguments, -1 once the auto-open has been handled.
     */
    private var packageId: Int? = null
    private var serviceConnection: CustomTabsServiceConnection? = null

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun getLayoutId(): Int {
        return R.layout.packages
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectPackages(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.packages, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.transactions) {
            findNavController().navigate(R.id.action_global_to_navigation_transactions)
        }

        // The transactions navigation happens first, and the result of super is returned either
        // way.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when a connection was stored, and clears the field so a later call cannot
        // unbind the same connection twice.
        if (serviceConnection != null) {
            requireActivity().unbindService(serviceConnection!!)
            serviceConnection = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewDataBinding as RefreshListBinding).recyclerView.adapter = adapter
        (viewDataBinding as RefreshListBinding).recyclerView.layoutManager = WrapContentLinearLayoutManager(
            requireContext()
        )

        // packageId is taken from the arguments only while still null, so a -1 set by an earlier
        // auto-open survives when the view is recreated on the same fragment instance, for example
        // on returning from the detail screen.
        if (context != null) {
            promoCode = PreferenceHelper.getInstance(requireArguments()).promoCode
            if (packageId == null) packageId = PreferenceHelper.getInstance(requireArguments()).packageId
        }

        // After recreation the requested package is not opened again
        if(savedInstanceState != null){
            packageId = -1
        }
        viewModel.getResource().observe(viewLifecycleOwner, this::handlePackageList)
        viewModel.getEvents().observe(viewLifecycleOwner) { handleMembershipResult(it as Resource<*>) }
        (viewDataBinding as RefreshListBinding).refreshLayout.setOnRefreshListener { refreshPackages() }
        adapter.setClickListener { packageInfo -> openPackageDetails(packageInfo!!) }
    }

    private fun handlePackageList(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // The data may be null; the adapter then receives null and the auto-open search
                // below is skipped.
                adapter.submitPackages(resource.data as MutableList<PackageInfo>?)
                adapter.notifyDataSetChanged()
                if (resource.data != null) {
                    // Stops at the first package whose id equals packageId, and sets packageId to
                    // -1 before navigating so that a later refresh emitting the same list does not
                    // open the detail screen again.
                    for (packageInfo in (resource.data as MutableList<PackageInfo>)) {
                        if (packageInfo.id == packageId) {
                            packageId = -1
                            openPackageDetails(packageInfo)
                            break
                        }
                    }
                }
            }
            Status.ERROR -> showToast(if ((resource.message as ResourceString?) != null) (resource.message as ResourceString?)!!.format(
                requireContext()
            ) else null)
            else -> {
            }
        }
    }

    private fun handleMembershipResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if ((resource.data as MemResponse?) != null && (resource.data as MemResponse?)!!.success) {
                    val uri = (resource.data as MemResponse).url
                } else {
                    // Reached both when the response is null and when its success flag is false,
                    // so the message shown may be null.
                    val message: String? =
                        (resource.data as MemResponse?)?.message
                    showLongToast(message)
                }
            }
            Status.ERROR -> showLongToast(if ((resource.message as ResourceString?) != null) (resource.message as ResourceString?)!!.format(
                requireContext()
            ) else null)
            else -> {
            }
        }
    }

    private fun refreshPackages() {
        // The new list comes back through the resource observer set up in onViewCreated; the
        // spinner is cleared right away rather than when that result arrives.
        viewModel!!.loadPackages()
        val refreshLayout = (viewDataBinding as RefreshListBinding).refreshLayout
        refreshLayout?.isRefreshing = false
    }

    private fun openPackageDetails(packageInfo: PackageInfo) {
        // A subscribed package stops here unless auto-renewal is exactly 0. With membership true
        // and autoRenew null or 1, the toast is shown; with membership true and autoRenew 0, or
        // with membership false, the details open. membership must not be null.
        if (packageInfo.membership!! && (packageInfo.autoRenew == null || packageInfo.autoRenew != 0)) {
            showToast("আপনি এই প্যাকেজ সাবস্ক্রাইব করেছেন। ধন্যবাদ")
            return
        }

        val directions = PackageHomeDirections
            .actionNavigationPackageDetail(packageInfo.name!!, packageInfo)
            .setPromo(promoCode)

        findNavController().navigate(directions)
    }

    private fun navigateBack() {
        // The activity must host a NavHostFragment under nav_host_fragment, or this cast throws.
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A non-empty child back stack means there is a screen to return to; otherwise the user is
        // sent to the notice destination.
        if (navHostFragment.childFragmentManager.backStackEntryCount > 0) {
            findNavController().navigateUp()
        } else {
            findNavController().navigate(R.id.action_global_to_navigation_notice)
        }
    }
}
