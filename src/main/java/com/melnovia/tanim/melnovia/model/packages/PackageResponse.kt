package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep
import kc.c_2

/**
 * Both fields are non-nullable, unlike PackageInfo, so Kotlin callers read them without null
 * checks.
 */
@Keep
data class PackageResponse(
    @c_2("package")
    val packageInfoInfos: List<PackageInfo>,
    @c_2("success")
    val success: Boolean
)
