package com.melnovia.tanim.melnovia.read

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.model.category.categoryType
import com.melnovia.tanim.melnovia.model.category.examType
import com.melnovia.tanim.melnovia.model.packages.MembershipStatus
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.melnovia.tanim.melnovia.utils.RemoteConfigs
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ButtonListBinding2
import app.databinding.ButtonPairBinding
import app.databinding.ButtonsBinding
import app.databinding.RadioChoiceBinding
import app.di.FragmentInjector
import app.dialog.ExamSettingsSheet
import app.home.CategoryProgressViewModel
import app.home.QuestionPageAdapter
import app.home.ReadHomeFragmentArgs
import app.exam.ExamRangeListener
import app.progress.StatusChecks

/**
 * Lists the pages of a topic's questions and opens the chosen page as an exam.
 */
class ReadHomeFragment : ScopedBaseFragment<ButtonListBinding2, CategoryProgressViewModel>() {

    /**
     * Stays null if the inflated layout has no itemList view, so later uses go through safe calls
     * or a null check.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Created in onViewCreated from questionCount; onFilterChanged in the companion reaches it
     * through the fragment to change its ordering.
     */
    private var adapter: QuestionPageAdapter? = null

    private var topic: Topic? = null

    /**
     * Both fields stay 0 when the topic argument is null; ExamRangeHandler and the companion
     * helpers read them straight off the fragment instead of taking them as parameters.
     */
    private var topicId = 0
    private var categoryType = 0
    /**
     * Each onViewCreated cancels any earlier sheet before building a new one, so only one instance
     * is held per fragment.
     */
    private var progressDialog2: ExamSettingsSheet? = null

    /**
     * Navigates only while the current destination is still readHomeFragment, so a repeated page
     * tap after navigation has begun does nothing instead of asking for an action from another
     * destination.
     */
    private fun navigateToExam(information: ExamInformation) {
        val navController = NavHostFragment.findNavController(this)
        val current = navController.currentDestination
        if (current != null && current.id == R.id.readHomeFragment) {
            val navController2 = NavHostFragment.findNavController(this)
            // The title is forced non-null; onPageSelected always sets it on the builder just
            // before building.
            val action = MainNavDirections.actionNavigateExam(information.title!!, information)
            navController2.navigate(action)
        }
    }

    /**
     * These defaults are overwritten in onViewCreated from the navigation arguments and the topic.
     */
    private var topicName = "অনুশীলন"
    private var examMode = 1
    private var questionCount = 50
    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectReadHome(this)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.button_list2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setupPlaceholder() {
    }

