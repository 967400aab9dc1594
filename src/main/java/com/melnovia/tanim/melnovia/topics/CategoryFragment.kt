/*
 * Shows one level of the topic tree for a single status page (viewModel.page) and decides what a
 * tap on a topic does on that page. onViewCreated reads the navigation arguments into the view
 * model and may start loads. It shows the info dialog when that dialog's text has changed, wires
 * the RecyclerView, then calls loadCategories to fill the adapter and install the tap listener.
 * Selected topics go to showStartSheet, which builds an ExamSettingsSheet; the sheet's result is
 * saved and then opened as an exam. The companion helpers take the fragment explicitly.
 * navigateToExam and navigateToTopic share lastClickTime, so rapid taps across both are dropped.
 */
package com.melnovia.tanim.melnovia.topics

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.nav.LayoutIds
import app.nav.MainNavDirections
import app.nav.MenuRes
import app.nav.ResourceIds
import app.nav.StringRes
import app.databinding.ButtonPairBinding
import app.databinding.ButtonsBinding
import app.databinding.RecyclerBinding
import app.topics.CategoryAdapter
import categories.CategoryFragmentArgs
import app.topics.TopicViewModel
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.model.category.examInfoBuilder
import com.melnovia.tanim.melnovia.model.category.examType
import com.melnovia.tanim.melnovia.model.category.hasChild
import com.melnovia.tanim.melnovia.model.category.isCategory
import com.melnovia.tanim.melnovia.model.category.isSubCategory
import com.melnovia.tanim.melnovia.model.category.toCategory
import com.melnovia.tanim.melnovia.model.category.toSubCategory
import com.melnovia.tanim.melnovia.model.markquestion.MarkedCountResponse
import com.melnovia.tanim.melnovia.model.packages.MembershipStatus
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.melnovia.tanim.melnovia.utils.RemoteConfigs
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.di.FragmentInjector
import alert.AlertDialogBuilder
import app.home2.ResourceFactory
import listeners.ExamSelectionListener
import app.dialog.ExamSettingsSheet
import app.progress.StatusChecks
import kotlin.math.max

class CategoryFragment : ScopedBaseFragment<RecyclerBinding, TopicViewModel>() {

    companion object {
        /**
         * Called by the multiple-selection listener with the adapter's current selection; it only
         * forwards to updateCountLabel.
         */
        private fun showCategoryCount(fragment: CategoryFragment, categories: List<Topic>) {
            updateCountLabel(fragment, categories)
        }

        private fun openExam(fragment: CategoryFragment, info: ExamInformation) {
            fragment.navigateToExam(info)
        }

        private fun openTopic(fragment: CategoryFragment, topic: Topic) {
            fragment.navigateToTopic(topic)
        }

        private fun showSelection(fragment: CategoryFragment, topics: List<Topic>?) {
            fragment.showStartSheet(topics)
        }

        /**
         * The action button is visible only while at least one topic is selected, and the count is
         * put into the %s slot. For example, 3 selected topics give a label ending in "[3]";
         * clearing the selection hides the button, so the start sheet can't be opened from it.
         */
        private fun updateCountLabel(fragment: CategoryFragment, categories: List<Topic>) {
            if (categories.isNotEmpty()) {
                fragment.viewDataBinding!!.actionButton.visibility = View.VISIBLE
                fragment.viewDataBinding!!.actionButton.text = String.format(
                    "\u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f\u09c7\u09a1 \u09ac\u09bf\u09b7\u09df\u09c7 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be [%s]",
                    categories.size
                )
            } else {
                fragment.viewDataBinding!!.actionButton.visibility = View.GONE
            }
        }

        /**
         * Reads the selection from the adapter again on each click; a null adapter counts as zero
         * selected, so the sheet opens only when the size is above 0.
         */
        private fun onSelectAllClick(fragment: CategoryFragment, v: View?) {
            val selectedTopics = fragment.adapter?.getSelectedTopics()
            if ((fragment.adapter?.getSelectedTopics()?.size ?: 0) > 0) {
                fragment.showStartSheet(fragment.adapter?.getSelectedTopics())
            }
        }

        /**
         * The sheet result must be non-null here; its total is stored through the data manager
         * before navigation starts.
         */
        private fun startExamFromSheet(fragment: CategoryFragment, info: ExamInformation?) {
            fragment.viewModel.dataManager.saveExamTotal(info!!.total)
            fragment.navigateToExam(info)
        }

        /**
         * Closes the first sheet and opens a second confirmation sheet with the mark-confirm
         * message. Its negative button calls confirmUnmark, which submits false for this id, and
         * its positive button only closes the sheet. The sheet is shown only while the activity is
         * not finishing; listeners attached after show still fire, because clicks arrive later.
         */
        private fun showMarkDialog(bottomSheetDialog: BottomSheetDialog, fragment: CategoryFragment, id: Int, view: View?) {
            bottomSheetDialog.cancel()

            val dialogBinding = DataBindingUtil.inflate<ButtonsBinding>(
                LayoutInflater.from(fragment.context),
                LayoutIds.buttonsLayout,
                null,
                false
            )

            val confirmationDialog = BottomSheetDialog(fragment.requireContext())
            confirmationDialog.setContentView(dialogBinding.root)

            if (!fragment.requireActivity().isFinishing) confirmationDialog.show()

            dialogBinding.messageText.text = fragment.getString(StringRes.markConfirmMessage)
            dialogBinding.negativeButton.setOnClickListener { v ->
                confirmUnmark(confirmationDialog, fragment, id, v)
            }
            dialogBinding.positiveButton.setOnClickListener { v ->
                dismissDialog(confirmationDialog, v)
            }

        }

        /**
         * Closes the confirmation sheet and submits false for the given id through the view model.
         */
        private fun confirmUnmark(
            confirmationDialog: BottomSheetDialog,
            fragment: CategoryFragment,
            id: Int,
            view: View?
        ) {
            confirmationDialog.cancel()
            fragment.viewModel.submitAnswer(id, false)
        }

        /**
         * Closes the sheet and submits true for the given id through the view model.
         */
        private fun confirmMark(
            bottomSheetDialog: BottomSheetDialog,
            fragment: CategoryFragment,
            id: Int,
            view: View?
        ) {
            bottomSheetDialog.cancel()
            fragment.viewModel.submitAnswer(id, true)
        }

        private fun dismissDialog(confirmationDialog: BottomSheetDialog, view: View?) {
            confirmationDialog.cancel()
        }
    }

