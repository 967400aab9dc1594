/*
 * Reads three JSON strings from the default FirebaseRemoteConfig instance, under the keys
 * contacts, messages and texts. Each is parsed into its config class with a new Gson.
 */
package com.melnovia.tanim.melnovia.utils

import com.melnovia.tanim.melnovia.remoteconfig.ContactsRemoteConfig
import com.melnovia.tanim.melnovia.remoteconfig.MessagesRemoteConfig
import com.melnovia.tanim.melnovia.remoteconfig.TextRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

object RemoteConfigs {

    @JvmStatic
    fun getContactsConfig(): ContactsRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Gson returns null for empty input, so the !! makes a missing or empty value throw
        // NullPointerException in all three getters; malformed JSON throws from Gson itself.
        return Gson().fromJson(
            /* json = */ remoteConfig.getString("contacts"),
            /* classOfT = */ ContactsRemoteConfig::class.java
        )!!
    }

    @JvmStatic
    fun getMessagesConfig(): MessagesRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return Gson().fromJson(
            /* json = */ remoteConfig.getString("messages"),
            /* classOfT = */ MessagesRemoteConfig::class.java
        )!!
    }

    @JvmStatic
    fun getTextConfig(): TextRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return Gson().fromJson(
            /* json = */ remoteConfig.getString("texts"),
            /* classOfT = */ TextRemoteConfig::class.java
        )!!
    }

}
