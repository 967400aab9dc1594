/*
 * Serializable pair holding a code and its value.
 */
package com.melnovia.tanim.melnovia.model.packages

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Channel(val code:String,val value:String): Serializable
