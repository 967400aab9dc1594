/*
 * Describes a creator account as a serializable bean whose Gson-mapped fields are all nullable and
 * start as null. Only image has a custom getter, which rewrites the stored value on every read.
 */
package com.melnovia.tanim.melnovia.dortevo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class Creator : Serializable {
    @Expose
    @SerializedName("auto_register")
    var autoRegister: Int? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("image")
    var image: String? = null
        // Relative image paths are resolved against the API base URL; empty values yield null.
        get() {
            // The backing field keeps the raw value, so the prefix is added again on each read.
            field?.let {
                return if (it.isNotEmpty()) {
                    // A value that already contains the site host is returned unchanged; for
                    // example, a stored a.png reads back as the admin api prefix followed by
                    // a.png.
                    if (it.contains("examsite.example")) it else "https://examsite.example/admin/api/$it"
                } else null
            } ?: return null
        }

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("user_limit")
    var userLimit: Int? = null
}