    @JvmField
    var adapter: CategoryAdapter? = null

    private var layoutManager: WrapContentLinearLayoutManager? = null
    private var infoMenuItem: MenuItem? = null

    private var dialog: ExamSettingsSheet? = null

    // click debouncing
    private var lastClickTime: Long = 0
    /**
     * Both navigation methods compare against lastClickTime. If a navigation is accepted at 1000
     * ms of elapsedRealtime, a tap at 1300 ms (300 < 500) is dropped and one at 1600 ms is
     * accepted. elapsedRealtime is monotonic, so clock changes don't affect this.
     */
    private val clickDelay = 500L // 500ms
    private var recyclerView: RecyclerView? = null

    private var progressBar: ProgressBar? = null

    override fun getLayoutId(): Int = LayoutIds.categoryLayout

    override fun getBindingVariable(): Int = 23

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectCategory(this)
    }

    /**
     * lastClickTime is updated before the destination check, so a tap rejected by that check still
     * starts a new 500 ms window. Navigation happens only while this destination is current, which
     * stops a second push after the screen has already changed; the exam title must be non-null.
     */
    private fun navigateToExam(info: ExamInformation) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < clickDelay) {
            return  // Ignore rapid clicks
        }
        lastClickTime = currentTime

        val navController = NavHostFragment.findNavController(this)
        val currentDestination = navController.currentDestination

        if(currentDestination != null){
            if(currentDestination.id == ResourceIds.resourceId2131362526){
                navController.navigate(MainNavDirections.actionNavigateExam(info.title!!, info))
            }
        }
    }

    /**
     * Passes the current page as the status, with the tapped topic and its name as the title, to
     * the next-topic directions.
     */
    private fun navigateToTopic(topic: Topic) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < clickDelay) {
            return  // Ignore rapid clicks
        }
        lastClickTime = currentTime

        val statusId = viewModel.page
        val topLevelTag = topic.name
        val directions = PromoBuilder.actionNavigateNextTopic(statusId)
        directions.setTopic(topic)
        directions.setTitle(topLevelTag)

        NavHostFragment.findNavController(this).navigate(directions)
    }

    /**
     * Chooses what the adapter shows from viewModel.topic: with no topic, the full item list from
     * the data manager; for a category, its subcategories; for a subcategory, its chapters. A null
     * sublist leaves the adapter unchanged. It then refreshes the view model, observes progress
     * and installs the click listeners.
     */
    private fun loadCategories() {

        if(viewModel.topic == null){
            val categoryList = viewModel.dataManager.getItems() as List<Topic>?
            if (categoryList != null) {
                adapter?.setCategories(categoryList)
            }
        }else{
            if (viewModel.topic?.isCategory() == true) {
                val selectedCategory = viewModel.topic?.toCategory()
                if (selectedCategory != null) {
                    selectedCategory.subcategories?.let {
                        adapter?.setCategories(it)
                    }
                }

            }else if (viewModel.topic?.isSubCategory() == true) {
                val selectedSubCategory = viewModel.topic?.toSubCategory()

                if (selectedSubCategory != null) {
                    selectedSubCategory.chapters?.let { adapter?.setCategories(it) }
                }
            }
        }

        // Always the full item list, whatever level is shown; showStartSheet casts it to
        // List<Category> when computing time multipliers.
        viewModel.topics = viewModel.dataManager.getItems() as List<Topic>?

        viewModel.refresh()
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime; each
        // emission is copied into a mutable list for the adapter.
        viewModel.topicsData.observe(
            viewLifecycleOwner,
            Observer { topicList ->
                adapter!!.setProgressList(topicList?.toMutableList())
            }
        )

        viewDataBinding!!.actionButton.setOnClickListener { v ->
            onSelectAllClick(this, v)
        }

        // A tap is routed by the page's status. Branches that don't return fall through to
        // openTopic, which opens the next level.
        adapter?.setCategorySelectedListener(object : ExamSelectionListener {

            override fun onSelected(item: Any?) { val topic = item as Topic

                // Not-attempted page: a leaf topic opens the start sheet with just that topic, and
                // a topic with children falls through to openTopic.
                if (StatusChecks.isStatusNotAttempted(viewModel.page) ){
                    if (!topic.hasChild()) {
                        showSelection(this@CategoryFragment, listOf(topic))
                        return
                    }
                }else if (StatusChecks.isStatusSkipped(viewModel.page)) {
                    // A marked value of -1 is treated as not loaded yet: a toast is shown, topics
                    // are reloaded, and the tap is consumed.
                    if (topic.marked == -1) {
                        showToast("Marked questions data not loaded.")
                        viewModel.loadTopics()
                        return
                    }

                    if (topic.marked == 0) {
                        showToast("You have no marked question in this topic.")
                        return
                    }

                    if (!topic.hasChild()) {
                        // A leaf with up to 50 marked questions opens an exam at once, with the
                        // marked count as the total: 30 marked gives an exam of 30. With 80
                        // marked, the ResourceFactory directions for the topic name are followed
                        // instead, carrying the topic and page.
                        if (topic.marked <= 50) {
                            val exam = topic.examInfoBuilder()
                                .withViewOnly(false)
                                .withExam(false)
                                .withPage(0)
                                .withFavourite(true)
                                .withTotal(topic.marked)
                                .build()

                            openExam(this@CategoryFragment, exam)
                            return
                        } else {
                            val directions = ResourceFactory.keyFor(topic.name)
                                .setTopic(topic)
                                .setType(viewModel.page)

                            NavHostFragment.findNavController(this@CategoryFragment).navigate(directions)
                            return
                        }
                    }
                }else if (StatusChecks.isStatusReview(viewModel.page)) {
                    // Review page: acts only on this destination, and needs a quiz level for the
                    // topic id. If findQuizLevel returns null, a toast is shown and nothing
                    // navigates.
                    val navController = NavHostFragment.findNavController(this@CategoryFragment)
                    val currentDestination = navController.currentDestination

                    if (currentDestination!!.id != ResourceIds.resourceId2131362526) {
                        return
                    }

                    val questionLevel = viewModel.findQuizLevel(topic.id) ?: run {
                        showToast("\u0995\u09c1\u0987\u099c \u09a1\u09be\u099f\u09be \u09b2\u09cb\u09a1 \u09b9\u09df\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                        return
                    }

                    navController.navigate(
                        PromoBuilder.actionNavigateQuizLevel(topic.name, topic.toCategory(), questionLevel)
                    )
                    return
                }else if (StatusChecks.isStatusAnswered(viewModel.page)) {

                    // Answered page: a leaf with count up to 50 opens an exam using the builder's
                    // defaults for the total; larger leaves use the ResourceFactory directions.
                    if(!topic.hasChild()){
                        if(topic.count <= 50){

                            val exam = topic.examInfoBuilder()
                                .withPage(0)
                                .withViewOnly(false)
                                .withExam(false)
                                .build()

                            openExam(this@CategoryFragment, exam)
                            return
                        }else{
                            val directions =
                                ResourceFactory.keyFor(topic.name).setTopic(topic).setType(viewModel.page)

                            NavHostFragment.findNavController(this@CategoryFragment).navigate(directions)

                            return
                        }
                    }
                }else {
                    // Taps on any other status are ignored.
                    return
                }

                openTopic(this@CategoryFragment, topic)

            }

            // A long press on a Topic opens the two-button sheet for that topic's id; any other
            // item type is ignored.
            override fun onLongPressed(topic: Any?) {
                if (topic is Topic) {
                    showTopicDialog(topic.id)
                }
            }
        })
    }

    /**
     * setHasOptionsMenu makes onCreateOptionsMenu run for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Handle back press
        val callback = object : OnBackPressedCallback(true) {
            // Back with a selection clears it and stays on screen; back with no selection
            // navigates up. The callback is registered with the fragment as lifecycle owner, so it
            // is removed along with the fragment.
            override fun handleOnBackPressed() {

                val selectedTopics = adapter?.getSelectedTopics()

                if (selectedTopics != null && selectedTopics.isNotEmpty()) {
                    adapter?.clearSelection()
                } else {
                    NavHostFragment.findNavController(this@CategoryFragment).navigateUp()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The message text depends only on the page; the same text is hashed in onViewCreated.
     */
    private fun showInfo() {
        AlertDialogBuilder(requireContext()).setTitle("Info").setMessage(
            CategoryUtils.getMessageForStatus(viewModel.page)
        ).setPositiveButton(
            StringRes.okLabel, null
        ).show()
    }

    /**
     * Any previous sheet is cancelled first, so at most one exists, and a null or empty list
     * returns after that. The first topic supplies the id, the exam type and the start of the
     * title; later names are appended after ", ".
     */
    private fun showStartSheet(topics: List<Topic>?) {

        dialog?.cancel()
        dialog = null // Clear reference

        if (topics == null || topics.isEmpty()) return

        var id = 0
        var title: StringBuilder? = StringBuilder()
        var total = 0
        var examType = ExamType.category
        val topicIds = ArrayList<Int>()
        var maxTimeMultiplier = 0.4
        for (item in topics) {
            if (title!!.isEmpty())
            {
                id = item.id
                examType = item.examType()
                title = StringBuilder(item.name)
            } else title.append(", ").append(item.name)

            // The total sums count on a not-attempted page and marked on any other page. Topics A
            // (count 20) and B (count 15) on a not-attempted page give title "A, B", total 35 and
            // A's id.
            total += if (StatusChecks.isStatusNotAttempted(viewModel.page)) {
                item.count
            } else {
                item.marked
            }

            topicIds.add(item.id)

            // The multiplier starts at 0.4 and keeps the largest per-topic value, so it never
            // falls below 0.4.
            maxTimeMultiplier = max(
                maxTimeMultiplier,
                QuizUtils.getTimeMultiplierForTopic(item, viewModel.topics as List<Category>?)
            )

        }

        // A zero total, for example every selected topic with marked 0, gives a toast and no
        // sheet.
        if (total <= 0) {
            showToast("Not enough questions found.")
            return
        }

        // Create the dialog
        val isSkipped = StatusChecks.isStatusSkipped(viewModel.page)

        // isSkipped comes from the page and is passed to the sheet along with the stored question
        // count.
        dialog = ExamSettingsSheet(
            requireContext(),
            viewModel.dataManager.getQuestionCount(),
            examType,
            title.toString(),
            id,
            topicIds,
            total,
            maxTimeMultiplier,
            isSkipped
        )

        dialog!!.setResultListener { result ->
            startExamFromSheet(this@CategoryFragment, result)
        }

        // isActivityGone is checked before showing; the sheet stays built but unshown when it is
        // true.
        if (!isActivityGone) {
            dialog?.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(MenuRes.categoryMenu, menu)
        infoMenuItem = menu.findItem(ResourceIds.resourceId2131362443)
        // The info item is visible only for page values up to 3.
        if (infoMenuItem != null) infoMenuItem!!.isVisible = viewModel.page <= 3
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opening the info dialog does not consume the event; the superclass result is returned
        // either way.
        if (item.itemId == ResourceIds.resourceId2131362443)
            showInfo()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters here: topic and page must be copied from the arguments before the loads below
     * and loadCategories read them.
     */
    override fun onViewCreated(mRootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mRootView, savedInstanceState)
        progressBar = rootView.findViewById(ResourceIds.resourceId2131362625)
        recyclerView = viewDataBinding!!.recyclerView

        viewModel.topic = CategoryFragmentArgs.fromBundle(requireArguments()).topic
        viewModel.page = CategoryFragmentArgs.fromBundle(requireArguments()).page

        // Loads start only on the root screen: review pages load user results, and skipped pages
        // load topics.
        if (viewModel.topic == null) {
            if (StatusChecks.isStatusReview(viewModel.page)) {
                viewModel.loadUserResults()
            }
            else if (StatusChecks.isStatusSkipped(viewModel.page)) {
                viewModel.loadTopics()
            }
        }

        // The info dialog shows once per distinct message. The CRC32 hex of the page's message is
        // compared with the value stored under "category_" plus page, so a first visit or a
        // changed text shows it and stores the new hash.
        val currentHash = QuizUtils.crc32Hex(CategoryUtils.getMessageForStatus(viewModel.page))
        val lastHash = viewModel.dataManager.translate("category_" + viewModel.page)

        if (currentHash != lastHash) {
            showInfo()
            viewModel.dataManager.saveCredentials(
                "category_" + viewModel.page,
                currentHash
            )
        }

        // Layout manager first, then the adapter; a null recyclerView skips both.
        layoutManager = WrapContentLinearLayoutManager(requireContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

        // This listener receives the whole selected list and casts it to List<Topic> for the count
        // label.
        adapter?.setMultipleSelectionListener(object : ExamSelectionListener {
            override fun onSelected(item: Any?) = showCategoryCount(this@CategoryFragment, item as List<Topic>)
        })

        val allCategories = viewModel.dataManager.getItems()

        // With no items loaded, the screen navigates up and returns early, so loadCategories and
        // the observers below are never installed.
        if (allCategories == null || allCategories.isEmpty()) {
            NavHostFragment.findNavController(this).navigateUp()
            showToast("Categories not loaded yet")
            return
        }else{
            loadCategories()

            // Every category is enabled only on the answered page; multi-select is on for
            // not-attempted and skipped pages.
            adapter?.setAllCategoriesEnabled(StatusChecks.isStatusAnswered(viewModel.page))

            val isNotAttempted = StatusChecks.isStatusNotAttempted(viewModel.page)
            adapter?.setMultiSelect(isNotAttempted || StatusChecks.isStatusSkipped(viewModel.page))

            adapter?.setDisplayMode(viewModel.page)

            val user: User? = viewModel.dataManager.getUser()

            // Progress display is set only when the user has a membership: on for ACTIVE or TRIAL,
            // otherwise on when the remote showProgress flag is set.
            if (user?.membership != null) {
                val isPremium = user.membership == MembershipStatus.ACTIVE
                        || user.membership == MembershipStatus.TRIAL

                adapter!!.setShowProgress(isPremium || RemoteConfigs.getMessagesConfig().showProgress)
            }

            viewModel.statusLiveData.observe(
                viewLifecycleOwner,
                Observer { response ->
                    if (response != null && response.status == Status.SUCCESS
                        && response.data != null) {
                        // On a successful marked-count response the topics are synced, and on the
                        // root screen the adapter is filled with the full category list again.
                        val apiResponse = response.data as MarkedCountResponse

                        if(apiResponse.success){
                            viewModel.syncTopics(apiResponse.categories)

                            val updatedTopics = viewModel.dataManager.getItems() as List<Topic>?
                            if (viewModel.topic == null && updatedTopics != null) {
                                adapter?.setCategories(updatedTopics)
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            )
        }
    }

    /**
     * Two-button sheet for a long-pressed topic: the negative button opens the confirmation sheet
     * through showMarkDialog, and the positive button submits true through confirmMark. The
     * context is cast to Activity for the finishing check, and any exception while building is
     * caught, in which case no sheet appears.
     */
    fun showTopicDialog(id: Int) {
        try {
            val dialogBinding = DataBindingUtil.inflate<ButtonPairBinding>(
                LayoutInflater.from(context),
                LayoutIds.buttonPairLayout,
                null,
                false
            )

            val confirmationDialog = BottomSheetDialog(requireContext())
            confirmationDialog.setContentView(dialogBinding.root)

            if (!(context as Activity).isFinishing) confirmationDialog.show()

            dialogBinding.negativeButton.setOnClickListener { v ->
                showMarkDialog(confirmationDialog, this, id, v)
            }
            dialogBinding.positiveButton.setOnClickListener { v -> confirmMark(confirmationDialog, this, id, v) }

        } catch (ignored: Exception) {
        }
    }
}
