/*
 * Small helpers for exam screens: counting answered questions, cycling background drawables and
 * building a publish-time notice.
 */
package app.renvalin

import com.melnovia.tanim.melnovia.R
import app.progress.QuestionState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Counts every state whose chosenOption is anything other than 0.
 */
fun List<QuestionState>.countActive(): Int {
    var count = 0
    for (item in this) if (item.chosenOption != 0) count++
    return count
}

fun colorForIndex(i: Int): Int {
    // Cycles through five drawables, so index 7 gives remainder 2 and bg_color_3. A negative index
    // such as -1 leaves a negative remainder and falls to bg_color_5.
    return when (i % 5) {
        0 -> R.drawable.bg_color_1
        1 -> R.drawable.bg_color_2
        2 -> R.drawable.bg_color_3
        3 -> R.drawable.bg_color_4
        else -> R.drawable.bg_color_5
    }
}

/**
 * Puts the time, in upper-cased 12-hour "hh:mm a" form, into a fixed sentence; 14:05 becomes 02:05
 * PM.
 */
fun LocalTime.formatTimeLabel(): String =
    String.format(
        "সম্পূর্ণ উত্তরপত্র এবং মেধাতালিকা - %s এ প্রকাশিত হবে । কোন সমস্যা থাকলে আমাদের মেসেঞ্জারে অবিহিত করুন।",
        format(DateTimeFormatter.ofPattern("hh:mm a")).uppercase(Locale.getDefault())
    )
