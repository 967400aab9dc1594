/*
 * Wraps an enum's entries array as an EnumEntries list backed by c_2.
 */
@file:JvmName("b_2")

package ue

public fun <E : Enum<E>> a(entries: Array<E>): kotlin.enums.EnumEntries<E> =
    c_2(entries)
