/*
 * Pairs a search string with a Long timestamp in one immutable value.
 */
package com.melnovia.tanim.melnovia.data

import androidx.annotation.Keep

@Keep
data class RecentSearch(
    val search: String,
    val timeStamp: Long
)
