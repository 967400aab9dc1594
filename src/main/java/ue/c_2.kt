/*
 * Read-only list over an enum entries array that finds constants by their ordinal and serializes
 * as d_2 through writeReplace.
 */
package ue

import java.io.Serializable

internal class c_2<E : Enum<E>>(private val entries: Array<E>) :
    AbstractList<E>(), kotlin.enums.EnumEntries<E>, Serializable {
    private fun writeReplace(): Any = d_2(entries)

    override val size: Int get() = entries.size

    /**
     * An element belongs only if the array slot at its ordinal holds that same constant, so no
     * scan is needed.
     */
    override fun contains(element: E): Boolean = element.ordinal in entries.indices && entries[element.ordinal] == element

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)

    override fun get(index: Int): E {
        // reject indexes outside the entries
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return entries[index]
    }
}
