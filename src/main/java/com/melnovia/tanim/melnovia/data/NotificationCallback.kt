/*
 * Pairs a URL with a Long timestamp in one immutable value.
 */
package com.melnovia.tanim.melnovia.data

import androidx.annotation.Keep

@Keep
data class NotificationCallback(
    val url: String,
    val timeStamp: Long
)
