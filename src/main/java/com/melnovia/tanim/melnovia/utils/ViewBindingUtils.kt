/*
 * Top-level helpers that push values into Android views, such as colours, relative times,
 * visibility, images, radio buttons, badges, a question list and HTML text. Each takes the view
 * first and the value after, sets the view's state directly and returns nothing. Null or empty
 * input mostly falls back to a placeholder string or a hidden view. The functions at the end
 * forward to the earlier ones or make small text and paint changes, and @file:JvmName makes Java
 * see all of them as static methods of ViewBindingUtils.
 */
@file:JvmName("ViewBindingUtils")

package com.melnovia.tanim.melnovia.utils

import app.report.adapter.QuestionAdapter
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnovia.tanim.melnovia.common.AppInfo
import com.melnovia.tanim.melnovia.data.FilterDataOption
import com.melnovia.tanim.melnovia.dortevo.model.DorteVoType
import com.melnovia.tanim.melnovia.model.category.Category
import com.melnovia.tanim.melnovia.model.packages.Channel
import com.melnovia.tanim.melnovia.model.user.User
import com.melnovia.tanim.melnovia.views.ui.ViewMessage
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.LayoutIds
import app.nav.StringRes
import app.ui.ViewVisibility
import java.util.Locale

public fun applyTextColorOrBackground(view: View, textColor: String?) {
    // A TextView gets a text colour from a resource that QuizUtils picks for the hex string; any
    // other view gets the value as its background, parsed directly, and Color.parseColor throws
    // IllegalArgumentException on a string it cannot read.
    if (view is TextView) {
        if (textColor != null) {
            val colorResId = QuizUtils.getTextColorForHex(textColor)
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorResId))
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), ColorIds.defaultTextColor))
        }
    } else {
        if (textColor == null) {
            view.setBackgroundResource(ColorIds.defaultBackground)
        } else {
            view.setBackgroundColor(Color.parseColor(textColor))
        }
    }
}

public fun setTimeAgoText(view: MaterialTextView, sourceString: String?) {
    if (sourceString == null) {
        view.setText(StringRes.placeholder)
        return
    }

    // The input must follow this pattern: date, then 24-hour time to the second.
    val sourceDate = DateUtils.getDateFromString(sourceString, "yyyy-MM-dd HH:mm:ss")
    val sourceTime = sourceDate.time
    val now = System.currentTimeMillis()

    // A time in the future, or at or before the epoch, shows the placeholder instead of a negative
    // or meaningless age.
    if (sourceTime > now || sourceTime <= 0) {
        view.setText(StringRes.placeholder)
        return
    }

    val diff = now - sourceTime

    // Buckets are tried in order on the age in milliseconds, with integer division for counts.
    // Example: 45 minutes puts 45 in the minutes phrase; 75 minutes is under the 100-minute bound
    // and gives the one-hour phrase; 150 minutes gives 150 / 60 = 2 hours; from 48 hours up the
    // age is shown as a clock time and date formatted for the Bengali locale.
    val result =
        when {
            diff < MILLIS_PER_MINUTE -> "এখনই"
            diff < 2 * MILLIS_PER_MINUTE -> "১ মিনিট আগে"
            diff < 60 * MILLIS_PER_MINUTE -> "${diff / MILLIS_PER_MINUTE} মিনিট আগে"
            diff < 100 * MILLIS_PER_MINUTE -> "১ ঘণ্টা আগে"
            diff < 24 * MILLIS_PER_HOUR -> "${diff / MILLIS_PER_HOUR} ঘণ্টা আগে"
            diff < 48 * MILLIS_PER_HOUR -> "গতকাল"
            else -> DateUtils.getStringFromDate(sourceDate, "hh:mm a, dd MMM yy", Locale("bn"))
        }

    view.text = result
}

/**
 * File-level constants are set when the file's class loads, so they hold values before any
 * function here reads them: a minute is 60,000 ms and an hour 3,600,000 ms.
 */
private val MILLIS_PER_SECOND: Long = 1000
private val MILLIS_PER_MINUTE: Long = 60 * MILLIS_PER_SECOND
private val MILLIS_PER_HOUR: Long = 60 * MILLIS_PER_MINUTE
private val MILLIS_PER_DAY: Long = 24 * MILLIS_PER_HOUR

