/*
 * Shows a paged list of exams or question-bank items for one ExamListState and turns
 * DorteVoListViewModel state into views, dialogs and navigation. onViewCreated starts a
 * ClockTicker, reads the state from the arguments, lets bindConfiguration choose the adapter, and
 * then attaches the LiveData observers, swipe refresh and scroll paging. The resource observer
 * maps loading, success and error results onto the loading indicator, the no-data view, the retry
 * button and toasts. A category bottom sheet turns a picked row into a category id, with 0 for
 * "All", and passes it to selectExamType. Item clicks open ExamInfoDialog or navigate through the
 * NavController.
 */
package com.melnovia.tanim.melnovia.dortevo.list

import adapters.StringListAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.common.MainActivity
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoListResponse
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.getExamInfoBuilder
import com.melnovia.tanim.melnovia.managers.ClockTicker
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ImageTextBinding3
import app.databinding.ListScreenBinding
import app.databinding.ListWithButtonBinding
import app.di.FragmentInjector
import app.dialog.ExamInfoDialog
import app.home2.ResourceFactory
import app.dortevo.nav.getEmptyMessage
import app.dortevo.nav.getNoResultsMessage
import app.dortevo.nav.ExamListState
import app.dortevo.nav.DorteVoAdapter
import app.dortevo.nav.DorteVoListView
import app.dortevo.nav.DorteVoListViewModel
import app.dortevo.listener.DorteVoItemClickListener
import app.util.Logger
import listeners.ExamSelectionListener
import questionbank.QuestionBankAdapter
import status.StatusUtils

class DorteVoListFragment : ScopedBaseFragment<ListScreenBinding, DorteVoListViewModel>() {

