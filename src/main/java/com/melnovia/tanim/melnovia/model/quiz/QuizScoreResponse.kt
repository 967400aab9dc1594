/*
 * Reply to a score submission; levelUp is a var, so it can be changed afterwards.
 */
package com.melnovia.tanim.melnovia.model.quiz

import androidx.annotation.Keep

@Keep
data class QuizScoreResponse(

        var levelUp : Boolean,
        val message : String,
        val success: Boolean

)
