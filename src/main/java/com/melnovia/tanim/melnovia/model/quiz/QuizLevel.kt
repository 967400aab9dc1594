/*
 * Describes one quiz level for a user; Serializable, so Java serialization can write it whole.
 */
package com.melnovia.tanim.melnovia.model.quiz

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuizLevel(
        val category_id: Int,
        var userId: Int,
        val level: Int,
        val max_level: Int,
        val question_count: Int,
        val quiz_time: Int
) : Serializable
