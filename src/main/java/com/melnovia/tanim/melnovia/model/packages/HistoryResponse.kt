/*
 * Gson target for a purchase history reply: a list of PurHistoryInfo entries plus a success flag.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HistoryResponse(
    @SerializedName("lendens")
    val lendens: List<PurHistoryInfo>,
    @SerializedName("success")
    val success: Boolean
)
