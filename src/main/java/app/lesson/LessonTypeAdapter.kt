/*
 * Shows lesson types through data binding, and each row opens the lesson list for its type.
 * setLessonTypes copies the given list into a new one and redraws. Every position reports the item
 * view type, so onCreateViewHolder inflates the lesson-type layout. A click builds a navigation
 * action from the type's id and title and runs it on the clicked view's navigation controller.
 * setGrouped stores the flag and, when it is true, creates new empty organizer maps.
 */
package app.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.BR
import app.nav.MainNavDirections
import com.melnovia.tanim.melnovia.R
import com.melnovia.tanim.melnovia.dortevo.model.LessonType
import app.databinding.LessonItemBinding
import app.header.HeaderViewHolder

class LessonTypeAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var grouped = false
    private var lessonTypes: MutableList<LessonType>? = null
    private var typesByOrganizer: MutableMap<String, MutableList<LessonType>>? = null
    private var groupsByOrganizer: MutableMap<String, MutableList<LessonType>>? = null
    private val viewTypeItem = 1

    private var viewTypeHeader = 0

    /**
     * findNavController throws if the view is not inside a navigation host, and the id!! throws if
     * the type has no id.
     */
    private fun navigateToLessonType(lessonType: LessonType, view: View?) {
        val navController =
            Navigation.findNavController(view!!)
        val action = MainNavDirections.actionNavigationLessonList(
            lessonType.id!!
        ).setTitle(lessonType.title)
        navController.navigate(action)
    }

    fun setGrouped(grouped: Boolean) {
        this.grouped = grouped
        if (grouped) {
            this.groupsByOrganizer = HashMap()
            this.typesByOrganizer = HashMap()
        }
    }


    fun setLessonTypes(list: List<LessonType>?) {
        // Copying means later changes to the caller's list do not change the rows shown here; a
        // null list gives an empty adapter.
        lessonTypes = ArrayList()
        if (list != null) lessonTypes!!.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return (lessonTypes?.size ?: 0)
    }

    /**
     * viewTypeItem is 1 and viewTypeHeader is 0, so onCreateViewHolder takes its lesson-type
     * branch for every position.
     */
    override fun getItemViewType(position: Int): Int = viewTypeItem

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is LessonTypeViewHolder) {
            val lessonType = lessonTypes?.get(position) as LessonType
            val binding = viewHolder.binding
            // executePendingBindings applies the new lesson type at once, so a recycled row does
            // not show its old values for a frame.
            binding.setVariable(BR.lessonType, lessonType)
            binding.executePendingBindings()
            // The listener is set again on every bind and replaces the one left from the row's
            // earlier use.
            binding.rootLayout.setOnClickListener { view ->
                navigateToLessonType(
                    lessonType, view
                )
            }
        } else {
            val headerViewHolder = viewHolder as HeaderViewHolder
            val headerBinding = headerViewHolder.binding
            headerBinding.setVariable(
                BR.startedDate, "Organized By - " + (lessonTypes?.get(
                    position
                ) as String)
            )
            headerBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeHeader) HeaderViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_status_base,
                parent, false
            )
        ) else LessonTypeViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_lesson_type_list_new,
                parent, false
            )
        )
    }

    /**
     * The holder keeps the binding so onBindViewHolder can set variables and reach rootLayout
     * without looking views up again.
     */
    class LessonTypeViewHolder(val binding: LessonItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
