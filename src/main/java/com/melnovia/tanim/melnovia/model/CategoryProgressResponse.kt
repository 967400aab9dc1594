/*
 * Pairs a nullable message and a success flag with a list of CategoryProgress entries.
 */
package com.melnovia.tanim.melnovia.model

import androidx.annotation.Keep
import com.melnovia.tanim.melnovia.model.progress.CategoryProgress

@Keep
data class CategoryProgressResponse(
    val message: String?,
    val categoryProgress: List<CategoryProgress>,
    val success: Boolean
)
