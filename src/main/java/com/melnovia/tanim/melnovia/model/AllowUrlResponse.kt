/*
 * Holds a success flag together with a list of URL strings.
 */
package com.melnovia.tanim.melnovia.model

data class AllowUrlResponse(
    val success: Boolean, val urls: List<String>
)
