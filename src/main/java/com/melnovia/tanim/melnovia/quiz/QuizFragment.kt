/*
 * Runs one quiz round for a category. It copies the category, level, attempts and step size from
 * the navigation arguments into the QuizViewModel. It then passes each question state the view
 * model emits to the quiz view, with a display index and the category's time limit. Answers go
 * back through the view model's answer listener, which is attached to the quiz view. The system
 * back button and the footer text both go through handleBackPress. Pausing ends the quiz in the
 * view, and destroying the fragment restarts and resets the view model.
 */
package com.melnovia.tanim.melnovia.quiz

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.utils.CategoryUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.QuizBinding
import app.di.FragmentInjector
import app.util.Logger
import app.progress.QuestionState
import quizui.QuizFragmentArgs
import quiz.QuizViewModel

class QuizFragment : ScopedBaseFragment<QuizBinding, QuizViewModel>() {

    /**
     * Created in onViewCreated and reused by every showCancelDialog call, so each call overwrites
     * the message and buttons it set before.
     */
    private var alertBuilder: AlertDialog.Builder? = null
    /**
     * Holds the last cancel dialog created, so a still-visible one can be cancelled before a new
     * one replaces it.
     */
    private var alertDialog: AlertDialog? = null

    lateinit var bcsManager: DataManager

    override fun injectDependencies(buildComponent: FragmentInjector) {
        buildComponent.injectQuiz(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The callback is added with this fragment as lifecycle owner, so the dispatcher uses it
        // only while the fragment is started and drops it when the fragment is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setHasOptionsMenu(true)
    }

    override fun getBindingVariable(): Int {
        return 23
    }

    override fun getLayoutId(): Int {
        return R.layout.quiz
    }


    fun navigateBack() {
        NavHostFragment.findNavController(this).navigateUp()
    }


    fun handleBackPress() {
        // When the view model reports it is ready to start, leaving needs no confirmation:
        // navigate up first, then restart the round.
        if (viewModel.isReadyToStart) {
            navigateBack()
            viewModel.restart()
        } else {
            // Show a cancel dialog if the user wants to exit the quiz
            showCancelDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        // The view model is restarted and reset here, before super, when the quiz is left; the
        // answers screen above it reads the round from the same view model.
        viewModel.restart()
        viewModel.reset()
        super.onDestroy()
    }


    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setCategory(QuizFragmentArgs.fromBundle(requireArguments()).category)
        // The argument level is applied only while the view model still holds 1. If it holds 5
        // from earlier, a level of 3 in the arguments is ignored.
        if (viewModel.level.get() == 1) {
            viewModel.level.set(QuizFragmentArgs.fromBundle(requireArguments()).level)
        }

        viewModel.attempts.set(QuizFragmentArgs.fromBundle(requireArguments()).attempts)
        viewModel.stepSize.set(QuizFragmentArgs.fromBundle(requireArguments()).stepSize)
        createAlertBuilder()

        setupListeners()

        // The view lifecycle is the owner here, so the observer is removed with the view.
        // showResourceMessage still checks context before showing.
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            showResourceMessage(it)
        }

        // Listen and process next question
        viewModel.getScoreResource().observe(viewLifecycleOwner) {

            it?.let {
                Logger.log("Quiz Start %s", it.toString())
                // The index is the view model's question index plus one, so 0 shows as 1, and a
                // null index shows as 2. Without a selected category the time limit passed is 0.
                startQuiz(it, (viewModel.questionIndex?.get() ?: 1) + 1, viewModel.getSelectedCategory().get()?.quizTime ?: 0)
            }
        }
    }

    fun startQuiz( quiz: QuestionState, index: Int, time: Int) {
        (viewDataBinding as QuizBinding).quizView.startQuiz(
            quiz,
            index,
            time
        )
    }

    private fun setupListeners() {
        (viewDataBinding as QuizBinding).quizView.setOnAnswerStatusChange(viewModel.answerListener)

        (viewDataBinding as QuizBinding).footer.actionButton.setOnClickListener { view ->
            viewModel.getSelectedCategory().get()?.let {
                // Without a selected category or a category name, tapping the action button does
                // nothing.
                it.name?.let {name ->
                    navigateToQuizAnswer(name)
                }
            }
        }

        (viewDataBinding as QuizBinding).footer.primaryText.setOnClickListener { view ->
            handleBackPress()
        }

    }

    fun navigateToQuizAnswer(name: String) {
        val navController = NavHostFragment.findNavController(this)
        val currentNode = navController.currentDestination

        // Navigates only while the quiz is the current destination. A second quick tap after
        // navigation has started is ignored instead of firing the action from the answers screen.
        if (currentNode?.id == R.id.navigation_quiz) {
            val directions = QuizDirections.actionNavigationQuizAnswer(name)
            navController.navigate(directions)
        }
    }


    private fun createAlertBuilder() {
        alertBuilder = MaterialAlertDialogBuilder(requireActivity())
    }

    private fun showResourceMessage(it: ResourceString) {
        try{
            // With no context, the message is dropped. Any exception raised while formatting or
            // showing the toast is caught and discarded.
            if (context != null) {
                showToast(it.format(requireActivity()))
            }
        } catch (e: Exception) {}
    }


    fun showCancelDialog() {
        // The dialog is not cancelable, so only Yes or No can close it. Yes restarts the round
        // before navigating up.
        alertBuilder?.setMessage("Are you sure to cancel?")
            ?.setCancelable(false)
            ?.setPositiveButton("Yes") { _, _ ->
                viewModel.restart()
                val navController = NavHostFragment.findNavController(this)
                navController.navigateUp()
            }
            ?.setNegativeButton("No") { dialog, _ ->
                dialog.cancel()
            }
        // Cancelling a dialog that is still showing keeps at most one cancel dialog on screen.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.cancel()
            alertDialog = null
        }
        alertDialog = alertBuilder?.create()
        alertDialog?.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            showInfoDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Ends the running quiz whenever the fragment leaves the foreground, including when a
        // dialog-free navigation or app switch happens.
        super.onPause()
        (viewDataBinding as QuizBinding).quizView.endQuiz()
    }

    private fun showInfoDialog() {
        val msg = CategoryUtils.getMessageForStatus(3)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Info")
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
