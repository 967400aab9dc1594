/*
 * Carries filter categories and action with total, correct, wrong and unanswered counts for a
 * filter dialog.
 */
package com.melnovia.tanim.melnovia.exam

import com.melnovia.tanim.melnovia.data.FilterDataOption

data class FilterDialogData(
        val categories: List<*>,
        val action: FilterDataOption.QuestionFilterAction,
        val total:Int,
        val correct:Int,
        val wrong:Int,
        val unasnwerd:Int
)
