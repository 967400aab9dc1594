/*
 * Holds a list of Question results with total element and page counts, plus a nullable message and
 * a success flag.
 */
package com.melnovia.tanim.melnovia.model

import androidx.annotation.Keep
import com.melnovia.tanim.melnovia.model.question.Question

@Keep
data class SearchResponse(
    val message: String?,
    val result: List<Question>,
    val success: Boolean,
    val totalElement: Int,
    val totalPages: Int
)