    /**
     * Set only by setupAdapter, to a QuestionBankAdapter or a DorteVoAdapter, so it stays null
     * until bindConfiguration gets a non-null state; every use goes through ?. or a null check.
     */
    private var adapter: DorteVoListView? = null
    /**
     * The menu_quiz_mode item, captured in onCreateOptionsMenu; its visibility follows
     * hasDescription.
     */
    private var menuItem: MenuItem? = null
    /**
     * Built in onViewCreated and read by the scroll listener to decide when the next page should
     * load.
     */
    var layoutManager: WrapContentLinearLayoutManager? = null
        private set
    /**
     * Started in onViewCreated, stopped in onDestroy, and handed to DorteVoAdapter by
     * setupAdapter.
     */
    private var poller: ClockTicker? = null
    private var categoryDialog: AlertDialog? = null
    /**
     * Read from the "LIST_CONFIGURATION" argument; a mode of 2 makes exam-type clicks go through a
     * deep link instead of a direction.
     */
    var listConfiguration: ExamListState? = null
        private set
    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view; onViewCreated
     * calls this once, before the arguments are bound.
     */
    private fun observeViewModel() {
        viewModel.resourceLive.observe(viewLifecycleOwner) { resource ->
            if (resource == null || resource.status?.let(StatusUtils::isLoading) != true) {
                hideLoadingView()
                hideErrorView()
                if (resource != null && resource.status?.let(StatusUtils::isSuccess) == true) {
                    val response =
                            resource.data as DorteVoListResponse?
                    if (response?.success == true) {
                        // The adapter's refreshing flag is true while the view model's pageState
                        // is above zero.
                        adapter?.setRefreshing(viewModel.pageState.get() > 0)
                        // A successful but empty result shows the no-results title with the
                        // state's empty message, and only when both the state and that message are
                        // non-null.
                        if (viewModel.examList.value == null || viewModel.examList.value!!
                                        .isEmpty()) {
                            val state = viewModel.viewState.get() as ExamListState?
                            if (state != null) {
                                val emptyMessage = state.getEmptyMessage()
                                if (emptyMessage != null) {
                                    showErrorMessage(
                                            (viewModel.viewState.get() as ExamListState).getNoResultsMessage(),
                                            emptyMessage)
                                }
                            }
                        } else {
                            hideErrorView()
                            showList()
                        }
                        // Returning here skips showErrorText, so a successful response never shows
                        // the retry button.
                        return@observe
                    } else {
                        // Status is success but the response flag is false: the server message
                        // goes to a toast, and also to the no-data view when no items are held
                        // yet, in which case the retry button follows.
                        val response1 =
                                resource.data as DorteVoListResponse?
                        response1?.let { showToast(it.message) }
                        if (viewModel.examList.value == null || viewModel.examList.value!!
                                        .isEmpty()) {
                            val loadResponse =
                                    resource.data as DorteVoListResponse?
                            loadResponse?.message?.let { onMessageReceived(it) }
                        } else {
                            // Items are already shown, so they stay and no retry button appears.
                            return@observe
                        }
                    }
                } else if (resource != null && resource.status?.let(StatusUtils::isError) == true) {
                    // The error message is a ResourceString formatted with the context; it is
                    // toasted whether or not items are shown.
                    if (resource.message != null) {
                        val message = (resource.message as ResourceString?)!!.format(
                                requireContext())
                        if (message != null) {
                            showToast(message)
                        }
                    }
                    if (viewModel.examList.value == null || viewModel.examList.value!!
                                    .isEmpty()) {
                        if (resource.message != null) {
                            val message = (resource.message as ResourceString?)!!.format(
                                    requireContext())
                            if (message != null) {
                                onMessageReceived(message)
                            }
                        }
                    } else {
                        // With items on screen an error only produces the toast above.
                        hideErrorView()
                        return@observe
                    }
                } else {
                    // Any status that is neither success nor error leaves things as the two hide
                    // calls above set them.
                    return@observe
                }
                // Reached only from the failed-response and error paths with an empty list.
                showErrorText("Retry")
            } else {
                // The spinner appears only over an empty list, so later page loads show no
                // indicator here.
                if (viewModel.examList.value == null || viewModel.examList.value!!
                                .isEmpty()) {
                    showLoadingView()
                } else {
                    hideLoadingView()
                }
            }
        }
        // Ignored until the menu exists; onCreateOptionsMenu applies the latest value itself.
        viewModel.hasDescription.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            if (menuItem != null && aBoolean != null) {
                menuItem?.isVisible = aBoolean
            }
        }
        // Any typeChanged emission opens the description dialog, which does nothing if the type
        // has no description.
        viewModel.typeChanged.observe(viewLifecycleOwner) { aBoolean: Boolean? -> showDescriptionDialog() }
        viewModel.examList.observe(viewLifecycleOwner) { liveExams: List<Any>? ->
            liveExams?.isEmpty()
            // The list goes to the adapter as is, null included.
            adapter?.showExamList(liveExams)
        }
    }

    private fun onCategoryButtonClick(view: View) {
        // A null category list is handled by showCategoryPicker with a toast.
        showCategoryPicker(viewModel.dataManager!!.getItems() as List<Category>?)
    }

    /**
     * Swipe refresh clears and reloads through the view model and turns its own spinner off at
     * once; progress then shows through the resource observer.
     */
    private fun onRefresh() {
        viewModel.clearExams()
        viewModel.loadExams()
        viewDataBinding!!.swipeRefresh.isRefreshing = false
    }

    /**
     * While a load runs this only toasts; otherwise it selects type id 0, the same id the picker's
     * "All" row sends.
     */
    private fun onRetryClick(view: View) {
        val resource = viewModel.resourceLive.value
        if (resource != null && resource.status?.let(StatusUtils::isLoading) == true) {
            showToast("Content is loading... Please wait sometime")
        } else {
            viewModel.selectExamType(0)
        }
    }

    private fun setAdapterFlag(flag: Boolean) {
        adapter?.setEmptyState(flag)
    }

    private fun setMenuItemVisible(isVisible: Boolean) {
        // Any exception raised while changing the visibility is swallowed.
        try {

            if (menuItem != null) {

                menuItem!!.isVisible = isVisible
            }
        } catch (e: Exception) {
        }
    }

    private fun setEmptyViewVisible(isVisible: Boolean) {
        // Despite its name, this toggles the category filter button.
        viewDataBinding!!.filterButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.live_exam_list, menu)
        menuItem = menu.findItem(R.id.menu_quiz_mode)
        // The menu can be built after hasDescription has emitted, so its current value is applied
        // here.
        val value = viewModel.hasDescription.value
        if (value != null) {
            this.setMenuItemVisible(value)
        }
    }

    private fun onDialogCancelClick(dialog: BottomSheetDialog,
                            view: View) {
        dialog.cancel()
    }

    fun clearAdapter() {
        // Used by the refresh menu item before the view model is cleared, so stale rows do not
        // stay visible.
        if (adapter != null) {
            adapter!!.clear()
            adapter!!.setRefreshing(false)
        }
    }

    override fun onDestroy() {
        // The ticker is stopped before super.onDestroy.
        poller?.stopTicking()
        super.onDestroy()
    }

    fun hideErrorView() {
        // INVISIBLE keeps the no-data view's space in the layout, while GONE removes the retry
        // button.
        viewDataBinding!!.noDataView.visibility = View.INVISIBLE
        viewDataBinding!!.retryButton.visibility = View.GONE
    }

    fun hideLoadingView() {
        viewDataBinding!!.loadingIndicator.visibility = View.GONE
    }

    /**
     * Each call replaces the adapter. true gives a QuestionBankAdapter and the colorUpperE
     * background; false gives a DorteVoAdapter with the ticker and listConfiguration's exam type.
     */
    fun setupAdapter(questionBank: Boolean) {
        if (questionBank) {
            adapter = QuestionBankAdapter(requireContext())
            viewDataBinding!!.itemList.adapter = adapter as QuestionBankAdapter
            viewDataBinding!!.root.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.colorUpperE))
        } else {
            adapter = DorteVoAdapter(requireContext(), poller,
                                      listConfiguration?.examType)
            viewDataBinding!!.itemList.adapter = adapter as DorteVoAdapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch falls through to super's result.
        if (R.id.menu_exam_categories == item.itemId) {
            val categories = viewModel.dataManager!!.getItems() as List<Category>?
            if (categories != null) {
                showCategoryPicker(categories)
            }
        } else if (R.id.menu_quiz_mode == item.itemId) {
            showDescriptionDialog()
        } else if (R.id.menu_refresh == item.itemId) {
            // Unlike swipe refresh, the menu refresh also empties the adapter first.
            clearAdapter()
            viewModel.clearExams()
            viewModel.loadExams()
        }
        return super.onOptionsItemSelected(item)
    }

    fun selectCategoryPosition(index: Int) {
        adapter?.setPosition(index)
    }

    /**
     * isFlagged picks the question-bank adapter, sets the toolbar title from the exam type, and
     * hides the filter; otherwise the exam adapter is used and the filter is shown. Without an
     * exam type, any mode except 2 sets the adapter's empty state and shows the filter, while mode
     * 2 hides it. Example: isFlagged false, examType null, mode 2 gives a DorteVoAdapter, a filter
     * shown then hidden, and setPosition(2). A null state changes nothing.
     */
    fun bindConfiguration(state: ExamListState?) {
        if (state != null) {
            if (state.isFlagged) {
                setupAdapter(true)
                if (state.examType != null && state.examType!!.title != null)
                    setToolbarTitle(state.examType!!.title!!)
                setEmptyViewVisible(false)
            } else {
                setupAdapter(false)
                setEmptyViewVisible(true)
            }
            if (state.examType == null) {
                if (state.mode != 2) {
                    setAdapterFlag(true)
                    setEmptyViewVisible(true)
                } else {
                    setEmptyViewVisible(false)
                }
            }
        }
        if (state != null) {
            selectCategoryPosition(state.mode)
        }
    }

    fun setToolbarTitle(title: String) {
        Logger.debug("Title %s", title)
        (requireActivity() as MainActivity).setTitle(title)
    }

    fun showCategoryPicker(categories: List<Category>?) {
        // Any earlier category dialog is cancelled before the checks below.
        if (categoryDialog != null) {
            categoryDialog!!.cancel()
            categoryDialog = null
        }
        val resource = viewModel.resourceLive.value
        // The picker refuses to open while a load runs, so the selection cannot change
        // mid-request.
        if (resource != null && resource.status?.let(StatusUtils::isLoading) == true) {
            showToast("Content is loading... Please wait sometime")
            return
        }
        if (categories == null || categories.isEmpty()) {
            showToast("Category not loaded")
            return
        }
        val bindingWithButton: ListWithButtonBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.list_with_button, null, false)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(bindingWithButton.root)
        // Row 0 is "All", so the category at list index k sits at row k+1. With [A(id 7), B(id 9)]
        // and selectedTypeId 9 the rows are All, A, B and position is 2; when no id matches, "All"
        // stays selected.
        val arrayList = ArrayList<String>()
        arrayList.add("All")
        var position = 0
        var i1 = 1
        for (category in categories) {
            if (category!!.id == viewModel.selectedTypeId.get()) {
                position = i1
            }
            arrayList.add(category.name)
            i1++
        }
        val stringAdapter = StringListAdapter(arrayList)
        stringAdapter.setSelectedPosition(position)
        bindingWithButton.recyclerView.adapter = stringAdapter
        bindingWithButton.recyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        dialog.show()
        // The picked row index goes to applyCategorySelection, which closes the sheet and maps the
        // index back to an id.
        stringAdapter.setOnItemSelectedListener { selectedIndex: Int? ->
            applyCategorySelection(dialog, categories, this, selectedIndex)
        }
        // The action button only closes the sheet without changing the selection.
        bindingWithButton.actionButton.setOnClickListener { view: View ->
            onDialogCancelClick(
                    dialog, view)
        }
    }

    /**
     * Opens only when the view model has an exam type with a non-empty description; the title and
     * the linkified description go into a scrollable layout inside a cancelable dialog.
     */
    fun showDescriptionDialog() {
        val dorteVoType = viewModel.examType
        if (dorteVoType != null) {
            if (!TextUtils.isEmpty(dorteVoType.description)) {
                val imageTextBinding: ImageTextBinding3 = DataBindingUtil.inflate(
                        LayoutInflater.from(requireContext()), R.layout.layout_scrollable_test,
                        null, false)
                val spannable = SpannableString(dorteVoType.description)
                imageTextBinding.titleView.setText(dorteVoType.title)
                Linkify.addLinks(imageTextBinding.subtitleView, 5)
                // Links are added to the spannable before it becomes the text, and
                // LinkMovementMethod makes them clickable.
                Linkify.addLinks(spannable, 15)
                imageTextBinding.subtitleView.text = spannable
                imageTextBinding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
                // The Close button has no listener, so it only dismisses the dialog.
                AlertDialogBuilder(requireContext())
                        .setView(imageTextBinding.root)
                        .setCancelable(true)
                        .setNegativeButton("Close", null)
                        .show()
            }
        }
    }

    /**
     * Unlike onMessageReceived, this shows a detail line and leaves the retry button alone.
     */
    fun showErrorMessage(message: String, detail: String) {
        viewDataBinding!!.noDataView.visibility = View.VISIBLE
        viewDataBinding!!.noDataView.setTextNoData(message)
        viewDataBinding!!.noDataView.setTextNoDataDetail(detail)
        viewDataBinding!!.noDataView.setNoDataDetailVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ticker must exist before bindConfiguration, because setupAdapter hands it to
        // DorteVoAdapter.
        poller?.stopTicking()
        // Any earlier ticker is stopped before a new one replaces it, so only one ticks per view.
        poller = ClockTicker()
        poller!!.startTicking()
        // The layout manager is kept in a field for the scroll listener below.
        layoutManager = WrapContentLinearLayoutManager(requireContext())
        viewDataBinding!!.itemList.layoutManager = layoutManager
        viewDataBinding!!.filterButton.setOnClickListener { v: View ->
            onCategoryButtonClick(
                    v)
        }
        observeViewModel()
        viewDataBinding!!.swipeRefresh.setOnRefreshListener { onRefresh() }
        val argument = arguments
        if (argument != null) {
            // Null when the key is absent; the same state goes to the view model and to the view
            // setup.
            listConfiguration = argument.getSerializable("LIST_CONFIGURATION") as ExamListState?
            viewModel.updateState(
                    listConfiguration)
            bindConfiguration(listConfiguration)
        } else {
            // Without arguments no adapter is created, so neither the list nor the click listener
            // below gets attached.
            Logger.error("Argument null")
        }
        // The first load runs only when the view model holds no items, so items it already holds
        // are kept.
        if (viewModel.examList.value == null || viewModel.examList.value!!
                        .isEmpty()) {
            viewModel.loadExams()
        }
        viewDataBinding!!.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    i: Int,
                    dy: Int
            ) {
                // Only downward scrolls can trigger paging. Example: childCount 5, first visible
                // 15, itemCount 20 gives 20 >= 20, so the next page loads.
                if (dy > 0) {
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager!!.itemCount
                    val pastVisibleItems = layoutManager!!.findFirstVisibleItemPosition()
                    val resourceResource = viewModel.resourceLive.value
                    // Despite its name, this is true only when a resource exists and its status is
                    // not loading; a null resource blocks paging.
                    val isLoading = resourceResource?.status?.let { !StatusUtils.isLoading(it) } == true
                    if (isLoading) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Stops an empty adapter from looping into loads.
                            if (totalItemCount > 0) {
                                viewModel.loadExams()
                            }
                        }
                    }
                }
            }
        })
        // The click handlers reach the adapter through showError; with a null adapter none are
        // attached.
        adapter?.showError(object : DorteVoItemClickListener {
            override fun onExamOpen(dorteVo: DorteVo) {
                navigateToExamInfo(
                        dorteVo.getExamInfoBuilder(
                                ).withExam(true).build())
            }

            override fun onExamTypeClick(dorteVoType: DorteVoType) {
                // In mode 2 the exam type id is turned into a deep link for handleDeepLink;
                // otherwise the list-home direction receives the type's title and object.
                if (listConfiguration != null && listConfiguration!!.mode == 2) {
                    val uri = Uri.parse(
                            "https://examprep.example/app/exam-type/" + dorteVoType.id)
                    val i = Intent()
                    i.data = uri
                    NavHostFragment.findNavController(this@DorteVoListFragment).handleDeepLink(i)
                } else {
                    NavHostFragment.findNavController(this@DorteVoListFragment).navigate(
                            MainNavDirections.actionNavigateDorteVoListHome().setTitle(
                                    dorteVoType.title).setDorteVoType(dorteVoType))
                }
            }

            override fun onExamSetupClick(dorteVo: DorteVo) {
                openExamSetup(dorteVo)
            }

            override fun onExamResultClick(dorteVo: DorteVo) {
                // Opens view-only, with the result-publish flag true only when the exam has a
                // result; selecting inside the dialog navigates.
                showExamDialogWithCallback(
                        dorteVo.getExamInfoBuilder(
                                ).withViewOnly(true).withExam(true).withResultPublish(
                                dorteVo.result != null).build())
            }

            override fun onExamClick(dorteVo: DorteVo) {
                // The route is chosen by the view model's state flag, not by listConfiguration.
                val isQuestionBank =
                        (viewModel.viewState.get() as ExamListState?)?.isFlagged == true
                val examInformation = dorteVo.getExamInfoBuilder(
                        ).build()
                if (isQuestionBank) {
                    navigateToExamOverview(examInformation)
                } else {
                    navigateToExamInfo(examInformation)
                }
            }

            override fun onExamInfoClick(dorteVo: DorteVo) {
                showExamDialog(
                        dorteVo.getExamInfoBuilder(
                                ).withExam(true).build())
            }
        })
        // Tapping the content area acts as retry.
        viewDataBinding!!.contentLayout.setOnClickListener { v: View ->
            onRetryClick(
                    v)
        }
    }

    fun openExamSetup(dorteVo: DorteVo) {
        // Navigates to the direction ResourceFactory.groupFor builds from the exam id, titled with
        // the exam title.
        NavHostFragment.findNavController(this).navigate(
                ResourceFactory.groupFor(
                        dorteVo.id).setTitle(dorteVo.title))
    }

    // Data-binding variable id
    override fun getBindingVariable(): Int
        = 23

    fun showLoadingView() {
        viewDataBinding!!.loadingIndicator.visibility = View.VISIBLE
    }

    fun navigateToExamInfo(examInformation: ExamInformation) {
        // examInformation.title must be non-null, or the !! throws before navigating.
        NavHostFragment.findNavController(this).navigate(
                MainNavDirections.actionNavigateExam(
                        examInformation.title!!, examInformation))
    }

    override fun getLayoutId(): Int
        = R.layout.list_screen

    fun navigateToExamOverview(examInformation: ExamInformation) {
        NavHostFragment.findNavController(this).navigate(
                MainNavDirections.actionNavigateExam(
                        examInformation.title!!, examInformation))
    }

    fun showErrorText(text: String) {
        // The retry button is shown with the caller's label.
        viewDataBinding!!.retryButton.visibility = View.VISIBLE
        viewDataBinding!!.retryButton.text = text
    }

    fun showList() {
        viewDataBinding!!.itemList.visibility = View.VISIBLE
    }

    /**
     * Shared by both dialog methods, each of which cancels the previous one, so at most one is
     * open at a time.
     */
    private var examDialog: ExamInfoDialog? = null

    fun showExamDialog(examInformation: ExamInformation) {
        if (examDialog != null) {
            examDialog!!.cancel()
            examDialog = null
        }
        examDialog = ExamInfoDialog(requireContext(),
                                            examInformation)
        // When isActivityGone is true the dialog is created but not shown.
        if (!isActivityGone) {
            examDialog!!.show()
        }
    }

    fun showExamDialogWithCallback(examInformation: ExamInformation) {
        if (examDialog != null) {
            examDialog!!.cancel()
            examDialog = null
        }
        examDialog = ExamInfoDialog(requireContext(),
                                            examInformation)
        if (!isActivityGone) {
            examDialog!!.show()
        }
        // The listener is set after show and expects the selected item to be an ExamInformation.
        examDialog!!.setListener(object : ExamSelectionListener { override fun onExamSelected(item: Any?) {
            navigateToExamDetail(this@DorteVoListFragment, examInformation, item as ExamInformation)
        } })
    }

    override fun injectDependencies(buildComponent: FragmentInjector) {
        // Hands this fragment to the FragmentInjector.
        buildComponent.injectDorteVoList(this)
    }

    /**
     * Message-only variant: the detail line is hidden and retry is shown; the observer uses it for
     * failures over an empty list.
     */
    override fun onMessageReceived(message: String) {
        viewDataBinding!!.noDataView.visibility = View.VISIBLE
        viewDataBinding!!.noDataView.setTextNoData(message)
        viewDataBinding!!.noDataView.setNoDataDetailVisibility(false)
        viewDataBinding!!.retryButton.visibility = View.VISIBLE
    }

    companion object {
        /***
         * Open exam detail view
         *
         * @param examInformation
         */
        @JvmStatic fun navigateToExamDetail(fragment: DorteVoListFragment,
                                         examInformation: ExamInformation,
                                         examInformation2: ExamInformation) {
            // Navigates with the first ExamInformation's title and data; any exception from
            // navigation is swallowed.
            try {
                NavHostFragment.findNavController(fragment).navigate(
                        MainNavDirections.actionNavigateExam(
                                examInformation.title!!, examInformation))
            } catch (e: Exception) {

            }
        }

        /**
         * Index 0 maps to id 0 ("All"); any other index reads categories[index - 1]. With [A(7),
         * B(9)], index 2 gives id 9. An index past the list returns after closing the sheet, with
         * no change. selectedIndex must be non-null.
         */
        @JvmStatic fun applyCategorySelection(dialog: BottomSheetDialog,
                                           categories: List<Category>,
                                           fragment: DorteVoListFragment,
                                           selectedIndex: Int?) {
            dialog.cancel()
            val id: Int
            if (selectedIndex!! > 0) {
                if (categories.size <= selectedIndex - 1) {
                    return
                }
                id = categories[selectedIndex - 1].id
            } else {
                id = 0
            }
            fragment.viewModel.selectExamType(id)
        }
    }
}
