/*
 * Pairs a question's correct answer with the given one, which defaults to 0.
 */
package com.melnovia.tanim.melnovia.data.database

data class QuestionAnswer(
    val questionId: Int? = null,
    val examId: Int? = null,
    val correctAns: Int? = null,
    val givenAns: Int = 0
)
