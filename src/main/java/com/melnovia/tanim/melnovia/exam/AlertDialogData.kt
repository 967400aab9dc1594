/*
 * Holds a dialog's optional title and its required message text.
 */
package com.melnovia.tanim.melnovia.exam

data class AlertDialogData(
        val title: String?,
        val message: String
)
