/*
 * Wraps the package list reply, where the JSON key package fills packageInfoInfos beside the
 * success flag.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageResponse(
    @SerializedName("package")
    val packageInfoInfos: List<PackageInfo>,
    @SerializedName("success")
    val success: Boolean
)
