package com.melnovia.tanim.melnovia.utils

/** True when the link's path (query and fragment left out) names a .pdf file. */
fun String.isPdfUrl(): Boolean =
    substringBefore('#').substringBefore('?').endsWith(".pdf", ignoreCase = true)
