/*
 * Keeps a lazily created SessionQueue on each view under one tag key, and drains the queues across
 * a whole subtree or only direct children. A second tag key holds a boolean flag.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val stateTagKey: Int
    get() = ViewIds.secondaryButtonId

private val flagTagKey: Int
    get() = ViewIds.primaryButtonId

private fun View.getOrCreateState(): SessionQueue {
    val existing = getTag(stateTagKey) as SessionQueue?
    if (existing != null) return existing
    val created = SessionQueue()
    setTag(stateTagKey, created)
    return created
}

fun View.cancelDescendantWork() {
    // allViews includes this view itself as well as all its descendants.
    allViews.forEach { it.getOrCreateState().drain() }
}

fun ViewGroup.cancelChildrenWork() {
    children.forEach { it.getOrCreateState().drain() }
}

fun View.setFlag(value: Boolean) {
    setTag(flagTagKey, value)
}
