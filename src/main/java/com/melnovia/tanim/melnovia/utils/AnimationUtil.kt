package com.melnovia.tanim.melnovia.utils

import android.content.Context
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/**
 * Small view animations built in code. getAnimationSlideInTop slides a view in from one own height
 * above its place.
 */
object AnimationUtil {

    @JvmStatic
    fun getAnimationSlideInTop(context: Context): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animation.interpolator = DecelerateInterpolator()
        return animation
    }
}
