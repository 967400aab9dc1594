/*
 * Serialized form of the entries list: it keeps only the enum class, and on deserialization
 * rebuilds the list from that class's constants.
 */
package ue

import java.io.Serializable

class d_2<E : Enum<E>>(entries: Array<E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    companion object {
        private const val serialVersionUID: Long = 0
    }

    @Suppress("unused")
    private fun readResolve(): Any {
        val values = enumClass.enumConstants!!
        return a(values)
    }
}
