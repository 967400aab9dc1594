/*
 * Holds message strings, plus flags and a line count for progress and package-detail display.
 */
package com.melnovia.tanim.melnovia.remoteconfig

import androidx.annotation.Keep

@Keep
data class MessagesRemoteConfig(val exam: String, val favourite: String, val read: String, val quiz: String, val showProgress:Boolean, val duplicateAccount: String, val showPackageDetail:Boolean, val packageDetailsLine:Int)
