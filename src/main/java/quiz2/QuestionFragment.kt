/*
 * Shows a dialog where the user reports a problem with the question held by the injected
 * QuestionState. The dialog has a spinner of formatted answer options, an editor for a typed
 * answer and an editor for an explanation. onViewCreated binds the views, fills the spinner and
 * then wires the observers and listeners, in that order. The spinner listener records
 * selectedAnswer and shows or hides the typed-answer editor. Submit checks both fields and passes
 * them, with the remarks, to QuestionViewModel.submitReport. Report statuses come back through
 * LiveData and drive a progress dialog, a toast and finally dismissal.
 */
package quiz2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.databinding.EditorFormBinding
import app.di.ProfileInjector
import app.nav.DrawableIds
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StringRes
import res.ThemeIds
import app.progress.QuestionState
import com.melnovia.tanim.melnovia.base.BaseFragment
import com.melnovia.tanim.melnovia.data.mapper.Resource
import com.melnovia.tanim.melnovia.data.mapper.ResourceString
import com.melnovia.tanim.melnovia.data.mapper.Status
import com.melnovia.tanim.melnovia.model.report.ReportResponse
import com.melnovia.tanim.melnovia.model.Unicode
import com.melnovia.tanim.melnovia.views.ui.UnicodeEditor
import status.StatusUtils

/**
 * Dialog for reporting a mistake in a question.
 */
class QuestionFragment(private val mQuestionViewManager: QuestionState) : BaseFragment<EditorFormBinding, QuestionViewModel>() {

    /** The framework's, to re-create a shown dialog after a rotation or a process restart. */
    constructor() : this(QuestionState())

    private var questionView: TextView?=null

    private var otherAnswerEditor: UnicodeEditor? = null
    private var explanationEditor: UnicodeEditor? = null

    /**
     * Assigned from hostContext in bindViews and used for toasts, error strings and the option
     * adapter, which needs it to be non-null.
     */
    private var context: Context? = null

    /**
     * Holds the chosen spinner label, or the typed text once submit accepts the other-answer
     * editor. It stays null while the placeholder is selected, and submit rejects that.
     */
    private var selectedAnswer: String? = null
    private var explanation: String? = null

    private var optionSpinner: Spinner? = null
    private var submitButton: View? = null

    /**
     * Index of the last formatted entry, the placeholder. The adapter reports this many items, so
     * the dropdown shows every entry except that one.
     */
    private var otherOptionIndex = 0

    private var toolbar: Toolbar? = null

    /**
     * Set from outside through setRemarks and sent unchanged as the report's remarks.
     */
    private var remarks:String?=null

