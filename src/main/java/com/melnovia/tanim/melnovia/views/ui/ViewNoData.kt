/*
 * Inflates a data-bound icon, title and subtitle layout into this ConstraintLayout and fills it
 * once from the XML attributes in the constructor. initBinding has to run before any setter,
 * because every setter writes straight to the binding's views. The same setters can be called
 * later from code to change what is shown. A null text or an image id of -1 leaves the current
 * content unchanged instead of clearing it.
 */
package com.melnovia.tanim.melnovia.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBaseBinding
import listeners.ExamSelectionListener
import app.util.Logger
import app.nav.LayoutIds
import app.nav.StyleableIds

class ViewNoData(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ImageTextBaseBinding
    private var itemClickListener: ExamSelectionListener? = null

    init {
        // The lateinit binding must be assigned before the attribute-driven setters below touch
        // its views.
        initBinding()
        val style = getContext().obtainStyledAttributes(attrs, StyleableIds.ViewNoData)
        setTextNoData(style.getString(StyleableIds.ViewNoData_textNoData))
        setTextNoDataDetail(style.getString(StyleableIds.ViewNoData_textNoDataDetail))
        // -1 is the "attribute absent" default, and the setters treat it as a no-op, except the
        // text colors, which are applied only when their attribute is present.
        setImageResource(style.getResourceId(StyleableIds.ViewNoData_imageResource, -1))
        if (style.hasValue(StyleableIds.ViewNoData_textColorNoData)) {
            setTextColorNoData(style.getColor(StyleableIds.ViewNoData_textColorNoData, -1))
        }
        if (style.hasValue(StyleableIds.ViewNoData_textColorNoDataDetail)) {
            setTextColorNoDataDetail(style.getColor(StyleableIds.ViewNoData_textColorNoDataDetail, -1))
        }
        // The subtitle starts as GONE unless the attribute is true, so detail text set above stays
        // hidden by default.
        setNoDataDetailVisibility(style.getBoolean(StyleableIds.ViewNoData_noDataDetailVisibility, false))
        setNoDataEnabled(style.getBoolean(StyleableIds.ViewNoData_noDataEnabled, false))
        // Recycled only after every read, since the TypedArray must not be used once it is
        // returned.
        style.recycle()
    }

    private fun initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // binding keeps references to its views.
        binding =
            DataBindingUtil.inflate<ImageTextBaseBinding>(
                LayoutInflater.from(context),
                LayoutIds.image_text_base,
                this,
                true,
            )
    }

    fun setNoDataEnabled(enabled: Boolean) {
    }

    fun setOnItemClickListener(itemClickListener: ExamSelectionListener?) {
        // The labelled this separates the field from the parameter of the same name.
        this@ViewNoData.itemClickListener = itemClickListener
        Logger.log("On Item click")
    }

    fun setImageResource(@DrawableRes resId: Int) {
        // -1 is the absent-attribute default passed from init; any other id goes directly to the
        // icon.
        if (resId == -1) return
        binding.iconView.setImageResource(resId)
    }

    fun setNoDataDetailVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE, so a hidden subtitle takes no layout space.
        binding.subtitleView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setTextColorNoData(@ColorInt resId: Int) {
        binding.titleView.setTextColor(resId)
    }

    fun setTextColorNoDataDetail(@ColorInt resId: Int) {
        binding.subtitleView.setTextColor(resId)
    }

    fun setTextNoData(text: String?) {
        // A null value means no text was given, so the layout's existing text is kept.
        if (text == null) return
        binding.titleView.text = text
    }

    fun setTextNoDataDetail(text: String?) {
        if (text == null) return
        binding.subtitleView.text = text
    }
}
