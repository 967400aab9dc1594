/*
 * Holds one past purchase record read from JSON, with dates kept as the raw strings the server
 * sends.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class PurHistoryInfo(
    @SerializedName ("taka")
    val tkBd: Int,
    @SerializedName ("package_name")
    val packageName: String,
    @SerializedName ("cycle")
    val cycle: String,
    @SerializedName ("due_date")
    val dueDate: String,
    @SerializedName ("id")
    val id: String,
    @SerializedName ("lenden_id")
    val lendenId: String,
    @SerializedName ("status")
    val status: String,
    @SerializedName ("membership_id")
    val memsubId: String,
    @SerializedName ("tran_date")
    val tranDate: String,
    @SerializedName ("tran_id")
    val tranId: String,
    @SerializedName ("user_id")
    val userId: String
): Serializable
