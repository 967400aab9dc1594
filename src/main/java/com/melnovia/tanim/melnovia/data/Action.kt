/*
 * Pairs a nullable action name with a nullable value string.
 */
package com.melnovia.tanim.melnovia.data

import androidx.annotation.Keep

@Keep
data class Action(
    val action: String?,
    val value: String?
)
