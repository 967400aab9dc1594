/*
 * Stateless helpers for the quiz screens: answer-code encoding, notice version lookups, input
 * validation and masking of user ids, text and digit conversion, score-to-label and score-to-color
 * mapping, quiz time multipliers, and reading an HTTP response body. Most methods are independent
 * pure functions. Some call each other: maskUserId and getUserIdType use isValidEmail and
 * isValidPhone, decryptString passes its output through decryptSafely, and
 * getTimeMultiplierForTopic walks from a subcategory or chapter up to its category.
 * getDhakaTimeMillis changes the process-wide default time zone as a side effect.
 */
package com.melnovia.tanim.melnovia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelStoreOwner
import com.melnovia.tanim.melnovia.App
import com.melnovia.tanim.melnovia.common.Notice
import com.melnovia.tanim.melnovia.data.Action
import com.melnovia.tanim.melnovia.data.ExamType
import com.melnovia.tanim.melnovia.data.UserIdType
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.category.Chapter
import com.melnovia.tanim.melnovia.model.category.Subcategory
import com.melnovia.tanim.melnovia.model.category.Topic
import com.melnovia.tanim.melnovia.model.question.Option
import com.google.gson.Gson
import crypto.StringDecoder
import app.util.Logger
import com.google.common.hash.Hashing
import app.nav.AttrIds
import app.nav.ColorIds
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

object QuizUtils {
    @JvmStatic
    fun splitDigits(number: Int): List<Int> {
        val digits: MutableList<Int> = ArrayList()
        var n: Int = number
        var i: Int = 0
        // Peels digits from least significant upward, skipping zeros and stopping after ten
        // digits, so 1203 gives [3, 2, 1] and zero or a negative number gives an empty list; fed
        // the code from getCorrectAnswerCode, 24 gives [4, 2].
        while (n > 0 && i < 10) {
            val digit: Int = n % 10
            if (digit != 0) {
                digits.add(digit)
            }
            n /= 10
            i++
        }
        return digits
    }

    @JvmStatic
    fun getCorrectAnswerCode(options: List<Option?>?): Int {
        if (options == null || options.size == 0) return 0


        var result: Int = 0
        var indexValue: Int = 1
        for (option: Option? in options) {
            if (option!!.answer != null && option.answer == 1) {
                result = result * 10 + indexValue
            }
            indexValue++
        }
        return result
    }


    @JvmStatic
    fun getTextColorForHex(hexColor: String?): Int {
        // Color.parseColor throws IllegalArgumentException for a null or malformed string, and
        // this call does not catch it.
        return if (isDarkColorHex(hexColor)) ColorIds.colorLowerX else ColorIds.colorLowerB
    }

    @JvmStatic
    fun crc32Hex(s: String?): String? {
        // Null input yields null; otherwise the CRC-32 is printed as unsigned hex with no leading
        // zeros, so the result can be shorter than eight characters.
        val crc: Int? = if (s != null) Hashing.crc32().hashString(s, StandardCharsets.UTF_8).asInt() else null
        return if (crc != null) Integer.toHexString(crc) else null
    }


    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        return !(target == null) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @JvmStatic
    fun isDarkColor(color: Int): Boolean {
        val luminance: Double = ColorUtils.calculateLuminance(color)
        return luminance < 0.5
    }

    @JvmStatic
    fun isTooShortField(filed: String): Boolean {
        return filed.length < 6
    }


    @JvmStatic
    fun getClampedExamLimit(examType: ExamType, limit: Int): Int {
        // Takes the smaller of the type's cap and the request, with a floor of 10: a subcategory
        // with limit 150 gives 100, and limit 5 gives 10.
        return max(min(getExamLimit(examType), limit), 10)
    }

    @JvmStatic
    fun getLatestNoticeVersion(newNotice: List<Notice?>): Int {
        // Starts at -1, so an empty list returns -1; a null notice or null version throws.
        var maxVersion: Int = -1
        for (notice: Notice? in newNotice) {

            maxVersion = max(maxVersion, notice!!.version!!)
        }

        return maxVersion
    }