    /**
     * Inital observers
     */
    private fun observeData() {

        val viewModel = viewModel as QuestionViewModel

        // Every report status goes to onReportResult, which shows progress, shows a toast or
        // closes the dialog.
        viewModel.getReportResultsLiveData().observe(viewLifecycleOwner) {
            onReportResult(it)
        }

        // Both editors are first filled below from the symbols cached in DataManager's bookmarks.
        // The fetched symbols replace them when the view model's request succeeds with a body
        // marked successful.
        viewModel.getUnicodeResponseLiveData().observe(viewLifecycleOwner){
            if(StatusUtils.isSuccess(it.status)) {
                if (it.data?.success==true) {
                    (viewDataBinding as EditorFormBinding).titleEditor.setUnicodes(it.data!!.unicode)
                    (viewDataBinding as EditorFormBinding).bodyEditor.setUnicodes((it.data!!.unicode))
                }
            }
        }
        (viewDataBinding as EditorFormBinding).titleEditor.setUnicodes(viewModel.dataManager.getBookmarks()?.filterIsInstance<Unicode>())
        (viewDataBinding as EditorFormBinding).bodyEditor.setUnicodes(viewModel.dataManager.getBookmarks()?.filterIsInstance<Unicode>())
        optionSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                try {
                    // Selecting the placeholder leaves selectedAnswer untouched, so submit still
                    // reports that no answer was chosen.
                    if(position==otherOptionIndex){
                        otherAnswerEditor?.visibility = View.GONE
                    }else if(position==otherOptionIndex-2){
                        otherAnswerEditor?.visibility = View.VISIBLE
                        selectedAnswer = parentView.selectedItem.toString()
                    }else{
                        otherAnswerEditor?.visibility = View.GONE
                        selectedAnswer = parentView.selectedItem.toString()
                    }
                } catch (ignored: Exception) {
                }
            }
            override fun onNothingSelected(view: AdapterView<*>?) {}
        }


        submitButton?.setOnClickListener { onSubmitClicked(it) }

    }

    private fun onReportResult(result: Resource<ReportResponse>) {

        // On success the progress dialog closes and the server message is shown. A response with
        // no body returns without closing the dialog.
        if(result.status==Status.SUCCESS){
            dismissProgressDialog()
            if(result.data?.success==true){
                showToast(result.data?.message)
            }else if(result.data?.success==false){
                showToast(result.data?.message)
            }else{
                showToast(result.data?.message)
                return
            }
        }else if(result.status== Status.ERROR){
            // An error shows its formatted message and then falls through to close the dialog.
            dismissProgressDialog()
            showToast((result.message as ResourceString?)?.format(requireContext()))
        }else{
            // Any other status is treated as in progress, and the dialog stays open.
            showProgressDialog()
            return
        }

        // Reached only after a success with a body or after an error.
        closeScreen()

    }

    private fun onSubmitClicked(v: View) {

        if (selectedAnswer.isNullOrEmpty()) {
            Toast.makeText(context, "Correct answer not selected", Toast.LENGTH_SHORT).show()
            return
        }

        // A visible editor means the third-from-last entry was picked. Its typed text then
        // replaces that label as the answer.
        if(otherAnswerEditor?.visibility == View.VISIBLE){
            var otherAnswer = otherAnswerEditor?.getText()
            if(otherAnswerEditor == null || otherAnswer==null ||otherAnswer.isEmpty()){
                otherAnswerEditor?.setError(context?.getString(StringRes.fieldRequired))
                otherAnswerEditor?.requestFocus()
                return
            }else{
                selectedAnswer = otherAnswer
            }
        }

        explanation = explanationEditor?.getText()
        // An explanation is required whichever option is chosen.
        if (explanationEditor == null || explanation == null || explanation!!.isEmpty()) {
            explanationEditor?.setError(context?.getString(StringRes.fieldRequired))
            explanationEditor?.requestFocus()
            return
        }

        explanation = explanationEditor?.getText()

        // Nothing is submitted when the question id is null.
        mQuestionViewManager.getQuestion().id?.let {

            val viewModel = viewModel as QuestionViewModel
            viewModel.submitReport(
                it.toInt(),
                selectedAnswer,
                explanation,
                remarks
            )

        }

    }

    private fun bindViews()
    {
        context = hostContext
        optionSpinner = (viewDataBinding as EditorFormBinding).spinner
        questionView = (viewDataBinding as EditorFormBinding).label
        otherAnswerEditor = (viewDataBinding as EditorFormBinding).titleEditor
        explanationEditor = (viewDataBinding as EditorFormBinding).bodyEditor
        // The submit button is looked up from the root view by id, not through the binding.
        submitButton = rootView.findViewById(ResourceIds.submitButton)
    }

    private fun onBackClicked(v: View) {
        closeScreen()
    }

    private fun setupOptions(){
        val viewModel = viewModel as QuestionViewModel
        // The formatted list ends with four fixed labels, and the last of them is the placeholder.
        val optionList: MutableList<String> = viewModel.formatOptions(mQuestionViewManager.getQuestion().options)
        otherOptionIndex = optionList.size-1

        val optionAdapter = OptionAdapter(optionList, context!!, LayoutIds.optionItem)
        optionSpinner?.adapter = optionAdapter
        // Starts on the hidden placeholder, so no answer is chosen until the user picks one.
        optionSpinner?.setSelection(otherOptionIndex)

        questionView?.text = mQuestionViewManager.getQuestion().question

    }

    override fun getLayoutId() = LayoutIds.questionFragment

    public override fun injectDependencies(buildComponent: ProfileInjector) {
        buildComponent.injectProfileView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, ThemeIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A re-created dialog has no question to report, so it closes.
        if (mQuestionViewManager.question == null) return dismiss()

        toolbar = rootView.findViewById(ResourceIds.toolbar)
        toolbar?.setNavigationIcon(DrawableIds.backIcon)
        toolbar?.setNavigationOnClickListener { onBackClicked(it) }
        toolbar?.setOverflowIcon(ContextCompat.getDrawable(requireContext(), DrawableIds.overflowIcon))

        // bindViews must run first. setupOptions needs the bound context and spinner, and
        // observeData attaches listeners to the bound views.
        bindViews()
        setupOptions()
        observeData()
    }

    override fun getTheme(): Int = ThemeIds.questionTheme

    /**
     * The value is read only when submit builds the report, so it must be set before the user
     * submits.
     */
    fun setRemarks(remarks: String?) {
        this.remarks = remarks
    }

    private fun closeScreen() = dismiss()

    override fun getBindingVariable(): Int = 23

    /**
     * Its count reads the fragment's otherOptionIndex, so it is created only after setupOptions
     * sets that index.
     */
    private inner class OptionAdapter(
        options: MutableList<String>,
        context: Context,
        textViewResourceId: Int
    ) : ArrayAdapter<String?>(context,textViewResourceId,options) {

        // The last entry is the preselected placeholder and is kept out of the dropdown
        override fun getCount()=otherOptionIndex

    }

}
