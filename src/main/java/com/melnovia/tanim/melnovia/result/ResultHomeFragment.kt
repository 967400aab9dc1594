/*
 * Hosts a two-page ViewPager2 with tabs. Position 0 holds a DorteVoListFragment configured with a
 * fresh ExamListState, and position 1 holds a ResultListFragment. TabLayoutMediator links the tab
 * strip found by ResourceIds.tabs to the pager and titles each tab through configureTab, which
 * splits positions the same way as the pager adapter. This fragment calls no methods on its base
 * view model.
 */
package com.melnovia.tanim.melnovia.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnovia.tanim.melnovia.base.BaseViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.dortevo.list.DorteVoListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding2
import app.di.FragmentInjector
import app.dortevo.nav.ExamListState
import app.examresult.ResultListFragment
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StringRes

/**
 * A simple [Fragment] subclass.
 */
class ResultHomeFragment : ScopedBaseFragment<TabPagerBinding2, BaseViewModel>() {

    override fun getBindingVariable(): Int
        = 0

    override fun getLayoutId(): Int
        = LayoutIds.resultHome

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectResultHome(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built from this fragment, so its pages are managed by this fragment's
        // child fragment manager and lifecycle.
        val viewPagerAdapter = ResultPagerAdapter(this)

        viewDataBinding.viewPager.adapter = viewPagerAdapter

        val tabLayout = view.findViewById<TabLayout>(ResourceIds.tabs)
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewDataBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }
        // attach fills the tabs from the adapter's item count and keeps the selected tab and page
        // in step. The adapter must already be set, because attach throws when the pager has none.
        tabLayoutMediator.attach()

    }


    companion object {
        private fun configureTab(
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Position 0 gets the first tab's title and any other position gets the result-list
            // title, matching createFragment.
            tab.setText(
                when(position) {
                    0->{
                        StringRes.dorteVoTab
                    }
                    else->{
                        StringRes.resultListTab
                    }
                }
            )
        }
    }

    private class ResultPagerAdapter(
        fragment: Fragment
    ): FragmentStateAdapter(fragment) {

        /**
         * A new instance is returned on every call. The first page receives its ExamListState
         * under the "LIST_CONFIGURATION" argument key.
         */
        override fun createFragment(position: Int): Fragment {
            val type=position == 0
            val context: Fragment
            if (type){
                context = DorteVoListFragment()
                context.arguments =
                    Bundle().apply{
                        putSerializable("LIST_CONFIGURATION", ExamListState())
                    }
            } else {
                context = ResultListFragment()
            }
            return context
        }

        override fun getItemCount(): Int {
            // Fixed at 2, so only positions 0 and 1 are ever created or titled.
            return 2
        }
    }

}
