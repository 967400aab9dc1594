/*
 * Shows an exam's questions in a RecyclerView and connects that list, the toolbar menu, the scroll
 * buttons and several dialogs to ExamViewModel. onCreate applies the night-mode preference and
 * sends the back button to onExit. onViewCreated reads the exam arguments, hands them to the
 * ViewModel, then calls bindViews, setupListeners and observeViewModel in that order. After that,
 * most behaviour is driven by ViewModel LiveData: adapter state, dialogs, result posting,
 * navigation and background music. Each dialog field holds the one instance currently open, and
 * every show method dismisses or cancels the old one before building a new one.
 */
package com.melnovia.tanim.melnovia.exam

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.report.adapter.QuestionAdapter
import alert.AlertDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.dortevo.model.ExamResult
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.model.question.remark
import com.melnovia.tanim.melnovia.utils.AnimationUtil
import com.melnovia.tanim.melnovia.utils.CommonUtils
import com.melnovia.tanim.melnovia.utils.DownloadFileUtils
import com.melnovia.tanim.melnovia.utils.QuestionFilterSheet
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.melnovia.tanim.melnovia.views.ui.ResultHeaderView
import com.melnovia.tanim.melnovia.views.ui.ViewNoData
import com.google.android.material.snackbar.Snackbar
import app.databinding.ExamControlsBinding
import app.di.FragmentInjector
import app.dialog.ExamInfoDialog
import app.dialog.ExamSettingsSheet
import app.dialog.RatingDialog
import listener.PageListener
import app.progress.QuestionState as QuestionViewManager
import quiz2.QuestionFragment
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.result.ResultBreakDown
import listeners.ExamSelectionListener
import java.util.Collections

class ExamFragment : ScopedBaseFragment<ExamControlsBinding, ExamViewModel>() {

    /**
     * Assigned in bindViews. Reading any of these lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var pbLoading: ProgressBar
    private lateinit var btnTopDown: ImageButton
    private lateinit var btnFastDown: ImageButton
    private lateinit var btnFastUp: ImageButton
    private lateinit var vNoData: ViewNoData
    private lateinit var resultCointainer: ResultHeaderView
    private var slideInAnimation: Animation? = null

    /**
     * Never assigned in this class, so it must already be set when onViewCreated runs. bindViews
     * and setupListeners both read it.
     */
    lateinit var mAdapter: QuestionAdapter
    /**
     * Set to true when the top/bottom button starts a smooth scroll and cleared when the list goes
     * idle. While it is true, onScrolled does not mark questions as read, so a long jump does not
     * mark every item it passes.
     */
    private var isScrolling = false
    /**
     * Each of these fields keeps the currently shown dialog or snackbar so the next request can
     * close it first instead of stacking a second one.
     */
    private var resultDialog: BottomSheetDialog? = null
    private var examInfoDialog: ExamInfoDialog? = null
    private var examSettingsSheet: ExamSettingsSheet? = null
    private var alertBuilder: AlertDialog.Builder? = null
    private var alertDialog: AlertDialog? = null
    private var mediaPlayer: MediaPlayer? = null
    private var timerDialog: RatingDialog? = null
    private var filterDialog: QuestionFilterSheet? = null
    private var snackbar: Snackbar? = null
    /**
     * Set from the navigation arguments in onViewCreated. showResultDialog reads its title, so a
     * result cannot be shown before that point.
     */
    private lateinit var examInformation: ExamInformation
    private val binding get() = viewDataBinding as ExamControlsBinding

