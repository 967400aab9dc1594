/*
 * Shows the levels of one quiz category in a four-column grid and opens the quiz for the level
 * that is tapped. The navigation arguments set the CategoryViewModel's levels and category before
 * loadLevels runs. Each emitted levels value is passed to QuizLevelAdapter, and a null value shows
 * a toast. Taps come back from the adapter through ExamSelectionListener. navigateToQuiz forwards
 * the tapped position together with the title, question count, quiz time and category.
 */
package com.melnovia.tanim.melnovia.quiz

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.RecyclerListBinding2
import app.di.FragmentInjector
import listeners.ExamSelectionListener
import quiz.CategoryViewModel
import quiz.QuizLevelAdapter
import quizui.QuizLevelFragmentArgs

class QuizLevelFragment : ScopedBaseFragment<RecyclerListBinding2, CategoryViewModel>(),
    ExamSelectionListener {

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectQuizLevel(this)
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun getLayoutId(): Int {
        return R.layout.recycler_list_2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            showInfoDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showInfoDialog() {
        val msg = CategoryUtils.getMessageForStatus(3)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Info")
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Sets levels from the arguments before loading. The observer added below receives
        // whatever value is latest once the view is started, either this one or the loaded one.
        viewModel.levels.setValue(QuizLevelFragmentArgs.fromBundle(requireArguments()).quizLevel)
        // This category is read again in navigateToQuiz and passed on to the quiz screen.
        viewModel.category = QuizLevelFragmentArgs.fromBundle(requireArguments()).category
        viewModel.loadLevels()

        val adapter = QuizLevelAdapter()

        viewModel.levels.observe(
            viewLifecycleOwner
        ) {
            try {
                it?.let {
                    // The adapter gets the whole levels object, and the grid is fully redrawn on
                    // each emission.
                    adapter.setLevel(it)
                    adapter.notifyDataSetChanged()
                } ?: run {
                    // Shown when levels emits null. Any exception in this block is caught and
                    // discarded.
                    showToast("\u0995\u09c1\u0987\u099c \u09a1\u09be\u099f\u09be \u09b2\u09cb\u09a1 \u09b9\u09df\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                }
            } catch (e: Exception) {}
        }

        (viewDataBinding as RecyclerListBinding2).recyclerView.adapter = adapter
        (viewDataBinding as RecyclerListBinding2).recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        // Set after the adapter is attached, so taps are reported to onItemSelected.
        adapter.itemSelection = this
    }

    override fun onItemSelected(item: Any?) {
        // The adapter must deliver an Int position; any other item type throws ClassCastException.
        navigateToQuiz(item as Int)
    }

    fun navigateToQuiz(position: Int) {
        val navController = NavHostFragment.findNavController(this)
        val currentNode = navController.currentDestination

        // Navigates only while the level grid is current, so repeated quick taps open the quiz
        // once.
        if (currentNode?.id == R.id.quiz_level) {
            // question_count and quiz_time are forced non-null, so navigation throws
            // NullPointerException if levels has no value or either field is null.
            val directions = MainNavDirections.actionNavigateQuiz(QuizLevelFragmentArgs.fromBundle(requireArguments()).title, position ,viewModel.levels.value?.question_count!!, viewModel.levels.value?.quiz_time!!, viewModel.category)
            navController.navigate(directions)
        }

    }

}
