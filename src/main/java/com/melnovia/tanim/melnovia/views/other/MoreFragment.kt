/*
 * A menu screen fragment that gets the activity-scoped MainViewModel when it is created and, if
 * its arguments name a report action, navigates straight to that screen. Once the view exists,
 * bindViews looks up the menu rows and fills fixed labels, and then bindClickListeners wires the
 * rows to navigation actions, external pages, sharing and support helpers, a notices dialog, or a
 * logout confirmation. bindViews must run first, because most listeners are attached through the
 * nullable row fields it fills. Data access and logout go through the viewModel inherited from
 * ScopedBaseFragment, not through viewModel2.
 */
package com.melnovia.tanim.melnovia.views.other

import more.MorePresenter

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.databinding.MenuLayoutBinding
import app.di.FragmentInjector
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StringRes

import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.common.AppInfo
import com.melnovia.tanim.melnovia.common.MainViewModel
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.melnovia.tanim.melnovia.utils.ExternalLinks
import com.melnovia.tanim.melnovia.utils.RemoteConfigs

import actions.ReportType

import notices.NoticesFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MoreFragment : ScopedBaseFragment<MenuLayoutBinding, MorePresenter>() {
    /**
     * Scoped to the hosting activity, so other fragments of the same activity share this instance.
     */
    private var viewModel2: MainViewModel? = null

    /**
     * These stay null until bindViews runs; listeners are attached with ?., so a row missing from
     * the layout is skipped rather than crashing.
     */
    private var reportView: View? = null
    private var updatedReportView: View? = null
    private var contactView: View? = null
    private var rulesView: View? = null
    private var shareView: View? = null
    private var feedbackView: View? = null
    private var rateView: View? = null
    private var aboutView: View? = null
    private var privacyPolicyView: View? = null
    private var helpView: View? = null
    private var versionText: TextView? = null
    private var inviteView: View? = null
    private var supportView: View? = null
    private var languageView: View? = null


    override fun getLayoutId(): Int {
        return LayoutIds.fragmentMore
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectMore(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.viewModel2 = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        try {
            // Navigate to the screen requested by the "action" argument, then consume it
            if (arguments != null) {
                val action: String? = arguments?.getString("action") ?: null
                if (action != null) {
                    // Only the REPORT and UPDATED_REPORT names are recognised; any other value, or
                    // none, leaves the menu shown, and the arguments are cleared in either case.
                    if (action == ReportType.REPORT.name) {
                        NavHostFragment.findNavController(this).navigate(ResourceIds.reportAction)
                    } else if (action == ReportType.UPDATED_REPORT.name) {
                        NavHostFragment.findNavController(this).navigate(ResourceIds.updatedReportAction)
                    }
                }
                // Fragment arguments survive recreation, so clearing them keeps a later onCreate
                // from redirecting again; any exception from navigation is dropped and the menu
                // stays on screen.
                arguments?.clear()
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindClickListeners()
    }

    private fun bindViews() {
        reportView = rootView.findViewById(ResourceIds.reportRow)
        updatedReportView = rootView.findViewById(ResourceIds.updatedReportRow)
        contactView = rootView.findViewById(ResourceIds.contactRow)
        rulesView = rootView.findViewById(ResourceIds.rulesRow)
        shareView = rootView.findViewById(ResourceIds.shareRow)
        supportView = rootView.findViewById(ResourceIds.supportRow)
        feedbackView = rootView.findViewById(ResourceIds.feedbackRow)
        rateView = rootView.findViewById(ResourceIds.rateRow)
        aboutView = rootView.findViewById(ResourceIds.aboutRow)
        privacyPolicyView = rootView.findViewById(ResourceIds.privacyPolicyRow)
        helpView = rootView.findViewById(ResourceIds.helpRow)
        versionText = rootView.findViewById(ResourceIds.versionText)
        inviteView = rootView.findViewById(ResourceIds.inviteRow)
        languageView = rootView.findViewById(ResourceIds.languageRow)
        // The FAQ row appears only when the remote contacts config enables it, and a click
        // re-reads the link from the config at that moment.
        viewDataBinding.rowSettings.visibility = if (RemoteConfigs.getContactsConfig().show_faq) View.VISIBLE else View.GONE
        viewDataBinding.rowSettings.setOnClickListener { ExternalLinks.openCustomTab(requireContext(), RemoteConfigs.getContactsConfig().faq_link) }
        // The result is used without a null check, so the layout must contain this id or bindViews
        // throws; the heading's layout text is replaced by a fixed literal.
        val tvHeading = rootView.findViewById<TextView>(ResourceIds.logoutTitle)
        tvHeading.text = "সাইন আউট"
        if (versionText != null) {
            // The label comes from a literal, so it reads the same on every installed build.
            versionText!!.text = String.format("Version - %s", "9.1.1")
        }
    }

    private fun bindClickListeners() {
        // Handlers guarded by getContext() do nothing when it returns null.
        supportView?.setOnClickListener { view ->
            if (context != null) {
                CommonUtils.openSupport(context)
            }
        }

        // Navigates only when app info is present and its currentVersion is at least 85, with a
        // null version counted as 0; for example, 84 does nothing, while 85 opens the terms
        // screen.
        viewDataBinding.rowTerms.setOnClickListener { view->
            if (viewModel.dataManager.getAppInfoObservable().get() != null && ((viewModel.dataManager.getAppInfoObservable().get() as AppInfo?)?.currentVersion ?: 0) >= 85)  NavHostFragment.findNavController(this).navigate(ResourceIds.termsAction)
        }

        viewDataBinding.rowAbout.setOnClickListener { view-> showConfirmDialog() }

        viewDataBinding.rowNotify.setOnClickListener { view->
            NavHostFragment.findNavController(this).navigate(ResourceIds.notifyAction)
        }

        // Passes false and null straight to the data manager's onLoginResult, with no confirmation
        // step.
        viewDataBinding.rowFeedback.setOnClickListener { view-> viewModel.dataManager.onLoginResult(false, null) }

        reportView?.setOnClickListener { view->
            NavHostFragment.findNavController(this).navigate(ResourceIds.reportAction)
        }
        updatedReportView?.setOnClickListener { view->
            NavHostFragment.findNavController(this).navigate(ResourceIds.updatedReportAction)
        }


        rulesView?.setOnClickListener { view->
            if (context != null) {
                ExternalLinks.openCustomTab(context, "http://quizhub.example/rules.html")
            }
        }
        // requireContext throws if the fragment is detached when clicked, unlike the handlers
        // guarded by a null context check.
        shareView?.setOnClickListener { view-> CommonUtils.shareApp(requireContext()) }
        feedbackView?.setOnClickListener { view->
            if (context != null) {
                CommonUtils.sendFeedback(context)
            }
        }
        rateView?.setOnClickListener { view->
            if (context != null) {
                CommonUtils.rateApp(context)
            }
        }
        aboutView?.setOnClickListener { view->
            NavHostFragment.findNavController(this).navigate(ResourceIds.aboutAction)
        }
        privacyPolicyView?.setOnClickListener { view->
            if (context != null) {
                ExternalLinks.openCustomTab(activity, "http://quizhub.example/privacy-policy.html")
            }
        }


        viewDataBinding.rowFaq.setOnClickListener { view->
            ExternalLinks.openCustomTab(requireActivity(), "http://quizhub.example/terms-condition.html")
        }
        inviteView?.setOnClickListener { view-> CommonUtils.inviteFriends(activity) }

        // The notices dialog belongs to childFragmentManager, so its lifetime follows this
        // fragment, and the class's simple name is its tag for later lookup.
        viewDataBinding.rowShare.setOnClickListener { view->
            val ft = childFragmentManager.beginTransaction()
            val fragment = NoticesFragment()
            fragment.show(ft, NoticesFragment::class.java.simpleName)
        }
        viewDataBinding.rowAbout.setOnClickListener { view-> showConfirmDialog() }

        languageView?.setOnClickListener { view->
            NavHostFragment.findNavController(this).navigate(ResourceIds.languageAction)
        }
        viewDataBinding.rowFeedback.setOnClickListener { view-> viewModel.dataManager.onLoginResult(false, null) }
    }


    /**
     * "Yes" logs out through the view model, and "No" only cancels the dialog. Nothing is shown
     * when getContext() returns null.
     */
    fun showConfirmDialog() {
        if (context != null) {
            // setCancelable(false) means back presses and outside taps do not close the dialog;
            // only its two buttons do.
            MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(StringRes.logoutConfirmation))
                    .setCancelable(false)
                    .setPositiveButton("Yes") { dialog: DialogInterface?, which: Int -> onLogoutConfirmed(dialog, which) }
                    .setNegativeButton("No") { dialog: DialogInterface, id: Int -> onDialogCancel(dialog, id) }.create().show()
        }
    }

    private fun onLogoutConfirmed(dialog: DialogInterface?, which: Int) {
        // The AlertDialog closes itself after the positive button, so only the view model call is
        // needed here.
        viewModel.logout()
    }

    private fun onDialogCancel(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }


    companion object
}