public fun setVisible(view: View, show: Boolean) {
    // GONE takes the view out of layout, so its neighbours close the gap.
    view.visibility = if (show) View.VISIBLE else View.GONE
}

public fun setVisibleOrInvisible(view: View, show: Boolean) {
    // Unlike setVisible, INVISIBLE keeps the view's space in the layout.
    view.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

public fun loadImageOrHide(view: ImageView, url: String?) {
    // Null and empty URLs both hide the view; otherwise the view is shown at once and Picasso
    // fills it when the image arrives.
    if (url == null) {
        ViewVisibility.hide(view)
    } else {
        if (!TextUtils.isEmpty(url)) {
            ViewVisibility.show(view)
            Picasso.get()
                .load(url)
                .into(view)
        } else {
            ViewVisibility.hide(view)
        }
    }
}

public fun setWarningMessage(
    viewMessage: View,
    user: User?,
    info: AppInfo?,
) {
    if (info == null) {
        viewMessage.visibility = View.GONE
    } else {
        val versionCode: Int = info.currentVersion
        val lenden: Boolean = info.lenden
        // The banner needs both a current version of at least 85 and the lenden flag; failing
        // either, or having no AppInfo at all, hides it.
        if (versionCode >= 85 && lenden) {
            if (user == null || user.warningMessage == null || user.warningMessage.isNullOrEmpty()) {
                viewMessage.visibility = View.GONE
            } else {
                viewMessage.visibility = View.VISIBLE
                // A ViewMessage receives the user's text; a plain TextView is not given the text
                // and stays visible only if it already shows something.
                if (viewMessage is ViewMessage) {
                    viewMessage.setMessage(user.warningMessage)
                } else if (viewMessage is TextView) {
                    val oldText: CharSequence? = viewMessage.text
                    if (oldText == null || oldText.isEmpty()) {
                        viewMessage.visibility = View.GONE
                    }
                }
            }
        } else {
            viewMessage.visibility = View.GONE
        }
    }
}

public fun populateChannelRadios(
    radioGroup: RadioGroup,
    options: List<Channel>?,
) {
    // Old buttons are cleared first, so repeated calls do not stack duplicates.
    radioGroup.removeAllViews()

    if (options != null) {
        for (i in options.indices) {
            // Inflated with attachToRoot false, so the button is added exactly once, by addView
            // below, after its layout params are set.
            val radioButton: RadioButton =
                LayoutInflater
                    .from(radioGroup.getContext())
                    .inflate(LayoutIds.channelRadioButton, radioGroup, false) as RadioButton

            radioButton.text = options.get(i).value
            // Id and tag both equal the list index, so a checked id maps straight back to its
            // entry in options: 0 for the first, then 1, and so on.
            radioButton.id = i
            radioButton.tag = i

            val params: ViewGroup.MarginLayoutParams =
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so this is a 24 px top gap that does not scale with screen
            // density.
            params.setMargins(0, 24, 0, 0)
            radioButton.layoutParams = params

            // The first channel starts checked, so a non-empty group always has a selection.
            if (i == 0) {
                radioButton.isChecked = true
            }

            radioGroup.addView(radioButton)
        }
    }
}

public fun setRefreshingState(
    view: SwipeRefreshLayout,
    isRefreshing: Boolean,
) {
    view.isRefreshing = isRefreshing
}

public fun setOrdinalBadge(
    textView: TextView,
    number: Int,
) {
    // Places 1 to 3 show a badge image with no text; every other number is shown as ordinal text.
    when (number) {
        1 -> {
            textView.text = ""
            textView.setBackgroundResource(DrawableIds.firstPlaceBadge)
        }
        2 -> {
            textView.text = ""
            textView.setBackgroundResource(DrawableIds.secondPlaceBadge)
        }
        3 -> {
            textView.text = ""
            textView.setBackgroundResource(DrawableIds.thirdPlaceBadge)
        }
        else -> {
            // 11, 12 and 13 (and 111, 112, ...) take "th"
            val suffix =
                if (number % 100 in 11..13) {
                    "th"
                } else {
                    // Example: 22 % 100 = 22 is outside 11..13 and 22 % 10 = 2, giving 22nd; 112 %
                    // 100 = 12 gives 112th; 0 gives 0th.
                    when (number % 10) {
                        1 -> "st"
                        2 -> "nd"
                        3 -> "rd"
                        else -> "th"
                    }
                }
            textView.text = "$number$suffix"
            // Clearing the background removes a badge left over from an earlier bind of a reused
            // view.
            textView.background = null
        }
    }
}

public fun bindQuestionList(
    recyclerView: RecyclerView,
    questions: List<Any?>?,
    status: FilterDataOption.QuestionFilterAction?,
    categories: List<Category?>?,
    adapter: RecyclerView.Adapter<*>?,
    allMarked: Boolean,
    answerHidden: Boolean,
) {
    // A null or empty list hides the RecyclerView and leaves its adapter as it is.
    if (questions != null && !questions.isEmpty()) {
        // The given adapter is installed only when none is attached; later calls reuse the
        // attached one, which must be a QuestionAdapter or the cast below throws.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }

        val questionAdapter = recyclerView.getAdapter() as QuestionAdapter?
        questionAdapter?.setQuestions(questions as List<app.progress.QuestionState>?)
        questionAdapter?.applyFilterWithCategories(status, categories as List<Category>?)
        questionAdapter?.setAllMarked(allMarked)
        // Inverted because the adapter takes whether answers are visible, not whether they are
        // hidden.
        questionAdapter?.setAnswersVisible(!answerHidden)

        recyclerView.visibility = View.VISIBLE
    } else {
        recyclerView.visibility = View.GONE
    }
}

public fun setProfileIncompleteHint(textView: MaterialTextView, user: User?) {
    // A null user leaves whatever text the view already had.
    if (user != null) {
        textView.text =
            if (user.mobile != null && QuizUtils.isValidPhone(user.mobile)) {
                ""
            } else {
                "Please complete your profile by adding a valid phone number."
            }
    }
}

public fun bindDorteVoType(
    textView: TextView,
    dorteVoType: DorteVoType,
) {
}

public fun setHtmlText(textView: TextView, htmlString: String?) {
    // TextUtils.isEmpty treats null and empty alike, and both show the placeholder.
    if (TextUtils.isEmpty(htmlString)) {
        textView.setText(StringRes.placeholder)
    } else {
        // From API 24 the flag separates paragraphs with one line break instead of two; older
        // versions use the one-argument form.
        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        } else {
            Html.fromHtml(htmlString)
        }
        textView.text = html
    }
}

