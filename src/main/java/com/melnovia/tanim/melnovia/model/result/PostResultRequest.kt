/*
 * Builds the JSON body that posts an exam result, with each field mapped by Gson to the key named
 * in its annotation.
 */
package com.melnovia.tanim.melnovia.model.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostResultRequest (


    @Expose
    @SerializedName("topic")val topic: String? = null,


    @Expose
    @SerializedName("total")val total: Int? = null,


    @Expose
    @SerializedName("correct")val correct: Int? = null,

    @Expose
    @SerializedName("wrong")val wrong: Int? = null,

    @Expose
    @SerializedName("answers")val answers: List<Answer>? = null,

    @Expose
    @SerializedName("exam")val exam: Int? = null,

    @Expose
    @SerializedName("late")val late: Int = 0,

    @Expose
    @SerializedName("comment")val comment: String? = null,

    @Expose
    @SerializedName("exam_time")val examTime: Int? = null,

    @Expose
    @SerializedName("solve_time")val solveTime: Int? = null,

    @Expose
    @SerializedName("rating") val rating : Int? = null
)
