package com.melnovia.tanim.melnovia.common

import androidx.annotation.Keep
import kc.a_2
import kc.c_2

/**
 * Kept whole by the shrinker. Version fields start at -1 and lenden at true until assigned.
 */
@Keep
class AppInfo {
    @a_2
    @c_2("status")
    var status: String? = null

    @a_2
    @c_2("min_version")
    var minVersion = -1

    @a_2
    @c_2("current_version")
    var currentVersion = -1

    @a_2
    @c_2("min_version_name")
    var minVersionName: String? = null

    @a_2
    @c_2("current_version_name")
    var currentVersionName: String? = null

    @a_2
    @c_2("lenden")
    var lenden: Boolean = true
}
