package listener

import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.model.category.Category

/**
 * Receives the answer filter and the categories (with their enable flags) chosen in the question
 * filter sheet. A fun interface, so Kotlin callers may pass a lambda.
 */
fun interface FilterListener {
    fun onFilterApplied(action: FilterDataOption.QuestionFilterAction?, categories: MutableList<Category>)
}
