/*
 * Pairs a success flag with the list of course types.
 */
package com.melnovia.tanim.melnovia.dortevo.model

import androidx.annotation.Keep

@Keep
data class CourseTypeResponse(
    var success: Boolean,
    val course_types: List<CourseType>
)
