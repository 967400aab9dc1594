/*
 * Reports correct and wrong counts for a category and level; userId may be null.
 */
package com.melnovia.tanim.melnovia.model.quiz

import androidx.annotation.Keep

@Keep
data class QuizScoreRequest (
        val category: Int,
        val correct: Int,
        val level: Int,
        val wrong: Int,
        val userId: Int?
)
