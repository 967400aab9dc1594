/*
 * Shows the graded review of a finished quiz. It observes the view model's question list: a null
 * or empty list navigates back, and any other list goes to bindResults. bindResults counts correct
 * and wrong answers and questions per category, and locks every question state. It then builds an
 * ExamResult, prepares the result bottom sheet and fills the adapter. The options menu reopens
 * that sheet or opens a category and answer filter. The scroll helpers jump through the list in
 * steps of about a tenth of its length.
 */
package com.melnovia.tanim.melnovia.quiz

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.exam.ExamUtils
import com.melnovia.tanim.melnovia.dortevo.model.ExamResult
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import com.melnovia.tanim.melnovia.utils.QuestionFilterSheet
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager
import com.melnovia.tanim.melnovia.views.ui.ResultHeaderView
import com.google.android.material.bottomsheet.BottomSheetDialog
import quiz.QuizViewModel
import quiz2.QuestionFragment
import app.progress.QuestionState
import app.databinding.QuizAnswerBinding
import app.di.FragmentInjector
import app.report.adapter.QuestionAdapter
import listener.PageListener
import java.util.concurrent.CopyOnWriteArraySet

class QuizAnswerFragment : ScopedBaseFragment<QuizAnswerBinding, QuizViewModel>() {

    private var recyclerView: RecyclerView? = null
    private var layoutManager: WrapContentLinearLayoutManager? = null
    private var adapter: QuestionAdapter? = null

    private var animation: Animation? = null

    private var selectedTopics: MutableList<Category>? = null
    private var resultHeader: ResultHeaderView? = null
    private var examResult: ExamResult? = null
    private var resultDialog: BottomSheetDialog? = null
    /**
     * Set by the page listener in bindResults and read by scrollToEdge to pick which end of the
     * list to jump to.
     */
    private var atTop = true
    /**
     * Remembered between filter sheet openings so that each new sheet starts with the last applied
     * action.
     */
    private var filterAction: FilterDataOption.QuestionFilterAction = FilterDataOption.QuestionFilterAction.All

    override fun getBindingVariable(): Int = 23
    override fun getLayoutId(): Int = R.layout.quiz_answer
    override fun injectDependencies(buildComponent: FragmentInjector) = buildComponent.injectQuizAnswer(this)

