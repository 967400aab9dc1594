/*
 * Reply wrapping one Membership with a success flag and message.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep

@Keep
data class MembershipDetailsResponse(
    val membership: Membership,
    val success: Boolean,
    val message:String
)
