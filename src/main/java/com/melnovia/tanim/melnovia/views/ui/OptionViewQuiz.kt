/*
 * A quiz answer option that shows trimmed text, an optional image and a background that reflects
 * its answer state. The view inflates its layout once at construction. setAnswerStatus sets the
 * text color, background and whether the option can be tapped. The image comes either from a URL
 * loaded with Picasso or from a resource id, and an empty URL or -1 hides the image view.
 */
package com.melnovia.tanim.melnovia.views.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnovia.tanim.melnovia.data.AnswerStatus
import com.squareup.picasso.Picasso
import app.nav.ColorIds
import app.nav.DrawableIds
import app.nav.LayoutIds
import app.nav.ResourceIds

class OptionViewQuiz(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var text: CharSequence? = null
    private lateinit var titleView: TextView

    private lateinit var imageView: ImageView
    var link: String? = null

    init {
      initViews()
    }

    /**
     * Inflates the layout and looks up the text and image views.
     */
    fun initViews() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children are added to this layout and v is this
        // view.
        val v = inflater.inflate(LayoutIds.viewOptionQuiz, this, true)

        titleView = v.findViewById(ResourceIds.tvValue)
        imageView = v.findViewById(ResourceIds.ivOption)
    }

    fun setAnswerStatus(answerStatus: AnswerStatus) {
        when (answerStatus) {
            // All three correct states share the correct background and then fall through to the
            // disable step below.
            AnswerStatus.CorrectAnswered, AnswerStatus.CorrectUnAnswered, AnswerStatus.CorrectView -> {
                setTextColor(ColorIds.optionMarkedText)
                setBackgroundResource(DrawableIds.bgOptionCorrect)
            }
            // Returning early leaves isEnabled as it was, so a wrong answer keeps its previous
            // enabled state.
            AnswerStatus.WrongAnswered -> {
                setTextColor(ColorIds.optionMarkedText)
                setBackgroundResource(DrawableIds.bgOptionWrong)
                return
            }
            // This is the only branch that enables the option.
            AnswerStatus.Enable -> {
                setTextColor(ColorIds.optionEnabledText)
                isEnabled = true
                setBackgroundResource(DrawableIds.bgOptionNeutral)
                return
            }
            else -> {
                setTextColor(ColorIds.optionDisabledText)
                setBackgroundResource(DrawableIds.bgOptionNeutral)
            }
        }
        // Correct states and the default state end up disabled
        isEnabled = false
    }

    fun setImageLink(imageLink: String?) {
        link = imageLink
        // TextUtils.isEmpty is true for both null and "", so either one hides the image.
        if(!TextUtils.isEmpty(imageLink)) {
            imageView.visibility = View.VISIBLE
            // The stub shows while the image loads, and the fallback shows if the load fails.
            Picasso.get()
                    .load(imageLink)
                    .placeholder(DrawableIds.imageStub)
                    .error(DrawableIds.imageFallback)
                    .into(imageView)
        }else {
            imageView.visibility = View.GONE
        }
    }

    fun setImageResource(imageRes: Int) {
        imageView.apply {
            // -1 means no image, and the view is then hidden.
            if(imageRes != -1) {
                imageView.setImageResource(imageRes)
                visibility = View.VISIBLE
            }else {
                visibility = View.GONE
            }
        }
    }

    fun setOnCheckListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Sets the option text with leading and trailing whitespace and control characters removed.
     *
     */
    fun setText(text: CharSequence) {
        this.text = text

        if (!TextUtils.isEmpty(text)) {
            titleView.visibility = View.VISIBLE
            // The loop trims every character with a code at or below ' ', which covers spaces and
            // control characters. For example, "  ab\n" moves start from 0 to 2, then end from 4
            // to 3, which gives "ab". For an all-blank string like "   ", start passes end, so the
            // title stays visible with empty text.
            var start = 0
            var end = text.length - 1

            var startTrim = true

            while (start <= end) {
                val charToTest = if (startTrim) text[start] else text[end]
                val isBlank = charToTest <= ' '

                if (startTrim) {
                    if (!isBlank) {
                        startTrim = false
                    } else {
                        start++
                    }
                } else {
                    if (!isBlank) {
                        break
                    }
                    end--
                }
            }

            // subSequence excludes its end index, hence end + 1.
            titleView.text = text.subSequence(start, end + 1)
        } else {
            titleView.visibility = View.GONE
            titleView.text = ""
        }

    }

    fun setTextColor(color: Int) {
        // color is a color resource id resolved through ContextCompat, not a color value.
        titleView.setTextColor(ContextCompat.getColor(titleView.context, color))
    }

    fun setTextSize(size: Float) {
        // -1f leaves the current size unchanged; other values are applied in scaled pixels.
        if (size == -1f) {
            return
        }

        titleView.textSize = size
    }

}
