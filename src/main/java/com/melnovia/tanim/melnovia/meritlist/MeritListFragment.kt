/*
 * Hosts the merit list screen for one exam. It reads the exam id from its navigation arguments,
 * hands it to the view model, starts the load and renders each resource the view model emits. A
 * loading status shows the progress bar; any other status hides it, then either fills the header
 * and the adapter or shows the no-data view with a message. The adapter must exist before
 * setupRecyclerView runs, since that method attaches it to the list.
 */
package com.melnovia.tanim.melnovia.meritlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.model.dailytest.MeritListResponse
import app.databinding.MeritListBinding
import app.di.FragmentInjector
import status.StatusUtils
import app.ui.ViewVisibility
import app.nav.LayoutIds

class MeritListFragment : ScopedBaseFragment<MeritListBinding, MeritListViewModel>() {
    private var examId: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    var adapter: MeritListAdapter? = null
        private set

    override fun getBindingVariable(): Int = 23

    override fun getLayoutId(): Int = LayoutIds.fragment_merit_list

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectMeritList(this)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.recyclerView.layoutManager = layoutManager
        viewDataBinding.recyclerView.adapter = adapter
    }


    /**
     * Every failure path uses this: empty results, an unsuccessful response and a non-success
     * status.
     */
    override fun onMessageReceived(message: String) {
        ViewVisibility.show(viewDataBinding.noDataView)
        viewDataBinding.noDataView.setTextNoData(message)
    }

    fun hideNoData() {
        ViewVisibility.hide(viewDataBinding.noDataView)
    }

    fun hideLoading() {
        ViewVisibility.hide(viewDataBinding.progressBar)
    }
    fun showLoading() {
        ViewVisibility.show(viewDataBinding.progressBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created first because setupRecyclerView attaches whatever adapter is set
        // at that moment. With the order swapped, the list would be given null.
        adapter = MeritListAdapter(requireContext())
        examId = MeritListFragmentArgs.fromBundle(requireArguments()).examId
        // The id must reach the view model before loadMeritList, which requests the list for
        // whatever id is stored.
        viewModel.setExamId(examId)
        setupRecyclerView()
        viewModel.loadMeritList()

        viewModel.results.observe(viewLifecycleOwner) {
            if (StatusUtils.isLoading(it.status)) {
                showLoading()
                hideNoData()
                return@observe
            }else{
                hideLoading()
            }
            if (StatusUtils.isSuccess(it.status)) {
                val meritListResponse = it.data as MeritListResponse?
                if (meritListResponse != null && meritListResponse.success==true) {
                    // A null result list counts as size 0 and falls through to the "No Result
                    // Found." message.
                    if ( meritListResponse.result?.size?:0 > 0) {
                        viewDataBinding.titleText.setText("পরীক্ষার্থীঃ " + meritListResponse.dorteVo?.participants + " । পাসঃ " + meritListResponse.dorteVo?.passed + " । কাটমার্কঃ " + meritListResponse.dorteVo?.cutMark + "/" + meritListResponse.dorteVo?.total)
                        hideNoData()
                        // Rows are updated only when a signed-in user is stored. Otherwise the
                        // header changes but the list keeps its old rows.
                        viewModel.dataManager.user?.let { user ->
                            adapter?.setData(
                                meritListResponse.result,
                                meritListResponse.dorteVo,
                                user
                            )
                        }
                    } else {
                        onMessageReceived("No Result Found.")
                    }
                } else {
                    meritListResponse?.message?.let { onMessageReceived(it) }
                }
            } else {
                (it.message as ResourceString?)?.format(requireContext())?.let { it1 -> onMessageReceived(it1) }
            }
        }

    }



}
