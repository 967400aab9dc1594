/*
 * Carries a message and a success flag, with Gson JSON names given explicitly.
 */
package com.melnovia.tanim.melnovia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from stripping this Gson-mapped class.
 */
@Keep
data class BaseResponse(

    @SerializedName("message") val message: String,

    @SerializedName("success") val success: Boolean

)
