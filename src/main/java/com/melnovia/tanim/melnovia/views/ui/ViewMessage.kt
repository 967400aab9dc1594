/*
 * A message banner with an icon, a message, an action button and a close cross. The constructor
 * inflates the layout and then applies the optional styled attributes. The action button passes
 * the message text to the registered listener. The cross hides the whole view. The public color
 * and icon setters ignore -1, and the setters swallow exceptions.
 */
package com.melnovia.tanim.melnovia.views.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import listeners.ExamSelectionListener
import app.nav.LayoutIds
import app.nav.ResourceIds
import app.nav.StyleableIds

class ViewMessage(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var rootView: View
    private lateinit var tvMessage:TextView
    private lateinit var btnAction: Button
    private lateinit var ivIcon: ImageView
    private lateinit var ivIconBackground: View
    private lateinit var vCross: View

    private var itemClickListener: ExamSelectionListener? = null

    init {
        initViews()

        // Any exception while reading attributes is swallowed, so attributes after the failing one
        // are left unapplied.
        try {
            val types = getContext().obtainStyledAttributes(attrs, StyleableIds.ViewMessage)

            // -1 is the "not set" value for the icon and for all colors in the setters. As a color it
            // equals 0xFFFFFFFF, opaque white, so white cannot be applied through these setters;
            // the color attributes below are therefore applied directly when present.
            setIcon(types.getResourceId(StyleableIds.ViewMessage_icon, -1));

            // Checking hasValue first means the default of 0 is never used, and any color, white
            // included, can be applied.
            if (types.hasValue(StyleableIds.ViewMessage_actionColor)) btnAction.setTextColor(types.getColor(StyleableIds.ViewMessage_actionColor, 0))
            if (types.hasValue(StyleableIds.ViewMessage_messageColor)) tvMessage.setTextColor(types.getColor(StyleableIds.ViewMessage_messageColor, 0))

            if (types.hasValue(StyleableIds.ViewMessage_iconTint)) ivIcon.setColorFilter(types.getColor(StyleableIds.ViewMessage_iconTint, 0), PorterDuff.Mode.SRC_IN)

            // getString returns null when the attribute is absent, and setMessage turns that into
            // an empty message.
            setMessage(types.getString(StyleableIds.ViewMessage_message));
            setAction(types.getString(StyleableIds.ViewMessage_action));
            types.recycle()
        } catch (e: Exception) {
        }
    }

    private fun initViews() {
        // With attachToRoot true, inflate returns this view, so rootView is the ViewMessage
        // itself.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.viewMessage, this, true)
        tvMessage = rootView.findViewById(ResourceIds.tvDescription)
        btnAction = rootView.findViewById(ResourceIds.btnAction);
        ivIcon = rootView.findViewById(ResourceIds.ivRemember);
        ivIconBackground = rootView.findViewById(ResourceIds.viewRememberBackground)

        vCross = rootView.findViewById(ResourceIds.ivCross);

        btnAction.setOnClickListener{
            // The listener receives the message text, not the button label.
            itemClickListener?.onSelected(tvMessage.text.toString())
        }

        vCross.setOnClickListener {
            // Because rootView is this view, the whole banner is hidden, and nothing shown here
            // makes it visible again.
            rootView.visibility = GONE
        }
    }

    fun setOnItemClickListener(itemClickListener: ExamSelectionListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setAction(action: String?) {
        // A null action clears the button label.
        btnAction.text = action ?: ""
    }

    fun setActionColor(@ColorInt color: Int) {
        if(color == -1) return

        try {
            btnAction.setTextColor(color);
        } catch (e: Exception) {
        }
    }

    fun setIcon(@DrawableRes drawable:Int) {
        // -1 is also the default from getResourceId when no icon attribute is set, so the layout's
        // own icon stays.
        if(drawable == -1) return

        try {
            ivIcon.setImageResource(drawable)
        } catch (e: Exception) {

        }
    }

    fun setIconTint(@ColorInt color: Int) {
        if(color == -1) return
        try {
            // SRC_IN paints the tint color only where the icon has pixels, keeping its shape.
            ivIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } catch (e: Exception){

        }
    }

    fun setMessage(message: String?) {
        try {
            tvMessage.text = message ?: ""
        } catch (e: Exception){

        }
    }

    fun setMessageColor(@ColorInt color: Int) {
        if(color == -1) return
        try {
            tvMessage.setTextColor(color)
        } catch (e: Exception){

        }
    }

    fun setTextNoDataDetail(textNoDataDetail: String?) {
        // Unlike setAction, a null value here leaves the current button label in place.
        if(textNoDataDetail != null) {
            btnAction.text = textNoDataDetail;
        }
    }
}
