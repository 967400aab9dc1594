/*
 * Shows exam types in a flex-wrapped list and course types in a horizontal row, both fed by
 * LiveData from the presenter. On view creation it hands the navigation argument to the presenter
 * and requests exam types only when no non-empty list is already held. It then observes both
 * streams. A loading state runs a shimmer, and a success fills the adapters. A failure or
 * unsuccessful response shows a no-data view with a retry button. Tapping an exam type navigates
 * to its list screen, passing the type and its title.
 */
package com.melnovia.tanim.melnovia.dortevo.type

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.home.CourseTypeAdapter
import com.melnovia.tanim.melnovia.home.DorteVoTypeAdapter
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.ShimmerListBinding
import app.di.FragmentInjector
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import typelist.FragmentArgsBuilder
import typelist.TypeListPresenter
import status.StatusUtils.isLoading
import status.StatusUtils.isSuccess

class DorteVoTypeListFragment: ScopedBaseFragment<ShimmerListBinding, TypeListPresenter>() {

    companion object

    /**
     * Holds the exam-type rows; it is created anew in each onViewCreated, so a recreated view
     * never reuses the old adapter.
     */
    private var examTypeAdapter: DorteVoTypeAdapter? = null
    private var courseAdapter: CourseTypeAdapter? = null
    /**
     * Passed as the category to every loadExamTypes call; onViewCreated resets it to null before
     * any request.
     */
    private var categoryId: Int? = null

    override fun getLayoutId(): Int = R.layout.shimmer_list

    // Data binding variable id
    override fun getBindingVariable(): Int = 23

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        examTypeAdapter = DorteVoTypeAdapter(requireContext(), false)

        // requireArguments throws if the fragment was opened without arguments, so navigation into
        // this screen must always supply the argument bundle.
        viewModel.onDownloadLaunchRequested(FragmentArgsBuilder.fromBundle(requireArguments()).argument)
        categoryId = null
        val manager = FlexboxLayoutManager(requireContext())
        manager.setFlexDirection(0)
        manager.setJustifyContent(5)
        viewDataBinding.recyclerView.layoutManager = manager
        viewDataBinding.recyclerView.adapter = examTypeAdapter

        examTypeAdapter?.setOnItemClickListener(object : DorteVoTypeAdapter.OnDorteVoTypeClickListener {
            override fun onItemClick(examType: DorteVoType) {
                val nameExamList = MainNavDirections.actionNavigateDorteVoListHome()
                    .setDorteVoType(examType).setTitle(examType.title)
                NavHostFragment.findNavController(this@DorteVoTypeListFragment).navigate(nameExamList)
            }

        })

        // The retry listener captures this copy once, while the refresh menu reads categoryId at
        // tap time, so only the menu would see a later change.
        val catId: Int? = categoryId
        val response: ExamTypeListResponse? = viewModel.getDorteVoTypes().value?.data
        // A held response with an empty list still triggers a reload, whereas one with at least
        // one type skips the request, for example when returning from the detail screen.
        if (response == null || response.dorteVoTypes == null || response.dorteVoTypes!!.isEmpty()) {
            viewModel.loadExamTypes(catId, null)
        }

        viewDataBinding.retryButton.setOnClickListener { v: View? ->
            viewModel.loadExamTypes(
                catId, null
            )
        }

        // The loading branch calls showList before the shimmer, so an earlier list stays visible
        // beneath it and a prior error view is cleared.
        viewModel.getDorteVoTypes().observe(viewLifecycleOwner, Observer examTypes@{ resource ->
            if (resource?.status != null && isLoading(resource.status)) {
                showList()
                showLoading()
            } else {
                hideLoading()
                if (resource != null && resource.status != null && isSuccess(resource.status)) {
                    if (resource.data?.success == true) {
                        showExamTypes(resource.data.dorteVoTypes)
                    } else {
                        // Here the status is a success but the payload's success flag is false;
                        // the server message is shown, and with no data or no message the screen
                        // only loses its shimmer.
                        val data: ExamTypeListResponse = resource.data ?: return@examTypes
                        val message = data.message ?: return@examTypes
                        onMessageReceived(message)
                    }
                } else {
                    // Only ResourceString messages reach the user; an error carrying any other
                    // message type, or none, leaves the current views as they are.
                    val error = resource?.message as? ResourceString ?: return@examTypes
                    val message = error.format(requireContext()) ?: return@examTypes
                    onMessageReceived(message)
                }
            }
        })

        courseAdapter = CourseTypeAdapter(requireContext(), true)
        viewDataBinding.historyRecyclerView.adapter = courseAdapter
        viewDataBinding.historyRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Loading and failed course-type results are ignored; only a successful payload reaches
        // the adapter, through the courseTypeAdapter getter.
        viewModel.getCourseTypes().observe(
            viewLifecycleOwner,
            Observer { resource ->
                if (resource?.status != null && isLoading(resource.status)) {
                } else {
                    if (resource != null && resource.status != null && isSuccess(resource.status)) {
                        if (resource.data != null && resource.data!!.success) {
                            courseTypeAdapter?.setCourseTypes(
                                resource.data!!.course_types
                            )
                        }
                    }
                }
            })
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectDorteVoTypeList(this)
    }

    /**
     * Swaps the list for the no-data view and exposes retry, which requests exam types again with
     * the captured category.
     */
    override fun onMessageReceived(message: String) {
        viewDataBinding.noDataView.visibility = View.VISIBLE
        viewDataBinding.retryButton.visibility = View.VISIBLE
        viewDataBinding.recyclerView.visibility = View.GONE
        viewDataBinding.noDataView.setTextNoData(message)
    }

    val courseTypeAdapter: CourseTypeAdapter?
        get() = courseAdapter

    open fun showList() {
        viewDataBinding.noDataView.visibility = View.GONE
        viewDataBinding.retryButton.visibility = View.GONE
        viewDataBinding.recyclerView.visibility = View.VISIBLE
    }

    open fun hideLoading() {
        viewDataBinding.loadingShimmer.visibility = View.GONE
        viewDataBinding.loadingShimmer.stopShimmer()
    }

    open fun showLoading() {
        viewDataBinding.loadingShimmer.visibility = View.VISIBLE
        viewDataBinding.loadingShimmer.startShimmer()
    }

    fun showExamTypes(dorteVoTypes: List<DorteVoType>?) {
        // A null list is not treated as empty: it falls through to showList and is handed to the
        // adapter, while an empty list shows the fixed empty-state texts.
        if (dorteVoTypes != null && dorteVoTypes.isEmpty()) {
            showEmptyState("No result found", "List will appear here")
            return
        }
        showList()
        examTypeAdapter?.setLiveExams(dorteVoTypes)
    }

    /**
     * Unlike onMessageReceived, this also turns on and fills the detail line of the no-data view.
     */
    open fun showEmptyState(message: String, detail: String) {
        viewDataBinding.noDataView.visibility = View.VISIBLE
        viewDataBinding.retryButton.visibility = View.VISIBLE
        viewDataBinding.recyclerView.visibility = View.GONE
        viewDataBinding.noDataView.setTextNoData(message)
        viewDataBinding.noDataView.setNoDataDetailVisibility(true)
        viewDataBinding.noDataView.setTextNoDataDetail(detail)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Adds the refresh action whose handler reloads exam types with the current categoryId.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.refresh_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            // The event still goes to the superclass, so this never consumes the item itself.
            viewModel.loadExamTypes(categoryId, null)
        }
        return super.onOptionsItemSelected(item)
    }

}