    /**
     * Opens a two-button sheet for a page; the negative button leads to a second confirmation, the
     * positive one records progress at once with the flag set to true. Any exception is swallowed
     * and no dialog appears, for example a null context or one that is not an Activity.
     */
    fun showRangeDialog(topicId: Int, page: Int?) {
        try {
            val buttonPairBinding = DataBindingUtil.inflate<ButtonPairBinding>(
                LayoutInflater.from(
                    context
                ), R.layout.button_pair, null, false
            )
            val confirmDialog = BottomSheetDialog(requireContext())
            confirmDialog.setContentView(buttonPairBinding.getRoot())
            // The sheet is shown only while the activity is not finishing, but the listeners below
            // are attached either way.
            if (!(context as Activity).isFinishing) {
                confirmDialog.show()
            }
            buttonPairBinding.negativeButton.setOnClickListener { v: View? -> showPracticeDialog(confirmDialog, this, topicId, page, v) }
            buttonPairBinding.positiveButton.setOnClickListener { view: View? ->
                confirmExamStartWithFlag(
                    confirmDialog,
                    this,
                    topicId,
                    page,
                    view
                )
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlaceholder()
        recyclerView = rootView.findViewById(R.id.itemList)
        if (recyclerView != null) {
            recyclerView!!.setLayoutManager(WrapContentLinearLayoutManager(requireContext()))
        }
        // The arguments bundle is parsed twice, once for the topic and once for the mode; the view
        // model gets both before refresh is called.
        topic = ReadHomeFragmentArgs.fromBundle(requireArguments()).topic
        examMode = ReadHomeFragmentArgs.fromBundle(requireArguments()).type
        viewModel.topic = topic
        viewModel.sectionId = examMode
        topicId = if (topic != null) topic!!.id else 0
        topicName = topic?.name ?: ""
        // The mode decides the page count source: the answered mode uses topic.count, any other
        // mode uses topic.marked. For example, a topic with count 120 and marked 30 gives 120 in
        // the answered mode and 30 otherwise.
        questionCount = if (StatusChecks.isStatusAnswered(examMode)) {
            if ((topic != null)) topic!!.count else 0
        } else {
            if ((topic != null)) topic!!.marked else 0
        }
        // Falls back to ExamType.category when no topic was passed.
        val type: ExamType = topic?.let { it.examType() } ?: ExamType.category
        // One builder is shared with ExamRangeHandler, and each page selection mutates it before
        // building, so total, page and title hold whatever the latest selection set.
        val builder: ExamInformation.ExamInformationBuilder = ExamInformation.ExamInformationBuilder()
            .withViewOnly(false)
            .withExam(false)
            .withFavourite(StatusChecks.isStatusSkipped(examMode))
            .withExamType(type)
            .withExamId(topicId)
            .withTitle(topicName)
            .withCategoriesId(ArrayList(listOf(topicId)))
        categoryType = if ((topic != null)) topic!!.categoryType() else 0
        adapter = QuestionPageAdapter(requireContext(), questionCount)
        // progressEnabled is assigned only when both a user and its membership are present;
        // otherwise the adapter keeps its own default.
        val userField = viewModel.dataManager.stateObservable
        if (userField != null) {
            val user: User? = userField.get() as User?
            if (user != null && user.membership != null) {
                adapter?.progressEnabled = (
                    user.membership == MembershipStatus.ACTIVE
                            || user.membership == MembershipStatus.TRIAL || RemoteConfigs.getMessagesConfig().showProgress
                )
            }
        }
        viewModel.refresh()
        // The observer is tied to the view lifecycle, so page counts stop updating once the view
        // is destroyed.
        viewModel.progress.observe(viewLifecycleOwner) { pages ->
            adapter?.pageCounts = pages
        }
        recyclerView?.adapter = adapter
        // Is true only in the answered mode, matching the count source chosen above.
        adapter?.packageActivated = StatusChecks.isStatusAnswered(examMode)
        if (progressDialog2 != null) {
            progressDialog2!!.cancel()
            progressDialog2 = null
        }
        // Receives the same type, title, id and question count as the page builder, plus the data
        // manager's question count and the topic's time multiplier.
        progressDialog2 = ExamSettingsSheet(
            requireContext(),
            viewModel.dataManager.questionCount,
            type,
            topicName,
            topicId,
            listOf(topicId),
            questionCount,
            QuizUtils.getTimeMultiplier(topic),
            StatusChecks.isStatusSkipped(examMode)
        )
        (viewDataBinding as ButtonListBinding2).addButton.setOnClickListener { v: View ->
            val layoutInflater = layoutInflater
            val radioChoiceBinding = DataBindingUtil.inflate<RadioChoiceBinding>(
                layoutInflater,
                R.layout.dialog_page_filter,
                null,
                false
            )
            // A new filter sheet is inflated on every click of the add button.
            val dialog = BottomSheetDialog(
                requireContext()
            )
            dialog.setContentView(radioChoiceBinding.root)
            if (!isActivityGone) {
                dialog.show()
            }
            // Labels show the page range both ways from the adapter's item count; with 5 pages
            // they read 1 to 5 and 5 to 1. A null adapter formats as the text null.
            radioChoiceBinding.secondRadio.text = QuizUtils.toBanglaDigits(String.format("শুরু থেকে শুরু (%s থেকে %s)", 1, adapter?.itemCount))
            radioChoiceBinding.firstRadio.text = QuizUtils.toBanglaDigits(String.format("শেষ থেকে শুরু (%s থেকে %s)", adapter?.itemCount, 1))
            (if (adapter != null && adapter!!.isReversed) radioChoiceBinding.firstRadio else radioChoiceBinding.secondRadio).isChecked =
                true
            // The listener is attached after the initial check is set, so preselecting the current
            // order does not fire onFilterChanged.
            radioChoiceBinding.radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int -> onFilterChanged(dialog, this, radioChoiceBinding, group, checkedId) }
        }

        // A one-element array lets the handler rewrite the title in place.
        val labels = arrayOf(topicName)
        adapter?.listener = ExamRangeHandler(labels, this, builder)
    }

    internal class ExamRangeHandler(
        private val labels: Array<String>,
        private val fragment: ReadHomeFragment,
        private val builder: ExamInformation.ExamInformationBuilder
    ) : ExamRangeListener {
        /**
         * Range selection is offered only in the answered mode; other modes ignore the request.
         */
        override fun onSubsetRequested(page: Int) {
            if (StatusChecks.isStatusAnswered(fragment.examMode)) {
                fragment.showRangeDialog(fragment.topicId, page)
            }
        }

        override fun onPageSelected(page: Int) {
            // The page suffix is appended to labels[0] itself, so a later selection appends to the
            // already-extended title. The page is shown one-based with converted digits.
            labels[0] = String.format("%s, পেজ-%s", labels[0], QuizUtils.toBanglaDigits(String.format("%s", page + 1)))
            // Every page holds 50 questions; the last one holds the remainder.
            val questionCount: Int = if (fragment.questionCount / 50 <= page) {
                fragment.questionCount - page * 50
            } else {
                50
            }
            builder.withTotal(questionCount)
            builder.withPage(page).withTitle(labels[0])
            fragment.navigateToExam(builder.build())
        }
    }

    companion object {
        /**
         * Closes the range sheet and asks for confirmation. Here the negative button starts the
         * practice run with the flag false, while the positive button only closes the sheet.
         */
        private fun showPracticeDialog(
            confirmDialog: BottomSheetDialog,
            fragment: ReadHomeFragment,
            topicId: Int,
            page: Int?,
            v: View?
        ) {
            confirmDialog.cancel()
            val buttonsBinding2: ButtonsBinding = DataBindingUtil.inflate<ButtonsBinding>(
                LayoutInflater.from(
                    fragment.context
                ), R.layout.buttons, null, false
            )
            val confirmationDialog = BottomSheetDialog(fragment.requireContext())
            confirmationDialog.setContentView(buttonsBinding2.getRoot())
            // requireActivity throws if the fragment is detached by the time the first sheet's
            // button is tapped.
            if (!fragment.requireActivity().isFinishing()) {
                confirmationDialog.show()
            }
            buttonsBinding2.messageText.setText(fragment.getString(R.string.confirmMessage))
            buttonsBinding2.negativeButton.setOnClickListener { v1: View ->
                confirmExamStart(confirmationDialog, fragment, topicId, page, v1)
            }
            buttonsBinding2.positiveButton.setOnClickListener { v2: View? -> dismissDialog(confirmationDialog, v2) }
        }

        private fun confirmExamStart(
            confirmationDialog: BottomSheetDialog,
            fragment: ReadHomeFragment,
            topicId: Int,
            page: Int?,
            v1: View
        ) {
            // Progress is recorded through the view model with the fragment's current
            // categoryType; a null page is passed through unchanged.
            confirmationDialog.cancel()
            fragment.viewModel.updateProgress(topicId, page, fragment.categoryType, false)
        }

        private fun dismissDialog(confirmationDialog: BottomSheetDialog, v2: View?) {
            confirmationDialog.cancel()
        }

        /**
         * Direct path from the range sheet: the same progress update as confirmExamStart but with
         * the flag set to true.
         */
        private fun confirmExamStartWithFlag(
            confirmDialog: BottomSheetDialog,
            fragment: ReadHomeFragment,
            topicId: Int,
            page: Int?,
            v: View?
        ) {
            confirmDialog.cancel()
            fragment.viewModel.updateProgress(topicId, page, fragment.categoryType, true)
        }

        private fun onFilterChanged(
            dialog: BottomSheetDialog,
            fragment: ReadHomeFragment,
            radioChoiceBinding: RadioChoiceBinding,
            radioGroup: RadioGroup?,
            id: Int
        ) {
            // Any change closes the sheet; the order is reversed exactly when the first radio, the
            // last-to-first option, is checked.
            dialog.cancel()
            fragment.adapter?.isReversed = radioChoiceBinding.firstRadio.isChecked
        }
    }
}
