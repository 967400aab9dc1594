/*
 * Hosts the home screen: it binds the refresh layout, sets up a horizontal type list, a two-column
 * course grid, a notice banner pager with tabs and an exam pager with indicator tabs, then feeds
 * them from view-model LiveData while toggling shimmer placeholders. Deep-link "action" arguments
 * are routed in onCreate, before any view exists, and clicks on buttons, menu items, adapters and
 * notices lead to navigation destinations. lastInteractionTime is written by onResume and by every
 * exam pager scroll, and read by interactionCallback to decide when to auto-advance. exitGuard is
 * shared by onResume, onPause and handleBack to implement press-back-twice-to-exit. onViewCreated
 * runs setupViews before setupListeners, because the listeners attach to the adapters and views
 * that setupViews creates.
 */
package com.melnovia.tanim.melnovia.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.Observable
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.AppExecutors
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.common.MainActivity
import com.melnovia.tanim.melnovia.common.Notice
import com.melnovia.tanim.melnovia.common.AppInfo
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.dortevo.model.CourseType
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.model.HighlightConfiguration
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.melnovia.tanim.melnovia.utils.RemoteConfigs
import com.melnovia.tanim.melnovia.views.ui.MetalRecyclerViewPager
import com.melnovia.tanim.melnovia.views.ui.ViewMessage
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import constants.ActionType
import app.home2.CountdownGuard
import app.home2.ExamListAdapter
import app.home2.HomeViewModel
import app.databinding.RefreshLayoutBinding
import app.di.FragmentInjector
import app.dialog.ExamTypeDialog
import status.StatusUtils
import app.ui.ViewVisibility
import callback.OnItemClickListener
import app.util.Logger
import notices.NoticeAdapter
import notices.NoticesFragment
import listeners.ExamSelectionListener
import com.melnovia.tanim.melnovia.dortevo.model.CourseTypeResponse

class HomeFragment : ScopedBaseFragment<RefreshLayoutBinding, HomeViewModel>() {
    /**
     * Reads the base class's viewDataBinding on each access, so it is only usable while the view
     * exists.
     */
    private val binding get() = viewDataBinding
    lateinit var appExecutors: AppExecutors
    /**
     * showExamPicker dereferences this with !!, so it must be assigned before the practice item's
     * primary button is clicked.
     */
    @JvmField
    var examDialog: ExamTypeDialog? = null
    /**
     * Handed to the exam pager in setupViews, so it must be set by then for the pager to get an
     * adapter; it receives exams from liveExamsLiveData.
     */
    @JvmField
    var bannerAdapter : ExamListAdapter? = null
    /**
     * Stays null until onCreateOptionsMenu runs; until then updateBadgeCount does nothing.
     */
    private var actionMenuItem: MenuItem? = null
    /**
     * Created in setupViews and filled from dorteVoTypes; the setter is private, so other classes
     * can only read it.
     */
    var dorteVoTypeAdapter: DorteVoTypeAdapter? = null
        private set
    var courseTypeAdapter: CourseTypeAdapter? = null
        private set
    var noticeAdapter: NoticeAdapter? = null
        private set

    /**
     * The view fields below are cached in setupViews and used through safe calls, so any access
     * before that step is skipped without error.
     */
    private var tabLayout: TabLayout? = null
    private var examPager: MetalRecyclerViewPager? = null
    private var exitGuard: CountdownGuard? = null
    private var messageView: ViewMessage? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Wall-clock milliseconds of the last exam pager scroll or resume. The pager's own auto-scroll
     * also updates it, so each automatic advance restarts the idle wait.
     */
    @JvmField
    var lastInteractionTime: Long = System.currentTimeMillis()

