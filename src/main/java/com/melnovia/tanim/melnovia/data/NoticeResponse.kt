/*
 * Carries a success flag and a list of notices, which Gson reads from the "success" and "notices"
 * keys.
 */
package com.melnovia.tanim.melnovia.data

import androidx.annotation.Keep
import com.melnovia.tanim.melnovia.common.Notice
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NoticeResponse(
    @SerializedName("success")
    val success: Boolean,
    @Expose
    @SerializedName("notices")
    val notices: @JvmSuppressWildcards List<Notice>
)