    /**
     * The "dark" preference is applied app-wide before super.onCreate. When it is false, the app
     * follows the system setting instead of forcing light mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val isDarkMode = sharedPreferences.getBoolean("dark", false)
        AppCompatDelegate.setDefaultNightMode(if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and tied to this fragment's lifecycle. Back
        // presses go through onExit and the ViewModel instead of popping the fragment directly.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onExit()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get exam information from arguments
        val args = ExamFragmentArgs.fromBundle(requireArguments())
        // requireArguments throws if the fragment was opened without an argument bundle.
        examInformation = args.examInfo

        // Set exam information in ViewModel
        viewModel.setInfo(examInformation)

        // The order matters: bindViews assigns mRecyclerView and the buttons that setupListeners
        // attaches listeners to.
        bindViews()
        setupListeners()
        observeViewModel()

        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onExit() }
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.exam_menu)
        binding.toolbarBinding.toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        // showConfirmDialog uses the builder through safe calls, so a confirm request that arrives
        // before this line would show nothing.
        alertBuilder = AlertDialogBuilder(requireContext())
        binding.backButton.setOnClickListener { viewModel.onExitPressed() }
    }

    override fun getBindingVariable(): Int = 23
    override fun getLayoutId(): Int = R.layout.activity_exam_controls

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectExam(this)
    }

    /**
     * action_finish submits and returns false. menu_more is consumed without any action. Filter,
     * share and report hand off to the ViewModel and then fall through to super. Download only
     * acts on Android Q (API 29) and later; on older versions the item reaches super without doing
     * anything here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_finish) {
            viewModel.onSubmitTappedManually()
            return false
        }
        if (item.itemId == R.id.menu_more) {
            return true
        }
        if (item.itemId == R.id.menu_filter) {
            viewModel.showFilterResult()
        } else if (item.itemId == R.id.menu_share) {
            viewModel.shareExam()
        } else if (item.itemId == R.id.menu_report) {
            viewModel.reportExam()
        } else if (item.itemId == R.id.menu_download && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DownloadFileUtils.saveTextToDownloads(requireContext(), "Text", "sample.txt")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving the screen closes the filter sheet, pauses the exam in the ViewModel and releases
     * the music player.
     */
    override fun onPause() {
        super.onPause()
        dismissFilterDialog()
        viewModel.pauseExam()
        stopBackgroundMusic()
    }

    private fun bindViews() {
        slideInAnimation = AnimationUtil.getAnimationSlideInTop(requireContext())
        mRecyclerView = binding.resultList
        pbLoading = binding.progressBar
        btnTopDown = binding.zoomOutButton
        btnFastDown = binding.nextButton
        btnFastUp = binding.previousButton
        vNoData = binding.noDataView
        resultCointainer = binding.resultHeader
        // Later code casts layoutManager to WrapContentLinearLayoutManager. A different manager
        // type would throw ClassCastException; the button handlers catch it, but onScrolled and
        // onPositionChanged do not.
        val manager = WrapContentLinearLayoutManager(requireContext())
        mRecyclerView.layoutManager = manager
        binding.setPresenter(mAdapter)

        // Does nothing until an exam result exists. The score breakdown, exam and type may each be
        // null and are passed through as they are.
        binding.submitButton.setOnClickListener {
            val scoreData = viewModel.examResultLive.value ?: return@setOnClickListener
            val items = viewModel.scoreLive.value
            val exam = viewModel.getQuestionResourceLive().value?.data?.dorteVo
            val type = viewModel.getQuestionResourceLive().value?.data?.dorteVoType
            showResultDialog(items, scoreData, exam, type)
        }
    }

