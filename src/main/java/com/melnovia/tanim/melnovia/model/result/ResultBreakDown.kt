/*
 * One category's counts and mark, with every field a var, so each can be changed.
 */
package com.melnovia.tanim.melnovia.model.result

data class ResultBreakDown(
        var categoryName: String,
        var total: Int,
        var correct: Int,
        var wrong: Int,
        var mark: Float
)
