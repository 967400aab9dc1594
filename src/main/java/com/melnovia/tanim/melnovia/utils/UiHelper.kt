/*
 * Static helpers for Android views: scaling TextView text, tinting its compound drawables, reading
 * the screen width, building non-cancelable progress dialogs, and rasterizing a drawable to a
 * bitmap. The helpers keep no state of their own and act only on their arguments.
 */
package com.melnovia.tanim.melnovia.utils

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.nav.LayoutIds

object UiHelper {
    /**
     * Multiplies the current pixel size, so 20px with a multiple of 1.5 becomes 30px; repeated
     * calls compound, and a null view is ignored.
     */
    @JvmStatic
    fun scaleText(view: TextView?, multiple: Float) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * multiple)
        }
    }

    fun tintCompoundDrawables(textView: TextView, tintResId: Int) {
        try {
            val arrDrawables = textView.compoundDrawables
            arrDrawables.forEach {
                // Each non-null drawable among left, top, right and bottom gets an SRC_IN filter,
                // which keeps its alpha shape but paints it in the tint color; an invalid color id
                // throws and the catch swallows it.
                if (it != null) it.setColorFilter(ContextCompat.getColor(textView.context, tintResId), PorterDuff.Mode.SRC_IN)
            }
        } catch (e: Exception) {
        }
    }

    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)

        return metrics.widthPixels
    }

    /**
     * Returns an already-shown dialog that back presses and outside taps cannot close, so the
     * caller must dismiss it.
     */
    fun createLoadingDialog(context: Context?): ProgressDialog {
        val mb = ProgressDialog(context)
        // show() runs before setContentView so the custom layout replaces the one ProgressDialog
        // installs when it is first shown, and the transparent background leaves only that layout
        // visible.
        mb.show()
        if (mb.window != null) {
            mb.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mb.setContentView(LayoutIds.loadingDialog)
        mb.isIndeterminate = true
        mb.setCancelable(false)
        mb.setCanceledOnTouchOutside(false)
        return mb
    }

    fun createMessageDialog(context: Context?, message: String?): ProgressDialog {
        val mb = ProgressDialog(context)
        mb.setMessage(message)
        mb.show()
        mb.isIndeterminate = true
        mb.setCancelable(false)
        mb.setCanceledOnTouchOutside(false)
        return mb
    }


    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        // The bounds are saved and restored so drawing at intrinsic size leaves the drawable's
        // layout elsewhere unchanged; a drawable without an intrinsic size reports -1, which
        // createBitmap rejects with an exception.
        val r = Rect(drawable.bounds)
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        drawable.bounds = r
        return bitmap
    }
}