    private fun setupListeners() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                // when no item is fully visible, and that value is passed on unchanged.
                if (viewModel.questionReadTracker.isEnabled() && !isScrolling) {
                    viewModel.markQuestionAsRead((mRecyclerView.layoutManager as WrapContentLinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                }
            }
        })

        mAdapter.setPageListener(object : PageListener {
            override fun onViewManagerReady(questionViewManager: QuestionViewManager) {
                viewModel.onAnswerSelected(questionViewManager)
            }

            override fun scrollTo(position: Int) {
                mRecyclerView.scrollToPosition(position)
            }

            // Example: with 20 items the half is 10. Position 10 counts as the first half and
            // flips the arrow (scaleY -1); position 11 restores it (scaleY 1).
            override fun onPositionChanged(position: Int) {
                // Flip the arrow while the position is in the first half of the list
                val inFirstHalf = mRecyclerView.layoutManager != null &&
                        position <= (mRecyclerView.layoutManager as WrapContentLinearLayoutManager).itemCount / 2
                btnTopDown.scaleY = if (inFirstHalf) -1.0f else 1.0f
            }
        })
        // Tapping a question opens its details in a child dialog fragment.
        mAdapter.setClickListener { questionViewManager ->
            showQuestionDetails(questionViewManager)
        }

        // Jump to the bottom or the top of the list
        btnTopDown.setOnClickListener {
           // isScrolling is set before the scroll starts, so read-tracking pauses until the idle
           // state. Example: with 30 items, a first fully visible position of 5 is ≤ 15, so the
           // list scrolls to 29; a position of 20 scrolls it to 0.
           try {
               isScrolling = true
               if (mRecyclerView.layoutManager != null) {
                   val lm = mRecyclerView.layoutManager as WrapContentLinearLayoutManager
                   if (lm.findFirstCompletelyVisibleItemPosition() <= lm.itemCount / 2) {
                       mRecyclerView.smoothScrollToPosition(lm.itemCount - 1)
                   } else {
                       mRecyclerView.smoothScrollToPosition(0)
                   }
               }
           }catch (e:Exception){e.printStackTrace()}
        }

        btnFastUp.setOnClickListener {
            try {
                if (mRecyclerView.layoutManager != null) {
                    val lm = mRecyclerView.layoutManager

                    // The jump is a tenth of the list, but at least 1. Example: 45 items gives a
                    // jump of 4; a first visible position of 2 would give -2, which is clamped to
                    // 0. Lists with fewer than 10 items move by 1.
                    var scrollJump = lm!!.itemCount / 10
                    if (scrollJump == 0) {
                        scrollJump = 1
                    }
                    mRecyclerView.smoothScrollToPosition(
                        ((lm as WrapContentLinearLayoutManager).findFirstVisibleItemPosition() - scrollJump)
                            .coerceAtLeast(0)
                    )
                }
            }catch (e:Exception){e.printStackTrace()}
        }

        btnFastDown.setOnClickListener {
            try {
                if (mRecyclerView.layoutManager != null) {
                    val lm = mRecyclerView.layoutManager
                    // The jump starts from the last fully visible item and is capped at the last
                    // index. Example: 45 items with last visible 43 gives 47, which is capped to
                    // 44.
                    var scrollJump = lm!!.itemCount / 10
                    if (scrollJump == 0) {
                        scrollJump = 1
                    }
                    mRecyclerView.smoothScrollToPosition(
                        ((lm as WrapContentLinearLayoutManager).findLastCompletelyVisibleItemPosition() + scrollJump)
                            .coerceAtMost(lm.itemCount - 1)
                    )
                }
            }catch (e:Exception){e.printStackTrace()}
        }

        binding.backButton.setOnClickListener { viewModel.onExitPressed() }
    }

    private fun observeViewModel() {
        // questionItems and pageEvent ignore null values, but several observers below use !!, so
        // posting null to those LiveData throws NullPointerException.
        viewModel.questionItems.observe(viewLifecycleOwner) { if (it != null) setQuestions(it) }
        viewModel.actionEvent.observe(viewLifecycleOwner) { toggleLoading(it!!) }
        viewModel.submitEnabled.observe(viewLifecycleOwner) { setBusy(it!!) }
        viewModel.enableSubmit.observe(viewLifecycleOwner) { setSubmitEnabled(it!!) }
        viewModel.enableNext.observe(viewLifecycleOwner) { setPaginationEnabled(it!!) }
        // The timer data fields map by position onto the dialog's count, spinnerPos, selected and
        // shuffle parameters.
        viewModel.submitDialog.observe(viewLifecycleOwner) { timerData ->
            showTimerDialog(
                timerData.total,
                timerData.ansCount,
                timerData.timeLeft,
                timerData.isCommentAble
            )
        }
        // Categories that are not Category instances are dropped before the sheet is built.
        viewModel.filterResult.observe(viewLifecycleOwner) { filterData ->
            showFilterDialog(
                filterData.categories.filterIsInstance<Category>(),
                filterData.action,
                filterData.total,
                filterData.correct,
                filterData.wrong,
                filterData.unasnwerd
            )
        }
        viewModel.exitEvent.observe(viewLifecycleOwner) { navigateUp() }
        viewModel.pageEvent.observe(viewLifecycleOwner) { index ->
            index?.let { setPageIndex(it) }
        }
        viewModel.confirmDialog.observe(viewLifecycleOwner) { dialogData ->
            showConfirmDialog(
                dialogData.title,
                dialogData.message
            )
        }
        viewModel.viewOnlyExam.observe(viewLifecycleOwner) { showExamInformation(it!!) }
        viewModel.toastMessage.observe(viewLifecycleOwner) { showToast(it.format(requireContext())) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorSnackbar(it.format(requireContext())) }
        // This shows the same dialog as the submit button. Dismissing it calls showFilterResult,
        // which emits filterResult and so opens the filter sheet.
        viewModel.examResultLive.observe(viewLifecycleOwner) { result ->
            result?.let {
                showResultDialog(
                    viewModel.scoreLive.value,
                    it,
                    viewModel.getQuestionResourceLive().value?.data?.dorteVo,
                    viewModel.getQuestionResourceLive().value?.data?.dorteVoType
                )
            }
        }
        // On SUCCESS with null data, only the progress dialog is closed. If success is true, the
        // ViewModel records the response and the list scrolls to the top. If success is false, or
        // the status is ERROR, a toast is shown followed by the retry snackbar. Any other status
        // shows the progress dialog.
        viewModel.postResultOf.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    val response = resource.data ?: return@observe
                    if (response.success) {
                        viewModel.onResultPosted(response)
                        scrollToTop()
                        return@observe
                    }
                    showToast(response.message)
                    showRetrySnackbar()
                }

                Status.ERROR -> {
                    resource.message?.format(requireContext())?.let { showToast(it) }
                    dismissProgressDialog()
                    showRetrySnackbar()
                }

                else -> showProgressDialog("Posting result...")
            }
        }
        // The fragment only relays each tick; the timer logic stays in the ViewModel.
        viewModel.tick.observe(viewLifecycleOwner) { viewModel.checkTimer() }
        // Music follows the loading flag: true starts playback and false stops it and releases the
        // player.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it!!) startBackgroundMusic() else stopBackgroundMusic()
        }
        viewModel.shareEvent.observe(viewLifecycleOwner) { CommonUtils.shareText(requireContext(), it) }
        viewModel.reportEvent.observe(viewLifecycleOwner) { CommonUtils.mailSupport(requireContext(), "Report: " + it) }
    }

    /**
     * With a null manager no fragment is created and nothing is shown. Remarks are attached only
     * when the question resource already holds a value.
     */
    private fun showQuestionDetails(questionViewManager: QuestionViewManager?) {
        val transaction = childFragmentManager.beginTransaction()
        val questionFragment = questionViewManager?.let { QuestionFragment(it) }
        if (viewModel.getQuestionResourceLive().value != null) {
            val response = viewModel.getQuestionResourceLive().value?.data
            questionFragment?.setRemarks(response?.remark)
        }
        questionFragment?.show(transaction, QuestionFragment::class.java.simpleName)
    }

    private fun scrollToTop() {
        try {
            mRecyclerView.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These wrappers forward straight to the adapter. Which LiveData feeds which setter is decided
     * in observeViewModel.
     */
    private fun setQuestions(list: List<QuestionViewManager>) {
        mAdapter.setQuestions(list)
    }

    private fun toggleLoading(loading: Boolean) {
        mAdapter.setHasFooter(loading)
    }

    private fun setBusy(busy: Boolean) {
        mAdapter.setAllAnswered(busy)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        mAdapter.setAllChecked(enabled)
    }

    fun setPaginationEnabled(enabled: Boolean) {
        mAdapter.setAllBookmarked(enabled)
    }

    fun setPageIndex(index: Int) {
        mAdapter.setQuestionCount(index)
    }

    /**
     * Any open confirm dialog is cancelled first. The builder is reused, so each call replaces the
     * title, message and buttons. Yes pops the back stack directly; No only cancels.
     */
    private fun showConfirmDialog(title: String?, message: String?) {
        if (alertDialog?.isShowing == true) alertDialog?.cancel()
        alertBuilder?.setMessage(message)?.setTitle(title)?.setCancelable(true)
            ?.setPositiveButton("Yes") { _, _ ->
                NavHostFragment.findNavController(this).popBackStack()
            }
            ?.setNegativeButton("No") { dialog, _ -> dialog.cancel() }
        alertDialog = alertBuilder?.create()
        alertDialog?.show()
    }

    private fun showFilterDialog(
        categories: List<Category>,
        action: FilterDataOption.QuestionFilterAction?,
        selected: Int,
        correct: Int,
        wrong: Int,
        unanswered: Int
    ) {
        // The old sheet is dismissed and cleared before a new one is built with fresh counts.
        filterDialog?.dismiss()
        filterDialog = null
        filterDialog =
            QuestionFilterSheet(requireContext(), categories, selected, action).apply {
                setCorrectCount(correct)
                setWrongCount(wrong)
                setUnansweredCount(unanswered)
                // A non-null category or action is stored in the ViewModel, while the adapter
                // filter is applied with both values even when they are null.
                setListener { filterAction, category ->
                    category?.let { viewModel.setCategories(it) }
                    filterAction?.let { viewModel.setFilterAction(it) }
                    mAdapter.applyFilterWithCategories(filterAction, category)
                }
            }
        filterDialog?.show()
        // The dismiss listener calls notifyListener on whatever sheet the field holds when the
        // dismissal runs.
        filterDialog?.setOnDismissListener {
            filterDialog?.notifyListener()
        }
    }

    fun dismissFilterDialog() {
        filterDialog?.dismiss()
        filterDialog = null
    }

    private fun showResultDialog(
        items: List<ResultBreakDown>?,
        result: ExamResult,
        exam: DorteVo?,
        type: DorteVoType?
    ) {
        // Closes any result dialog already open, then builds a new one with the exam title from
        // the arguments.
        resultDialog?.dismiss()
        resultDialog = ExamUtils.createResultDialog(
            items, result, exam, type,
            examInformation.title, requireActivity()
        ).apply {
            setOnDismissListener { viewModel.showFilterResult() }
            // Showing a dialog on a finishing activity would fail, so showing is skipped in that
            // case.
            if (!requireActivity().isFinishing) show()
        }
    }

    /**
     * The snackbar stays until replaced or dismissed. Retry calls submitResult, and its outcome
     * comes back through postResultOf.
     */
    fun showRetrySnackbar() {
        snackbar?.dismiss()
        snackbar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            "Unable to post result", Snackbar.LENGTH_INDEFINITE
        ).apply {
            view.setBackgroundColor(Color.RED)
            setActionTextColor(Color.WHITE)
            setAction("Retry") { viewModel.submitResult() }
            show()
        }
    }

    /**
     * Any exception from finding the controller or popping is swallowed without logging.
     */
    fun navigateUp() {
        try {
            NavHostFragment.findNavController(this).popBackStack()
        } catch (e: Exception) {
        }
    }

    /**
     * A player is created only when none exists. MediaPlayer.create returns null on failure, which
     * leaves the field null so the next loading event tries again.
     */
    private fun startBackgroundMusic() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.background_music)?.apply {
                isLooping = true
                start()
            }
        }
    }

    /**
     * Only a looping player is stopped. Every player created here loops, so a player whose loop
     * flag is cleared is left as it is.
     */
    private fun stopBackgroundMusic() {
        mediaPlayer?.let {
            if (it.isLooping) {
                it.isLooping = false
                it.stop()
                it.release()
                mediaPlayer = null
            }
        }
    }

    /**
     * The previous timer dialog is cancelled. Confirming sets the page index and search query and
     * then submits the result.
     */
    private fun showTimerDialog(
        count: Int,
        spinnerPos: Int,
        selected: Long,
        shuffle: Boolean
    ) {
        timerDialog?.cancel()
        timerDialog =
            RatingDialog(
                requireContext(),
                count,
                spinnerPos,
                selected,
                shuffle
            ).apply {
                setListener { page, query ->
                    viewModel.setPageIndex(page); viewModel.setSearchQuery(query)
                    viewModel.submitResult()
                }
            }
        if (!requireActivity().isFinishing) timerDialog?.show()
    }

    fun onExit() {
        viewModel.onExitPressed()
    }

    /**
     * Live exams open an info dialog, and selecting an entry navigates to that exam. Other types
     * need at least 10 questions, otherwise a toast is shown after the old sheet has been
     * dismissed. The sheet is built only when both title and examType are non-null; otherwise the
     * field becomes null and the calls that follow are skipped. The time limit is clamped to 40%
     * of the total, so 25 questions gives 10.
     */
    private fun showExamInformation(info: ExamInformation) {
        if (info.examType == ExamType.live) {
            examInfoDialog?.cancel()
            examInfoDialog = null
            examInfoDialog = ExamInfoDialog(requireContext(), info)
            if (!requireActivity().isFinishing) examInfoDialog?.show()
            // The selected item is cast to ExamInformation, and any other type throws
            // ClassCastException.
            examInfoDialog?.setListener(object : ExamSelectionListener { override fun onExamSelected(item: Any?) { navigateToExam(item as ExamInformation) } })
        } else {
            examSettingsSheet?.dismiss()
            if (info.total < 10) {
                showToast("Not enough questions in this page.")
                return
            }
            examSettingsSheet =
                info.title?.let { title ->
                    info.examType?.let { examType ->
                        ExamSettingsSheet(
                            requireContext(),
                            viewModel.dataManager.getLaunchCount(),
                            examType,
                            title,
                            info.examId,
                            Collections.singletonList(info.examId),
                            info.total,
                            1.2,
                            info.isFavourite
                        )
                    }
                }
            examSettingsSheet?.clampTimeLimit((info.total * 0.4f).toInt())
            examSettingsSheet?.setPageIndex(info.page)
            examSettingsSheet?.setResultListener { navigateToExamPopUp(it) }
            if (!requireActivity().isFinishing) examSettingsSheet?.show()
        }
    }

    /**
     * A missing title becomes an empty string, and navigation errors are swallowed.
     */
    private fun navigateToExam(info: ExamInformation) {
        try {
            val controller = NavHostFragment.findNavController(this)
            val action: MainNavDirections.NavigateExam =
                MainNavDirections.actionNavigateExam(info.title ?: "", info)
            controller.navigate(action)
        } catch (e: Exception) {
        }
    }

    /**
     * This fragment is popped first and then the new exam is opened. Unlike navigateToExam,
     * exceptions are not caught here.
     */
    private fun navigateToExamPopUp(info: ExamInformation) {
        val controller = NavHostFragment.findNavController(this)
        controller.popBackStack()
        val controller2 = NavHostFragment.findNavController(this)
        val action: MainNavDirections.NavigateExamPopUp =
            MainNavDirections.actionNavigateExamPopUp(info.title ?: "", info)
        controller2.navigate(action)
    }
}
