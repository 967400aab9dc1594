package com.melnovia.tanim.melnovia.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date text helpers.
 */
object DateUtils {

    /**
     * Reads the date in the first pattern and writes it in the second, or null when the text is
     * null or does not parse.
     */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String? {
        if (date == null) return null
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date) ?: return null
            SimpleDateFormat(toPattern, Locale.US).format(parsed)
        } catch (e: ParseException) {
            null
        }
    }

    /** The locale the app writes its long dates in (Bengali month and weekday names). */
    @JvmField
    val LOCALE: Locale = Locale("bn")

    /**
     * The same, writing the second pattern in the given locale (month and day names, digits).
     */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String, locale: Locale): String? {
        if (date == null) return null
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date) ?: return null
            SimpleDateFormat(toPattern, locale).format(parsed)
        } catch (e: ParseException) {
            null
        }
    }

    /** The moment the given number of days before now. */
    @JvmStatic
    fun daysAgo(days: Int): java.util.Date {
        val calendar = java.util.Calendar.getInstance()
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -days)
        return calendar.time
    }

    /** The date written in the pattern (device locale). */
    @JvmStatic
    fun formatDate(date: java.util.Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** The date the text gives in the pattern, or null when the text is null or does not parse. */
    @JvmStatic
    fun parseDate(date: String?, pattern: String): java.util.Date? {
        if (date == null) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** As parseDate, with the epoch (time 0) for text that is null or does not parse. */
    @JvmStatic
    fun getDateFromString(date: String?, pattern: String): java.util.Date {
        return parseDate(date, pattern) ?: java.util.Date(0)
    }

    @JvmStatic
    fun getStringFromDate(date: java.util.Date, pattern: String, locale: Locale): String {
        return SimpleDateFormat(pattern, locale).format(date)
    }
}
