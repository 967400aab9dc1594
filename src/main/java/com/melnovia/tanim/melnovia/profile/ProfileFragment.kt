/*
 * Shows the profile screen: it binds a refreshable layout, embeds a statistics fragment in a
 * container and adds an options menu. Menu choices either open a user list dialog through the
 * child fragment manager, navigate to settings through the navigation controller, or show a
 * message with user and device details. Pull-to-refresh hides the spinner and asks the view model
 * to refresh. Tapping the root layout asks the hosting MainActivity to show its profile sheet.
 */
package com.melnovia.tanim.melnovia.profile

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.common.MainActivity
import com.melnovia.tanim.melnovia.utils.CommonUtils
import app.databinding.RefreshableListBinding
import app.di.FragmentInjector
import binding.BindingAdapters
import app.ui2.StatisticsFragment
import app.users.UserListFragment

class ProfileFragment : ScopedBaseFragment<RefreshableListBinding, BindingAdapters>() {
    override fun getLayoutId(): Int =
        R.layout.profile

    override fun getBindingVariable(): Int =
        23
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag the framework does not call onCreateOptionsMenu, so the profile menu
        // items would never appear.
        setHasOptionsMenu(true)


    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectProfile(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile, menu)
    }

    /**
     * The three checks are separate ifs on the item id, and any other id falls through. Every path
     * returns the superclass result rather than reporting the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_users) {
            // The child fragment manager ties the dialog to this fragment, and the class's
            // canonical name serves as the dialog's tag.
            val manager: FragmentManager = childFragmentManager
            val transaction: FragmentTransaction = manager.beginTransaction()
            val dialog = UserListFragment()
            dialog.show(transaction, UserListFragment::class.java.canonicalName)
        }
        if (item.itemId == R.id.action_settings) {

            val navController = NavHostFragment.findNavController(this)
            navController.navigate(R.id.action_mainFragment_to_settingsFragment)

        }
        if (item.itemId == R.id.action_info) {
            // The user may be null, in which case String.format writes "null" for both id fields.
            val user = viewModel.dataManager.user
            try {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val version = Build.VERSION.RELEASE
                val SDK_VERSION = Build.VERSION.SDK_INT

                // The SDK level is an Int printed through %s before the release string, so SDK 33
                // with release "13" gives "OS: 33_13".
                val info = String.format(
                    "ID: %s | %s\n\n" +
                            "App Version: %s\n" +
                            "Device: %s-%s, OS: %s_%s",
                    user?.id,
                    user?.userId,
                    "9.1.1",
                    manufacturer, model,
                    SDK_VERSION, version
                )
                CommonUtils.showMessage(requireContext(), info)
            } catch (exp: Exception) {
                // Showing the device info is best effort; failures are ignored.
            }
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared before refresh is called, so this layout never shows refresh
            // progress.
            viewDataBinding.refreshLayout.isRefreshing = false
            viewModel.refresh()
        }
        val nestedFragment = StatisticsFragment()
        val transaction = childFragmentManager.beginTransaction()
        // replace swaps out whatever fragment is already in the container, so each recreated view
        // holds a single StatisticsFragment.
        transaction.replace(R.id.statistics_container, nestedFragment).commit()
        viewDataBinding.rootLayout.setOnClickListener {
            // The cast throws a ClassCastException if the host activity is not MainActivity.
            val activity = requireActivity() as MainActivity
            activity.showProfileSheet()
        }
    }

}
