/*
 * Text that becomes a display string only once a Context is supplied.
 */
package com.melnovia.tanim.melnovia.data.mapper

import android.content.Context

import androidx.annotation.Keep

@Keep
abstract class ResourceString {

    abstract fun format(context: Context): String
}