    private fun observeResults() {
        viewModel.getQuestionList().observe(viewLifecycleOwner) { atts ->
            if (atts != null && atts.isNotEmpty()) {
                bindResults(atts)
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    private fun setupViews() {
        adapter = QuestionAdapter(requireContext())
        recyclerView = rootView.findViewById(R.id.recyclerView)
        resultHeader = rootView.findViewById(R.id.resultHeader)

        layoutManager = WrapContentLinearLayoutManager(requireContext())
        recyclerView?.layoutManager = layoutManager

        adapter?.setHasMore(true)
        recyclerView?.adapter = adapter
        animation = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.initial_animation)
        // Tapping a row opens that question in a QuestionFragment dialog; a null state opens
        // nothing.
        adapter?.setClickListener { questionState ->
            val ft = parentFragmentManager.beginTransaction()
            val questionDialog = if (questionState != null) QuestionFragment(questionState) else null
            questionDialog?.show(ft, QuestionFragment::class.java.simpleName)
        }
    }

    private fun bindResults(atts: List<QuestionState>) {
        selectedTopics = ArrayList()
        // The set keeps each distinct category id once, and catMap counts questions per id;
        // categories 3, 3, 5 give the set {3, 5} and the map {3: 2, 5: 1}.
        val set: MutableSet<Int?> = CopyOnWriteArraySet()
        val catMap = HashMap<Int?, Int?>()
        var correctAnswerCount = 0
        var wrongAnswerCount = 0
        for (questionState in atts) {
            set.add(questionState.question.category)
            var i = catMap[questionState.question.category]
            i = if (i != null) i + 1 else 1
            // A chosenOption of zero or less counts as neither correct nor wrong, so such
            // questions end up in total only.
            if (questionState.chosenOption > 0) {
                val userAns = questionState.chosenOption
                val ansNumber = questionState.optionCount
                // An answered question counts as correct only when chosenOption equals
                // optionCount; a null optionCount always counts as wrong.
                if (ansNumber != null && userAns == ansNumber) {
                    correctAnswerCount++
                } else {
                    wrongAnswerCount++
                }
            }
            catMap[questionState.question.category] = i
            // Every state is marked skipped, locked and visited before the adapter receives the
            // list.
            questionState.setSkipped(true)
            questionState.setLocked(true)
            questionState.setVisited(true)
        }
        examResult = ExamResult().also { it.setCorrect(correctAnswerCount) }
        examResult?.setWrong(wrongAnswerCount)
        // Total is the full list size, so unanswered questions equal total minus correct minus
        // wrong.
        examResult?.setTotal(atts.size)
        resultHeader?.visibility = View.GONE

        for (catId in set) {
            // Each distinct id is resolved to a cloned Category from the data manager; ids without
            // a match are left out of selectedTopics, and each match gets its question count from
            // catMap.
            val topic = CategoryUtils.findClonedCategoryById(viewModel.dataManager.items as List<Category>?, catId!!)
            if (topic != null) {
                topic.count = catMap[topic.id]!!
                selectedTopics?.add(topic)
            }
        }
        // The dialog is built before the adapter gets its questions; when this runs again the
        // existing dialog is only shown.
        showResultDialog(atts)
        adapter!!.setQuestions(atts)
        val animation = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.list_reveal)
        recyclerView!!.animation = animation
        recyclerView!!.visibility = View.VISIBLE
        adapter!!.setPageListener(object : PageListener {
            override fun scrollTo(position: Int) {
                recyclerView!!.scrollToPosition(position)
            }

            override fun onPositionChanged(position: Int) {
                // With 20 items, positions up to 10 count as the top half and 11 or later as the
                // bottom half.
                atTop = position <= layoutManager!!.itemCount / 2
                // Flip the edge-scroll button depending on which half of the list is shown
                if (atTop) {
                    (viewDataBinding as QuizAnswerBinding).skipButton.scaleY = -1F
                } else {
                    (viewDataBinding as QuizAnswerBinding).skipButton.scaleY = 1F
                }
            }
        })
    }

    private fun showResultDialog(atts: List<QuestionState>) {
        if (resultDialog == null) {
            // The topic breakdown and dialog are created once and cached in resultDialog, so later
            // calls reuse the first result.
            val topicStatuses = ExamUtils.buildTopicBreakdown(
                atts, examResult!!, selectedTopics, 1.0F, 0.5F
            )
            resultDialog = ExamUtils.createResultDialog(
                topicStatuses,
                examResult!!,
                null,
                null,
                "Quiz Result",
                requireActivity()
            )
        } else {
            resultDialog!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.quiz_answer_menu, menu)
        menu.findItem(R.id.featureDetailFromRolloutLimitation).setIcon(R.drawable.ic_lower_q)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun scrollForward() {
        try {
            // The step is a tenth of the item count with a minimum of one: 45 items give 4, and 7
            // items give 0, which becomes 1. The target is clamped to the last index.
            var offset = layoutManager!!.itemCount / 10
            if (offset == 0) offset = 1
            recyclerView?.smoothScrollToPosition(
                Math.min(layoutManager!!.findLastVisibleItemPosition() + offset,
                    layoutManager!!.itemCount - 1
                )
            )
        } catch (ex: Exception) {
            // Any exception, including one from a null layoutManager before setupViews, is printed
            // and otherwise ignored.
            ex.printStackTrace()
        }
    }

    fun scrollBackward() {
        try {
            var offset = layoutManager!!.itemCount / 10
            if (offset == 0) offset = 1
            // The step is the same as in scrollForward, counted back from the first visible item
            // and clamped at index 0.
            recyclerView?.smoothScrollToPosition(
                Math.max(layoutManager!!.findFirstVisibleItemPosition() - offset, 0)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun scrollToEdge() {
        try {
            // From the top half this jumps to the last item, and otherwise it jumps to the first.
            if (atTop) recyclerView?.smoothScrollToPosition(layoutManager!!.itemCount - 1)
            else recyclerView?.smoothScrollToPosition(0)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.featureDetailFromRolloutLimitation) {
            // Returning false when the list is empty leaves the item unhandled and shows no
            // dialog.
            if (adapter == null || adapter?.itemCount == 0) return false
            resultDialog?.show()
            return true
        } else if (item.itemId == R.id.passTip && selectedTopics != null && examResult != null) {
            val ft = parentFragmentManager.beginTransaction()

            val filterSheet = if (CategoryUtils.anyCategoryEnabled(selectedTopics!!)) {
                // ArrayList copies only the list, so the Category objects stay shared; clearing
                // isEnable here also changes the entries in selectedTopics.
                val sectionFilter = ArrayList(selectedTopics!!)
                sectionFilter.forEach { it.isEnable = false }
                QuestionFilterSheet(requireContext(), sectionFilter, examResult!!.total, filterAction)
            } else {
                QuestionFilterSheet(requireContext(), selectedTopics!!, examResult!!.total, filterAction)
            }
            examResult?.let {
                filterSheet.setCorrectCount(it.correct)
                filterSheet.setWrongCount(it.wrong)
                val a = it.correct + it.wrong
                // The unanswered count is set only when at least one question was answered.
                if (a > 0) filterSheet.setUnansweredCount(it.total - a)
            }
            // A chosen result replaces selectedTopics, keeps the previous filterAction when the
            // new one is null, and refilters the adapter.
            filterSheet.setListener { filterAction, selectedCategories ->
                selectedTopics = selectedCategories
                filterAction?.let { this@QuizAnswerFragment.filterAction = it }
                this@QuizAnswerFragment.adapter!!.applyFilterWithCategories(filterAction, selectedCategories)
            }
            filterSheet.show()
            // The dismiss listener is registered after show and calls notifyListener on the sheet.
            filterSheet.setOnDismissListener { filterSheet.notifyListener() }
        }
        // The filter item falls through to the superclass result as well.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, because bindResults uses adapter and recyclerView with
        // non-null assertions.
        setupViews()
        observeResults()
    }
}
