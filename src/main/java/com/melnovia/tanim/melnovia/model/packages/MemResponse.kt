/*
 * Gson target for a membership request reply; only message and url are declared nullable, while
 * errorCode and invoID are non-null String types.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class MemResponse(
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("invoID")
    val invoID: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("url")
    val url: String?
):Serializable
