/*
 * Read flag for one question, with its category, chapter, user and a long timestamp.
 */
package com.melnovia.tanim.melnovia.model.progress

import androidx.annotation.Keep

@Keep
data class QuestionProgress (
    var questionId:Int?,
    var categoryId:Int?,
    var subCategoryId:Int?,
    var chapterId:Int?,
    var isRead:Boolean,
    var userId: Int?,
    var localDateTime:Long
    )