public fun setShimmerLoading(shimmerFrameLayout: ShimmerFrameLayout, isLoading: Boolean) {
    // Visibility and animation change together, so a hidden layout does not keep animating.
    if (isLoading) {
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()
    } else {
        shimmerFrameLayout.visibility = View.GONE
        shimmerFrameLayout.stopShimmer()
    }
}

// The names the binding classes call these helpers by.

public fun updateWarningMessage(viewMessage: View, user: User?, info: AppInfo?) {
    setWarningMessage(viewMessage, user, info)
}

/** A notice's description, written as HTML. */
public fun setDescriptionText(textView: TextView, description: String?) {
    setHtmlText(textView, description)
}

/** The package card's button names what it does: a subscription on auto renew can be cancelled. */
public fun bindAutoRenew(button: TextView, autoRenew: Boolean) {
    button.text = if (autoRenew) "Cancel auto renew" else "Auto renew off"
}

public fun setRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    setRefreshingState(view, isRefreshing)
}

/** Shown or GONE. */
public fun setGONEVisible(view: View, show: Boolean) {
    setVisible(view, show)
}

/** Strikes the text through (an original price beside the discounted one), or clears it. */
public fun setStrikeThrough(textView: TextView, strike: Boolean) {
    // Only the strike-through bit is set or cleared; every other paint flag on the view is kept.
    textView.paintFlags =
        if (strike) textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        else textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

public fun setChannels(radioGroup: RadioGroup, channels: List<Channel>?) {
    populateChannelRadios(radioGroup, channels)
}

public fun bindQuestions(
    recyclerView: RecyclerView,
    questions: List<Any?>?,
    status: FilterDataOption.QuestionFilterAction?,
    categories: List<Category?>?,
    adapter: RecyclerView.Adapter<*>?,
    allMarked: Boolean,
    answerHidden: Boolean,
) {
    bindQuestionList(recyclerView, questions, status, categories, adapter, allMarked, answerHidden)
}
