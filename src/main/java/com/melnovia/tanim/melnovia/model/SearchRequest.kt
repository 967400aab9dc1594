/*
 * Wraps a single search text string.
 */
package com.melnovia.tanim.melnovia.model

import androidx.annotation.Keep

@Keep
data class SearchRequest(
    val text: String
)
