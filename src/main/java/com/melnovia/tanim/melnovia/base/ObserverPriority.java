/*
 * Two observer ordering choices; $ENTRIES holds them as a Kotlin EnumEntries list.
 */
package com.melnovia.tanim.melnovia.base;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ObserverPriority {
    Normal,
    PreferFirstObserver;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
