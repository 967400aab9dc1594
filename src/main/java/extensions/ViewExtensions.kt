package extensions

import android.view.View
import app.ui.ViewVisibility

/** The ViewVisibility helpers as extensions: show() = VISIBLE, hide() and gone() = GONE. */
fun View.show() = ViewVisibility.show(this)

fun View.hide() = ViewVisibility.hide(this)

fun View.gone() = ViewVisibility.gone(this)
