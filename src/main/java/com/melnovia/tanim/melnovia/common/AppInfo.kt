/*
 * Gson model for an app status and version payload, where @SerializedName maps each JSON key to
 * its field and @Keep preserves the class for reflection. Fields missing from the JSON stay at -1,
 * null or true.
 */
package com.melnovia.tanim.melnovia.common

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class AppInfo {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("min_version")
    var minVersion = -1

    @Expose
    @SerializedName("current_version")
    var currentVersion = -1

    @Expose
    @SerializedName("min_version_name")
    var minVersionName: String? = null

    @Expose
    @SerializedName("current_version_name")
    var currentVersionName: String? = null

    @Expose
    @SerializedName("lenden")
    var lenden: Boolean = true
}