    @JvmStatic
    fun findNoticeByVersion(newNotice: List<Notice?>, targetVersion: Int): Notice? {
        // Returns the first notice whose version matches, or null when none does; a null element
        // throws.
        for (notice: Notice? in newNotice) {

            if (notice!!.version != null && notice.version == targetVersion) {
                return notice
            }
        }

        return null
    }

    @JvmStatic
    fun countNewerNotices(newNotice: List<Notice?>, currentVersion: Int): Int {
        var count: Int = 0
        for (notice: Notice? in newNotice) {

            // A null notice or null version throws rather than being skipped.
            if (notice!!.version!! > currentVersion) {
                count++
            }
        }

        return count
    }


    @JvmStatic
    fun actionToIntent(actionString: String?): Intent {
        // Gson returns null for null input, so a null or unknown action still yields an Intent,
        // with a null "action" extra and no branch extra.
        val action: Action? = Gson().fromJson(actionString, Action::class.java)
        val intent: Intent = Intent()
        intent.putExtra("action", action?.action)

        if (action?.action == "PACKAGE") {
            intent.putExtra("promo", action?.value)
        } else if (action?.action == "EXAM_TYPE") {
            intent.putExtra(
                "exam_type_id",
                action?.value?.toInt() as Serializable?
            )
        } else if (action?.action == "LINK") {
            intent.putExtra("url", action?.value)
        }

        return intent
    }

    @JvmStatic
    fun getHttpErrorMessage(code: Int): String {
        // Codes not listed, including other 2xx codes, fall through to the generic message.
        when (code) {
            204 -> return "No Content Found."
            400 -> return "400, Bad Request."
            401 -> return "Authorization Failed."
            402 -> return "আপনার কোন একটিভ প্যাকেজ নাই"
            403 -> return "403, Network Forbidden"
            404 -> return "404, Resource not found."
            407 -> return "407, Required Proxy Authentication."
            408 -> return "Request Timeout."
            429 -> return "Request cannot be processed at this time."
            500 -> return "500, Server under maintenance. Please try sometime later."
            502 -> return "502, Bad Gateway."
            503 -> return "503, Service temporary unavailable."
            504 -> return "504, Gateway Timeout."
            511 -> return "511, Network Authentication Required."
        }
        return "Unknown Error!!"
    }


    @JvmStatic
    fun getExamLimit(examType: ExamType): Int {
        // Subcategory exams are capped at 100, chapter exams at 50, and every other type at 200.
        if (examType === ExamType.subcategory) return 100
        else if (examType === ExamType.chapter) return 50

        return 200
    }


    @JvmStatic
    fun isValidPhone(target: CharSequence?): Boolean {
        // Accepts an optional "+88" prefix, then "01", one digit from 3 to 9 and eight more
        // digits, so "+8801712345678" and "01712345678" match but "01212345678" does not.
        val pattern: String = "(^([+]{1}[8]{2})?(01){1}[3-9]{1}\\d{8})$"
        return !(target == null) && target.matches(pattern.toRegex())
    }

    @JvmStatic
    fun maskPhone(mobileNumber: String): String {
        var mobileNumber: String = mobileNumber
        val maskedCount: Int = mobileNumber.length - 3
        // Strings of three characters or fewer come back unchanged.
        if (maskedCount > 0) {
            val prefix: String = mobileNumber.substring(0, 3)
            val sb: StringBuilder = StringBuilder(prefix)

            // Keeps the first three and last three characters and writes length minus six stars
            // between them, so an 11-character number becomes 3 + 5 stars + 3.
            for (i in 3..<maskedCount) {
                sb.append("*")
            }

            val suffix: String = mobileNumber.substring(mobileNumber.length - 3)
            sb.append(suffix)
            mobileNumber = sb.toString()
        }

        return mobileNumber
    }


