/*
 * Gson response model for a user list, carrying an optional success flag, the users and a message;
 * every field defaults to null.
 */
package com.melnovia.tanim.melnovia.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UserListResponse(
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
    @Expose
    @SerializedName("users")
    val users: List<User>? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null
)
