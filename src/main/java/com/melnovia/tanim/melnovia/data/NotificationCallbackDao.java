/*
 * DAO for NotificationCallback rows.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Keep
public interface NotificationCallbackDao {

    /**
     * Follows the Kotlin coroutine convention: it takes a Continuation and returns Object.
     */
    Object insert(NotificationCallback notice,Continuation<? super Unit> c);

    Object update(NotificationCallback notice,Continuation<? super Unit> c);

    Object delete(String id,Continuation<? super Unit> c);

    /**
     * Unlike the overload above, it takes no id, only the continuation.
     */
    Object delete(Continuation<? super Unit> c);

    /**
     * Returns the list directly, without a Continuation.
     */
    List<NotificationCallback> getAllResult();
}
