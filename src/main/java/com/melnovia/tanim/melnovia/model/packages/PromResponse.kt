/*
 * Carries a promo reply: a success flag, an optional discount and a message.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep

@Keep
data class PromResponse(
    val discount: Int?,
    val success: Boolean,
    val message: String?
)
