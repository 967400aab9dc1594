/*
 * Adds DorteVoType helpers in which image and thumbnail fall back to each other.
 */
package com.melnovia.tanim.melnovia.dortevo.model

fun DorteVoType.image(): String? {
    return image ?: thumbnail
}

fun DorteVoType.thumbnail(): String? {
    return thumbnail ?: image
}

/**
 * For any type, exactly one of this and isLive is true.
 */
fun DorteVoType.isAllTimeRunning(): Boolean {
    return resultTime == null
}

fun DorteVoType.isLive(): Boolean {
    return resultTime != null
}
