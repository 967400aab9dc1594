/*
 * Shows a grouped list of lesson types from the view model's resource LiveData. It switches
 * between a shimmer placeholder, the list, and an empty or message view with a retry button.
 * onViewCreated wires the injected adapter and layout manager, starts a load only if the LiveData
 * holds no value yet, and then maps each emitted status onto those views. Retry and the first load
 * both call loadResource with a null argument.
 */
package com.melnovia.tanim.melnovia.dortevo.lesson

import android.os.Bundle
import android.view.View
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.dortevo.model.LessonType
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import app.databinding.ShimmerListBaseBinding2
import app.di.FragmentInjector
import status.StatusUtils
import javax.inject.Inject
import app.lesson.LessonTypeAdapter
import app.lesson.ResourceLoaderViewModel
import javax.inject.Provider

class LessonTypeListFragment : ScopedBaseFragment<ShimmerListBaseBinding2, ResourceLoaderViewModel>() {


    /**
     * Read once per onViewCreated through get(); while it is still null the RecyclerView is given
     * a null layout manager.
     */
    @JvmField
    @Inject
    var layoutManagerProvider: Provider<WrapContentLinearLayoutManager>? = null


    /**
     * Held by the fragment rather than the view, so it is put into grouped mode and reattached on
     * every onViewCreated.
     */
    @JvmField
    @Inject
    var adapter: LessonTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter?.setGrouped(true)
        viewDataBinding.recyclerView.layoutManager = layoutManagerProvider?.get() as WrapContentLinearLayoutManager?
        viewDataBinding.recyclerView.adapter = adapter

        viewDataBinding.retryButton.setOnClickListener { view ->
            viewModel.loadResource(null)
        }

        // LiveData keeps its last value and replays it to a new observer, so a recreated view
        // redraws from the cached resource instead of fetching again.
        if (viewModel.getResourceLiveData().value == null) {
            viewModel.loadResource(null)
        }
        // Null emissions are ignored and leave the views as they were.
        viewModel.getResourceLiveData().observe(viewLifecycleOwner) { resource -> if (resource == null) return@observe
            if (StatusUtils.isLoading(resource.status)) {
                showLoading()
                // During loading the shimmer runs while the list stays visible and the empty view
                // and retry button are hidden.
                showList()
            } else {
                hideLoading()
                // If the error carries no message, or formatting returns null, only the shimmer is
                // hidden and the other views keep their previous visibility.
                if (StatusUtils.isError(resource.status)) {
                    val message = resource.message as ResourceString?
                    if (message != null) {
                        val formatted = message.format(
                            requireContext()
                        )
                        if (formatted != null) {
                            onMessageReceived(formatted)
                        }
                    }
                } else {
                    showList()
                    // A non-success payload that has data shows its server message; a null payload
                    // leaves just the list showing.
                    if (resource.data?.success == true) {
                        // A null list counts as size 0, so null and empty lists both lead to the
                        // empty state.
                        if ((resource.data?.lessonTypes?.size ?: 0) > 0) {
                            submitLessonTypes(resource.data?.lessonTypes)
                        } else {
                            showEmptyState("No result found", "Lesson types will appear here")
                        }
                    } else if (resource.data != null) {
                        resource.data?.message?.let { onMessageReceived(it) }
                    }
                }
            }
        }
    }

    /**
     * Same visibility switch as onMessageReceived, but it also shows and fills the detail line.
     */
    fun showEmptyState(message: String, detail: String) {
        viewDataBinding.emptyView.visibility = View.VISIBLE
        viewDataBinding.retryButton.visibility = View.VISIBLE
        viewDataBinding.recyclerView.visibility = View.GONE
        viewDataBinding.emptyView.setTextNoData(message)
        viewDataBinding.emptyView.setNoDataDetailVisibility(true)
        viewDataBinding.emptyView.setTextNoDataDetail(detail)
    }

    private fun submitLessonTypes(lessonTypes: List<LessonType>?) {
        adapter?.setLessonTypes(lessonTypes)
    }

    fun showList() {
        viewDataBinding.emptyView.visibility = View.GONE
        viewDataBinding.retryButton.visibility = View.GONE
        viewDataBinding.recyclerView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewDataBinding.shimmerLayout.visibility = View.GONE
        viewDataBinding.shimmerLayout.stopShimmer()
    }

    fun showLoading() {
        viewDataBinding.shimmerLayout.visibility = View.VISIBLE
        viewDataBinding.shimmerLayout.startShimmer()
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lesson_type_list
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectLessonTypeList(this)
    }

    /**
     * Does not touch the detail line's visibility, so detail text set earlier by showEmptyState
     * stays visible under the new message.
     */
    override fun onMessageReceived(message: String) {
        viewDataBinding.emptyView.visibility = View.VISIBLE
        viewDataBinding.retryButton.visibility = View.VISIBLE
        viewDataBinding.recyclerView.visibility = View.GONE
        viewDataBinding.emptyView.setTextNoData(message)
    }

    companion object {
        private var CREATOR_ID_KEY = "CREATOR_ID"
    }
}
