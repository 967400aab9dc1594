package listener

import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.model.category.Category

/**
 * Receives what a QuestionFilterSheet applies: the chosen filter action (null when none was
 * chosen) and the categories left in the filter. A fun interface, so Kotlin callers may pass a
 * lambda to setListener.
 */
fun interface FilterListener {
    fun onFilterApplied(action: FilterDataOption.QuestionFilterAction?, categories: MutableList<Category>?)
}
