/*
 * Holds one course type; display_order and running_exam_count default to 0 when the constructor is
 * called without them.
 */
package com.melnovia.tanim.melnovia.dortevo.model

import androidx.annotation.Keep

@Keep
data class CourseType(
    val color: String?,
    val description: String?,
    val id: Int,
    val image: String?,
    val show: Int?,
    val thumbnail: String?,
    val title: String,
    val display_order: Int? = 0,
    val tag: String?,
    val tag_color: String?,
    val running_exam_count: Int = 0
)
