/*
 * Binds a list of DorteVo exams into a pager-style RecyclerView adapter; the list is set wholesale
 * through setExams, which triggers a full rebind. Each bound row shows a participated marker when
 * the exam has a result and a colored tag taken from the exam type. A tap on the right area
 * navigates to the type's list screen, and a tap on the whole row opens an ExamInfoDialog. Only
 * one dialog is kept at a time, and selecting an item in it goes through the shared companion
 * navigation helper.
 */
package app.home2

import app.BR
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DorteVoItemBinding
import app.dialog.ExamInfoDialog
import app.exam.ui.ExamStatusViews
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import app.ui.ViewVisibility
import com.melnovia.tanim.melnovia.data.ExamInformation
import com.melnovia.tanim.melnovia.dortevo.model.DorteVo
import com.melnovia.tanim.melnovia.dortevo.model.getExamInfoBuilder
import listeners.ExamSelectionListener
import com.melnovia.tanim.melnovia.managers.DataManager
import com.melnovia.tanim.melnovia.utils.QuizUtils
import com.melnovia.tanim.melnovia.views.ui.MetalRecyclerViewPager
import androidx.navigation.Navigation

class ExamListAdapter(context: Context, metrics: DisplayMetrics) :
    MetalRecyclerViewPager.MetalAdapter(metrics) {
    private var exams: List<DorteVo>? = null
    @JvmField
    var clickHandler: DataManager? = null
    private var bottomSheet: ExamInfoDialog? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindExam(
            holder as ExamViewHolder,
            position
        )
    }

    fun bindExam(holder: ExamViewHolder, position: Int) {
        super.bindItem(holder, position)
        // The list is non-null here in practice, since getItemCount reports zero until setExams
        // supplies one, so no rows are bound before then.
        val exam = exams!![position]
        holder.bind(exam)
        val examType = exam.examType
        // A non-null result marks the exam as already taken; otherwise both marker views are set
        // to GONE so they take no space.
        if (exam.result != null) {
            holder.binding.passedText.visibility = View.VISIBLE
            holder.binding.bottomDivider.visibility = View.VISIBLE
            holder.binding.passedText.text = "Participated"
            holder.binding.bottomDivider.setBackgroundResource(R.drawable.drawable_upper_j)
            holder.binding.passedText.setTextColor(
                holder.binding.root.context.resources.getColor(
                    R.color.colorUpperA
                )
            )
        } else {
            holder.binding.passedText.visibility = View.GONE
            holder.binding.bottomDivider.visibility = View.GONE
        }
        // 7 is the binding variable id of the click handler
        holder.binding.setVariable(7, clickHandler)
        holder.binding.executePendingBindings()
        holder.binding.rightLayout.setOnClickListener { v: View? ->
            val title = examType?.title!!
            val directions =
                MainNavDirections.actionNavigateDorteVoListHome().setTitle(title)
                    .setDorteVoType(examType)
            Navigation.findNavController(v!!).navigate(directions)
        }
        if (examType?.tag != null) {
            val tag = holder.binding.examTypeText
            ViewVisibility.show(tag)
            tag.text = examType.tag
            if (examType.tagColor != null) {
                // tagColor is a hex string parsed by Color.parseColor, and the text color is then
                // chosen by QuizUtils from the same hex.
                tag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(examType.tagColor)))
                tag.setTextColor(
                    ContextCompat.getColor(
                        tag.context,
                        QuizUtils.getTextColorForHex(examType.tagColor)
                    )
                )
            } else {
                tag.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        tag.context,
                        R.color.colorLowerC
                    )
                )
                tag.setTextColor(ContextCompat.getColor(tag.context, R.color.colorUpperI))
            }
        } else {
            val tag = holder.binding.examTypeText
            ViewVisibility.hide(tag)
        }
        holder.binding.rootLayout.setOnClickListener { view: View ->
            var infoBuilder = exam.getExamInfoBuilder()
                .withExam(ExamStatusViews.isActive(exam))
                .withViewOnly(true)
            // Result-publish is on only when there is no result time and a result exists: a null
            // resultTime with a result present gives true, while any resultTime gives false.
            infoBuilder = infoBuilder.withResultPublish(exam.examType?.resultTime == null && exam.result != null)
            // Cancels any dialog from a previous tap before creating a new one, so at most one
            // stays referenced and open.
            if (bottomSheet != null) {
                bottomSheet!!.cancel()
                bottomSheet = null
            }
            bottomSheet = ExamInfoDialog(view.context, infoBuilder.build())
            bottomSheet!!.show()
            // The selected item is cast to ExamInformation, so the dialog must deliver that type.
            bottomSheet?.setListener(object : ExamSelectionListener {
                override fun onExamSelected(item: Any?) = navigateToExamInfo(view, item as ExamInformation)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder {
        val binding = DataBindingUtil.inflate<DorteVoItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.live_exam_item,
            parent,
            false
        )
        return ExamViewHolder(binding!!)
    }

    fun setExams(dorteVo: List<DorteVo>) {
        exams = dorteVo
        // Rebinds every row because the whole list is replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero until setExams is first called.
        return if (exams != null) exams!!.size else 0
    }

    class ExamViewHolder(val binding: DorteVoItemBinding) :
        MetalRecyclerViewPager.MetalViewHolder(binding.root) {
        fun bind(`object`: Any?) {
            // Binds the object to the layout's entry variable and flushes at once, so the views
            // are current before bindExam adjusts them.
            binding.setVariable(BR.entry, `object`)
            binding.executePendingBindings()
        }
    }

    companion object {
        fun navigateToExamInfo(view: View, information: ExamInformation) {
            navigateExam(view, information)
        }

        private fun navigateExam(view: View, examInformation: ExamInformation) {
            // Any exception, such as no NavController being found for the view or a null title, is
            // caught and the navigation is skipped.
            try {
                val controller = Navigation.findNavController(view)
                val title = examInformation.title!!
                val directions = MainNavDirections.actionNavigateExam(title, examInformation)
                controller.navigate(directions)
            } catch (ignored: Exception) {
            }
        }
    }
}