    // Advances the exam pager on each view model change once the user has been idle for 10 seconds
    private val interactionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Skips the scroll when the callback fires while the fragment has no view, since the
            // pager belongs to that view.
            if (view != null) {
                // Worked example: last scroll at 1000 ms, property change at 12000 ms gives 11000
                // > 10000, so the pager advances; a change at 9000 ms gives 8000 and nothing
                // happens.
                if (System.currentTimeMillis() - lastInteractionTime > 10000L) {
                    autoScrollPager()
                }
            }
        }
    }

    override fun getBindingVariable(): Int = 23
    override  fun getLayoutId(): Int {
        return R.layout.home
    }
    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectHome(this)
    }
    /**
     * Used by both the dorteVoTypes and the examTypeLiveData observers, so whichever emits last
     * decides: a success on one hides the shimmer even while the other is still loading.
     */
    private fun setDorteVoShimmer(show:Boolean) {
        if (show) {
            ViewVisibility.show(binding.competitiveExam.mixShimmer)
            binding.competitiveExam.mixShimmer.startShimmer()
        } else {
            ViewVisibility.hide(binding.competitiveExam.mixShimmer)
            binding.competitiveExam.mixShimmer.stopShimmer()
        }
    }

    /**
     * Shows the picker only while the host activity is alive and the dialog is not already up. The
     * listener is set again on each call, so a choice always navigates to the exam with the
     * generic exam title.
     */
    fun showExamPicker() {
        if (activity != null) {
            val activity = activity
            if (activity != null && !activity.isFinishing) {
                if (!examDialog!!.isShowing) {
                    examDialog?.setListener { examInformation -> navigateToExam(examInformation) }
                    examDialog?.show()
                }
            }
        }
    }

    /**
     * Shows NoticesFragment as a dialog in a new transaction on the parent fragment manager,
     * tagged with its simple class name.
     */
    private fun showExamTypeDialog() {
        val transaction = parentFragmentManager.beginTransaction()
        NoticesFragment().show(transaction, NoticesFragment::class.java.simpleName)
    }

    /**
     * Runs from onCreateOptionsMenu and from the recentListing observer, so whichever happens
     * later finds the menu item. When logged in, a list of 3 items shows "3", and an empty list
     * hides the badge and sets "0". When logged out the badge is left as it was. Exceptions inside
     * the try are swallowed.
     */
    private fun updateBadgeCount() {
        val menuItem = actionMenuItem
        if (menuItem != null) {
            val view = menuItem.actionView?.findViewById<View>(R.id.badgeCount)
            val badgeCount = view as MaterialTextView
            try {
                val examResource = viewModel.recentListing.value
                if (viewModel.dataManager.isLoggedIn) {
                    if (examResource != null) {
                        if (examResource.size > 0) {
                            ViewVisibility.show(badgeCount)
                        } else {
                            ViewVisibility.hide(badgeCount)
                        }
                    }
                    if (examResource != null) {
                        badgeCount.text = examResource.size.toString()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shared by the retry button and the LESSON deep-link action.
     */
    fun lesson() { NavHostFragment.findNavController(this).navigate(R.id.lessonHome) }
    fun openQuestionBank(){ NavHostFragment.findNavController(this).navigate(R.id.questionBank) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { handleBack() }
        }
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        setHasOptionsMenu(true)
        try {
            if (arguments != null) {
                val action = arguments?.getString("action")
                // The action string is compared with enum constant names, so senders must use
                // those exact names.
                if (action != null && action == ActionType.EXAM_TYPE.name) {
                    // A push message carries the id as text; a missing or empty id opens the list.
                    val examTypeId: Int? = when (val rawTypeId = arguments?.get("exam_type_id")) {
                        is Int -> rawTypeId
                        is String -> rawTypeId.toIntOrNull()
                        else -> null
                    }
                    if (examTypeId != null) {
                        navigateToExamType(examTypeId)
                    } else {
                        navigateToTitle()
                    }
                } else if (action != null && action == ActionType.EXAM_TYPE_LIST.name) {
                    NavHostFragment.findNavController(this).navigate(R.id.examTypeList)
                } else if (action != null && action == ActionType.LESSON.name) {
                    NavHostFragment.findNavController(this).navigate(R.id.lessonHome)
                } else if (action != null && action == ActionType.QUESTION_BANK.name) {
                    openQuestionBank()
                } else if (action != null && action == ActionType.SUBJECT_EXAM.name) {
                    viewModel.openPageZero()
                } else if (action != null && action == ActionType.READ.name) {
                    viewModel.openPageOne()
                } else if (action != null && action.startsWith(ActionType.QUIZ.name)) {
                    viewModel.openPageThree()
                } else if (action != null && action == ActionType.EXAM.name) {
                    navigateToTitle()
                }
                // Clears the arguments after handling them, so the same deep link is not acted on
                // again if onCreate runs again with this fragment's arguments.
                arguments?.clear()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home, menu)
        actionMenuItem = menu.findItem(R.id.action_profile)
        updateBadgeCount()
        if (actionMenuItem != null) {
            val view = actionMenuItem!!.actionView
            if (view!= null) {
                // A menu item with a custom action view does not deliver its clicks to
                // onOptionsItemSelected on its own, so the view's click is forwarded there by
                // hand.
                view.setOnClickListener { onOptionsItemSelected(actionMenuItem!!) }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Notification resets the highlight configuration to a fresh default; profile opens the
     * notices dialog only once recentListing holds a value; search navigates to the search
     * destination. Other items only reach the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification) {
            viewModel.dataManager.setHighlightConfiguration(HighlightConfiguration())
        } else if (item.itemId == R.id.action_profile) {
            if (viewModel.recentListing.value != null) {
                showExamTypeDialog()
            }
        } else if (item.itemId == R.id.action_search) {
            NavHostFragment.findNavController(this).navigate(R.id.search)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Stops auto-scroll while paused; onResume registers the callback again.
        viewModel.removeUserObserver(interactionCallback)

        if (exitGuard!= null) {
            // Disarms the exit guard, so a back press made before pausing never counts as the
            // first of two.
            exitGuard!!.stop()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Data is reloaded on every resume, not only on the first one.
        viewModel.refresh()

        lastInteractionTime = System.currentTimeMillis()
        // Removing before adding keeps a single registration, however often onResume runs.
        viewModel.removeUserObserver(interactionCallback)
        viewModel.addUserObserver(interactionCallback)

        // The guard is created on the first resume and reused afterwards. It is stopped in onPause
        // and kept stopped here, so the first back press after a resume asks again.
        if (exitGuard == null) {
            exitGuard = CountdownGuard()
        }
        if (exitGuard != null) {
            exitGuard!!.stop()
        }
        viewModel.loadUserInfo()
    }

    /**
     * Resolves the title resource to text and passes the node type to the category destination;
     * navigation failures are logged, not thrown.
     */
    fun navigateToCategory(toolbarTitle: Int, nodeType: Int) {
        try {
            val directions = MainNavDirections.actionNavigateCategoty(nodeType)
            directions.setTitle(getString(toolbarTitle))
            NavHostFragment.findNavController(this).navigate(directions)
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    /**
     * Uses !!, so it requires setupViews to have found the swipeRefresh view.
     */
    fun stopRefreshing() { swipeRefreshLayout!!.isRefreshing = false }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
        // The DAO call may return null, hence the safe call; each non-null emission is routed to
        // the exam info screen.
        val dorteVo = viewModel.dataManager.database.examInformationDao.observeExamInformation()
        dorteVo?.observe(viewLifecycleOwner) { examInformation ->
            navigateToExamInfo(examInformation as ExamInformation?)
        }
        // Only node types 0 to 3 are mapped to a title resource and category; any other value is
        // ignored.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { nodeType ->
            if (nodeType == 0) {
                navigateToCategory(R.string.type0, 0)
            } else if (nodeType == 1) {
                navigateToCategory(R.string.type1, 1)
            } else if (nodeType == 2) {
                navigateToCategory(R.string.type2, 2)
            } else if (nodeType == 3) {
                navigateToCategory(R.string.type3, 3)
            }
        }
    }

    private fun observeViewModel() {
        // A loading status shows the shimmer and any other status hides it. The adapter is updated
        // only on success with data.success true, so an error keeps the items already shown.
        viewModel.dorteVoTypes.observe(viewLifecycleOwner) { resource ->
            val status = resource?.status
            if (status != null && StatusUtils.isLoading(status)) {
                setDorteVoShimmer(true)
            } else {
                setDorteVoShimmer(false)
                val currentStatus = resource?.status
                if (resource != null && currentStatus != null && StatusUtils.isSuccess(currentStatus)) {
                    val data = resource.data
                    if (data != null && data.success == true) {
                        dorteVoTypeAdapter?.setLiveExams(data.dorteVoTypes)
                    }
                }
            }
        }
        // Messages are formatted with the current context before display; requireContext is safe
        // here because LiveData only delivers while the view lifecycle is active.
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            showToast(message.format(requireContext()))
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorSnackbar(message.format(requireContext()))
        }
        // Same shimmer rule as dorteVoTypes; on success the data is cast to CourseTypeResponse
        // before its course types reach the grid adapter.
        viewModel.examTypeLiveData.observe(viewLifecycleOwner) { resource ->
            val status = resource?.status
            if (status != null && StatusUtils.isLoading(status)) {
                setDorteVoShimmer(true)
            } else {
                setDorteVoShimmer(false)
                val currentStatus = resource?.status
                if (resource != null && currentStatus != null && StatusUtils.isSuccess(currentStatus)) {
                    val data = resource.data as CourseTypeResponse?
                    if (data != null && data.success) {
                        courseTypeAdapter?.setCourseTypes(data.course_types)
                    }
                }
            }
        }
        // Example: an empty list hides both the banner pager and its tabs; one or more notices
        // show them after the adapter is refreshed.
        viewModel.featuredListing.observe(viewLifecycleOwner) { list ->
            noticeAdapter?.setNotices(list)
            noticeAdapter?.notifyDataSetChanged()
            if (list.size > 0) {
                ViewVisibility.show(binding.bannerItem.pager)
                ViewVisibility.show(binding.bannerItem.tabs)
            } else {
                ViewVisibility.hide(binding.bannerItem.pager)
                ViewVisibility.hide(binding.bannerItem.tabs)
            }
        }
        // The payload is ignored; the badge reads the current value itself.
        viewModel.recentListing.observe(viewLifecycleOwner) {
            updateBadgeCount()
        }
    }

    /**
     * Must run after setupViews, because the safe calls below silently skip any adapter or view
     * not yet created.
     */
    private fun setupListeners() {
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel.reloadAll()
            // The spinner is cleared straight after reloadAll is called, without waiting for the
            // reload to finish.
            stopRefreshing()
        }
        binding.competitiveExam.allButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateDorteVoListHome().setTitle(getString(R.string.title)))
        }
        binding.practiceItem.primaryButton.setOnClickListener { showExamPicker() }
        binding.practiceItem.actionButton.setOnClickListener { openQuestionBank() }
        binding.retryButton.setOnClickListener { lesson() }
        binding.competitiveExam.mixSyllabusButton.setOnClickListener { navigateToDorteVoTypeList(null) }
        // Selecting an item on this view reports a login result of false with no data to the data
        // manager.
        binding.viewMessage.setOnItemClickListener(object : ExamSelectionListener { override fun onSelected(item: Any?) { viewModel.dataManager.onLoginResult(false, null) } })
        dorteVoTypeAdapter?.setOnItemClickListener(object : DorteVoTypeAdapter.OnDorteVoTypeClickListener {
            override fun onItemClick(dorteVoType: DorteVoType) {
                navigateToDorteVoTypeDetail(dorteVoType)
            }
        })
        courseTypeAdapter?.setOnItemClickListener(object : CourseTypeAdapter.OnCourseTypeClickListener {
            override fun onItemClick(courseType: CourseType) {
                navigateToDorteVoTypeList(courseType)
            }
        })
        // Every scroll, whether by the user or by autoScrollPager, records the interaction time
        // and moves the indicator tab to the first visible position. The cast assumes the pager
        // uses a LinearLayoutManager.
        examPager?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastInteractionTime = System.currentTimeMillis()
                val layoutManager = examPager?.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstPosition >= 0 && tabLayout != null) {
                    if (tabLayout?.getTabAt(firstPosition) != null) {
                        tabLayout?.getTabAt(firstPosition)?.select()
                    }
                }
            }
        })
        // The empty configure lambda leaves the tabs without text, while the mediator keeps the
        // tab count and selection in step with the banner pager.
        TabLayoutMediator(binding.bannerItem.tabs, binding.bannerItem.pager) { _, _ -> }.attach()
        // A banner notice (banner == 1) with both title and description opens the notice view. A
        // banner without them opens its action URL only when the app info reports currentVersion
        // >= 85 and lenden is true; otherwise nothing happens. Example: version 90, lenden true,
        // action set gives handleActionUrl, while version 80 does nothing. Non-banner or null
        // notices go straight to showNotice.
        noticeAdapter?.setListener(object : OnItemClickListener<Notice?> {
            override fun onItemClick(notice: Notice?) {
                if (notice != null && notice.banner == 1) {
                    if (!notice.title.isNullOrEmpty() && !notice.description.isNullOrEmpty()) {
                        (requireActivity() as MainActivity).showNotice(notice)
                        return
                    }
                    val info = viewModel.dataManager.appInfoObservable.get() as AppInfo?
                    val currentVersion = info?.currentVersion
                    if (currentVersion != null && currentVersion >= 85 && info != null && info.lenden) {
                        val action = notice.action
                        if (action != null) {
                            (requireActivity() as MainActivity).handleActionUrl(action)
                        }
                    }
                    return
                }
                (requireActivity() as MainActivity).showNotice(notice)
            }
        })
    }

    /**
     * Creates the three adapters and their layout managers, caches view references used elsewhere,
     * observes the exam list for the pager and then applies remote text config.
     */
    private fun setupViews() {
        val message = rootView.findViewById<ViewMessage>(R.id.viewMessage)
        messageView = message
        message?.setOnItemClickListener(object : ExamSelectionListener {
            override fun onSelected(item: Any?) {
                (requireActivity() as MainActivity).navigateToPackage()
            }
        })
        // The horizontal type list and the two-column course grid get distinct adapters built with
        // different boolean flags.
        dorteVoTypeAdapter = DorteVoTypeAdapter(requireContext(), true)
        binding.competitiveExam.mixList.adapter = dorteVoTypeAdapter
        binding.competitiveExam.mixList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        courseTypeAdapter = CourseTypeAdapter(requireContext(), false)
        binding.competitiveExam.syllabusList.adapter = courseTypeAdapter
        binding.competitiveExam.syllabusList.layoutManager = GridLayoutManager(requireContext(), 2)
        noticeAdapter = NoticeAdapter()
        binding.bannerItem.pager.adapter = noticeAdapter
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
        examPager = binding.competitiveExam.syllabusPager
        examPager?.adapter = bannerAdapter
        shimmerLayout = rootView.findViewById(R.id.shimmerBanner)
        tabLayout = binding.competitiveExam.tabLayout
        // Loading shows the banner shimmer; an error only hides it. On success the list feeds
        // bannerAdapter and the indicator tabs are rebuilt, one per item.
        viewModel.liveExamsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.LOADING) {
                setProgressVisible(true)
            } else {
                val status = resource.status
                setProgressVisible(false)
                if (status == Status.SUCCESS) {
                    @Suppress("UNCHECKED_CAST") val data = resource.data as List<DorteVo>?
                    if (data != null) {
                        bannerAdapter?.setExams(data)
                    }
                    // Re-read as an untyped list only to count items for the tabs.
                    val items = resource.data as List<*>?
                    if (items != null) {
                        val size = items.size
                        val layoutManager = examPager?.layoutManager as LinearLayoutManager
                        setupTabs(binding.competitiveExam.tabLayout, layoutManager, size)
                    }
                }
            }
        }
        applyRemoteConfig()
    }

    /**
     * Press-back-twice: the first press arms the guard and shows a toast; a second press while the
     * guard is still active closes the app. A press after the guard lapses starts the cycle again.
     * Exceptions are swallowed so a back press never crashes the screen.
     */
    private fun handleBack() {
        try {
            if (exitGuard?.isActive() == true) {
                exitGuard?.stop()
                CommonUtils.closeApp(requireContext())
            } else {
                exitGuard?.start()
                showToastRes(R.string.press_back_again)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds page-indicator tabs for the exam pager: one tab per item, none of them clickable.
     * Example: pagerSize 4 with first visible item 2 gives four tabs with the third selected. A
     * size of 0 or less returns early and leaves the old tabs in place.
     */
    private fun setupTabs(layout: TabLayout, linearLayoutManager: LinearLayoutManager, pagerSize: Int) {
        if (pagerSize <= 0) return
        layout.removeAllTabs()
        layout.isSelected = false
        layout.isEnabled = false
        layout.isClickable = false
        layout.visibility = View.VISIBLE
        var index = 0
        while (index < pagerSize) {
            val tab: TabLayout.Tab = layout.newTab()
            layout.addTab(tab)
            index++
        }
        // The TabLayout's first child is the strip that holds the tab views, so each tab view is
        // made non-clickable through it.
        val linearLayout = layout.getChildAt(0) as LinearLayout
        linearLayout.isEnabled = false
        val childCount = linearLayout.childCount
        index = 0
        while (index < childCount) {
            linearLayout.getChildAt(index).isClickable = false
            index++
        }
        val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        // Selects a tab only when the first visible position is valid for both the tab count and
        // the pager size.
        if (firstPosition >= 0 && layout.tabCount > firstPosition && pagerSize > firstPosition && layout.getTabAt(firstPosition) != null) {
            val tab = layout.getTabAt(firstPosition)
            tab?.select()
        }
    }


    /**
     * A null course type opens the list with the navigation graph's default arguments; otherwise
     * its id and title are passed.
     */
    fun navigateToDorteVoTypeList(courseType: CourseType?) {
        val action = MainNavDirections.actionNavigateDorteVoTypeList()
        if (courseType != null) {
            action.setCourseType(courseType.id)
            action.setTitle(courseType.title)
        }
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Text overrides are applied only when non-empty, so the layout defaults remain otherwise;
     * both subtitle texts are assigned unconditionally. Each tag field shows its view with the
     * text or hides it when null or empty. Icons load through Picasso only for non-empty URLs. Any
     * exception stops the remaining steps silently.
     */
    private fun applyRemoteConfig() {
        try {
            val config = RemoteConfigs.getTextConfig()
            binding.subtitleText.text = config.text_quiz_detail
            if (config.icon_quiz != null && config.icon_quiz!!.isNotEmpty()) {
                Picasso.get().load(config.icon_quiz).into(binding.backButton)
            }
            binding.practiceItem.subtitleText.text = config.text_subjective_detail
            if (config.icon_subjective != null && config.icon_subjective!!.isNotEmpty()) {
                Picasso.get().load(config.icon_subjective).into(binding.practiceItem.backIcon)
            }
            if (config.text_central_routine != null && config.text_central_routine!!.isNotEmpty()) {
                binding.competitiveExam.allButton.text = config.text_central_routine
            }
            if (config.text_see_all_course != null && config.text_see_all_course!!.isNotEmpty()) {
                binding.competitiveExam.mixSyllabusButton.text = config.text_see_all_course
            }
            if (config.text_exam != null && config.text_exam!!.isNotEmpty()) {
                binding.competitiveExam.emptyMessage.text = config.text_exam
            }
            if (config.text_course_type != null && config.text_course_type!!.isNotEmpty()) {
                binding.competitiveExam.emptyTitle.text = config.text_course_type
            }
            if (config.text_onushilon != null && config.text_onushilon!!.isNotEmpty()) {
                binding.practiceItem.titleText.text = config.text_onushilon
            }
            if (config.tag_onushilon == null || config.tag_onushilon!!.isEmpty()) {
                ViewVisibility.hide(binding.practiceItem.detailOne)
            } else {
                binding.practiceItem.detailOne.text = config.tag_onushilon
                ViewVisibility.show(binding.practiceItem.detailOne)
            }
            if (config.tag_subjective == null || config.tag_subjective!!.isEmpty()) {
                ViewVisibility.hide(binding.practiceItem.counterText)
            } else {
                binding.practiceItem.counterText.text = config.tag_subjective
                ViewVisibility.show(binding.practiceItem.counterText)
            }
            if (config.tag_question_bank == null || config.tag_question_bank!!.isEmpty()) {
                ViewVisibility.hide(binding.practiceItem.detailTwo)
            } else {
                binding.practiceItem.detailTwo.text = config.tag_question_bank
                ViewVisibility.show(binding.practiceItem.detailTwo)
            }
            if (config.tag_notes == null || config.tag_notes!!.isEmpty()) {
                ViewVisibility.hide(binding.messageText)
            } else {
                binding.messageText.text = config.tag_notes
                ViewVisibility.show(binding.messageText)
            }
            if (config.tag_warning_message != null && !config.tag_warning_message!!.isEmpty()) {
                binding.userInfo.text = config.tag_warning_message
            }
        } catch (ignored: Exception) { }
    }

 /**
  * Controls the banner shimmer used by the exam list; setDorteVoShimmer controls a separate one.
  */
 private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            shimmerLayout?.visibility = View.VISIBLE
            shimmerLayout?.startShimmer()
        } else {
            shimmerLayout?.visibility = View.GONE
            shimmerLayout?.stopShimmer()
        }
    }

    /**
     * Moves the pager one item forward and wraps to the start. Example: 5 items with item 4 first
     * visible gives (4 + 1) % 5 = 0. The first visible position is non-negative only when items
     * exist, so the modulo never divides by zero; with no visible item the position stays -1 and
     * the method returns.
     */
    fun autoScrollPager() {
        if (examPager != null && examPager?.layoutManager != null) {
            val recyclerViewRef: RecyclerView? = examPager
            var itemCount: Int? = null
            if (recyclerViewRef != null && recyclerViewRef.layoutManager != null) {
                itemCount = recyclerViewRef.layoutManager!!.itemCount
            }
            val count = itemCount!!
            val layoutManager = examPager?.layoutManager as LinearLayoutManager
            var findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (findFirstVisibleItemPosition >= 0) {
                findFirstVisibleItemPosition = (findFirstVisibleItemPosition + 1) % count
            }
            if (findFirstVisibleItemPosition < 0 || findFirstVisibleItemPosition >= count) return
            examPager?.smoothScrollToPosition(findFirstVisibleItemPosition)
        }
    }

    /**
     * Skips navigation when the exam info screen is already current, so repeated emissions do not
     * stack duplicate screens. The exam's title is dereferenced with !! and must be present.
     */
    private fun navigateToExamInfo(examInformation: ExamInformation?) {
        if (examInformation != null) {
            val destination = NavHostFragment.findNavController(this).currentDestination
            if (destination == null || destination.id != R.id.examInfo) {
                NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateExam(examInformation.title!!, examInformation))
            }
        }
    }

    /**
     * Uses the generic exam string as title, unlike navigateToExamInfo, which uses the exam's own
     * title.
     */
    private fun navigateToExam(examInformation: ExamInformation) {
        NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateExam(getString(R.string.exam), examInformation))
    }

    /**
     * The three helpers below open the same list destination with different arguments: a fixed
     * title, only a type id, or a type's title together with the type object.
     */
    private fun navigateToTitle() {
        NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateDorteVoListHome().setTitle(getString(R.string.title)))
    }

    private fun navigateToExamType(examTypeId: Int) {
        NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateDorteVoListHome().setDorteVoTypeId(examTypeId))
    }

    private fun navigateToDorteVoTypeDetail(dorteVoType: DorteVoType) {
        NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateDorteVoListHome().setTitle(dorteVoType.title).setDorteVoType(dorteVoType))
    }

    companion object
}
