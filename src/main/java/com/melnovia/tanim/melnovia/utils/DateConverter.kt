package com.melnovia.tanim.melnovia.utils

import app.util.Logger

/**
 * Conversions of values the app stores or sends.
 */
object DateConverter {

    /**
     * Encrypts a password in the form the server stores it: the same cipher and Base64 text as
     * QuizUtils.encryptString (and so AuthenticationRequest.setPassword), so a password changed
     * here matches the one a later login sends. On failure the text is returned unchanged, as
     * encryptString does; logFailure also logs the exception.
     */
    @JvmStatic
    fun encrypt(text: String, logFailure: Boolean): String {
        return try {
            CryptoHelper.encodeToString(CryptoHelper.getInstance().encrypt(text))
        } catch (e: Exception) {
            if (logFailure) Logger.logException(e)
            text
        }
    }

    /**
     * Reads text the server sent through the same cipher (CryptoHelper: Base64 of
     * AES/CBC/PKCS5Padding over UTF-8), as stored questions and report lists may arrive. Returns
     * null when the text cannot be read; logFailure also logs the exception.
     */
    @JvmStatic
    fun decode(text: String, logFailure: Boolean): String? {
        return try {
            String(CryptoHelper.getInstance().decrypt(text), Charsets.UTF_8)
        } catch (e: Exception) {
            if (logFailure) Logger.logException(e)
            null
        }
    }

    /** The calendar day of the date in the device's time zone. */
    @JvmStatic
    fun toLocalDate(date: java.util.Date): java.time.LocalDate {
        return date.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate()
    }
}
