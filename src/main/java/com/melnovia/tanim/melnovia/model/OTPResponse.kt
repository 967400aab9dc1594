/*
 * Holds a channel, digit, message and success flag, all nullable; channel and digit are mutable.
 */
package com.melnovia.tanim.melnovia.model

import androidx.annotation.Keep

@Keep
data class OTPResponse(
    var channel: String?, var digit: Int?, val message: String?, val success: Boolean?
)
