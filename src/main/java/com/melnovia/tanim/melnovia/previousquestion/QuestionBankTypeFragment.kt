/*
 * Shows the list of exam types loaded by the presenter and opens the chosen type's question list.
 * onViewCreated sets up the adapter and observes the presenter's examTypes LiveData. Each update
 * toggles the shimmer, list and no-data views, then either hands the types to showLiveExams or
 * shows a message with a retry button. When the navigation arguments carry an id, showLiveExams
 * opens that type automatically, and preselectedOpened, kept across recreation through the saved
 * state, stops it from doing so more than once.
 */
package com.melnovia.tanim.melnovia.previousquestion

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.dortevo.model.ExamTypeListResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import typelist.TypeListPresenter
import app.databinding.ShimmerListBinding
import app.di.FragmentInjector
import app.dortevo.nav.ExamListState
import status.StatusUtils
import app.ui.questionbank.QuestionBankTypeFragmentArgs
import app.nav.LayoutIds
import app.nav.ResourceIds

class QuestionBankTypeFragment :
    ScopedBaseFragment<ShimmerListBinding, TypeListPresenter>() {

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int
        = 23

    override fun getLayoutId(): Int
        = LayoutIds.shimmer_list

    private var adapter: ExamTypeAdapter? = null

    /**
     * Set once the preselected type has been opened. It is saved in onSaveInstanceState and
     * restored in onCreate, so a recreated fragment does not navigate again.
     */
    private var preselectedOpened = false

    private fun navigateToList(type: DorteVoType) {
        val bundle = Bundle()
        // isFlagged is set before the state is stored in the bundle as a Serializable under the
        // key LIST_CONFIGURATION.
        val state =
            ExamListState(type, 1, 0, 0, 0, 1).apply {
                isFlagged = true
            }
        bundle.putSerializable("LIST_CONFIGURATION", state)
        NavHostFragment.findNavController(this).navigate(ResourceIds.question_bank_type_list, bundle)
    }

    fun showList() {
        viewDataBinding.noDataView.visibility = View.GONE
        viewDataBinding.retryButton.visibility = View.GONE
        viewDataBinding.recyclerView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preselectedOpened = savedInstanceState?.getBoolean("PRESELECTED_OPENED") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("PRESELECTED_OPENED", preselectedOpened)
    }

    fun hideShimmer() {
        viewDataBinding.loadingShimmer.visibility = View.GONE
        viewDataBinding.loadingShimmer.stopShimmer()
    }

    fun showLiveExams(liveExams: List<DorteVoType>) {
        adapter?.submitList(liveExams)

        // The adapter gets the list even when the fragment is detached; only the automatic
        // navigation is skipped in that case.
        if (context == null) {
            return
        }

        val args = QuestionBankTypeFragmentArgs.fromBundle(requireArguments())

        // -1 means no exam type was preselected
        if (args.id == -1) {
            return
        }

        if (preselectedOpened) {
            return
        }

        // Takes the first type whose non-null id equals the argument id. If none matches, the flag
        // stays false and a later delivery can still open it.
        for (examType in liveExams) {
            if (examType.id == null || examType.id != args.id) {
                continue
            }
            preselectedOpened = true
            navigateToList(examType)
            break
        }
    }

    fun showShimmer() {
        viewDataBinding.loadingShimmer.visibility = View.VISIBLE
        viewDataBinding.loadingShimmer.startShimmer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ExamTypeAdapter(requireContext(), true)
        viewDataBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        viewDataBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener {
            navigateToList(it)
        }

        viewDataBinding.retryButton.setOnClickListener {
            viewModel.loadExamTypes(null, "ALL_TIME_RUNNING")
        }

        // Loads only when no result exists yet, so a recreated view reuses the presenter's current
        // value; the retry button reloads regardless.
        if (viewModel.examTypes.value == null) {
            viewModel.loadExamTypes(null, "ALL_TIME_RUNNING")
        }

        val data = viewModel.examTypes
        data.observe(
            viewLifecycleOwner,
        ) { dorteVoTypeList ->

            if (dorteVoTypeList?.status?.let { StatusUtils.isLoading(it) } == true) {
                // While loading, showList first clears any earlier no-data view and retry button,
                // and then the shimmer runs over the list.
                showList()
                showShimmer()
            } else {
                hideShimmer()
                showList()

                val success = dorteVoTypeList?.status?.let { StatusUtils.isSuccess(it) } == true

                // A successful request can still carry success false in its body; in that case the
                // body's message replaces the list with the no-data view.
                if (success) {
                    val dorteVoTypeResponse =
                        dorteVoTypeList?.data as ExamTypeListResponse?

                    if (dorteVoTypeResponse?.success == true) {
                        dorteVoTypeResponse.dorteVoTypes?.let { showLiveExams(it) }
                    } else {

                        dorteVoTypeResponse?.message?.let {
                            this.onMessageReceived(it)
                        }
                    }

                    // Returns here so the error message below is read only for states that are
                    // neither loading nor successful.
                    return@observe
                }

                // On failure the message is a ResourceString resolved against the context; a null
                // message leaves the list shown as it is.
                val resourceString = dorteVoTypeList?.message as ResourceString?

                resourceString?.format(requireContext())?.let {
                    this.onMessageReceived(it)
                }
            }
        }
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectQuestionBankType(this)
    }

    /**
     * Hides the list and shows the message with the retry button; showList undoes this on the next
     * load.
     */
    override fun onMessageReceived(message: String) {
        viewDataBinding.noDataView.visibility = View.VISIBLE
        viewDataBinding.retryButton.visibility = View.VISIBLE
        viewDataBinding.recyclerView.visibility = View.GONE
        viewDataBinding.noDataView.setTextNoData(message)
    }

    companion object
}
