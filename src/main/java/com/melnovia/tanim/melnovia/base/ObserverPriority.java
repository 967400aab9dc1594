package com.melnovia.tanim.melnovia.base;

import app.enums.b_2;

/**
 * Constant order fixes ordinals: Normal is 0, PreferFirstObserver is 1.
 */
public enum ObserverPriority {
    Normal,
    PreferFirstObserver;

    private static final ue.a_2 $ENTRIES = b_2.a(values());

}
