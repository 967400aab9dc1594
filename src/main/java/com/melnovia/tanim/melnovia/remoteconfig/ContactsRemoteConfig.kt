/*
 * Holds contact channels, a developer icon and FAQ settings; only faq_link may be null.
 */
package com.melnovia.tanim.melnovia.remoteconfig

import androidx.annotation.Keep

@Keep
data class ContactsRemoteConfig(val email: String, val mobile: String, val whatsapp: String, val messenger: String, val devIcon: String, val show_faq:Boolean, val faq_link:String?)
