/*
 * Hosts a tabbed pager of exam lists for one DorteVoType. The type comes from the navigation
 * arguments, or it is loaded by id through the view model when only an id was passed.
 * TabPagerAdapter chooses the page count and builds each page: DorteVoListFragment instances
 * configured by ExamListState flags, and a StatisticsFragment on the last page when a type is
 * known. setupViewPager must run after examType is settled, because the adapter and the
 * TabLayoutMediator titles both depend on it. After a load, the description dialog is shown again
 * only when a CRC32 hash of the description differs from the hash stored under "ExamType_<id>".
 */
package com.melnovia.tanim.melnovia.dortevo.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.isAllTimeRunning
import com.melnovia.tanim.melnovia.dortevo.model.isLive
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabbedPagerBinding
import app.di.FragmentInjector
import status.StatusUtils
import app.ui.ViewVisibility
import app.dortevo.nav.ExamListState
import app.dortevo.nav.ExamTypeViewModel
import app.dortevo.nav.DorteVoHomeFragmentArgs
import app.ui2.StatisticsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DorteVoHomeFragment : ScopedBaseFragment<TabbedPagerBinding, ExamTypeViewModel>() {

    private var infoMenuItem: MenuItem? = null
    /**
     * Null until onViewCreated reads the arguments, and replaced when a load by id succeeds; the
     * tab setup and the description dialog read it.
     */
    private var examType: DorteVoType? = null

    private class TabPagerAdapter(fa: Fragment, private val examType: DorteVoType?) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            // Four pages only for a known type that is not all-time running; a null type or an
            // all-time-running type gets two.
            return if (examType != null && !examType.isAllTimeRunning()) 4 else 2
        }

        /**
         * The last-page branch is tested before position == 1, so with two pages position 1 always
         * goes there. Worked example: for a null type, position 1 is the last page, there is no
         * type, so it becomes a list with flags (false, false, true, false, false). For an
         * all-time-running type, position 1 becomes StatisticsFragment.
         */
        override fun createFragment(position: Int): Fragment {
            val args = Bundle()
            val fragment: Fragment
            if (position == 0) {
                fragment = DorteVoListFragment()
                args.putSerializable(
                    "LIST_CONFIGURATION",
                    if (examType != null) {
                        // All-time-running types use flags (true, false, false, false, true) on
                        // the first page; every other case uses (true, true, false, false, false).
                        if (examType.isAllTimeRunning()) ExamListState(
                            examType, true,
                            false, false, false, true
                        ) else ExamListState(
                            examType, true,
                            true, false, false, false
                        )
                    } else {
                        ExamListState(
                            examType, true,
                            true, false, false, false
                        )
                    }
                )
            } else if (position == itemCount - 1) {
                if (examType != null) {
                    val statisticsFragment = StatisticsFragment()
                    val bundle = Bundle()
                    // The id is narrowed to Int; with a null id the bundle carries no EXAM_TYPE_ID
                    // at all.
                    examType.id?.let { bundle.putInt("EXAM_TYPE_ID", it.toInt()) }
                    statisticsFragment.arguments = bundle
                    return statisticsFragment
                }
                fragment = DorteVoListFragment()
                args.putSerializable(
                    "LIST_CONFIGURATION",
                    ExamListState(examType, false, false, true, false, false)
                )
            } else if (position == 1) {
                fragment = DorteVoListFragment()
                args.putSerializable(
                    "LIST_CONFIGURATION",
                    ExamListState(examType, false, false, true, false, false)
                )
            } else {
                fragment = DorteVoListFragment()
                args.putSerializable(
                    "LIST_CONFIGURATION",
                    ExamListState(
                        examType, false, false, true, true,
                        false
                    )
                )
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupViewPager(examType: DorteVoType?) {
        viewDataBinding.pager.adapter = TabPagerAdapter(this, examType)
        if (examType != null) {
            // Live types get titles for four tabs. A type that is neither live nor all-time
            // running also has four pages, but this other mediator labels only position 0 as
            // results and every other tab as more.
            if (examType.isLive()) {
                TabLayoutMediator(
                    viewDataBinding.tabLayout, viewDataBinding.pager
                ) { tab, position ->
                    var resId: Int
                    when (position) {
                        0 -> {
                            // A positive running count marks the first tab with a trailing
                            // asterisk instead of the plain title.
                            if (examType.running > 0) {
                                tab.text = String.format("%s *", getString(R.string.running))
                                return@TabLayoutMediator
                            }
                            resId = R.string.running
                        }
                        1 -> resId = R.string.upcoming
                        2 -> {
                            // Likewise, a positive userResult marks the results tab with an
                            // asterisk.
                            if (examType.userResult > 0) {
                                tab.text = String.format("%s *", getString(R.string.result))
                                return@TabLayoutMediator
                            }
                            resId = R.string.result
                        }
                        else -> resId = R.string.more
                    }
                    tab.setText(resId)
                }.attach()
            } else {
                TabLayoutMediator(
                    viewDataBinding.tabLayout, viewDataBinding.pager
                ) { tab: TabLayout.Tab, position: Int ->
                    tab.setText(if (position == 0) R.string.results else R.string.more)
                }.attach()
            }
        } else {
            TabLayoutMediator(
                viewDataBinding.tabLayout, viewDataBinding.pager
            ) { tab, position ->
                val titleRes: Int = when (position) {
                    0 -> R.string.running
                    1 -> R.string.upcoming
                    else -> return@TabLayoutMediator
                }
                tab.setText(titleRes)
            }.attach()
        }
        viewDataBinding.tabLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info, menu)
        infoMenuItem = menu.findItem(R.id.action_info)
    }

    fun showDescriptionDialog() {
        // A null type or an empty or null description shows nothing.
        if ((examType?.description?.length ?: 0) > 0) {
            MaterialAlertDialogBuilder(
                requireContext()
            ).setMessage(examType?.description).setTitle(examType?.title).setCancelable(true)
                .setNegativeButton("Close", null).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (R.id.action_info == id) {
            showDescriptionDialog()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        if (context != null) {
            // Runs on every resume whenever the arguments carry only an id; an id of -1 counts as
            // absent.
            if (DorteVoHomeFragmentArgs.fromBundle(requireArguments()).dorteVoType == null && DorteVoHomeFragmentArgs.fromBundle(
                    requireArguments()
                ).dorteVoTypeId != -1
            ) {
                viewModel.ensureLoaded(DorteVoHomeFragmentArgs.fromBundle(requireArguments()).dorteVoTypeId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            // Known type from the arguments: the pager is set up at once. Null type with id -1:
            // the pager is set up in its two-tab null-type layout.
            examType = DorteVoHomeFragmentArgs.fromBundle(requireArguments()).dorteVoType
            if (examType == null && DorteVoHomeFragmentArgs.fromBundle(
                    requireArguments()
                ).dorteVoTypeId != -1
            ) {
                viewModel.ensureLoaded(DorteVoHomeFragmentArgs.fromBundle(requireArguments()).dorteVoTypeId)
                viewModel.getResultData().observe(viewLifecycleOwner) { resource ->
                    if (StatusUtils.isSuccess(resource.status)) {
                        ViewVisibility.hide(viewDataBinding.progressBar)
                        // A status of success whose payload is null or reports failure only hides
                        // the spinner, and no pager is created.
                        if (resource.data != null && resource.data?.isSuccess == true) {
                            examType = resource.data?.dorteVoType
                            requireActivity().title = examType?.title
                            setupViewPager(examType)
                            val hash =
                                QuizUtils.crc32Hex(
                                    examType?.description
                                )
                            // Show the description only when it differs from the one stored last time
                            if (hash != viewModel.dataManager.translate(
                                    "ExamType_" + examType?.id
                                )
                            ) {
                                // The new hash is saved even when the description is empty and no
                                // dialog appears, so an unchanged empty description stays silent
                                // after that.
                                showDescriptionDialog()
                                viewModel.dataManager
                                    .saveCredentials("ExamType_" + examType?.id, hash)
                            }
                        }
                    } else if (StatusUtils.isLoading(resource.status)) {
                        // The spinner shows only while no type is known yet; once a type is known,
                        // later reloads keep the pages visible.
                        if (examType == null) {
                            ViewVisibility.show(viewDataBinding.progressBar)
                        } else {
                            ViewVisibility.hide(viewDataBinding.progressBar)
                        }
                    } else {
                        ViewVisibility.hide(viewDataBinding.progressBar)
                        // Errors are toasted only before a type is known, so a failed refresh
                        // after a successful load stays silent.
                        if (examType == null) {
                            showToast((resource.message as ResourceString?)?.format(
                                requireContext()
                            ))
                        }
                    }
                }
            } else {
                setupViewPager(examType)
            }
        }
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_exam_home
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectDorteVoHome(this)
    }
}