    @JvmStatic
    fun getDhakaTimeMillis(): Long {
        // Sets the JVM default zone for the whole process, which affects every later Calendar and
        // date formatting call that uses the default.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"))
        val calendar: Calendar = Calendar.getInstance()
        return calendar.getTimeInMillis()
    }


    @JvmStatic
    fun isPdfUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) return false

        val s: String = url.trim { it <= ' ' }
        val lower: String = s.lowercase(Locale.getDefault())
        // Finds the first ".pdf" in any case, then requires the rest of the trimmed string to end
        // with ".pdf", so "a.PDF" passes but "a.pdf?x=1" fails.
        val idx: Int = lower.indexOf(".pdf")
        if (idx == -1) return false

        val ext: String = s.substring(idx)
        return ext.endsWith(".pdf", ignoreCase = true)
    }

    @JvmStatic
    fun actionTypeName(actionType: Int): String {
        // Codes 0 to 3 have names; any other value, including negatives, is "Useless".
        return when (actionType) {
            0 -> "Pending"
            1 -> "Corrected"
            2 -> "Wrong"
            3 -> "Already Fixed"
            else -> "Useless"
        }
    }


    @JvmStatic
    fun getScoreLevel(score: Double): Int {
        // Scores of 60 or more share one color, 40 up to 60 share another, and anything lower,
        // including NaN, gets the last.
        if (score >= 75) {
            return ColorIds.colorLowerJ
        } else if (score >= 60) {
            return ColorIds.colorLowerJ
        } else if (score >= 50) {
            return ColorIds.colorUpperA
        } else if (score >= 40) {
            return ColorIds.colorUpperA
        } else {
            return ColorIds.colorLowerZ
        }
    }


    @JvmStatic
    fun decryptString(s: String?): String? {
        // The helper's decrypted bytes are read as UTF-8 and then passed through decryptSafely;
        // any exception is logged and null is returned.
        val helper: CryptoHelper = CryptoHelper.getInstance()
        try {
            val decryptedBytes: ByteArray = helper.decrypt(s)
            return decryptSafely(String(decryptedBytes, Charsets.UTF_8))
        } catch (e: Exception) {
            Logger.logException(e)
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun encryptString(s: String?): String? {
        // On failure the input is returned as it was, so the caller cannot tell a failed
        // encryption from a successful one by type.
        var result: String? = s
        val helper: CryptoHelper = CryptoHelper.getInstance()
        try {
            result = CryptoHelper.encodeToString(helper.encrypt(s))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    @JvmStatic
    fun getAccuracyColor(a: Int): Int {
        // Values 0, 1 and 2 get their own colors; every other value shares the last one.
        return when (a) {
            0 -> ColorIds.colorLowerP
            1 -> ColorIds.colorLowerI
            2 -> ColorIds.colorLowerT
            else -> ColorIds.colorLowerC
        }
    }

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean {
        if (s == null) return false

        return !s.isEmpty()
    }


    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        // Only http, https or ftp schemes match, and the last character may not be punctuation
        // such as '.', ',', ';', ':', '!' or '?'; a null url makes Pattern.matcher throw.
        val regex: String =
            "^(https?|ftp)://[a-zA-Z0-9+&@#/%?=~_|!:,.;]+" +
                    "[a-zA-Z0-9+&@#/%=~_|]$"
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(url)
        return matcher.matches()
    }

    @JvmStatic
    fun maskUserId(value: String): String {
        // The email check runs first, so a value that is both email and phone is masked as an
        // email; anything else keeps only four characters.
        if (isValidEmail(value)) {
            return maskEmail(value)
        } else if (isValidPhone(value)) {
            return maskPhone(value)
        } else {
            return maskStringAfterFourChars(value)
        }
    }

    @JvmStatic
    fun isDarkColorHex(hexColor: String?): Boolean {
        return isDarkColor(Color.parseColor(hexColor))
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return

        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        val view: View? = activity.getCurrentFocus()
        if (view != null) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    @JvmStatic
    fun getUserIdType(value: CharSequence?): UserIdType {
        // Only null maps to Empty; an empty string fails both checks and is reported as Invalid.
        if (value == null) return UserIdType.Empty


        if (isValidEmail(value)) {
            return UserIdType.Email
        }

        return if (isValidPhone(value)) UserIdType.Phone else UserIdType.Invalid
    }


    @JvmStatic
    fun maskEmail(email: String): String {
        // Split on "@" like Java's String.split: an address without "@" leaves one part and
        // cleaned[1] throws, and for "a@b@c" only "b" is kept as the domain.
        val parts: List<String> = Regex("@").split(email, 0)
        // Drop trailing empty parts
        var i: Int = parts.size - 1
        while (i >= 0 && parts[i].isEmpty()) {
            i--
        }
        val cleaned: Array<String> = (if ((i >= 0)) parts.take(i + 1) else emptyList()).toTypedArray()

        val username: String = cleaned[0]
        val domain: String = cleaned[1]

        val maskedUsername: String
        val uLen: Int = username.length
        // Short names keep their first and last character, so "abc" gives "a*c", "ab" stays "ab"
        // and an empty name throws at username[0].
        if (uLen <= 4) {
            val sb: StringBuilder = StringBuilder()
            sb.append(username[0])
            for (i in 1..<uLen - 1) {
                sb.append("*")
            }
            if (uLen > 1) sb.append(username[uLen - 1])
            maskedUsername = sb.toString()
        } else {
            // Longer names keep two characters at each end, so "abcdefghi" gives "ab*****hi".
            maskedUsername = username.substring(0, 2) + "*".repeat(uLen - 4) + username
                .substring(uLen - 2)
        }

        return maskedUsername + "@" + domain
    }

    @JvmStatic
    fun maskStringAfterFourChars(input: String): String {
        val len: Int = input.length
        val sb: StringBuilder = StringBuilder()

        // Keeps the first four characters and replaces each later one with a star, so "abcdefg"
        // gives "abcd***" and length is preserved.
        for (i in 0..<len) {
            if (i < 4) {
                sb.append(input[i])
            } else {
                sb.append("*")
            }
        }

        return sb.toString()
    }


    @JvmStatic
    fun toTitleCase(input: String?): String? {
        if (input == null) {
            return null
        }

        val sb: StringBuilder = StringBuilder(input)
        var capitalizeNext: Boolean = true

        // Each whitespace character makes the next character title-cased, and every other letter
        // is lowered, so "hELLO wORLD" gives "Hello World".
        for (i in 0..<sb.length) {
            val c: Char = sb.get(i)

            if (Character.isWhitespace(c)) {
                capitalizeNext = true
            } else if (capitalizeNext) {
                sb.setCharAt(i, Character.toTitleCase(c))
                capitalizeNext = false
            } else {
                sb.setCharAt(i, Character.toLowerCase(c))
            }
        }

        return sb.toString()
    }

    @JvmStatic
    fun toPlusSeparatedTitleCase(input: String?): String? {
        if (input == null) {
            return null
        }

        val sb: StringBuilder = StringBuilder(input)
        var capitalizeNext: Boolean = true

        // "hello  world" gives "Hello+ World", and a trailing space after a word also turns into
        // '+'.
        for (i in 0..<sb.length) {
            val c: Char = sb.get(i)

            // Whitespace is only replaced after a word, so leading and repeated whitespace stays
            if (capitalizeNext) {
                if (!Character.isWhitespace(c)) {
                    sb.setCharAt(i, Character.toTitleCase(c))
                    capitalizeNext = false
                }
            } else if (Character.isWhitespace(c)) {
                sb.setCharAt(i, '+')
                capitalizeNext = true
            } else {
                sb.setCharAt(i, Character.toLowerCase(c))
            }
        }

        return sb.toString()
    }


    @JvmStatic
    fun decryptSafely(s: String?): String? {
        try {
            // Any exception from the decoder is logged and turned into a null result.
            return StringDecoder.decode(s)
        } catch (e: Exception) {
            Logger.logException(e)
        }

        return null
    }


    @JvmStatic
    fun getCardColor(index: Int): String {
        // Colors cycle every four indexes; a negative index gives a negative remainder and lands
        // on the default color. The strings carry no leading '#'.
        val colorIndex: Int = index % 4

        when (colorIndex) {
            0 -> return "FFCC80" // Orange
            1 -> return "90CAF9"
            2 -> return "ffe59d"
            else -> return "A5D6A7"
        }
    }

    @JvmStatic
    fun getTimeMultiplierForTopic(topic: Topic?, categoryList: List<Category>?): Double {
        var currentTopic: Topic? = topic

        // A category yields its quiz time divided by 10, capped at 5/3, so 12 gives 1.2 and 20
        // gives about 1.667; a null quiz time throws at the `!!`.
        if (currentTopic == null) {
            return 1.0
        }

        if (currentTopic is Category) {
            val category: Category = currentTopic
            return min((category.getQuizTime()!! / 10f).toDouble(), 5.0 / 3.0)
        }


        // Subcategories and chapters resolve their parent category from categoryList and recurse
        // once; when no parent is found, the null topic returns 1.0.
        if (currentTopic is Subcategory) {
            val parentCategory: Category? =
                CategoryUtils.findCategoryById(categoryList, currentTopic.parentId)
            return getTimeMultiplierForTopic(parentCategory, categoryList)
        }

        if (currentTopic is Chapter) {
            val parentCategory: Category? =
                CategoryUtils.findCategoryById(categoryList, currentTopic.getCategoryId())
            return getTimeMultiplierForTopic(parentCategory, categoryList)
        }
        return 1.0
    }


    @JvmStatic
    fun getTimeMultiplier(category: Topic?): Double {
        // Same formula as the category case above, but with no parent lookup: any non-category
        // topic gives 1.0.
        return if (category is Category) min(
            (category.getQuizTime()!! / 10f).toDouble(),
            5.0 / 3.0
        ) else 1.0
    }

    @JvmStatic
    fun toBanglaOptionLabel(i: Int): String {
        // Indexes 0 to 4 map to the first five Bangla letters; larger indexes fall back to their
        // decimal form.
        when (i) {
            0 -> return "ক"
            1 -> return "খ"
            2 -> return "গ"
            3 -> return "ঘ"
            4 -> return "ঙ"
            else -> return "" + i
        }
    }


    @JvmStatic
    fun clearViewModels(activity: ViewModelStoreOwner) {
        // Clears every ViewModel held by the owner, so call it only when none of them is needed
        // any more.
        activity.viewModelStore.clear()
    }

    @JvmStatic
    fun formatDuration(millis: Long): String {
        var millis = millis
        // Negative durations are shown as zero.
        if (millis < 0) {
            millis = 0
        }

        // Minutes and seconds are the remainders after whole hours and minutes are removed, so
        // 3,725,000 ms gives "01:02:05". Hours are not wrapped and may exceed two digits.
        val hours: Long = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes: Long =
            (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours))
        val seconds: Long =
            (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millis)
            ))
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    @JvmStatic
    fun showFieldError(editText: EditText?, message: String?) {
        // The animation is loaded from the application context before the null check, so the
        // resource must resolve even when no field is passed.
        val shake: Animation = AnimationUtils.loadAnimation(App.getContext(), AttrIds.attrOne)
        if (editText != null) {
            editText.setAnimation(shake)
        }

        if (editText != null) {
            editText.setError(message)
        }
    }


    @JvmStatic
    fun toBanglaDigits(value: String?): String? {
        if (value == null) {
            return null
        }

        // Each pass swaps one ASCII digit for its Bangla digit, so "105" gives "১০৫". The passes
        // cannot interfere with each other, because the replacements are never ASCII digits.
        var converted: String = value
        converted = Regex("0").replace(converted, "০")
        converted = Regex("1").replace(converted, "১")
        converted = Regex("2").replace(converted, "২")
        converted = Regex("3").replace(converted, "৩")
        converted = Regex("4").replace(converted, "৪")
        converted = Regex("5").replace(converted, "৫")
        converted = Regex("6").replace(converted, "৬")
        converted = Regex("7").replace(converted, "৭")
        converted = Regex("8").replace(converted, "৮")
        converted = Regex("9").replace(converted, "৯")

        return converted
    }


    @JvmStatic
    fun readResponseBody(conn: HttpURLConnection): String {
        var streamReader: InputStreamReader? = null
        try {
            // A 200 or 201 reads the normal stream, and any other code reads the error stream. A
            // null error stream makes the reader constructor throw NullPointerException, which is
            // caught, and the method then returns an empty string.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK || conn.getResponseCode() == HttpURLConnection.HTTP_CREATED
            ) {
                streamReader = InputStreamReader(conn.getInputStream())
            } else {
                streamReader = InputStreamReader(conn.getErrorStream())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        var reader: BufferedReader? = null

        try {
            if (streamReader != null) reader = BufferedReader(streamReader)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        val stringBuilder: StringBuilder = StringBuilder()
        try {
            if (reader != null) {
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the outer reader also closes the connection stream it wraps.
                streamReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return stringBuilder.toString()
    }


    @JvmStatic
    fun getPerformanceText(correct: Int, total: Int, threshold: Int): String {
        // With total 0, float division yields NaN or Infinity rather than throwing, and the check
        // below returns "---" before either is used.
        val correctPercent: Float = ((correct * 100f) / total.toFloat())
        val thresholdPercent: Float = ((threshold * 100f) / total.toFloat())

        if (total == 0) return "---"

        // Bands are relative to the threshold percentage, with upper edges at +0, +15, +30 and +55
        // points. For example, 20 of 50 correct against a threshold of 10 gives 40% against 20%,
        // which falls in the +30 band and returns the third label.
        if (correctPercent <= (thresholdPercent)) {
            return "খুবই ভাল"
        }


        if (correctPercent <= (thresholdPercent + 15)) return "ভাল"

        if (correctPercent <= (thresholdPercent + 30)) return "সাধারণ"
        if (correctPercent <= (thresholdPercent + 55)) return "খারাপ"

        return "খুবই খারাপ"
    }


    @JvmStatic
    fun getPerformanceLevel(correct: Int, total: Int, threshold: Int): Int {
        val correctPercent: Float = ((correct * 100f) / total.toFloat())
        val thresholdPercent: Float = ((threshold * 100f) / total.toFloat())

        // Bands match getPerformanceText, but the first two share a color and everything above +30
        // points shares the last one.
        if (total == 0) return ColorIds.colorUpperH

        if (correctPercent <= (thresholdPercent)) {
            return ColorIds.colorLowerJ
        }


        if (correctPercent <= (thresholdPercent + 15)) return ColorIds.colorLowerJ

        if (correctPercent <= (thresholdPercent + 30)) return ColorIds.colorUpperA

        return ColorIds.colorLowerZ
    }

    @JvmStatic
    fun getGradeText(score: Double): String {
        var grade: String
        // Scores from 40 up to 75 split into three labels, with 40 to 60 sharing one; below 30
        // gets the lowest label, and NaN also lands there.
        if (score >= 75) {
            grade = "খুবই ভাল"
        } else if (score >= 60) {
            grade = "ভাল"
        } else if (score >= 50) {
            grade = "সাধারণ"
        } else if (score >= 40) {
            grade = "সাধারণ"
        } else if (score >= 30) {
            grade = "খারাপ"
        } else {
            grade = "খুবই খারাপ"
        }
        return grade
    }
}
