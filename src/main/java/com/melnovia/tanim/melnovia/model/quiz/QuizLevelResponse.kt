/*
 * Wraps a success flag and a list of quiz levels, which Gson reads from the JSON keys success and
 * quizes.
 */
package com.melnovia.tanim.melnovia.model.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuizLevelResponse (
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("quizes")
        val quizes: List<QuizLevel>
)
